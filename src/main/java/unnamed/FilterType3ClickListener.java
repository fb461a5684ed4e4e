/*
 * When clicked, opens the orders action filtered by type 3. It sends the request through a new
 * task bound to the user-info view's activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3201443.view.WeShopUserInfoView;

public final class FilterType3ClickListener implements View.OnClickListener {

    private WeShopUserInfoView userInfoView;
	
	public FilterType3ClickListener(WeShopUserInfoView userInfoView) {
		this.userInfoView = userInfoView;
	}
	
	@Override
    public final void onClick(View v) {
    	ActionItem item = new ActionItem();
        item.type = ActionLauncher.MY_ORDERS;
        WeShopUserInfoView.setActionId(this.userInfoView, item.type);
        // The params string is the only thing that differs among the sibling filter listeners,
        // which otherwise send the same orders action.
        item.params = "FilterType=3";
        new ApiTask(WeShopUserInfoView.getActivity(this.userInfoView), item, 1, null, null, null).execute();
    }         
}
