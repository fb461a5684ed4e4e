/*
 * Fetches the commodity page content and sends the outcome back to the page view. A failed result
 * or a thrown exception is posted to the view's handler as a dialog runnable. A successful result
 * is rendered with setUI, and the progress dialog is then dismissed.
 */
package unnamed;

import cn.ralrotra.client3201443.view.CommodityDetailPageView;

public final class CommodityHtmlLoader implements Runnable {
	final CommodityDetailPageView view;

	public CommodityHtmlLoader(CommodityDetailPageView pageView) {
		this.view = pageView;
	}

	@Override
	public final void run() {
		// Guards against overlapping loads; the view clears the flag once the result is shown.
		if (!CommodityDetailPageView.isLoading(this.view)) {
			// The flag is set before the fetch, so a second run started while this one is in
			// flight returns at once.
			CommodityDetailPageView.setLoading(this.view, true);
			ApiClient.log("AppDebug", "StartLoadingHtml");
			try {
				// The action item's url, navId and params feed the request, and the whole item is
				// passed as well.
				CommodityDetailPageView.setResult(this.view,ApiClient.fetchHtml(CommodityDetailPageView.getActivity(this.view),
						                                           CommodityDetailPageView.getActionItem(this.view).url,
						                                           CommodityDetailPageView.getActionItem(this.view).navId, "",
						                                           CommodityDetailPageView.getActionItem(this.view).params, 1, 0, "", "", 200,
						                                           CommodityDetailPageView.getActionItem(this.view), true));
				ApiClient.log("AppDebug", "EndLoadingHtml");
				if (!CommodityDetailPageView.getResult(this.view).info.success) {
					ActionInfo actionInfo = CommodityDetailPageView.getResult(this.view).info;
					CommodityDetailPageView.getHandler(this.view).post(new HtmlResultPoster(this, actionInfo));
				} else {
					this.view.setUI(CommodityDetailPageView.getActivity(this.view),CommodityDetailPageView.getResult(this.view).detail.text);
					CommodityDetailPageView.getProgressDialog(this.view).dismiss();
				}
			} catch (Exception e) {
				// The flag is cleared here so the retry task can run again.
				CommodityDetailPageView.setLoading(this.view, false);
				CommodityDetailPageView.getProgressDialog(this.view).dismiss();
				CommodityDetailPageView.getHandler(this.view).post(new LoadErrorDialog(this, e));
			}
		}
	}
}
