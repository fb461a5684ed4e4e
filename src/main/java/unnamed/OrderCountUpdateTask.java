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
        // The counts' loading view is always hidden first, whatever the counts are.
        WeShopUserInfoView.getCountLoadingView(task.userInfoView).setVisibility(View.GONE);
        // Each of the five badges shows only when its count is above zero, so zero and negative
        // counts hide it. Both branches set visibility, so an earlier state never carries over. A
        // count of 3 becomes the text "3".
        if(result.firstCount > 0) {
            WeShopUserInfoView.getToPayBadge(task.userInfoView).setVisibility(View.VISIBLE);
            WeShopUserInfoView.getToPayBadge(task.userInfoView).setText(result.firstCount+ "");
        }
        else {
            WeShopUserInfoView.getToPayBadge(task.userInfoView).setVisibility(View.GONE);
        }

        if(result.secondCount > 0) {
            WeShopUserInfoView.getToShipBadge(task.userInfoView).setVisibility(View.VISIBLE);
            WeShopUserInfoView.getToShipBadge(task.userInfoView).setText(result.secondCount + "");
        }
        else {
            WeShopUserInfoView.getToShipBadge(task.userInfoView).setVisibility(View.GONE);
        }

        if(result.thirdCount > 0) {
            WeShopUserInfoView.getToReceiveBadge(task.userInfoView).setVisibility(View.VISIBLE);
            WeShopUserInfoView.getToReceiveBadge(task.userInfoView).setText(result.thirdCount + "");
        }
        else {
            WeShopUserInfoView.getToReceiveBadge(task.userInfoView).setVisibility(View.GONE);
        }
        if(result.fourthCount > 0) {
            WeShopUserInfoView.getToReviewBadge(task.userInfoView).setVisibility(View.VISIBLE);
            WeShopUserInfoView.getToReviewBadge(task.userInfoView).setText(result.fourthCount + "");
        }
        else {
            WeShopUserInfoView.getToReviewBadge(task.userInfoView).setVisibility(View.GONE);
        }

        if(result.fifthCount > 0) {
            WeShopUserInfoView.getAllOrdersBadge(task.userInfoView).setVisibility(View.VISIBLE);
            WeShopUserInfoView.getAllOrdersBadge(task.userInfoView).setText(result.fifthCount + "");
        }
        else {
            WeShopUserInfoView.getAllOrdersBadge(task.userInfoView).setVisibility(View.GONE);
        }
    }
}
