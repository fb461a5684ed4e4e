/*
 * Loads the view's generated HTML into its web view with network images blocked. Any exception
 * from building or loading the HTML is swallowed.
 */
package unnamed;

import cn.ralrotra.client3201443.view.ContentShowView;

public final class LoadDataRunnable implements Runnable {

	private ContentShowView view;

	public LoadDataRunnable(ContentShowView view) {
		this.view = view;
	}

	@Override
	public void run() {
		try {
			this.view.webView.getSettings().setBlockNetworkImage(true);
			ApiClient.debugLog("ZhuiDebug", "ReadyLoadData");
			this.view.webView.loadDataWithBaseURL("", this.view.getHtml(),
					"text/html", "utf-8", "");
			ApiClient.debugLog("ZhuiDebug", "StartLoadData");
		} catch (Exception e) {
		}
	}

}
