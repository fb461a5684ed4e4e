/*
 * Forward button of html mode: moves the activity's web view one page forward and does nothing
 * when there is no later page.
 */
package unnamed;

import android.view.View;

final class HtmlModeForwardListener implements View.OnClickListener {
	private HtmlModeInitTask task;

	HtmlModeForwardListener(HtmlModeInitTask task) {
		this.task = task;
	}

	@Override
	public final void onClick(View v) {
		if (task.holder.activity.webView.canGoForward()) {
			task.holder.activity.webView.goForward();
		}
	}
}
