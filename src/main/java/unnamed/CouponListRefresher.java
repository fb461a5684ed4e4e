/*
 * Runnable that reloads the coupon list by calling MyCouponActivity.loadCoupons for the held
 * activity.
 */
package unnamed;

import cn.ralrotra.client3201443.MyCouponActivity;

public final class CouponListRefresher implements Runnable {
	private MyCouponActivity activity;
	
	public CouponListRefresher(MyCouponActivity activity) {
		this.activity = activity;
	}
	
	public  final void run() {
		MyCouponActivity.loadCoupons(this.activity);
	}	
}
