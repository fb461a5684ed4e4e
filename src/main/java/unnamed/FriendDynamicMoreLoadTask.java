/*
 * Fetches the page after the view's stored page, 20 items per page. It updates page, total page
 * and hasMore from the answer and removes type 4 items that have no detail image. It then posts
 * FriendDynamicAppendTask after 2000 ms to add the remaining items. A failed status or any
 * exception instead posts FriendDynamicLoadFinishTask at once, so the view leaves its loading
 * state.
 */
package unnamed;

import cn.ralrotra.client3201443.view.WeShopFriendDynamicView;

public final class FriendDynamicMoreLoadTask implements Runnable {
	public FriendDynamicMoreLoadTask(WeShopFriendDynamicView view) { 
        this.view = view;
    }

    @Override
    public final void run() {
        try {
        	// Requests the page after the stored one.
        	FriendPageResult result = ApiClient.fetchFriendPage(WeShopFriendDynamicView.getContext(view), WeShopFriendDynamicView.getPage(view) + 1, 20);

            if (result.status.success) {
                // The stored page is taken from the answer, not from the requested number, so the
                // next request continues from what the server returned.
                WeShopFriendDynamicView.setPage(view, result.paging.page);
                WeShopFriendDynamicView.setTotalPage(view, result.paging.totalPage);
                
                // Same rule as the first load: hasMore while pages are left.
                if (WeShopFriendDynamicView.getPage(view) < WeShopFriendDynamicView.getTotalPage(view)) {
                	WeShopFriendDynamicView.getLoadMoreState(view).hasMore = true;
                } else {
                	WeShopFriendDynamicView.getLoadMoreState(view).hasMore = false;
                }
                
                // Drop type 4 entries whose detail carries no image
                for(int index = 0, size = result.items.size(); index < size; index++) {
                	// Each item is cast to FriendDynamicItem, so the list must hold only that
                	// type.
                	if(((FriendDynamicItem) result.items.get(index)).type == 4) {
                		if(((FriendDynamicItem) result.items.get(index)).detail.image == null) {
                			// Removing shifts later items down by one, so size and index both step
                			// back and the same index is checked again. Example: removing index 2
                			// of 5 makes size 4 and rechecks index 2.
                			result.items.remove(index);
                			size--;
                			index--;
                			continue;
                		}
                	}
                }
                
                // Appended after 2000 ms on the view's handler. A failure only ends the loading.
                WeShopFriendDynamicView.getHandler(view).postDelayed(new FriendDynamicAppendTask(this, result), 2000);
            } else {
                WeShopFriendDynamicView.getHandler(view).post(new FriendDynamicLoadFinishTask(view));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A thrown request ends the loading the same way a failed status does.
            WeShopFriendDynamicView.getHandler(view).post(new FriendDynamicLoadFinishTask(view));
        }
    }

    final WeShopFriendDynamicView view;
}
