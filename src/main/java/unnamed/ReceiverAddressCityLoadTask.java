/*
 * Runs on a worker thread, fetches the city list for the address form and acts on the outcome. A
 * failed response or an exception posts CityLoadFailRunnable to the form's handler, and an empty
 * list posts CityLoadEmptyRunnable. A non-empty list starts BaseActivity for a result with request
 * code 60234, which ReceiverAddressCityResultListener handles.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import cn.ralrotra.client3201443.BaseActivity;
import cn.ralrotra.client3201443.view.WeShopReceiverAddressAddView;

final class ReceiverAddressCityLoadTask implements Runnable {
   final ReceiverAddressRegionClickListener listener;

   ReceiverAddressCityLoadTask(ReceiverAddressRegionClickListener listener) {
      this.listener = listener;
   }

   @Override
   public final void run() {
      try {
         CityListResult cityList = ApiClient.fetchCityList(WeShopReceiverAddressAddView.getActivity(this.listener.view), 1);
         if(!cityList.result.success) {
            WeShopReceiverAddressAddView.getHandler(this.listener.view).post(new CityLoadFailRunnable(this, cityList));
         } else if(cityList.hasCities) {
            Intent intent = new Intent(WeShopReceiverAddressAddView.getActivity(this.listener.view), BaseActivity.class);
            Bundle bundle = new Bundle();
            // The whole list goes in as a serializable extra with level 0, alongside an ActionItem
            // of type 200005.
            bundle.putSerializable("cityListInfo", cityList);
            bundle.putInt("level", 0);
            intent.putExtras(bundle);
            ActionItem actionItem = new ActionItem();
            actionItem.type = 200005;
            intent.putExtra("ActionItem", actionItem);
            WeShopReceiverAddressAddView.getActivity(this.listener.view).startActivityForResult(intent, 60234);
         } else {
            WeShopReceiverAddressAddView.getHandler(this.listener.view).post(new CityLoadEmptyRunnable(this));
         }

         // The progress dialog is dismissed on every path, in the catch block when the fetch or
         // the launch throws.
         this.listener.view.progressDialog.dismiss();
      } catch (Exception e) {
         this.listener.view.progressDialog.dismiss();
         e.printStackTrace();
         WeShopReceiverAddressAddView.getHandler(this.listener.view).post(new CityLoadFailRunnable(this, new CityListResult(ApiClient.failure(e.getMessage()))));
      }

   }
}
