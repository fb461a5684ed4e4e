/*
 * Reload callback that passes the detail view's current activity back into
 * CommodityDetailPageView.setActivity for the same view.
 */
package unnamed;

import cn.ralrotra.client3201443.view.CommodityDetailPageView;

public final class CommodityDetailUpdater implements PageReloadCallback {
	private CommodityDetailPageView view;

	public CommodityDetailUpdater(CommodityDetailPageView pageView) {
		this.view = pageView;
	}

	@Override
	public final void onReload() {
		CommodityDetailPageView.setActivity(this.view, CommodityDetailPageView.getActivity(this.view));
	}
}
