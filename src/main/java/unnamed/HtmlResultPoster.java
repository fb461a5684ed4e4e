/*
 * Runnable posted by CommodityHtmlLoader to the page's handler; it passes the failed fetch's
 * action info to the view's showResult.
 */
package unnamed;

import cn.ralrotra.client3201443.view.CommodityDetailPageView;

final class HtmlResultPoster implements Runnable {
	private CommodityHtmlLoader loader;
	private ActionInfo result;

	HtmlResultPoster(CommodityHtmlLoader loader, ActionInfo result) {
		this.loader = loader;
		this.result = result;
	}

	public final void run() {
		this.loader.view.showResult(CommodityDetailPageView.getActivity(this.loader.view), this.result);
	}
}
