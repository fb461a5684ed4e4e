/*
 * Opens the address edit screen for the current receiver. It starts BaseActivity with IsModify
 * true, the receiver and an ActionItem of type 213, for a result with request code 60234.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3201443.BaseActivity;
import cn.ralrotra.client3201443.view.WeShopReceiverAddressDetailView;

public final class ReceiverAddressModifyClickListener implements View.OnClickListener {
   private WeShopReceiverAddressDetailView view;

   public ReceiverAddressModifyClickListener(WeShopReceiverAddressDetailView view) {
      this.view = view;
   }

   @Override
   public final void onClick(View view) {
	  WeShopReceiverAddressDetailView.getProgressDialog(this.view).show();
      Intent intent = new Intent(WeShopReceiverAddressDetailView.getActivity(this.view), BaseActivity.class);
      intent.putExtra("IsModify", true);
      intent.putExtra("ReceiverInfo", WeShopReceiverAddressDetailView.getReceiver(this.view));
      ActionItem actionItem = new ActionItem();
      actionItem.type = 213;
      intent.putExtra("ActionItem", actionItem);
      WeShopReceiverAddressDetailView.getActivity(this.view).startActivityForResult(intent, 60234);
      // The dialog is shown and dismissed within this handler, because startActivityForResult
      // returns without waiting for the started screen.
      WeShopReceiverAddressDetailView.getProgressDialog(this.view).dismiss();
   }
}
