/*
 * Applies fetched order counts to the user info view. It is posted by OrderCountFetchTask, so it
 * runs on the view's UI thread. Each of the five badges (to pay, to ship, to receive, to review
 * and all orders) follows the same rule: show the number when it is above zero, and hide the badge
 * otherwise.
 */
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
        // With toPayCount 3, the badge becomes visible and reads "3". A count of 0 or less hides
        // it, and the old text stays set but is not seen.
        if(result.toPayCount > 0) {
            WeShopUserInfoView.getToPayBadge(task.userInfoView).setVisibility(View.VISIBLE);
            // Appending "" turns the int into a String. TextView.setText with an int would treat
            // the number as a string resource id.
            WeShopUserInfoView.getToPayBadge(task.userInfoView).setText(result.toPayCount+ "");
        }
        else {
            WeShopUserInfoView.getToPayBadge(task.userInfoView).setVisibility(View.GONE);
        }

        if(result.toShipCount > 0) {
            WeShopUserInfoView.getToShipBadge(task.userInfoView).setVisibility(View.VISIBLE);
            WeShopUserInfoView.getToShipBadge(task.userInfoView).setText(result.toShipCount + "");
        }
        else {
            WeShopUserInfoView.getToShipBadge(task.userInfoView).setVisibility(View.GONE);
        }

        if(result.toReceiveCount > 0) {
            WeShopUserInfoView.getToReceiveBadge(task.userInfoView).setVisibility(View.VISIBLE);
            WeShopUserInfoView.getToReceiveBadge(task.userInfoView).setText(result.toReceiveCount + "");
        }
        else {
            WeShopUserInfoView.getToReceiveBadge(task.userInfoView).setVisibility(View.GONE);
        }
        // Same rule for the to-review count.
        if(result.toReviewCount > 0) {
            WeShopUserInfoView.getToReviewBadge(task.userInfoView).setVisibility(View.VISIBLE);
            WeShopUserInfoView.getToReviewBadge(task.userInfoView).setText(result.toReviewCount + "");
        }
        else {
            WeShopUserInfoView.getToReviewBadge(task.userInfoView).setVisibility(View.GONE);
        }

        // The all-orders badge follows the same rule, so with no orders at all every badge ends up
        // hidden.
        if(result.allCount > 0) {
            WeShopUserInfoView.getAllOrdersBadge(task.userInfoView).setVisibility(View.VISIBLE);
            WeShopUserInfoView.getAllOrdersBadge(task.userInfoView).setText(result.allCount + "");
        }
        else {
            WeShopUserInfoView.getAllOrdersBadge(task.userInfoView).setVisibility(View.GONE);
        }
    }
}
