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
import cn.ralrotra.client3201443.view.WeShopOrderCartView;

import java.util.ArrayList;
import java.util.List;

/**
 * Cart adapter with two row layouts. Items without a name get the layout with totals, sellers,
 * coupons, note and shipping. Named items get the name, price and quantity layout.
 */
public final class OrderCartAdapter extends BaseAdapter
{
  final WeShopOrderCartView view;
  private ArrayList items = new ArrayList();
  private BaseActivity activity;
  private LayoutInflater inflater;
  /**
   * The position whose quantity field should hold focus, or -1 for none.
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
    return position;
  }

  public final View getView(int position, View convertView, ViewGroup parent)
  {
    CartViewHolder holder;
    // A fresh row picks its layout from the item and stores the holder in the tag.
    if (convertView == null)
    {
      if ((((CartItem)this.items.get(position)).name == null) || ("".equals(((CartItem)this.items.get(position)).name)))
      {
        holder = new CartViewHolder(this.view);
        convertView = this.inflater.inflate(2130903204, null);
        holder.totalView = ((TextView)convertView.findViewById(2131362479));
        holder.countView = ((TextView)convertView.findViewById(2131362459));
        holder.discountView = ((TextView)convertView.findViewById(2131362306));
        holder.subtotalView = ((TextView)convertView.findViewById(2131362480));
        convertView.findViewById(2131362471);
        convertView.findViewById(2131362472);
        holder.shippingView = ((TextView)convertView.findViewById(2131362477));
        holder.noteView = ((TextView)convertView.findViewById(2131362478));
        holder.expandLayout = ((LinearLayout)convertView.findViewById(2131362487));
        holder.detailLayout = ((RelativeLayout)convertView.findViewById(2131362484));
        holder.actionLayout = ((RelativeLayout)convertView.findViewById(2131362481));
        holder.actionView = ((TextView)convertView.findViewById(2131362134));
        holder.sellerView = ((TextView)convertView.findViewById(2131362483));
      }
      else
      {
        holder = new CartViewHolder(this.view);
        convertView = this.inflater.inflate(2130903203, null);
        holder.nameView = ((TextView)convertView.findViewById(2131362474));
        holder.priceView = ((TextView)convertView.findViewById(2131362473));
        holder.quantityInput = ((EditText)convertView.findViewById(2131362475));
      }
      convertView.setTag(holder);
    }
    else
    {
      // Which holder fields are set tells the layouts apart: nameView exists only on named-item
      // rows and totalView only on the other layout.
      holder = (CartViewHolder)convertView.getTag();
      // the recycled row may have the other layout, so inflate the right one again
      if ((((CartItem)this.items.get(position)).name != null) && (!"".equals(((CartItem)this.items.get(position)).name)) && (holder.nameView == null))
      {
        holder = new CartViewHolder(this.view);
        convertView = this.inflater.inflate(2130903203, null);
        holder.nameView = ((TextView)convertView.findViewById(2131362474));
        holder.priceView = ((TextView)convertView.findViewById(2131362473));
        holder.quantityInput = ((EditText)convertView.findViewById(2131362475));
        convertView.setTag(holder);
      }
      else if (((((CartItem)this.items.get(position)).name == null) || ("".equals(((CartItem)this.items.get(position)).name))) && (holder.totalView == null))
      {
        holder = new CartViewHolder(this.view);
        convertView = this.inflater.inflate(2130903204, null);
        holder.totalView = ((TextView)convertView.findViewById(2131362479));
        holder.countView = ((TextView)convertView.findViewById(2131362459));
        holder.discountView = ((TextView)convertView.findViewById(2131362306));
        holder.subtotalView = ((TextView)convertView.findViewById(2131362480));
        convertView.findViewById(2131362471);
        convertView.findViewById(2131362472);
        holder.shippingView = ((TextView)convertView.findViewById(2131362477));
        holder.noteView = ((TextView)convertView.findViewById(2131362478));
        holder.expandLayout = ((LinearLayout)convertView.findViewById(2131362487));
        holder.detailLayout = ((RelativeLayout)convertView.findViewById(2131362484));
        holder.actionLayout = ((RelativeLayout)convertView.findViewById(2131362481));
        holder.actionView = ((TextView)convertView.findViewById(2131362134));
        holder.sellerView = ((TextView)convertView.findViewById(2131362483));
        convertView.setTag(holder);
      }
    }
    CartItem item = (CartItem)this.items.get(position);
    if ((((CartItem)this.items.get(position)).name == null) || ("".equals(((CartItem)this.items.get(position)).name)))
    {
      holder.totalView.setText(item.title);
      holder.countView.setText(item.count + this.activity.getResources().getString(2131165206) + "  ");
      holder.discountView.setText(item.summary);
      holder.subtotalView.setText(item.total.getText());
      if (item.hasSellers)
      {
        holder.actionLayout.setVisibility(0);
        // The sellers list for item.shopId must have at least one entry, because the first
        // seller's name is shown.
        holder.sellerView.setText(((CartSellerInfo)((ArrayList)this.view.sellers.get(Integer.valueOf(item.shopId))).get(0)).sellerName);
        holder.expandLayout.setVisibility(0);
        boolean couponSelected = false;
        // The coupon list for the shop must exist. An empty list hides the coupon area.
        if (((ArrayList)this.view.coupons.get(item.shopId)).size() > 0)
        {
          holder.detailLayout.setVisibility(0);
          couponSelected = false;
          for (int i = 0; i < ((ArrayList)this.view.coupons.get(item.shopId)).size(); i++)
          {
            CouponItem coupon = (CouponItem)((ArrayList)this.view.coupons.get(item.shopId)).get(i);
            // If several coupons are selected, the last one in the list decides the text and the
            // selected coupon id.
            if (coupon.selected)
            {
              couponSelected = true;
              switch (coupon.type)
              {
              // Type 2 and unknown types still count as selected but change no text.
              case 2:
              default:
                break;
              // Types 1 and 3 hide the seller list and record the coupon id. Type 0 shows the
              // sellers and resets the id to -1.
              case 1:
                holder.expandLayout.setVisibility(8);
                holder.actionView.setText(coupon.discount + this.activity.getResources().getString(2131165675));
                WeShopOrderCartView.setSelectedCouponId(this.view, coupon.id);
                break;
              case 0:
                holder.actionView.setText(this.activity.getResources().getString(2131165678));
                holder.expandLayout.setVisibility(0);
                this.view.fillSellerList((List)this.view.sellers.get(Integer.valueOf(item.shopId)), holder.expandLayout);
                WeShopOrderCartView.setSelectedCouponId(this.view, -1);
                break;
              case 3:
                holder.expandLayout.setVisibility(8);
                holder.actionView.setText(coupon.discount + this.activity.getResources().getString(2131165676));
                WeShopOrderCartView.setSelectedCouponId(this.view, coupon.id);
              }
            }
          }
        }
        else
        {
          holder.detailLayout.setVisibility(8);
        }
        // With no coupon selected, more than one seller fills expandLayout with all of them. A
        // single seller gets fixed text instead.
        if (!couponSelected)
          if (((ArrayList)this.view.sellers.get(item.shopId)).size() > 1)
          {
            holder.actionView.setText(this.activity.getResources().getString(2131165678));
            this.view.fillSellerList((List)this.view.sellers.get(Integer.valueOf(item.shopId)), holder.expandLayout);
          }
          else
          {
            holder.actionView.setText(this.activity.getResources().getString(2131165663));
          }
      }
      else
      {
        // Without sellers, the expand, action and detail areas are all hidden (8 is View.GONE).
        holder.expandLayout.setVisibility(8);
        holder.actionLayout.setVisibility(8);
        holder.detailLayout.setVisibility(8);
      }
      // The click listener is replaced on every bind so it refers to this row's current item.
      holder.detailLayout.setOnClickListener(new CartItemClickListener(this, item));
      // A flag of 0 hides the note or shipping view. Any other value shows it with the item's
      // text.
      if (item.noteFlag == 0)
      {
        holder.noteView.setVisibility(8);
      }
      else
      {
        holder.noteView.setVisibility(0);
        holder.noteView.setText(item.note);
      }
      if (item.shippingFlag == 0)
      {
        holder.shippingView.setVisibility(8);
      }
      else
      {
        holder.shippingView.setVisibility(0);
        holder.shippingView.setText(item.shipping);
      }
    }
    else
    {
      holder.nameView.setText(item.name);
      // The price has two decimals, so 3.5 shows as 3.50 after the currency symbol.
      holder.priceView.setText(WeShopOrderCartView.getCurrencySymbol(this.view) + String.format("%.2f", new Object[] { Double.valueOf(item.price) }));
      // The position is handed over so a touched field can be marked as the one to refocus.
      holder.quantityInput.setOnTouchListener(new QuantityTouchListener(this, position));
      // A recycled row drops the watcher of the item it showed before, so only this item hears edits.
      holder.quantityInput.removeTextChangedListener(holder.quantityWatcher);
      holder.quantityInput.setText(String.valueOf(item.count));
      holder.quantityWatcher = new QuantityTextWatcher(this, item);
      holder.quantityInput.addTextChangedListener(holder.quantityWatcher);
      // Focus is cleared on every bind and returned only to the row at selectedPosition, so a
      // recycled view does not carry focus to another row.
      holder.quantityInput.clearFocus();
      if ((this.selectedPosition != -1) && (this.selectedPosition == position))
        holder.quantityInput.requestFocus();
    }
    return convertView;
  }
}
