/*
 * Shows the address form's error dialog with the city-list-empty string. It reaches the form
 * through the empty runnable, the load task and the region click listener, and runs on the form's
 * handler.
 */
package unnamed;

import cn.ralrotra.client3201443.R;
import cn.ralrotra.client3201443.view.WeShopReceiverAddressAddView;

final class CityLoadErrorRunnable implements Runnable {
   private CityLoadEmptyRunnable emptyRunnable;

   CityLoadErrorRunnable(CityLoadEmptyRunnable emptyRunnable) {
      this.emptyRunnable = emptyRunnable;
   }

   @Override
   public final void run() {
      WeShopReceiverAddressAddView.showErrorDialog(this.emptyRunnable.task.listener.view, WeShopReceiverAddressAddView.getActivity(this.emptyRunnable.task.listener.view), this.emptyRunnable.task.listener.view.getResources().getString(R.string.selectnet_city_list_empty));
   }
}
