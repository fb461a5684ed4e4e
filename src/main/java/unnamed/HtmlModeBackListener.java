/*
 * Back button of html mode: steps the activity's web view back one page and does nothing when
 * there is no earlier page.
 */
package unnamed;

import android.view.View;

final class HtmlModeBackListener implements View.OnClickListener {
	private HtmlModeInitTask task;

	HtmlModeBackListener(HtmlModeInitTask task) {
		this.task = task;
	}

	@Override
	public final void onClick(View v) {
		if (task.holder.activity.webView.canGoBack()) {
			task.holder.activity.webView.goBack();
		}
	}
}
