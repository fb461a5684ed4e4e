/*
 * When clicked, opens the orders action filtered by type 4. It sends the request through a new
 * task bound to the user-info view's activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3201443.view.WeShopUserInfoView;

public final class FilterType4ClickListener implements View.OnClickListener {

    private WeShopUserInfoView userInfoView;
	
	public FilterType4ClickListener(WeShopUserInfoView userInfoView) {
		this.userInfoView = userInfoView;
	}
	
	@Override
    public final void onClick(View v) {
    	ActionItem item = new ActionItem();
        item.type = ActionLauncher.MY_ORDERS;
        WeShopUserInfoView.setActionId(this.userInfoView, item.type);
        // Only this filter value differs from the sibling listeners. The type, the recorded action
        // id and the task arguments are the same.
        item.params = "FilterType=4";
        new ApiTask(WeShopUserInfoView.getActivity(this.userInfoView), item, 1, null, null, null).execute();
    }       
}
