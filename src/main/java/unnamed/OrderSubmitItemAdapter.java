/*
 * Shows each coupon of a list as one text row built from the coupon's type and amounts. Rows come
 * from the ws_coupon_item layout and keep a TextViewHolder as their tag for reuse.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client3201443.R;
import cn.ralrotra.client3201443.view.WeShopOrderSubmitView;

import java.util.ArrayList;

public final class OrderSubmitItemAdapter extends BaseAdapter
{
  private WeShopOrderSubmitView view;
  private ArrayList items;
  private Context context;
  private LayoutInflater inflater;

  public OrderSubmitItemAdapter(WeShopOrderSubmitView view, Context context, ArrayList items)
  {
    this.view = view;
    // The caller's list itself is kept, not a copy, and its entries must be CouponItem objects,
    // since getView casts them.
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
    return position;
  }

  public final View getView(int position, View convertView, ViewGroup parent)
  {
    CouponItem coupon = (CouponItem)this.items.get(position);
    TextViewHolder holder;
    if (convertView == null)
    {
      holder = new TextViewHolder(this.view);
      convertView = this.inflater.inflate(R.layout.ws_coupon_item, null);
      holder.titleView = ((TextView)convertView.findViewById(R.id.item_title));
      convertView.setTag(holder);
    }
    else
    {
      holder = (TextViewHolder)convertView.getTag();
    }
    // The title view is looked up again on every bind, even when the holder already has it.
    holder.titleView = ((TextView)convertView.findViewById(R.id.item_title));
    // Types 1 and 3 fill format strings from the coupon values, and type 0 uses fixed text. Other
    // types show no text, as a fresh row does.
    if (coupon.type == 1)
    {
      // Type 1 passes the condition, then the discount, so the format string must take its two
      // arguments in that order.
      holder.titleView.setText(String.format(this.view.getResources().getString(R.string.weshop_coupon_full), coupon.condition, coupon.discount));
    }
    else if (coupon.type == 3)
    {
      holder.titleView.setText(String.format(this.view.getResources().getString(R.string.weshop_coupon_cash), coupon.discount));
    }
    else if (coupon.type == 0)
    {
      // Type 0 text comes from the context's resources, while types 1 and 3 read the submit view's
      // resources.
      holder.titleView.setText(this.context.getResources().getString(R.string.weshop_coupon_none));
    }
    else
    {
      holder.titleView.setText("");
    }
    return convertView;
  }
}
