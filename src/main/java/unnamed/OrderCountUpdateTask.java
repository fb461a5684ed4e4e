package unnamed;

import android.view.View;

import cn.ralrotra.client3201443.view.WeShopUserInfoView;

final class OrderCountUpdateTask implements Runnable {
    private OrderCountResult result;
    private OrderCountFetchTask task;

    OrderCountUpdateTask(OrderCountFetchTask task, OrderCountResult result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public final void run() {
        // The view from f is always hidden first, whatever the counts are.
        WeShopUserInfoView.f(task.userInfoView).setVisibility(View.GONE);
        // Each of the five badges shows only when its count is above zero, so zero and negative
        // counts hide it. Both branches set visibility, so an earlier state never carries over. A
        // count of 3 becomes the text "3".
        if(result.firstCount > 0) {
            WeShopUserInfoView.m(task.userInfoView).setVisibility(View.VISIBLE);
            WeShopUserInfoView.m(task.userInfoView).setText(result.firstCount+ "");
        }
        else {
            WeShopUserInfoView.m(task.userInfoView).setVisibility(View.GONE);
        }

        if(result.secondCount > 0) {
            WeShopUserInfoView.n(task.userInfoView).setVisibility(View.VISIBLE);
            WeShopUserInfoView.n(task.userInfoView).setText(result.secondCount + "");
        }
        else {
            WeShopUserInfoView.n(task.userInfoView).setVisibility(View.GONE);
        }

        if(result.thirdCount > 0) {
            WeShopUserInfoView.o(task.userInfoView).setVisibility(View.VISIBLE);
            WeShopUserInfoView.o(task.userInfoView).setText(result.thirdCount + "");
        }
        else {
            WeShopUserInfoView.o(task.userInfoView).setVisibility(View.GONE);
        }
        if(result.fourthCount > 0) {
            WeShopUserInfoView.p(task.userInfoView).setVisibility(View.VISIBLE);
            WeShopUserInfoView.p(task.userInfoView).setText(result.fourthCount + "");
        }
        else {
            WeShopUserInfoView.p(task.userInfoView).setVisibility(View.GONE);
        }

        if(result.fifthCount > 0) {
            WeShopUserInfoView.q(task.userInfoView).setVisibility(View.VISIBLE);
            WeShopUserInfoView.q(task.userInfoView).setText(result.fifthCount + "");
        }
        else {
            WeShopUserInfoView.q(task.userInfoView).setVisibility(View.GONE);
        }
    }
}
