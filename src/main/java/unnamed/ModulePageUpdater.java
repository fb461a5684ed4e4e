/*
 * Renders loaded module page data. A non-empty html string goes into the WebView, and the native
 * content view is hidden. Otherwise the content view is shown, styled and filled by the page
 * renderer. Both paths end by updating the refresh state.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3201443.view.ModulePageView;

public final class ModulePageUpdater implements Runnable {
	
	private ModulePageView view;
	
	public ModulePageUpdater(ModulePageView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		if (!ModulePageView.getPageData(view).html.equals("")) {
			ModulePageView.getContentView(view).setVisibility(View.GONE);

			ModulePageView.getWebView(view).setVisibility(View.VISIBLE);
			// The html is loaded with the server base URL, so relative links resolve against it.
			// On this path ModuleWebViewClient clears the loading flag when the page finishes.
			ModulePageView.getWebView(view).loadDataWithBaseURL(
					ServerConfig.getBaseUrl(
								ModulePageView.getActivity(view), ""),
							ModulePageView.getPageData(view).html, "text/html",
							"utf-8", "");
		} else {
			ModulePageView.getWebView(view).setVisibility(View.GONE);

			ModulePageView.getContentView(view).setVisibility(View.VISIBLE);
			// A value of zero means no background color, so the content view keeps its current
			// one.
			if (ModulePageView.getPageData(view).backgroundColor != 0) {
				ModulePageView.getContentView(view).setBackgroundColor(
						ModulePageView.getPageData(view).backgroundColor);
			}

			if (ModulePageView.getPageData(view).backgroundUrl != null && !ModulePageView.getPageData(view).backgroundUrl.equals("")) {
				// The background image loads in a separate task and is applied to the content view
				// later.
				new ImageLoadTask(ModulePageView.getActivity(view),
						ModulePageView.getContentView(view),
						ModulePageView.getPageData(view).backgroundUrl).execute();
			}
			
			ModulePageView.getPageRenderer(view).render(ModulePageView.getPageData(view),
					ModulePageView.getActivity(view));
			
			ModulePageView.setLoading(view, false);
		}
		ModulePageView.updateRefreshState(view);
	}
}
