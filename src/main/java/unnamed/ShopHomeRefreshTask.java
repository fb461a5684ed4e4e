package unnamed;

import cn.ralrotra.client3201443.view.WeShopShopHomeView;

/**
 * Runnable that shows the given shop home view's loaded goods.
 */
public final class ShopHomeRefreshTask implements Runnable {
    private WeShopShopHomeView shopHomeView;

    public ShopHomeRefreshTask(WeShopShopHomeView shopHomeView) {
        this.shopHomeView = shopHomeView;
    }

    @Override
    public final void run() {
        WeShopShopHomeView.showGoods(shopHomeView);
    }
}
