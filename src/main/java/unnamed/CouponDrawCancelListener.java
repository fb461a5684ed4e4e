/*
 * Click listener that keeps only the dialog; the activity argument is ignored.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.ralrotra.client3201443.MyCouponActivity;

/**
 * Closes the given dialog.
 */
public final class CouponDrawCancelListener implements View.OnClickListener {
	private Dialog dialog;
	
	public CouponDrawCancelListener(MyCouponActivity activity,Dialog dialog) {
		this.dialog = dialog;
	}
	
	public final void onClick(View v) {
		this.dialog.dismiss();
	}
}
