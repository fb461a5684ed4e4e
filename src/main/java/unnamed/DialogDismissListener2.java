package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.ralrotra.client3201443.MyCouponActivity;

/**
 * Closes the given dialog.
 */
public final class DialogDismissListener2 implements View.OnClickListener {
	private Dialog dialog;
	
	public DialogDismissListener2(MyCouponActivity activity,Dialog dialog) {
		this.dialog = dialog;
	}
	
	public final void onClick(View v) {
		this.dialog.dismiss();
	}
}
