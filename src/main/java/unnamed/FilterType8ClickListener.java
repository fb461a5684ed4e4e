/*
 * When clicked, opens the orders action filtered by type 8. It sends the request through a new
 * task bound to the user-info view's activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3201443.view.WeShopUserInfoView;

public final class FilterType8ClickListener implements View.OnClickListener {

    private WeShopUserInfoView userInfoView;
	
	public FilterType8ClickListener(WeShopUserInfoView userInfoView) {
		this.userInfoView = userInfoView;
	}
	
	@Override
    public final void onClick(View v) {
    	ActionItem item = new ActionItem();
        item.type = ActionLauncher.MY_ORDERS;
        WeShopUserInfoView.setActionId(this.userInfoView, item.type);
        item.params = "FilterType=8";
        // Every click builds and executes a new task. Nothing stops two clicks from running two
        // requests.
        new ApiTask(WeShopUserInfoView.getActivity(this.userInfoView), item, 1, null, null, null).execute();
    }             
}
