/*
 * Run by the city load task when the fetched list has no cities. It hands the empty-list error
 * dialog to the address form's handler.
 */
package unnamed;

import cn.ralrotra.client3201443.view.WeShopReceiverAddressAddView;

final class CityLoadEmptyRunnable implements Runnable {
   final ReceiverAddressCityLoadTask task;

   CityLoadEmptyRunnable(ReceiverAddressCityLoadTask task) {
      this.task = task;
   }

   @Override
   public final void run() {
      WeShopReceiverAddressAddView.getHandler(this.task.listener.view).post(new CityLoadErrorRunnable(this));
   }
}
