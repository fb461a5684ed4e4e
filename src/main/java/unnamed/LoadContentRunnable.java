/*
 * Fetches content for a ContentShowView off the UI thread and hands the result back. It does
 * nothing while the view's loading flag is set. Otherwise it reads the NoOptimize and NightMode
 * preferences and calls ApiClient.loadContentInfo. On success it posts ShowContentDoneRunnable; on
 * a failed status it shows an action dialog; any exception posts ShowLoadErrorRunnable.
 */
package unnamed;

import cn.ralrotra.client3201443.view.ContentShowView;

public final class LoadContentRunnable implements Runnable {

	final ContentShowView view;

	public LoadContentRunnable(ContentShowView view) {
		this.view = view;
	}

	@Override
	public void run() {
		try {
			if (!view.loading) {
				ApiClient.debugLog("ZhuiDebug", "screenwidth" + view.screenwidth + ":");
				view.loading = true;
				// Page 1 starts a fresh content buffer; any later page keeps the existing one.
				if (view.CurrentPage == 1)
					view.webcontent = new StringBuilder();
				int noOptimize = view.prefs.getInt("NoOptimize", 0);
				view.NightMode = view.prefs.getBoolean("NightMode", false);
				view.contentshowInfo = ApiClient
						.loadContentInfo(view.context, view.itemInfo.actionId, view.itemInfo.type,
								view.url, view.itemInfo.actionParam, view.CurrentPage,
								noOptimize, view.NavID, view.Refresh, view.screenwidth,
								view.itemInfo, view.Refresh == "1");
				// Refresh is cleared right after the request, so only this one load is sent as a
				// refresh.
				view.Refresh = "0";
				view.progressDialog.dismiss();
				ApiClient.debugLog("ZhuiDebug", "EndLoadingHtml");
				if (view.contentshowInfo.status.success) {
					view.mHandler.post(new ShowContentDoneRunnable(this));
					view.loading = false;
				} else {
					view.progressDialog.dismiss();
					view.GetActionDialog(view.context, view.contentshowInfo.status);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			view.loading = false;
			view.progressDialog.dismiss();
			view.mHandler.post(new ShowLoadErrorRunnable(this, e));
		}
	}

}
