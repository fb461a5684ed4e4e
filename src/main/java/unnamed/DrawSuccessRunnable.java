/*
 * Runs on the activity's handler after a successful draw, closing the progress dialog and passing
 * the response's data to MyCouponActivity.showDrawnCoupon.
 */
package unnamed;

import cn.ralrotra.client3201443.MyCouponActivity;

final class DrawSuccessRunnable implements Runnable {
	private CouponDrawTask task;
	private CouponDrawResponse result;
	
	DrawSuccessRunnable(CouponDrawTask task,CouponDrawResponse result) {
		this.task = task;
		this.result = result;
	}
	
	public final void run() {
		MyCouponActivity.getProgressDialog(this.task.activity).dismiss();
		MyCouponActivity.showDrawnCoupon(this.task.activity,this.result.data);
	}
}
