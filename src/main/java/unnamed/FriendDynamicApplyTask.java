/*
 * Replaces the view's friend dynamic items with a freshly loaded first page, sets the page back to
 * 1, rebinds and refreshes the adapter, then ends loading; FriendDynamicLoadTask posts it.
 */
package unnamed;

import cn.ralrotra.client3201443.view.WeShopFriendDynamicView;

final class FriendDynamicApplyTask implements Runnable {
    FriendDynamicApplyTask(FriendDynamicLoadTask loadTask, FriendPageResult result) {
        task = loadTask;
        this.result = result;
    }

    @Override
    public final void run() {
    	WeShopFriendDynamicView.setPage(task.view, 1);
    	WeShopFriendDynamicView.getItems(task.view).clear();
    	WeShopFriendDynamicView.setItems(task.view, result.items);
    	// The adapter must be given the list only after setItems, or it would keep the cleared
    	// list.
    	WeShopFriendDynamicView.getAdapter(task.view).items = WeShopFriendDynamicView.getItems(task.view);
    	WeShopFriendDynamicView.getAdapter(task.view).notifyDataSetChanged();
    	
    	WeShopFriendDynamicView.onLoadFinished(task.view);
    }

    private FriendDynamicLoadTask task;
    private FriendPageResult result;
}
