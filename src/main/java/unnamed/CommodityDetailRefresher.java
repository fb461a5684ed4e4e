/*
 * Refresh callback that asks the page's activity to load the page again from the result currently
 * stored on the detail view.
 */
package unnamed;

import cn.ralrotra.client3201443.view.CommodityDetailPageView;

public final class CommodityDetailRefresher implements PageRefreshCallback {
	private CommodityDetailPageView view;

	public CommodityDetailRefresher(CommodityDetailPageView pageView) {
		this.view = pageView;
	}

	@Override
	public final void onRefresh() {
		CommodityDetailPageView.getActivity(this.view).loadPage(CommodityDetailPageView.getResult(this.view));
	}
}
