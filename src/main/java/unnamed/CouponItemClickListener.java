/*
 * Opens the action attached to a tapped coupon row, and does nothing when that coupon has no
 * action.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3201443.MyCouponActivity;

public final class CouponItemClickListener implements AdapterView.OnItemClickListener {
	private MyCouponActivity activity;
	
	public CouponItemClickListener(MyCouponActivity activity) {
		this.activity = activity;
	}
	
    public final void onItemClick(AdapterView parent,View view,int position,long id){
	    // The coupon index is one below the row position: row 1 reads coupon 0, row 2 reads coupon
	    // 1.
	    if(MyCouponActivity.getCouponList(activity).get(position-1).action != null)
	    ActionLauncher.launch(MyCouponActivity.getContext(activity), MyCouponActivity.getCouponList(activity).get(position-1).action,null);
	}
}
