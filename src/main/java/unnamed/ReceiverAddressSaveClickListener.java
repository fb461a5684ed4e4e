/*
 * Checks the add-address form in a fixed order and, once every check passes, submits it on a
 * worker thread. A region must be chosen first, then address, name, mobile and post code must be
 * non-empty. The first failing check shows its toast and stops. Each passing text field is copied
 * into the shared receiver object as soon as it is checked, so a later failure leaves the earlier
 * fields already written.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.ralrotra.client3201443.R;
import cn.ralrotra.client3201443.view.WeShopReceiverAddressAddView;

public final class ReceiverAddressSaveClickListener implements View.OnClickListener {
   final WeShopReceiverAddressAddView view;

   public ReceiverAddressSaveClickListener(WeShopReceiverAddressAddView view) {
      this.view = view;
   }

   @Override
   public final void onClick(View view) {
      // A zero id means that region level is unset. ReceiverAddressCityResultListener sets these
      // ids from the picked list, and a pick of fewer than three levels fails this check.
      if(WeShopReceiverAddressAddView.getReceiver(this.view).provinceId != 0 && WeShopReceiverAddressAddView.getReceiver(this.view).cityId != 0 && WeShopReceiverAddressAddView.getReceiver(this.view).districtId != 0) {
         // Only empty text is rejected. Whitespace-only input passes, since the check is on
         // length, not on trimmed content.
         if(WeShopReceiverAddressAddView.getAddressEdit(this.view).getText().length() == 0) {
            Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view), R.string.selectnet_receiver_address_input_address, Toast.LENGTH_SHORT).show();
         } else {
        	WeShopReceiverAddressAddView.getReceiver(this.view).address = WeShopReceiverAddressAddView.getAddressEdit(this.view).getText().toString();
            if(WeShopReceiverAddressAddView.getNameEdit(this.view).getText().length() == 0) {
               Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view), R.string.selectnet_receiver_address_input_name, Toast.LENGTH_SHORT).show();
            } else {
            	WeShopReceiverAddressAddView.getReceiver(this.view).receiverName = WeShopReceiverAddressAddView.getNameEdit(this.view).getText().toString();
               if(WeShopReceiverAddressAddView.getMobileEdit(this.view).getText().length() == 0) {
                  Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view), R.string.selectnet_receiver_address_input_mobile, Toast.LENGTH_SHORT).show();
               } else {
            	  WeShopReceiverAddressAddView.getReceiver(this.view).mobileNumber = WeShopReceiverAddressAddView.getMobileEdit(this.view).getText().toString();
                  if(WeShopReceiverAddressAddView.getPostCodeEdit(this.view).getText().length() == 0) {
                     Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view), R.string.selectnet_receiver_address_input_post_code, Toast.LENGTH_SHORT).show();
                  } else {
                	 WeShopReceiverAddressAddView.getReceiver(this.view).postCode = WeShopReceiverAddressAddView.getPostCodeEdit(this.view).getText().toString();
                	 // Example: province A, city B, district C and address 5 Main St give "A B C 5
                	 // Main St", built from the displayed region text joined by single spaces.
                	 StringBuilder fullAddress = new StringBuilder();
                	 fullAddress.append(WeShopReceiverAddressAddView.getProvinceText(this.view).getText()).append(" ");
                	 fullAddress.append(WeShopReceiverAddressAddView.getCityText(this.view).getText()).append(" ");
                	 fullAddress.append(WeShopReceiverAddressAddView.getDistrictText(this.view).getText()).append(" ");
                	 fullAddress.append(WeShopReceiverAddressAddView.getReceiver(this.view).address);
                	 WeShopReceiverAddressAddView.getReceiver(this.view).fullAddress = fullAddress.toString();
                	 // The default flag is read from the checkbox state only now, after all fields
                	 // have passed.
                	 WeShopReceiverAddressAddView.getReceiver(this.view).isDefault = WeShopReceiverAddressAddView.isDefaultChecked(this.view);
                     // The dialog is shown before the thread starts, and ReceiverAddressSubmitTask
                     // dismisses it on each outcome.
                     this.view.progressDialog.show();
                     new Thread(new ReceiverAddressSubmitTask(this)).start();
                  }
               }
            }
         }
      } else {
         Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view), R.string.selectnet_receiver_address_choose_region, Toast.LENGTH_SHORT).show();
      }

   }
}
