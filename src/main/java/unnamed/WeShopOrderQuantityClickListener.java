/*
 * Confirms the quantity picked in a range control. It closes the dialog, writes the range's value
 * into the submit view's order info and shows that value through the weshop_submit_quantity format
 * string. Example: a value of 2 is stored as the quantity and formatted into the label.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.ralrotra.client3201443.R;
import cn.ralrotra.client3201443.component.MyRange;
import cn.ralrotra.client3201443.view.WeShopOrderSubmitView;

public final class WeShopOrderQuantityClickListener implements View.OnClickListener {
   private Dialog dialog;
   private MyRange range;
   private WeShopOrderSubmitView submitView;

   public WeShopOrderQuantityClickListener(WeShopOrderSubmitView submitView, Dialog dialog, MyRange range) {
      this.submitView = submitView;
      this.dialog = dialog;
      this.range = range;
   }

   @Override
   public final void onClick(View view) {
      this.dialog.dismiss();
      WeShopOrderSubmitView.getOrderInfo(this.submitView).quantity = this.range.getValue();
      WeShopOrderSubmitView.getQuantityText(this.submitView).setText(String.format(this.submitView.getResources().getString(R.string.weshop_submit_quantity), this.range.getValue()));
   }
}
