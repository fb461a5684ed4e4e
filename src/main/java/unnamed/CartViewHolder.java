/*
 * Caches the widgets of one cart row so a recycled row needs no new lookups. OrderCartAdapter
 * fills only one subset: shop rows set the title, totals and seller views, and goods rows set
 * name, price and quantity input.
 */
package unnamed;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3201443.view.WeShopOrderCartView;

public final class CartViewHolder
{
  TextView actionView;
  RelativeLayout actionLayout;
  TextView countView;
  RelativeLayout detailLayout;
  LinearLayout expandLayout;
  TextView discountView;
  TextView nameView;
  TextView sellerView;
  TextView noteView;
  TextView priceView;
  EditText quantityInput;
  QuantityTextWatcher quantityWatcher;
  TextView shippingView;
  TextView totalView;
  TextView titleView;

  CartViewHolder(WeShopOrderCartView view)
  {
  }
}
