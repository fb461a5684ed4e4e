/*
 * When clicked, opens the option list activity for a result from the user-info view's activity.
 * The intent marks the launch as extended and as coming from user info.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3201443.OptionListActivity;
import cn.ralrotra.client3201443.view.WeShopUserInfoView;

public final class ShowOptionListListener implements View.OnClickListener {

    private WeShopUserInfoView userInfoView;
	
	public ShowOptionListListener (WeShopUserInfoView userInfoView) {
		this.userInfoView = userInfoView;
	}
	
	@Override
    public final void onClick(View v) {
        Intent intent = new Intent(WeShopUserInfoView.getActivity(this.userInfoView), OptionListActivity.class);
        intent.putExtra("isExtends", true);
        intent.putExtra("isFromUserInfo", true);
        
        // A flag of "1" adds HideAccount as true and "0" adds it as false. Any other value adds no
        // HideAccount extra at all.
        if(WeShopUserInfoView.getHideAccountFlag(this.userInfoView).equals("1"))
        	intent.putExtra("HideAccount", true);
        else if(WeShopUserInfoView.getHideAccountFlag(this.userInfoView).equals("0"))
        	intent.putExtra("HideAccount", false);
        
        // Request code 60234 is the value that the activity's result callback receives for this
        // launch.
        WeShopUserInfoView.getActivity(this.userInfoView).startActivityForResult(intent, 60234);
    }
}
