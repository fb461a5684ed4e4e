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
        // Runs on the thread that handles the view's posts. The latest news view is hidden when
        // the detail or its item is null, and shown with that item otherwise.
        WeShopUserInfoView.showUser(task.owner.userInfoView, info.detail);
        if(WeShopUserInfoView.getDetail(task.owner.userInfoView) == null || WeShopUserInfoView.getDetail(task.owner.userInfoView).item == null) {
            WeShopUserInfoView.getLatestView(task.owner.userInfoView).setVisibility(View.GONE);
        }
        else {
            WeShopUserInfoView.getLatestView(task.owner.userInfoView).setVisibility(View.VISIBLE);
            task.owner.userInfoView.showItem(WeShopUserInfoView.getDetail(task.owner.userInfoView).item, WeShopUserInfoView.getDetail(task.owner.userInfoView).item.content);
        }
    }
}
