/*
 * Loads a module page's data on a background thread and stores it in the page view. The view's
 * loading flag guards the work, so a run started while another load is in progress returns at
 * once.
 */
package unnamed;

import cn.ralrotra.client3201443.view.ModulePageView;

public final class ModulePageLoader implements Runnable {

	final ModulePageView view;

	public ModulePageLoader(ModulePageView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		try {
			if (!ModulePageView.isLoading(view)) {
				ModulePageView.setLoading(view, true);
				ModulePageView.setPageData(view, ApiClient.loadModulePage(
						ModulePageView.getActivity(view), ModulePageView.getModuleId(view),
						ModulePageView.getPageParam(view)));
				// A failed status is passed to the result handler, which shows an action dialog
				// for it.
				if (!ModulePageView.getPageData(view).status.success) {
					ModulePageView.getResultHandler(view).post(new ModulePageLoadedCallback(this, ModulePageView.getPageData(view).status));
				} else {
					ModulePageView.showPage(view);
					ModulePageView.getProgressDialog(view).dismiss();
				}
			}
		} catch (Exception e) {
			// Any exception clears the loading flag so that a retry can run. It also closes the
			// progress dialog and posts an error dialog.
			e.printStackTrace();
			ModulePageView.setLoading(view, false);
			ModulePageView.getProgressDialog(view).dismiss();
			ModulePageView.getErrorHandler(view).post(new ModulePageErrorDialog(this, e));
		}
	}
}
