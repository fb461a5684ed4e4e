/*
 * Shows a cart's coupons as rows of one title each. getView builds the title from a format string
 * that depends on the coupon type. Rows are recycled through a CartCouponViewHolder kept in the
 * view's tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client3201443.R;
import cn.ralrotra.client3201443.view.WeShopOrderCartView;

import java.util.ArrayList;

/**
 * Cart coupon list adapter with the same row layout and text rules as the order submit coupon
 * list.
 */
public final class CartCouponAdapter extends BaseAdapter
{
  private WeShopOrderCartView view;
  private ArrayList items;
  private Context context;
  private LayoutInflater inflater;

  /**
   * The list is stored by reference, so later edits to it appear after the adapter is notified of
   * the change.
   */
  public CartCouponAdapter(WeShopOrderCartView view, Context context, ArrayList items)
  {
    this.view = view;
    this.items = items;
    this.context = context;
    this.inflater = LayoutInflater.from(this.context);
  }

  public final int getCount()
  {
    return this.items.size();
  }

  public final Object getItem(int position)
  {
    return this.items.get(position);
  }

  public final long getItemId(int position)
  {
    // Ids are positions, so they shift whenever items change.
    return position;
  }

  public final View getView(int position, View convertView, ViewGroup parent)
  {
    // The raw list must hold only CouponItem objects, or this cast throws ClassCastException.
    CouponItem coupon = (CouponItem)this.items.get(position);
    CartCouponViewHolder holder;
    // Inflate only once and keep the holder in the tag for recycled rows.
    if (convertView == null)
    {
      holder = new CartCouponViewHolder(this.view);
      // No parent is passed, so the row is inflated without layout params from the list.
      convertView = this.inflater.inflate(R.layout.ws_coupon_item, null);
      holder.titleView = ((TextView)convertView.findViewById(R.id.item_title));
      convertView.setTag(holder);
    }
    else
    {
      holder = (CartCouponViewHolder)convertView.getTag();
    }
    holder.titleView = ((TextView)convertView.findViewById(R.id.item_title));
    // Types 1 and 3 fill format strings from the coupon, and type 0 uses fixed text. Other types
    // keep the recycled row's old text.
    if (coupon.type == 1)
    {
      // The format string takes the condition first and then the discount, so their order must
      // match its placeholders.
      holder.titleView.setText(String.format(this.view.getResources().getString(R.string.weshop_coupon_full), coupon.condition, coupon.discount));
    }
    else if (coupon.type == 3)
    {
      holder.titleView.setText(String.format(this.view.getResources().getString(R.string.weshop_coupon_cash), coupon.discount));
    }
    else if (coupon.type == 0)
    {
      // Unlike types 1 and 3, this text comes from the context's resources rather than the cart
      // view's.
      holder.titleView.setText(this.context.getResources().getString(R.string.weshop_coupon_none));
    }
    return convertView;
  }
}
