/*
 * Dialog button handler for the pay screen: it closes the dialog, sets the activity's result to
 * the action item's uiControl value and finishes the activity.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3201443.PaylistActivity;

public final class PayDialogDismissListener implements DialogInterface.OnClickListener {
	private PaylistActivity activity;
	
	public PayDialogDismissListener(PaylistActivity activity) {
		this.activity = activity;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.setResult(activity.actionItem.uiControl);
		activity.finish();
	}
}
