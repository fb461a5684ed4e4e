/*
 * Posted by CouponLoadTask when the filtered list is null or empty; it hides the list view and
 * shows the empty view.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3201443.MyCouponActivity;

final class ShowEmptyCouponRunnable implements Runnable {
	private CouponLoadTask task;
	
	ShowEmptyCouponRunnable(CouponLoadTask task) {
		this.task = task;	
	}
	
	public final void run() {
		MyCouponActivity.getListView(this.task.activity).setVisibility(View.GONE);		
		MyCouponActivity.getEmptyView(this.task.activity).setVisibility(View.VISIBLE);	
	}
}
