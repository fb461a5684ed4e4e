/*
 * Caches one coupon row's title view for reuse by OrderSubmitItemAdapter.
 */
package unnamed;

import android.widget.TextView;

import cn.ralrotra.client3201443.view.WeShopOrderSubmitView;

public final class TextViewHolder
{
  TextView titleView;

  TextViewHolder(WeShopOrderSubmitView view)
  {
  }
}
