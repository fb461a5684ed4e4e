/*
 * Sets up the html-mode screen in a fixed order. It first posts the view binding and toolbar setup
 * to the UI handler. When an icon ad exists, it then waits on the activity's latch for up to five
 * seconds and schedules the ad to hide. Finally it posts HtmlModeInitTask. Every UI step goes
 * through the same handler, so the init task runs after the setup runnable has bound the views.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.concurrent.TimeUnit;

import cn.ralrotra.client3201443.HtmlModeActivity;
import cn.ralrotra.client3201443.R;

/**
 * Prepares the html-mode screen off the UI thread: shows the icon ad while it loads, then sets the
 * web view up.
 */
public final class HtmlModeWrapper implements Runnable {
	public final HtmlModeActivity activity;

	public HtmlModeWrapper(HtmlModeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		final HtmlModeInitTask init = new HtmlModeInitTask(this);
		// An ad needs advInfo and a non-empty iconUrl. The flag is computed once here because both
		// this thread and the posted runnable read it.
		final boolean ad = activity.advInfo != null && !activity.advInfo.iconUrl.equals("");
		activity.handler.post(new Runnable() {
			public void run() {
				// Full screen hides the toolbar and shows the floating panel and the exit button;
				// otherwise the reverse.
				boolean full = activity.webModeInfo.fullScreen;
				HtmlModeActivity.setToolbar(activity, (LinearLayout) activity.findViewById(R.id.html_toolbar));
				HtmlModeActivity.setPanel(activity, activity.findViewById(R.id.html_panel));
				HtmlModeActivity.setHintView(activity, (ImageView) activity.findViewById(R.id.html_hint));
				HtmlModeActivity.getToolbar(activity).setVisibility(full ? View.GONE : View.VISIBLE);
				HtmlModeActivity.getPanelView(activity).setVisibility(full ? View.VISIBLE : View.GONE);
				activity.findViewById(R.id.html_exit).setVisibility(full ? View.VISIBLE : View.GONE);
				HtmlModeMenuHandler menu = new HtmlModeMenuHandler(init);
				activity.findViewById(R.id.html_home).setOnClickListener(menu);
				activity.findViewById(R.id.html_reload).setOnClickListener(menu);
				if (ad) {
					HtmlModeActivity.getHintView(activity).setVisibility(View.VISIBLE);
					new IconLoadTask(activity, activity, HtmlModeActivity.getHintView(activity), activity.advInfo.actions)
							.execute(new String[] { ApiClient.getImageUrl(activity, activity.advInfo.iconUrl, 0) });
				}
			}
		});
		if (ad) {
			try {
				// Blocks this worker, not the UI thread, until the latch opens or five seconds
				// pass; an interrupt ends the wait early and setup goes on.
				HtmlModeActivity.getLatch().await(5, TimeUnit.SECONDS);
			} catch (InterruptedException e) {
			}
			// The hide delay is showSeconds in milliseconds, so 3 becomes 3000 ms after this
			// point.
			activity.handler.postDelayed(HtmlModeActivity.getHideRunnable(activity), activity.advInfo.showSeconds * 1000);
		}
		activity.handler.post(init);
	}
}
