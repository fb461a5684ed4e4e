/*
 * Holds the left and right goods of one shop home row. ShopHomeAdapter hides the right tile when
 * second is null, and the constructor's argument is not stored.
 */
package unnamed;

import cn.ralrotra.client3201443.view.WeShopShopHomeView;

public final class ShopHomePair {
    public ListItem first;
    public ListItem second;

    public ShopHomePair(WeShopShopHomeView view) {}
}
