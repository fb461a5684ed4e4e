/*
 * Dialog click listener that ignores its view argument and does nothing on click beyond the
 * dialog's default dismissal.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3201443.view.WeShopReceiverAddressAddView;

public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
   public EmptyDialogClickListener(WeShopReceiverAddressAddView view) {
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
   }
}
