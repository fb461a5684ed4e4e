/*
 * Takes a ReceiverAddressSubmitTask and an ActionInfo. The add view is reached through the task's
 * listener, and the error dialog gets that view, its activity and the result's message.
 */
package unnamed;

import cn.ralrotra.client3201443.view.WeShopReceiverAddressAddView;

final class ReceiverAddressModifyFailRunnable implements Runnable {
   private ReceiverAddressSubmitTask task;
   private ActionInfo result;

   ReceiverAddressModifyFailRunnable(ReceiverAddressSubmitTask task, ActionInfo result) {
      this.task = task;
      this.result = result;
   }

   @Override
   public final void run() {
      // Posted to the UI thread; shows the message returned by the modify call.
      WeShopReceiverAddressAddView.showErrorDialog(this.task.listener.view, WeShopReceiverAddressAddView.getActivity(this.task.listener.view), this.result.message);
   }
}
