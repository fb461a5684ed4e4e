/*
 * Holds the HTML loader and the exception from a failed load, and when run opens an alert showing
 * the exception's message. Retry calls WeiboDetailPageView.reload with the loader's page view and
 * its activity. The close button has no listener.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import cn.ralrotra.client3201443.R;
import cn.ralrotra.client3201443.view.WeiboDetailPageView;

/**
 * A failed detail load: its error, with retry and close.
 */
final class ExceptionRunnable implements Runnable {
	private HtmlLoadRunnable loader;
	private Exception error;

	ExceptionRunnable(HtmlLoadRunnable loader, Exception error) {
		this.loader = loader;
		this.error = error;
	}

	@Override
	public final void run() {
		// This builds and shows a dialog tied to the page view's activity, so it must run on the
		// UI thread.
		new AlertDialog.Builder(WeiboDetailPageView.getActivity(loader.pageView)).setIcon(R.drawable.alert_icon)
				.setTitle(R.string.alert_dialog_tips).setMessage(error.getMessage())
				.setPositiveButton(R.string.alert_dialog_retry, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						WeiboDetailPageView.reload(loader.pageView, WeiboDetailPageView.getActivity(loader.pageView));
					}
				}).setNegativeButton(R.string.alert_dialog_close, null).show();
	}
}
