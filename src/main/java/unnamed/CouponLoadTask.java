/*
 * Background fetch of the user's coupon list with the filter ft=-2. On a successful reply it
 * stores the coupons as the activity's filtered list, then posts either the list-showing or the
 * empty-view runnable to the activity's handler. A failed status or an exception posts nothing, so
 * the screen keeps whatever it showed before.
 */
package unnamed;

import android.content.Context;

import cn.ralrotra.client3201443.MyCouponActivity;

public final class CouponLoadTask implements Runnable {
  final MyCouponActivity activity;
  
  public CouponLoadTask(MyCouponActivity activity) {
	  this.activity = activity;
  }
  
  public final void run() {
	  try {
		  Context ctx = MyCouponActivity.getContext(this.activity);
		  String url = ServerConfig.getServerUrl(ctx,"") + "/weshop/coupon/wsusercouponlist.json?ft=-2" + ServerConfig.getCommonParams(ctx);
		  Document document = HttpClient.request(ctx, url, 0, true, false);
		  CouponListResponse response = new CouponListResponse(document);
		  if (response.status.success) { 
			 MyCouponActivity.setFilteredCoupons(this.activity,response.coupons);
			 
			 // A null list and a list of zero coupons both lead to the empty view.
			 if (MyCouponActivity.getFilteredCoupons(this.activity) != null && MyCouponActivity.getFilteredCoupons(this.activity).size() > 0) {
			      MyCouponActivity.getHandler(this.activity).post(new ShowCouponListRunnable(this));
			 } else {
			      MyCouponActivity.getHandler(this.activity).post(new ShowEmptyCouponRunnable(this));
			 }
		  }   
	  } catch (Exception ex) { 
		  ex.printStackTrace();
	  }
  }
}
