/*
 * Feeds a list with the rows of one order taken from WeShopOrderData.items. An item with goods
 * becomes a goods row with image, remark, name, price, status, count and up to two action buttons.
 * An item without goods becomes a summary row showing the order's receiver and price totals.
 * getView reuses a convertView only when it carries a tag, and casts that tag to the holder for
 * the kind of row being drawn. Clicks on a row or its buttons go to listeners given the adapter
 * and the item.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3201443.BaseActivity;
import cn.ralrotra.client3201443.R;
import cn.ralrotra.client3201443.view.WeShopOrderDetailPage;

public final class WeShopOrderDetailAdapter extends BaseAdapter {
   BaseActivity activity;
   private LayoutInflater inflater;
   private WeShopOrderData orderData;

   /**
    * The page argument is not stored; only the activity, its layout inflater and the order data
    * are kept.
    */
   public WeShopOrderDetailAdapter(WeShopOrderDetailPage orderDetails, BaseActivity activity, WeShopOrderData orderData) {
      this.activity = activity;
      this.inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      this.orderData = orderData;
   }

   @Override
   public final int getCount() {
      // The count is the items list size, so summary rows, which are items without goods, are
      // counted too.
      return this.orderData.items.size();
   }

   @Override
   public final Object getItem(int index) {
      return this.orderData.items.get(index);
   }

   @Override
   public final long getItemId(int index) {
      // The position doubles as the id, so an id follows the position, not the item, when the list
      // changes.
      return index;
   }

   @Override
   public final View getView(int index, View convertView, ViewGroup viewGroup) {
      OrderItemViewHolder holder;
      OrderItem item = (OrderItem)this.orderData.items.get(index);
      // A null item skips all binding, and convertView is returned unchanged.
      if(item != null) {
         if(item.goods != null) {
            if(convertView != null && convertView.getTag() != null) {
               holder = (OrderItemViewHolder)convertView.getTag();
            } else {
               holder = new OrderItemViewHolder(this);
               // Inflating with a null parent means the row root's layout_ attributes from XML are
               // not applied.
               convertView = this.inflater.inflate(R.layout.ws_order_goods_item, null);
               holder.image = (ImageView)convertView.findViewById(R.id.order_goods_image);
               holder.remark = (TextView)convertView.findViewById(R.id.order_goods_remark);
               holder.name = (TextView)convertView.findViewById(R.id.order_goods_name);
               holder.price = (TextView)convertView.findViewById(R.id.order_goods_price);
               holder.status = (TextView)convertView.findViewById(R.id.order_goods_status);
               holder.count = (TextView)convertView.findViewById(R.id.order_goods_count);
               holder.firstButton = (TextView)convertView.findViewById(R.id.order_goods_action1);
               holder.secondButton = (TextView)convertView.findViewById(R.id.order_goods_action2);
            }

            this.activity.imageLoader.display(this.activity, ApiClient.buildImageUrl(this.activity, item.imageUrl, 0), holder.image, 0, 0, null, 0);
            // A null or empty remark hides the remark line.
            if(item.remark != null && !item.remark.equals("")) {
               // VISIBLE is set again on every bind because a reused row may have had its remark
               // hidden.
               holder.remark.setVisibility(View.VISIBLE);
               holder.remark.setText(item.remark);
            } else {
               holder.remark.setVisibility(View.GONE);
            }

            holder.name.setText(item.name);
            holder.price.setText(item.price);
            holder.status.setText(item.status.getLabel());
            // Example: a count of 3 shows the weshop_order_count string directly followed by 3.
            holder.count.setText(this.activity.getString(R.string.weshop_order_count) + String.valueOf(item.count));
            if(item.actions != null) {
               // The first action fills firstButton and the second fills secondButton. A missing
               // or null entry hides that button, and actions past the second are not shown.
               if(item.actions.size() > 0 && item.actions.get(0) != null) {
                  holder.firstButton.setVisibility(View.VISIBLE);
                  holder.firstButton.setText(item.actions.get(0).title);
                  // Types 244 and 245 get the alternate background and a colour from resources;
                  // every other type gets white text.
                  if(item.actions.get(0).type != 244 && item.actions.get(0).type != 245) {
                     holder.firstButton.setBackgroundResource(R.drawable.ws_btn_dark);
                     holder.firstButton.setTextColor(Color.WHITE);
                  } else {
                     holder.firstButton.setBackgroundResource(R.drawable.ws_btn_light);
                     holder.firstButton.setTextColor(this.activity.getResources().getColor(R.color.ws_btn_light_text));
                  }

                  // A new listener holding the current item is set on every bind, so a reused
                  // row's button acts on the item now shown.
                  holder.firstButton.setOnClickListener(new OrderActionClickListener(this, item));
               } else {
                  holder.firstButton.setVisibility(View.GONE);
               }

               if(item.actions.size() > 1 && item.actions.get(1) != null) {
                  holder.secondButton.setVisibility(View.VISIBLE);
                  holder.secondButton.setText(item.actions.get(1).title);
                  if(item.actions.get(1).type != 244 && item.actions.get(1).type != 245) {
                     holder.secondButton.setBackgroundResource(R.drawable.ws_btn_dark);
                     holder.secondButton.setTextColor(Color.WHITE);
                  } else {
                     holder.secondButton.setBackgroundResource(R.drawable.ws_btn_light);
                     holder.secondButton.setTextColor(this.activity.getResources().getColor(R.color.ws_btn_light_text));
                  }

                  holder.secondButton.setOnClickListener(new OrderActionSecondClickListener(this, item));
               } else {
                  holder.secondButton.setVisibility(View.GONE);
               }
            } else {
               // Both buttons are hidden when actions is null, which matters when a reused row
               // showed buttons before.
               holder.firstButton.setVisibility(View.GONE);
               holder.secondButton.setVisibility(View.GONE);
            }

            // A click anywhere on a goods row goes to OrderItemClickListener for this item; the
            // summary branch sets no row listener.
            convertView.setOnClickListener(new OrderItemClickListener(this, item));
         } else {
            // Summary rows show nothing from the item itself; all their text comes from
            // orderData.receiver and orderData.price.
            OrderSummaryViewHolder summary;
            if(convertView != null && convertView.getTag() != null) {
               summary = (OrderSummaryViewHolder)convertView.getTag();
            } else {
               summary = new OrderSummaryViewHolder(this);
               convertView = this.inflater.inflate(R.layout.ws_order_summary_item, null);
               summary.receiverName = (TextView)convertView.findViewById(R.id.order_receiver_name);
               summary.receiverPhone = (TextView)convertView.findViewById(R.id.order_receiver_phone);
               summary.receiverAddress = (TextView)convertView.findViewById(R.id.order_receiver_address);
               summary.shippingFee = (TextView)convertView.findViewById(R.id.order_shipping_fee);
               summary.totalPrice = (TextView)convertView.findViewById(R.id.order_total_price);
            }

            summary.receiverName.setText(this.orderData.receiver.name);
            summary.receiverPhone.setText(this.orderData.receiver.phone);
            summary.receiverAddress.setText(this.orderData.receiver.address);
            summary.shippingFee.setText(this.orderData.price.shippingFee);
            summary.totalPrice.setText(this.orderData.price.totalPrice);
         }
      }

      return convertView;
   }
}
