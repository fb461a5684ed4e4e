package unnamed;

import android.app.Dialog;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client3201443.component.MyRange;
import cn.ralrotra.client3201443.view.WeShopOrderSubmitView;

/**
 * Confirms the quantity picker: closes the dialog, stores the picked value on the order and shows
 * it formatted.
 */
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
      TextView tv = WeShopOrderSubmitView.getQuantityText(this.submitView);
      Resources res = this.submitView.getResources();
      Object[] params = new Object[1];
      Integer value = Integer.valueOf(this.range.getValue());
      params[0] = value;
      // The picked value fills the one placeholder of the format string; a value of 3 puts 3 in
      // its place.
      String format = String.format(res.getString(2131165681), params);
      tv.setText(format);
   }
}
