/*
 * Loads one page of the user's coupons, at 20 per page, for the page number the activity currently
 * holds, and keeps the activity's paging state in step with the server. The parsed response is
 * stored on the activity, the current page and page count are taken from its page info, the list
 * view's end flag is set, and the page's coupons either replace or extend the shown list. It then
 * posts either a refresh or an empty-view runnable to the activity's handler.
 */
package unnamed;

import android.content.Context;

import cn.ralrotra.client3201443.MyCouponActivity;

public final class CouponPageLoadTask implements Runnable {
	final MyCouponActivity activity;
	
	public CouponPageLoadTask(MyCouponActivity activity) {
		this.activity = activity;
	}
	
	public final void run() {
		try {
			MyCouponActivity activity = this.activity;				
			Context ctx = MyCouponActivity.getContext(this.activity);
			int page = MyCouponActivity.getCurrentPage(this.activity);				
			String url = ServerConfig.getServerUrl(ctx,"") + "/weshop/coupon/wsusercouponlist.json?&CurrentPage=" + page + "&PageSize=" + 20 + ServerConfig.getCommonParams(ctx);
			Document document = HttpClient.request(ctx, url, 0, true, false);
			CouponListResponse response = new CouponListResponse(document);
			MyCouponActivity.setPageResponse(activity,response);											
			//valid data
			if (MyCouponActivity.getPageResponse(this.activity).status.success) {		
				if (MyCouponActivity.getPageResponse(this.activity).pageInfo != null) {
					// The server's page numbers replace the ones held before, so the end check
					// below compares what the server says it returned.
					MyCouponActivity.setCurrentPage(this.activity, MyCouponActivity.getPageResponse(this.activity).pageInfo.currentPage);
					MyCouponActivity.setPageCount(this.activity,MyCouponActivity.getPageResponse(this.activity).pageInfo.pageCount);
				}
				
				// Example: page 3 of 3 sets reachedEnd to true, page 2 of 3 clears it; with no
				// page info the values held from earlier are compared.
				if (MyCouponActivity.getCurrentPage(this.activity) == MyCouponActivity.getPageCount(this.activity)) {//is end
					MyCouponActivity.getListView(this.activity).reachedEnd = true;
				} 
				else {
					MyCouponActivity.getListView(this.activity).reachedEnd = false;
				}
				if (MyCouponActivity.getCurrentPage(this.activity) > 1) {
					// Extra coupons are appended after the page's coupons in both cases, so they
					// can repeat across pages. A later page goes onto the shown list on the UI
					// thread, where the list view reads it, ahead of the refresh posted below.
					MyCouponActivity.getHandler(this.activity).post(new Runnable() {
						public void run() {
							MyCouponActivity.getCouponList(activity).addAll(response.coupons);
							MyCouponActivity.getCouponList(activity).addAll(response.extraCoupons);
						}
					});
				} 
				else {
					// A current page of 1 or lower replaces the shown list with this page's
					// coupons, then adds the extra coupons only when there are any.
					MyCouponActivity.setCouponList(this.activity,MyCouponActivity.getPageResponse(this.activity).coupons);
					if (MyCouponActivity.getPageResponse(this.activity).extraCoupons != null && MyCouponActivity.getPageResponse(this.activity).extraCoupons.size() > 0) {
						MyCouponActivity.getCouponList(this.activity).addAll(MyCouponActivity.getPageResponse(this.activity).extraCoupons); 
					}
				}
				
				// A null or empty list shows the empty view instead of refreshing the list.
				if (MyCouponActivity.getCouponList(this.activity) != null && MyCouponActivity.getCouponList(this.activity).size() > 0) {
					MyCouponActivity.getHandler(this.activity).post(new RefreshCouponListRunnable(this));
				} else {						
					MyCouponActivity.getHandler(this.activity).post(new ShowNoCouponsRunnable(this));
				}												
			}
		} catch (Exception ex) {
			// Exceptions are only printed and no runnable is posted, so the screen is not updated.
			ex.printStackTrace();
		}
	}
}
