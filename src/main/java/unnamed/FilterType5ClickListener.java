/*
 * When clicked, opens the orders action filtered by type 5. It sends the request through a new
 * task bound to the user-info view's activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3201443.view.WeShopUserInfoView;

public final class FilterType5ClickListener implements View.OnClickListener {

    private WeShopUserInfoView userInfoView;
	
	public FilterType5ClickListener(WeShopUserInfoView userInfoView) {
		this.userInfoView = userInfoView;
	}
	
	@Override
    public final void onClick(View v) {
    	ActionItem item = new ActionItem();
        item.type = ActionLauncher.MY_ORDERS;
        // The action type is stored on the view before the task is created, in the same order as
        // the sibling filter listeners.
        WeShopUserInfoView.setActionId(this.userInfoView, item.type);
        item.params = "FilterType=5";
        new ApiTask(WeShopUserInfoView.getActivity(this.userInfoView), item, 1, null, null, null).execute();
    }         
}
