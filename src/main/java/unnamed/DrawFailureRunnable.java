/*
 * Runs on the coupon activity's handler after a failed draw: it closes the activity's progress
 * dialog and shows the response's status message as a short toast.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3201443.MyCouponActivity;

final class DrawFailureRunnable implements Runnable {
	private CouponDrawTask task;
	private CouponDrawResponse result;
	
	DrawFailureRunnable(CouponDrawTask task, CouponDrawResponse result) {
		this.task = task;
		this.result = result;
	}
	
	public final void run() {
		MyCouponActivity.getProgressDialog(this.task.activity).dismiss();
		Toast.makeText(MyCouponActivity.getContext(this.task.activity), this.result.status.message, Toast.LENGTH_SHORT).show();
	}
}
