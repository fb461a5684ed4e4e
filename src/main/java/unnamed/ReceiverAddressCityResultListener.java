/*
 * Copies the region picked in the started screen back into the address form. It acts only on
 * request code 60234 together with result code 10000. It stores the returned preCity list on the
 * form, then fills the province, city and district text and ids from the first one to three
 * entries.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3201443.view.WeShopReceiverAddressAddView;

public final class ReceiverAddressCityResultListener implements ActivityResultListener {
   private WeShopReceiverAddressAddView view;

   public ReceiverAddressCityResultListener(WeShopReceiverAddressAddView view) {
      this.view = view;
   }

   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent result) {
      // Any other request or result code, including a cancelled pick, leaves the form untouched.
      if(requestCode == 60234 && resultCode == 10000) {
    	 WeShopReceiverAddressAddView.setCityList(view, result.getParcelableArrayListExtra("preCity"));
         // Example: a list of two entries fills province and city and leaves districtId as it was.
         // An empty or null list changes no text or id.
         if(WeShopReceiverAddressAddView.getCityList(view) != null && WeShopReceiverAddressAddView.getCityList(view).size() > 0) {
            WeShopReceiverAddressAddView.getProvinceText(view).setText(((CityItem)WeShopReceiverAddressAddView.getCityList(view).get(0)).name);
            WeShopReceiverAddressAddView.getReceiver(this.view).provinceId = ((CityItem)WeShopReceiverAddressAddView.getCityList(view).get(0)).id;
            if(WeShopReceiverAddressAddView.getCityList(view).size() > 1) {
               WeShopReceiverAddressAddView.getCityText(this.view).setText(((CityItem)WeShopReceiverAddressAddView.getCityList(view).get(1)).name);
               WeShopReceiverAddressAddView.getReceiver(this.view).cityId = ((CityItem)WeShopReceiverAddressAddView.getCityList(view).get(1)).id;
               if(WeShopReceiverAddressAddView.getCityList(view).size() > 2) {
                  WeShopReceiverAddressAddView.getDistrictText(this.view).setText(((CityItem)WeShopReceiverAddressAddView.getCityList(view).get(2)).name);
                  WeShopReceiverAddressAddView.getReceiver(this.view).districtId = ((CityItem)WeShopReceiverAddressAddView.getCityList(view).get(2)).id;
               }
            }
         }
      }

   }
}
