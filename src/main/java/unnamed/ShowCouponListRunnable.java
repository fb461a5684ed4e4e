/*
 * Posted by CouponLoadTask when the filtered coupon list is non-empty: it shows the list view,
 * hides the empty view and sets a new CouponListAdapter over the filtered coupons, replacing any
 * adapter set before.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3201443.MyCouponActivity;

final class ShowCouponListRunnable implements Runnable {
	private CouponLoadTask task;
	
	ShowCouponListRunnable(CouponLoadTask task) {
		this.task = task;
	}
	
	public final void run() {	
		MyCouponActivity.getListView(this.task.activity).setVisibility(View.VISIBLE);		
		MyCouponActivity.getEmptyView(this.task.activity).setVisibility(View.GONE);	
		MyCouponActivity.getListView(this.task.activity).setAdapter(new CouponListAdapter(this.task.activity,MyCouponActivity.getContext(this.task.activity),MyCouponActivity.getFilteredCoupons(this.task.activity)));
	}
}
