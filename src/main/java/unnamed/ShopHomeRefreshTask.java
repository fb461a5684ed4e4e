package unnamed;

import cn.ralrotra.client3201443.view.WeShopShopHomeView;

/**
 * Runnable that calls WeShopShopHomeView.a on the given view.
 */
public final class ShopHomeRefreshTask implements Runnable {
    private WeShopShopHomeView shopHomeView;

    public ShopHomeRefreshTask(WeShopShopHomeView shopHomeView) {
        this.shopHomeView = shopHomeView;
    }

    @Override
    public final void run() {
        WeShopShopHomeView.a(shopHomeView);
    }
}
