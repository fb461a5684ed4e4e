/*
 * On a click, creates a bare ActionItem of type 241, stores that type on the user info view, then
 * launches the item from the view's activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3201443.view.WeShopUserInfoView;

public final class OpenPersonalCenterClickListener implements View.OnClickListener {

    private WeShopUserInfoView userInfoView;
	
	public OpenPersonalCenterClickListener (WeShopUserInfoView userInfoView) {
		 this.userInfoView = userInfoView;
	}
	
	@Override
    public final void onClick(View v) {
        // Only type is set. The other fields keep the values from the no-argument constructor.
        ActionItem item = new ActionItem();
        item.type = 241;
        // The view's action id is set to 241 before the launch, so the view holds it already.
        WeShopUserInfoView.setActionId(this.userInfoView, item.type);
        ActionLauncher.launch(WeShopUserInfoView.getActivity(this.userInfoView), item, null);
    }
}
