package unnamed;

import android.content.Intent;

import cn.ralrotra.client3201443.view.WeShopUserInfoView;

public final class UserInfoResultListener implements ActivityResultListener {
    final WeShopUserInfoView userInfoView;

    public UserInfoResultListener(WeShopUserInfoView userInfoView) {
        this.userInfoView = userInfoView;
    }

    @Override
    public final void onActivityResult(int aRequestCode, int aResultCode, Intent aData) {
        // 60234 is the request code that ReceiverAddressEditListener and CityLoadTask also pass to
        // startActivityForResult.
        if(aRequestCode == 60234) {
            if(aResultCode == 10099) {
                // The host finishes on 10099 only when the returned intent carries isFromUserInfo
                // set to true.
                if(aData != null && aData.getBooleanExtra("isFromUserInfo", false)) {
                    WeShopUserInfoView.getActivity(userInfoView).finish();
                }
            }

            // These checks run whatever the result code is.
            if(WeShopUserInfoView.getActionId(userInfoView) == 232) {
                WeShopUserInfoView.reloadOrderCounts(userInfoView);
            }

            if(WeShopUserInfoView.getActionId(userInfoView) == 200009) {
                // The fetch runs off the calling thread. UserInfoFetchTask posts its result back
                // through the view.
                Thread t = new Thread(new UserInfoFetchTask(this));
                t.start();
            }
        }
    }
}
