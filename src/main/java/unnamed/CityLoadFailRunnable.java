/*
 * Runs on the UI thread after a failed city load and shows the server's status message in the
 * add-address view's error dialog.
 */
package unnamed;

import cn.ralrotra.client3201443.view.WeShopReceiverAddressAddView;

/**
 * Posted to the UI thread; shows the message carried in the city list result in an error dialog.
 */
final class CityLoadFailRunnable implements Runnable {
   private ReceiverAddressCityLoadTask task;
   private CityListResult cityInfo;

   CityLoadFailRunnable(ReceiverAddressCityLoadTask task, CityListResult cityInfo) {
      this.task = task;
      this.cityInfo = cityInfo;
   }

   @Override
   public final void run() {
      // result is the same ActionInfo as status, so the message shown is the one from StatusInfo.
      WeShopReceiverAddressAddView.showErrorDialog(this.task.listener.view, WeShopReceiverAddressAddView.getActivity(this.task.listener.view), this.cityInfo.result.message);
   }
}
