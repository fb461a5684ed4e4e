/*
 * Posted by CouponPageLoadTask when the shown coupon list is null or empty after a page load; it
 * swaps the list view for the empty view.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3201443.MyCouponActivity;

final class ShowNoCouponsRunnable implements Runnable {
	private CouponPageLoadTask task;
	
	ShowNoCouponsRunnable(CouponPageLoadTask task) {
		this.task = task;
	}
	
	public final void run() {
		MyCouponActivity.getListView(this.task.activity).setVisibility(View.GONE);		
		MyCouponActivity.getEmptyView(this.task.activity).setVisibility(View.VISIBLE);
	}
}
