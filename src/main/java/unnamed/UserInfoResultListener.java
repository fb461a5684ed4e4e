/*
 * Handles results that come back under request code 60234 from screens launched by the user info
 * view. Result 10099 with isFromUserInfo set finishes the screen. Separately, the stored action id
 * decides whether the order counts are reloaded (MY_ORDERS) or the user info is fetched again
 * (200009).
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3201443.view.WeShopUserInfoView;

public final class UserInfoResultListener implements ActivityResultListener {
    /**
     * Package-visible so UserInfoFetchTask can reach the view through its owner.
     */
    final WeShopUserInfoView userInfoView;

    public UserInfoResultListener(WeShopUserInfoView userInfoView) {
        this.userInfoView = userInfoView;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode == 60234) {
            if(resultCode == 10099) {
                if(data != null && data.getBooleanExtra("isFromUserInfo", false)) {
                    WeShopUserInfoView.getActivity(userInfoView).finish();
                }
            }

            // finish() does not end this method, so the action id checks still run after the
            // screen was told to finish.
            if(WeShopUserInfoView.getActionId(userInfoView) == ActionLauncher.MY_ORDERS) {
                WeShopUserInfoView.reloadOrderCounts(userInfoView);
            }

            if(WeShopUserInfoView.getActionId(userInfoView) == 200009) {
                // The fetch runs off the calling thread. UserInfoFetchTask posts its result back
                // through the view.
                new Thread(new UserInfoFetchTask(this)).start();
            }
        }
    }
}
