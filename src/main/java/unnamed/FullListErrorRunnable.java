/*
 * Reports a failed list load: it logs the exception, then switches the full-list view reached
 * through the load runnable to a retry footer that carries the localized load-failed text.
 */
package unnamed;

import cn.ralrotra.client3201443.R;
import cn.ralrotra.client3201443.view.CListFullView;

/**
 * Runs on the handler after a load threw: the footer offers a retry.
 */
final class FullListErrorRunnable implements Runnable {
	private FullListLoadRunnable loadRunnable;
	private Exception error;

	FullListErrorRunnable(FullListLoadRunnable loadRunnable, Exception error) {
		this.loadRunnable = loadRunnable;
		this.error = error;
	}

	@Override
	public final void run() {
		ApiClient.log("AppDebug", "list: " + error);
		CListFullView view = loadRunnable.view;
		view.showRetry(CListFullView.getActivity(view).getString(R.string.str_toast_load_failed));
	}
}
