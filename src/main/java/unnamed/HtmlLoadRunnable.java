/*
 * Loads a detail page's HTML from the view's action item and renders it, using the view's loading
 * flag to keep loads from overlapping. A failure reported in the result's info is posted to the
 * view's handler for display. A thrown exception clears the flag, dismisses the progress dialog
 * and posts an exception runnable.
 */
package unnamed;

import cn.ralrotra.client3201443.view.WeiboDetailPageView;

public final class HtmlLoadRunnable implements Runnable {

	final WeiboDetailPageView pageView;
	
	public HtmlLoadRunnable(final WeiboDetailPageView pageView) {
		this.pageView = pageView;
	}
	
	@Override
	public final void run() {
        // If a load is already marked as running, the call returns at once, so repeated posts do
        // not start a second request.
        if (!WeiboDetailPageView.isLoading(this.pageView)) {
            // The flag is set before the request so that any later run sees it and skips.
            WeiboDetailPageView.setLoading(this.pageView, true);
            ApiClient.logDebug("ZhuiDebug", "StartLoadingHtml");
            try {
                WeiboDetailPageView.setResult(this.pageView, ApiClient.loadPage(WeiboDetailPageView.getActivity(this.pageView), WeiboDetailPageView.getActionItem(this.pageView).actionId, WeiboDetailPageView.getActionItem(this.pageView).type, "", WeiboDetailPageView.getActionItem(this.pageView).params, 1, 0, "", "", 200, WeiboDetailPageView.getActionItem(this.pageView), true));
                ApiClient.logDebug("ZhuiDebug", "EndLoadingHtml");
                // A failure reported by the result is shown through a runnable on the handler
                // rather than from this thread.
                if (!WeiboDetailPageView.getResult(this.pageView).info.success) {
                    ActionInfo info = WeiboDetailPageView.getResult(this.pageView).info;
                    WeiboDetailPageView.getHandler(this.pageView).post(new PostResultRunnable(this, info));
                    return;
                }
                // Renders the returned body text, then clears the flag so that a later run can
                // load again.
                WeiboDetailPageView.renderHtml(this.pageView, WeiboDetailPageView.getActivity(this.pageView), WeiboDetailPageView.getResult(this.pageView).body.text);
                WeiboDetailPageView.setLoading(this.pageView, false);
                WeiboDetailPageView.getProgressDialog(this.pageView).dismiss();
                return;
            } catch (Exception e) {
                e.printStackTrace();
                WeiboDetailPageView.setLoading(this.pageView, false);
                WeiboDetailPageView.getProgressDialog(this.pageView).dismiss();
                WeiboDetailPageView.getHandler(this.pageView).post(new ExceptionRunnable(this, e));
                return;
            }
        }
    }
}
