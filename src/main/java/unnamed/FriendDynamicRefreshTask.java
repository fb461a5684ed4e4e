package unnamed;

import cn.ralrotra.client3201443.view.WeShopFriendDynamicView;

public final class FriendDynamicRefreshTask implements Runnable {
    public FriendDynamicRefreshTask(WeShopFriendDynamicView view) {
        this.view = view;
    }

    @Override
    public final void run() {
    	// Only ends the loading state. No data is fetched or changed.
    	WeShopFriendDynamicView.onLoadFinished(view);
    }

    private WeShopFriendDynamicView view;
}
