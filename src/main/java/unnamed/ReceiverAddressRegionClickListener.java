/*
 * Click listener on the add-address view; it holds the view reference that
 * ReceiverAddressCityLoadTask reaches through this listener.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3201443.view.WeShopReceiverAddressAddView;

public final class ReceiverAddressRegionClickListener implements View.OnClickListener {
   /**
    * Package-visible so that ReceiverAddressCityLoadTask, which is given this listener, can reach
    * the view.
    */
   final WeShopReceiverAddressAddView view;

   public ReceiverAddressRegionClickListener(WeShopReceiverAddressAddView view) {
      this.view = view;
   }

   @Override
   public final void onClick(View view) {
      // Shows the progress dialog, then fetches the city list on a new thread so the network call
      // stays off the UI thread.
      this.view.progressDialog.show();
      new Thread(new ReceiverAddressCityLoadTask(this)).start();
   }
}
