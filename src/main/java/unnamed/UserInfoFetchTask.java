/*
 * Reloads the user info on the worker thread that UserInfoResultListener starts. On success it
 * posts UserInfoUpdateTask to the view so the screen is updated on its UI thread. A failed status
 * or an exception leaves the view unchanged, and exceptions are only printed.
 */
package unnamed;

import cn.ralrotra.client3201443.view.WeShopUserInfoView;

final class UserInfoFetchTask implements Runnable {
    final UserInfoResultListener owner;

    UserInfoFetchTask(UserInfoResultListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            UserInfoResult info = ApiClient.getUserInfo(WeShopUserInfoView.getActivity(owner.userInfoView), WeShopUserInfoView.getParams(owner.userInfoView));

            if(info.status.success) {
                owner.userInfoView.post(new UserInfoUpdateTask(this, info));
            }
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }
}
