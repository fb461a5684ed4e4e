/*
 * Runnable holding a friends' news view, set by the constructor, which it hands to the static
 * WeShopFriendDynamicView.onLoadFinished each time it runs.
 */
package unnamed;

import cn.ralrotra.client3201443.view.WeShopFriendDynamicView;

public final class FriendDynamicLoadFinishTask implements Runnable {
    public FriendDynamicLoadFinishTask(WeShopFriendDynamicView view) {
        this.view = view;
    }

    @Override
    public final void run() {
    	// Only ends the loading state. No data is fetched or changed.
    	WeShopFriendDynamicView.onLoadFinished(view);
    }

    private WeShopFriendDynamicView view;
}
