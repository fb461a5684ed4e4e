/*
 * Adds a further page of friend dynamic items to the view's list, points the adapter at that list,
 * refreshes it and ends the loading state; FriendDynamicMoreLoadTask posts it to the view's
 * handler.
 */
package unnamed;

import cn.ralrotra.client3201443.view.WeShopFriendDynamicView;

final class FriendDynamicAppendTask implements Runnable {
	FriendDynamicAppendTask(FriendDynamicMoreLoadTask task, FriendPageResult result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public final void run() {
        // An empty page leaves the list unchanged, but the adapter is still refreshed and loading
        // still ends.
        if (result.items.size() > 0) {
        	WeShopFriendDynamicView.getItems(task.view).addAll(result.items);
        }
        
        WeShopFriendDynamicView.getAdapter(task.view).items = WeShopFriendDynamicView.getItems(task.view);
        WeShopFriendDynamicView.getAdapter(task.view).notifyDataSetChanged();
        WeShopFriendDynamicView.onLoadFinished(task.view);
    }

    private FriendDynamicMoreLoadTask task;
    private FriendPageResult result;
}
