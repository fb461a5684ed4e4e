/*
 * Posted by CouponPageLoadTask when its shown list is non-empty; on the handler's thread it calls
 * MyCouponActivity.refreshCouponList.
 */
package unnamed;

import cn.ralrotra.client3201443.MyCouponActivity;

final class RefreshCouponListRunnable implements Runnable {
	private CouponPageLoadTask task;
	
	RefreshCouponListRunnable(CouponPageLoadTask task) {
		this.task = task;
	}
	
	public final void run() {
		MyCouponActivity.refreshCouponList(this.task.activity);
	}
}
