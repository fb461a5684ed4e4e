package unnamed;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3201443.BaseActivity;
import cn.ralrotra.client3201443.view.WeShopOrderDetailPage;

/**
 * Adapter for an order's rows: an item with goods renders as a product row, an item without goods
 * renders as the receiver and price summary row.
 */
public final class WeShopOrderDetailAdapter extends BaseAdapter {
   BaseActivity activity;
   private LayoutInflater inflater;
   private WeShopOrderData orderData;

   /**
    * The order details page argument is not stored; only the activity and the order data are kept.
    */
   public WeShopOrderDetailAdapter(WeShopOrderDetailPage orderDetails, BaseActivity activity, WeShopOrderData orderData) {
      this.activity = activity;
      this.inflater = (LayoutInflater)activity.getSystemService("layout_inflater");
      this.orderData = orderData;
   }

   @Override
   public final int getCount() {
      // Row count reads orderData.items directly, so the list must be non-null, and changes to it
      // need notifyDataSetChanged to show.
      return this.orderData.items.size();
   }

   @Override
   public final Object getItem(int index) {
      return this.orderData.items.get(index);
   }

   @Override
   public final long getItemId(int index) {
      // Ids are plain positions, so they do not stay stable when the list changes.
      return (long)index;
   }

   @Override
   public final View getView(int index, View converView, ViewGroup viewGroup) {
      Object holder = null;
      OrderItem item = (OrderItem)this.orderData.items.get(index);
      // A null item returns the incoming recycled view unchanged, which may itself be null.
      if(item != null) {
         if(item.goods != null) {
            // A recycled view is reused only when it carries a tag, and the cast assumes that tag
            // is a product row holder; otherwise a fresh row is inflated and its children are
            // looked up once.
            if(converView != null && converView.getTag() != null) {
               holder = (OrderItemViewHolder)converView.getTag();
            } else {
               holder = new OrderItemViewHolder(this);
               converView = this.inflater.inflate(2130903209, null);
               ((OrderItemViewHolder)holder).image = (ImageView)converView.findViewById(2131362305);
               ((OrderItemViewHolder)holder).remark = (TextView)converView.findViewById(2131362507);
               ((OrderItemViewHolder)holder).name = (TextView)converView.findViewById(2131362458);
               ((OrderItemViewHolder)holder).price = (TextView)converView.findViewById(2131362521);
               ((OrderItemViewHolder)holder).status = (TextView)converView.findViewById(2131362133);
               ((OrderItemViewHolder)holder).count = (TextView)converView.findViewById(2131362459);
               ((OrderItemViewHolder)holder).firstButton = (TextView)converView.findViewById(2131362460);
               ((OrderItemViewHolder)holder).secondButton = (TextView)converView.findViewById(2131362461);
            }

            this.activity.imageLoader.display(this.activity, ApiClient.buildImageUrl(this.activity, item.imageUrl, 0), ((OrderItemViewHolder)holder).image, 0, 0, null, 0);
            // A null or empty remark hides the remark line; 0 and 8 are View.VISIBLE and
            // View.GONE.
            if(item.remark != null && !item.remark.equals("")) {
               ((OrderItemViewHolder)holder).remark.setVisibility(0);
               ((OrderItemViewHolder)holder).remark.setText(item.remark);
            } else {
               ((OrderItemViewHolder)holder).remark.setVisibility(8);
            }

            ((OrderItemViewHolder)holder).name.setText(item.name);
            ((OrderItemViewHolder)holder).price.setText(item.price);
            ((OrderItemViewHolder)holder).status.setText(item.status.getLabel());
            ((OrderItemViewHolder)holder).count.setText(this.activity.getString(2131165553) + String.valueOf(item.count));
            // At most two action buttons are shown, one per entry at index 0 and 1, and any
            // further actions are ignored. Every branch sets visibility, so a recycled row never
            // keeps buttons from its previous item.
            if(item.actions != null) {
               TextView button;
               if(item.actions.size() > 0 && item.actions.get(0) != null) {
                  ((OrderItemViewHolder)holder).firstButton.setVisibility(0);
                  ((OrderItemViewHolder)holder).firstButton.setText(((ActionItem)item.actions.get(0)).title);
                  // Types 244 and 245 get the alternate background and a colour from resources;
                  // every other type gets white text, since -1 is 0xFFFFFFFF.
                  if(((ActionItem)item.actions.get(0)).type != 244 && ((ActionItem)item.actions.get(0)).type != 245) {
                     ((OrderItemViewHolder)holder).firstButton.setBackgroundResource(2130837565);
                     ((OrderItemViewHolder)holder).firstButton.setTextColor(-1);
                  } else {
                     ((OrderItemViewHolder)holder).firstButton.setBackgroundResource(2130837549);
                     button = ((OrderItemViewHolder)holder).firstButton;
                     Resources resources = this.activity.getResources();
                     button.setTextColor(resources.getColor(2131230817));
                  }

                  ((OrderItemViewHolder)holder).firstButton.setOnClickListener(new OrderActionClickListener(this, item));
               } else {
                  ((OrderItemViewHolder)holder).firstButton.setVisibility(8);
               }

               // Same rules as the first button, applied to the second action with its own click
               // listener.
               if(item.actions.size() > 1 && item.actions.get(1) != null) {
                  ((OrderItemViewHolder)holder).secondButton.setVisibility(0);
                  ((OrderItemViewHolder)holder).secondButton.setText(((ActionItem)item.actions.get(1)).title);
                  if(((ActionItem)item.actions.get(1)).type != 244 && ((ActionItem)item.actions.get(1)).type != 245) {
                     ((OrderItemViewHolder)holder).secondButton.setBackgroundResource(2130837565);
                     ((OrderItemViewHolder)holder).secondButton.setTextColor(-1);
                  } else {
                     ((OrderItemViewHolder)holder).secondButton.setBackgroundResource(2130837549);
                     button = ((OrderItemViewHolder)holder).secondButton;
                     Resources resources = this.activity.getResources();
                     button.setTextColor(resources.getColor(2131230817));
                  }

                  ((OrderItemViewHolder)holder).secondButton.setOnClickListener(new OrderActionSecondClickListener(this, item));
               } else {
                  ((OrderItemViewHolder)holder).secondButton.setVisibility(8);
               }
            } else {
               ((OrderItemViewHolder)holder).firstButton.setVisibility(8);
               ((OrderItemViewHolder)holder).secondButton.setVisibility(8);
            }

            // Binding the row click to this item replaces the listener left from the row's
            // previous item.
            converView.setOnClickListener(new OrderItemClickListener(this, item));
         } else {
            // Summary row values come from the order's receiver and price, not from the item, so
            // both must be non-null.
            OrderSummaryViewHolder os;
            if(converView != null && converView.getTag() != null) {
               os = (OrderSummaryViewHolder)converView.getTag();
            } else {
               os = new OrderSummaryViewHolder(this);
               converView = this.inflater.inflate(2130903210, null);
               os.receiverName = (TextView)converView.findViewById(2131362522);
               os.receiverPhone = (TextView)converView.findViewById(2131362523);
               os.receiverAddress = (TextView)converView.findViewById(2131362524);
               os.shippingFee = (TextView)converView.findViewById(2131362525);
               os.totalPrice = (TextView)converView.findViewById(2131362526);
            }

            os.receiverName.setText(this.orderData.receiver.name);
            os.receiverPhone.setText(this.orderData.receiver.phone);
            os.receiverAddress.setText(this.orderData.receiver.address);
            os.shippingFee.setText(this.orderData.price.shippingFee);
            os.totalPrice.setText(this.orderData.price.totalPrice);
         }
      }

      return converView;
   }
}
