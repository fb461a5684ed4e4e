/*
 * Click handler for a coupon-key dialog: when the text field holds at least one character, it
 * passes that text to MyCouponActivity.drawCoupon, then closes the dialog whether or not anything
 * was sent.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client3201443.MyCouponActivity;

public final class CouponDrawClickListener implements View.OnClickListener {
	private MyCouponActivity activity;
	private EditText input;
	private Dialog dialog;
	
	public CouponDrawClickListener(MyCouponActivity activity,EditText editText, Dialog dialog) {
		this.activity = activity;
		this.input = editText;
		this.dialog = dialog;
	}
	
	public final void onClick(View v) {
		if (this.input.getText().length() > 0 && !this.input.getText().equals("")){
			String txt = this.input.getText().toString();
			MyCouponActivity.drawCoupon(activity,txt);
		}
		dialog.dismiss();
	}
}
