/*
 * On click, shows the detail view's progress dialog and starts ReceiverAddressDeleteTask on a new
 * thread. That task sends the deletion and dismisses the dialog when done.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3201443.view.WeShopReceiverAddressDetailView;

public final class ReceiverAddressDeleteClickListener implements View.OnClickListener {
   final WeShopReceiverAddressDetailView view;

   public ReceiverAddressDeleteClickListener(WeShopReceiverAddressDetailView view) {
      this.view = view;
   }

   @Override
   public final void onClick(View view) {
	  WeShopReceiverAddressDetailView.getProgressDialog(this.view).show();
      (new Thread(new ReceiverAddressDeleteTask(this))).start();
   }
}
