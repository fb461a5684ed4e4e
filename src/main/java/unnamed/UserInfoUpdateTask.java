package unnamed;

import android.view.View;

import cn.ralrotra.client3201443.view.WeShopUserInfoView;

final class UserInfoUpdateTask implements Runnable {
    private UserInfoResult info;
    private UserInfoFetchTask task;

    UserInfoUpdateTask(UserInfoFetchTask task, UserInfoResult info) {
        this.task = task;
        this.info = info;
    }

    @Override
    public final void run() {
        // Runs on the thread that handles posts to the view from WeShopUserInfoView.l. The view
        // from k is hidden when j or its item is null, and shown with that item otherwise.
        WeShopUserInfoView.a(task.owner.userInfoView, info.detail);
        if(WeShopUserInfoView.j(task.owner.userInfoView) == null || WeShopUserInfoView.j(task.owner.userInfoView).item == null) {
            WeShopUserInfoView.k(task.owner.userInfoView).setVisibility(View.GONE);
        }
        else {
            WeShopUserInfoView.k(task.owner.userInfoView).setVisibility(View.VISIBLE);
            task.owner.userInfoView.showItem(WeShopUserInfoView.j(task.owner.userInfoView).item, WeShopUserInfoView.j(task.owner.userInfoView).item.content);
        }
    }
}
