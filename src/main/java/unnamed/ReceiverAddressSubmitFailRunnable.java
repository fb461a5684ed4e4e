/*
 * Posted to the add-address form's handler after a failed save or an exception. It shows the
 * form's error dialog with the message from the failed result.
 */
package unnamed;

import cn.ralrotra.client3201443.view.WeShopReceiverAddressAddView;

final class ReceiverAddressSubmitFailRunnable implements Runnable {
   private ReceiverAddressSubmitTask task;
   private ReceiverSaveResult result;

   ReceiverAddressSubmitFailRunnable(ReceiverAddressSubmitTask task, ReceiverSaveResult result) {
      this.task = task;
      this.result = result;
   }

   @Override
   public final void run() {
      WeShopReceiverAddressAddView.showErrorDialog(this.task.listener.view, WeShopReceiverAddressAddView.getActivity(this.task.listener.view), this.result.result.message);
   }
}
