/*
 * Runs on a worker thread to save the receiver held by the add-address form, either as a new
 * address or as an edit. A new address is sent as a GET request with its fields in the query
 * string. On success it stores the returned id, returns the receiver with result code 10003 and
 * finishes the screen. An edit goes through ApiClient.modifyReceiverAddress and returns with code
 * 10001. Failures post a fail runnable to the form's handler, and the progress dialog is dismissed
 * on each path.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3201443.BaseActivity;
import cn.ralrotra.client3201443.view.WeShopReceiverAddressAddView;

import java.net.URLEncoder;

final class ReceiverAddressSubmitTask implements Runnable {
   final ReceiverAddressSaveClickListener listener;

   ReceiverAddressSubmitTask(ReceiverAddressSaveClickListener listener) {
      this.listener = listener;
   }

   @Override
   public final void run() {
      try {
         if(!WeShopReceiverAddressAddView.isModify(listener.view)) {
            BaseActivity activity = WeShopReceiverAddressAddView.getActivity(listener.view);
            ReceiverAddress receiver = WeShopReceiverAddressAddView.getReceiver(listener.view);
            StringBuilder urlBuild = new StringBuilder();
            // Post code, address, name and mobile pass through the one-argument URLEncoder.encode,
            // which uses the default charset. The ids, areaCode, phoneNumber and phoneExt are
            // appended as they stand, and IsDefault becomes true or false.
            urlBuild.append(ServerConfig.getBaseUrl(activity, ""))
               	    .append("/weshop/user/WsReceiverAdd.")
               	    .append(ServerConfig.apiVersion)
            		.append("?Province=").append(receiver.provinceId)
            		.append("&City=").append(receiver.cityId)
            		.append("&District=").append(receiver.districtId)
            		.append("&postCode=").append(URLEncoder.encode(receiver.postCode))
            		.append("&address=").append(URLEncoder.encode(receiver.address))
            		.append("&receiverName=").append(URLEncoder.encode(receiver.receiverName))
            		.append("&mobileNumber=").append(URLEncoder.encode(receiver.mobileNumber))
            		.append("&areaCode=").append(receiver.areaCode)
            		.append("&phoneNumber=").append(receiver.phoneNumber)
            		.append("&phoneExt=").append(receiver.phoneExt)
            		.append("&IsDefault=").append(receiver.isDefault)
               	    .append(ServerConfig.getCommonParams(activity));
            ReceiverSaveResult saveResult = new ReceiverSaveResult(HttpClient.get(activity, urlBuild.toString(), 0, true, false));
            if(saveResult.result.success) {
               Intent intent = new Intent();
               // The server's id is written into the receiver before it goes into the intent, so
               // the caller receives the saved id.
               WeShopReceiverAddressAddView.getReceiver(listener.view).id = saveResult.receiverId;
               intent.putExtra("ReceiverInfo", WeShopReceiverAddressAddView.getReceiver(listener.view));
               WeShopReceiverAddressAddView.getActivity(listener.view).setResult(10003, intent);
               WeShopReceiverAddressAddView.getActivity(listener.view).finish();
            } else {
               WeShopReceiverAddressAddView.getHandler(listener.view).post(new ReceiverAddressSubmitFailRunnable(this, saveResult));
            }
         } else {
            ActionInfo result = ApiClient.modifyReceiverAddress(WeShopReceiverAddressAddView.getActivity(listener.view), WeShopReceiverAddressAddView.getReceiver(listener.view));
            if(result.success) {
               Intent intent = new Intent();
               intent.putExtra("ReceiverInfo", WeShopReceiverAddressAddView.getReceiver(listener.view));
               WeShopReceiverAddressAddView.getActivity(listener.view).setResult(10001, intent);
               WeShopReceiverAddressAddView.getActivity(listener.view).finish();
            } else {
               // The edit path reports through ReceiverAddressModifyFailRunnable with the
               // ActionInfo. The add path and the catch block use
               // ReceiverAddressSubmitFailRunnable with a ReceiverSaveResult.
               WeShopReceiverAddressAddView.getHandler(listener.view).post(new ReceiverAddressModifyFailRunnable(this, result));
            }
         }

         this.listener.view.progressDialog.dismiss();
      } catch (Exception e) {
         this.listener.view.progressDialog.dismiss();
         e.printStackTrace();
         // An exception is turned into a failure result built from its message, so the same error
         // dialog shows it.
         WeShopReceiverAddressAddView.getHandler(listener.view).post(new ReceiverAddressSubmitFailRunnable(this, new ReceiverSaveResult(ApiClient.failure(e.getMessage()))));
      }

   }
}
