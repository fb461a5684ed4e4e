package unnamed;

import cn.ralrotra.client3201443.view.WeShopReceiverAddressAddView;

/**
 * Posted to the UI thread; shows the message carried in the city list result in an error dialog.
 */
final class CityLoadSuccessRunnable implements Runnable {
   private ReceiverAddressCityLoadTask task;
   private CityListResult cityInfo;

   CityLoadSuccessRunnable(ReceiverAddressCityLoadTask task, CityListResult cityInfo) {
      this.task = task;
      this.cityInfo = cityInfo;
   }

   @Override
   public final void run() {
      WeShopReceiverAddressAddView.showErrorDialog(this.task.outer.view, WeShopReceiverAddressAddView.getActivity(this.task.outer.view), this.cityInfo.result.message);
   }
}
