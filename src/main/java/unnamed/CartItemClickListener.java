/*
 * On a click, opens the cart view's coupon dialog for the shop of one cart item, passing that
 * shop's seller list and coupon list, both looked up by the item's shop id.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3201443.view.WeShopOrderCartView;

final class CartItemClickListener
  implements View.OnClickListener
{
  private OrderCartAdapter adapter;
  private CartItem item;

  CartItemClickListener(OrderCartAdapter adapter, CartItem item)
  {
    this.adapter = adapter;
    this.item = item;
  }

  public final void onClick(View view)
  {
    WeShopOrderCartView.showCouponDialog(this.adapter.view, this.item.shopId, this.adapter.view.sellers.get(Integer.valueOf(this.item.shopId)), this.adapter.view.coupons.get(Integer.valueOf(this.item.shopId)));
  }
}
