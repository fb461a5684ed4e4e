/*
 * Fetches page 1 of friend dynamics, 20 items per page, stores the returned page and total page
 * count on the view and sets whether more pages remain. It then posts FriendDynamicApplyTask to
 * the view's handler with a 2000 ms delay. A failed status posts nothing, and an exception is only
 * printed.
 */
package unnamed;

import cn.ralrotra.client3201443.view.WeShopFriendDynamicView;

public final class FriendDynamicLoadTask implements Runnable {
    public FriendDynamicLoadTask(WeShopFriendDynamicView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        try {
            FriendPageResult result = ApiClient.fetchFriendPage(WeShopFriendDynamicView.getContext(view), 1, 20);

            if (result.status.success) {
                // Example: page 1 of total 3 sets hasMore true; page 1 of total 1 sets it false.
                WeShopFriendDynamicView.setPage(view, result.paging.page);
                WeShopFriendDynamicView.setTotalPage(view, result.paging.totalPage);
                
                // hasMore is true while the returned page is before the last one.
                if (WeShopFriendDynamicView.getPage(view) < WeShopFriendDynamicView.getTotalPage(view)) {
                	WeShopFriendDynamicView.getLoadMoreState(view).hasMore = true;
                } else {
                	WeShopFriendDynamicView.getLoadMoreState(view).hasMore = false;
                }
                
                // The fresh result replaces the shown list only after the 2000 ms delay.
                WeShopFriendDynamicView.getHandler(view).postDelayed(new FriendDynamicApplyTask(this, result), 2000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final WeShopFriendDynamicView view;
}
