/*
 * Binds a mixed list of cart entries to a list view with two row layouts: entries with a null or
 * empty name become shop rows, and the rest become goods rows. Each row's widgets are cached in a
 * CartViewHolder kept as the view tag, and a recycled row of the wrong layout is replaced by a
 * fresh inflate. Shop rows read seller and coupon lists from the owning cart view by shop id and
 * write the chosen coupon id back to it. Goods rows wire a quantity editor whose text watcher is
 * built for that item.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3201443.BaseActivity;
import cn.ralrotra.client3201443.R;
import cn.ralrotra.client3201443.view.WeShopOrderCartView;

import java.util.ArrayList;

public final class OrderCartAdapter extends BaseAdapter
{
  /**
   * Owning cart view; package-visible so CartItemClickListener can read its seller and coupon
   * maps.
   */
  final WeShopOrderCartView view;
  /**
   * Rows are CartItem objects in display order; the constructor keeps the caller's list itself,
   * not a copy, so the adapter sees later changes to it.
   */
  private ArrayList items = new ArrayList();
  private BaseActivity activity;
  private LayoutInflater inflater;
  /**
   * Position whose quantity input requests focus on bind; -1 matches no row, since positions start
   * at 0.
   */
  int selectedPosition = -1;

  public OrderCartAdapter(WeShopOrderCartView view, ArrayList items, BaseActivity activity)
  {
    this.view = view;
    this.activity = activity;
    this.items = items;
    this.inflater = LayoutInflater.from(this.activity);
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
    // Ids are just positions, so an id does not stay with an entry when rows move.
    return position;
  }

  public final View getView(int position, View convertView, ViewGroup parent)
  {
    CartViewHolder holder;
    if (convertView == null)
    {
      // A null or empty name marks a shop entry; for example, a name of "" gets the shop layout.
      if ((((CartItem)this.items.get(position)).name == null) || ("".equals(((CartItem)this.items.get(position)).name)))
      {
        holder = new CartViewHolder(this.view);
        // Inflated with a null parent, so no parent supplies layout parameters for the row's root.
        convertView = this.inflater.inflate(R.layout.ws_cart_shop_item, null);
        holder.titleView = ((TextView)convertView.findViewById(R.id.cart_shop_title));
        holder.countView = ((TextView)convertView.findViewById(R.id.order_goods_count));
        holder.discountView = ((TextView)convertView.findViewById(R.id.cart_shop_discount));
        holder.totalView = ((TextView)convertView.findViewById(R.id.cart_shop_total));
        convertView.findViewById(2131362471);
        convertView.findViewById(2131362472);
        holder.shippingView = ((TextView)convertView.findViewById(R.id.cart_shop_shipping));
        holder.noteView = ((TextView)convertView.findViewById(R.id.cart_shop_note));
        holder.expandLayout = ((LinearLayout)convertView.findViewById(R.id.cart_shop_sellers));
        holder.detailLayout = ((RelativeLayout)convertView.findViewById(R.id.cart_shop_coupon));
        holder.actionLayout = ((RelativeLayout)convertView.findViewById(R.id.cart_shop_action));
        holder.actionView = ((TextView)convertView.findViewById(R.id.cart_shop_action_text));
        holder.sellerView = ((TextView)convertView.findViewById(R.id.cart_shop_seller));
      }
      else
      {
        holder = new CartViewHolder(this.view);
        convertView = this.inflater.inflate(R.layout.ws_cart_goods_item, null);
        holder.nameView = ((TextView)convertView.findViewById(R.id.cart_goods_name));
        holder.priceView = ((TextView)convertView.findViewById(R.id.cart_goods_price));
        holder.quantityInput = ((EditText)convertView.findViewById(R.id.cart_goods_count));
      }
      // Stored so a recycled row can hand back this holder without new lookups.
      convertView.setTag(holder);
    }
    else
    {
      // Which holder fields are set tells the layouts apart: nameView exists only on named-item
      // rows and titleView only on the other layout.
      holder = (CartViewHolder)convertView.getTag();
      // the recycled row may have the other layout, so inflate the right one again
      if ((((CartItem)this.items.get(position)).name != null) && (!"".equals(((CartItem)this.items.get(position)).name)) && (holder.nameView == null))
      {
        // A goods entry landed on a shop row: the old row is dropped and a goods row is inflated
        // with its own holder.
        holder = new CartViewHolder(this.view);
        convertView = this.inflater.inflate(R.layout.ws_cart_goods_item, null);
        holder.nameView = ((TextView)convertView.findViewById(R.id.cart_goods_name));
        holder.priceView = ((TextView)convertView.findViewById(R.id.cart_goods_price));
        holder.quantityInput = ((EditText)convertView.findViewById(R.id.cart_goods_count));
        convertView.setTag(holder);
      }
      else if (((((CartItem)this.items.get(position)).name == null) || ("".equals(((CartItem)this.items.get(position)).name))) && (holder.titleView == null))
      {
        // A shop entry landed on a goods row: likewise, a fresh shop row replaces it.
        holder = new CartViewHolder(this.view);
        convertView = this.inflater.inflate(R.layout.ws_cart_shop_item, null);
        holder.titleView = ((TextView)convertView.findViewById(R.id.cart_shop_title));
        holder.countView = ((TextView)convertView.findViewById(R.id.order_goods_count));
        holder.discountView = ((TextView)convertView.findViewById(R.id.cart_shop_discount));
        holder.totalView = ((TextView)convertView.findViewById(R.id.cart_shop_total));
        convertView.findViewById(2131362471);
        convertView.findViewById(2131362472);
        holder.shippingView = ((TextView)convertView.findViewById(R.id.cart_shop_shipping));
        holder.noteView = ((TextView)convertView.findViewById(R.id.cart_shop_note));
        holder.expandLayout = ((LinearLayout)convertView.findViewById(R.id.cart_shop_sellers));
        holder.detailLayout = ((RelativeLayout)convertView.findViewById(R.id.cart_shop_coupon));
        holder.actionLayout = ((RelativeLayout)convertView.findViewById(R.id.cart_shop_action));
        holder.actionView = ((TextView)convertView.findViewById(R.id.cart_shop_action_text));
        holder.sellerView = ((TextView)convertView.findViewById(R.id.cart_shop_seller));
        convertView.setTag(holder);
      }
    }
    // The layout checks above make sure the holder has the fields this entry type needs before
    // binding starts.
    CartItem item = (CartItem)this.items.get(position);
    if ((item.name == null) || ("".equals(item.name)))
    {
      holder.titleView.setText(item.title);
      // Count, the pieces label and two trailing spaces; for example, a count of 3 shows "3", then
      // the label, then two spaces.
      holder.countView.setText(item.count + this.activity.getResources().getString(R.string.weshop_pieces) + "  ");
      holder.discountView.setText(item.summary);
      holder.totalView.setText(item.total.getText());
      if (item.hasSellers)
      {
        // Only shop entries flagged with sellers show the action area and the seller list.
        holder.actionLayout.setVisibility(View.VISIBLE);
        // Shows the first seller's name, so the shop's seller list must hold at least one entry
        // here.
        holder.sellerView.setText(this.view.sellers.get(Integer.valueOf(item.shopId)).get(0).sellerName);
        holder.expandLayout.setVisibility(View.VISIBLE);
        boolean couponSelected = false;
        // The coupon detail row shows only when the shop has coupons; with none, couponSelected
        // stays false and the seller text below is used.
        if (this.view.coupons.get(item.shopId).size() > 0)
        {
          holder.detailLayout.setVisibility(View.VISIBLE);
          couponSelected = false;
          // Each selected coupon, in list order, rewrites the action text and the selected coupon
          // id, so with two selected coupons the later one wins.
          for (int i = 0; i < this.view.coupons.get(item.shopId).size(); i++)
          {
            CouponItem coupon = this.view.coupons.get(item.shopId).get(i);
            if (coupon.selected)
            {
              couponSelected = true;
              switch (coupon.type)
              {
              // Type 2 and unknown types still count as a selection but change no widget and no
              // selected id.
              case 2:
              default:
                break;
              // Type 1 hides the seller list, shows the discount followed by the full-discount
              // label and records this coupon's id on the view.
              case 1:
                holder.expandLayout.setVisibility(View.GONE);
                holder.actionView.setText(coupon.discount + this.activity.getResources().getString(R.string.weshop_cart_coupon_full));
                WeShopOrderCartView.setSelectedCouponId(this.view, coupon.id);
                break;
              // Type 0 shows the seller list again and records -1 as the selected id.
              case 0:
                holder.actionView.setText(this.activity.getResources().getString(R.string.weshop_cart_sellers));
                holder.expandLayout.setVisibility(View.VISIBLE);
                this.view.fillSellerList(this.view.sellers.get(Integer.valueOf(item.shopId)), holder.expandLayout);
                WeShopOrderCartView.setSelectedCouponId(this.view, -1);
                break;
              // Type 3 works like type 1 but uses the cash label.
              case 3:
                holder.expandLayout.setVisibility(View.GONE);
                holder.actionView.setText(coupon.discount + this.activity.getResources().getString(R.string.weshop_cart_coupon_cash));
                WeShopOrderCartView.setSelectedCouponId(this.view, coupon.id);
              }
            }
          }
        }
        else
        {
          holder.detailLayout.setVisibility(View.GONE);
        }
        // With no selected coupon the text depends on seller count: more than one fills the seller
        // list, and one or none shows the single-seller label.
        if (!couponSelected)
          if (this.view.sellers.get(item.shopId).size() > 1)
          {
            holder.actionView.setText(this.activity.getResources().getString(R.string.weshop_cart_sellers));
            this.view.fillSellerList(this.view.sellers.get(Integer.valueOf(item.shopId)), holder.expandLayout);
          }
          else
          {
            holder.actionView.setText(this.activity.getResources().getString(R.string.weshop_cart_one_seller));
          }
      }
      else
      {
        // Without sellers, the expand, action and detail areas are all hidden.
        holder.expandLayout.setVisibility(View.GONE);
        holder.actionLayout.setVisibility(View.GONE);
        holder.detailLayout.setVisibility(View.GONE);
      }
      // The listener is attached even when the detail row is hidden; it opens the coupon dialog
      // for this shop.
      holder.detailLayout.setOnClickListener(new CartItemClickListener(this, item));
      // Note and shipping lines show for any non-zero flag, not only 1.
      if (item.noteFlag == 0)
      {
        holder.noteView.setVisibility(View.GONE);
      }
      else
      {
        holder.noteView.setVisibility(View.VISIBLE);
        holder.noteView.setText(item.note);
      }
      if (item.shippingFlag == 0)
      {
        holder.shippingView.setVisibility(View.GONE);
      }
      else
      {
        holder.shippingView.setVisibility(View.VISIBLE);
        holder.shippingView.setText(item.shipping);
      }
    }
    else
    {
      holder.nameView.setText(item.name);
      // Currency symbol, then the price to two decimals in the default locale; for example, 12.5
      // shows the symbol followed by "12.50".
      holder.priceView.setText(WeShopOrderCartView.getCurrencySymbol(this.view) + String.format("%.2f", item.price));
      // Set on every bind, replacing the listener left from the row's previous position.
      holder.quantityInput.setOnTouchListener(new QuantityTouchListener(this, position));
      // A recycled row drops the watcher of the item it showed before, so only this item hears edits.
      holder.quantityInput.removeTextChangedListener(holder.quantityWatcher);
      // The text is set while no watcher of this holder is attached, so filling in the count is
      // not reported as an edit.
      holder.quantityInput.setText(String.valueOf(item.count));
      // A new watcher on each bind ties edits to the item now shown.
      holder.quantityWatcher = new QuantityTextWatcher(this, item);
      holder.quantityInput.addTextChangedListener(holder.quantityWatcher);
      // Focus is cleared first so a recycled row cannot keep another item's focus; only the
      // selected position takes it back.
      holder.quantityInput.clearFocus();
      if ((this.selectedPosition != -1) && (this.selectedPosition == position))
        holder.quantityInput.requestFocus();
    }
    return convertView;
  }
}
