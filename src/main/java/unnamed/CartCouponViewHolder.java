/*
 * Holds the title TextView of one coupon row, stored in the row's tag.
 */
package unnamed;

import android.widget.TextView;

import cn.ralrotra.client3201443.view.WeShopOrderCartView;

/**
 * Caches the title view of a coupon row. The view argument is not used.
 */
public final class CartCouponViewHolder
{
  TextView titleView;

  CartCouponViewHolder(WeShopOrderCartView view)
  {
  }
}
