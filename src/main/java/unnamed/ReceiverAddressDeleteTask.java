package unnamed;

import android.content.Intent;

import cn.ralrotra.client3201443.view.WeShopReceiverAddressDetailView;

final class ReceiverAddressDeleteTask implements Runnable {
   final ReceiverAddressDeleteClickListener listener;

   ReceiverAddressDeleteTask(ReceiverAddressDeleteClickListener listener) {
      this.listener = listener;
   }

   @Override
   public final void run() {
	  // Mark the address deleted before sending it to the server
	  WeShopReceiverAddressDetailView.getReceiver(this.listener.view).isDeleted = true;

      try {
         // Sends the receiver through the modify call with the flag set above, which deletes it. On success the
         // screen closes with result code 10003 and an empty intent.
         ActionInfo actionInfo = ApiClient.modifyReceiverAddress(WeShopReceiverAddressDetailView.getActivity(this.listener.view), WeShopReceiverAddressDetailView.getReceiver(this.listener.view));
         if(!actionInfo.success) {
            // The failure message goes through the handler to reach the UI thread.
            WeShopReceiverAddressDetailView.getHandler(this.listener.view).post(new ReceiverAddressDeleteFailRunnable(this, actionInfo));
         } else {
            Intent intent = new Intent();
            WeShopReceiverAddressDetailView.getActivity(this.listener.view).setResult(10003, intent);
            WeShopReceiverAddressDetailView.getActivity(this.listener.view).finish();
         }

         // The progress dialog is dismissed on every path, including exceptions.
         WeShopReceiverAddressDetailView.getProgressDialog(this.listener.view).dismiss();
      } catch (Exception e) {
         WeShopReceiverAddressDetailView.getProgressDialog(this.listener.view).dismiss();
         e.printStackTrace();
         WeShopReceiverAddressDetailView.getHandler(this.listener.view).post(new ReceiverAddressDeleteFailRunnable(this, new ActionInfo(ApiClient.failure(e.getMessage()).getElement("StatusInfo"))));
      }
      // Done or failed, the flag goes, so a later modify of the address only saves it.
      WeShopReceiverAddressDetailView.getReceiver(this.listener.view).isDeleted = false;

   }
}
