/*
 * Background job that claims a coupon by key: it builds the draw URL from the server base, the key
 * and the common parameters, fetches and parses the reply, then posts a success or failure
 * runnable to the activity's handler so the dialog and toast work runs on that handler's thread.
 */
package unnamed;

import android.content.Context;

import java.net.URLEncoder;

import cn.ralrotra.client3201443.MyCouponActivity;

/*
 * 领取优惠券
 */
public final class CouponDrawTask implements Runnable {
	final MyCouponActivity activity;
	private String couponKey;
	
	public CouponDrawTask(MyCouponActivity activity,String couponKey) {
		this.activity = activity;
		this.couponKey = couponKey;
	}
	
	public final void run() {
		try {	
			Context ctx = MyCouponActivity.getContext(this.activity);
			// The key is URL-encoded, so spaces, "&" and "#" reach the server as typed.
			String url = ServerConfig.getServerUrl(ctx,"") + "/weshop/coupon/WsDrawCoupon.json?key=" + URLEncoder.encode(this.couponKey) + ServerConfig.getCommonParams(ctx);
			Document document = HttpClient.request(ctx, url, 0, true, false);
			CouponDrawResponse couponDrawResponse = new CouponDrawResponse(document);
				
			if (couponDrawResponse.status.success) { 	
				MyCouponActivity.getHandler(this.activity).post(new DrawSuccessRunnable(this,couponDrawResponse));							
			} else {
				MyCouponActivity.getHandler(this.activity).post(new DrawFailureRunnable(this,couponDrawResponse));							
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Any exception, including a network or parse error, becomes a failure response
			// carrying the exception message, so the failure runnable still dismisses the progress
			// dialog and shows a toast.
			MyCouponActivity.getHandler(this.activity).post(new DrawFailureRunnable(this, new CouponDrawResponse(ApiClient.failure(e.getMessage()))));
		}
	}
}
