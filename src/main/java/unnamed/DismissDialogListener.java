/*
 * Closes the dialog whose button was clicked, whichever button it is; the view passed to the
 * constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3201443.view.WeShopLogisticView;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
	public DismissDialogListener(WeShopLogisticView view) { }
	
    @Override
    public final void onClick(DialogInterface dialog, int which) {
    	dialog.dismiss();
    }
}
