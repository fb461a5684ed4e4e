/*
 * Implements PageRefreshCallback for a weibo detail page. Each refresh reads the page's result and
 * activity through static accessors at call time, so the listener keeps no state other than the
 * page view.
 */
package unnamed;

import cn.ralrotra.client3201443.view.WeiboDetailPageView;

public final class WeiboDetailRefreshListener implements PageRefreshCallback {
	
	private WeiboDetailPageView pageView;
	
	public WeiboDetailRefreshListener (final WeiboDetailPageView pageView) {	
		this.pageView = pageView;
	}
	
	@Override
	public final void onRefresh() {
		// Hands the page's stored result, as set by loading, to its activity.
		WeiboDetailPageView.getActivity(this.pageView).handleResult(WeiboDetailPageView.getResult(this.pageView));
	}
}
