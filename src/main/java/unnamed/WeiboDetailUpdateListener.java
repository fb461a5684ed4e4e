/*
 * Fulfils the page reload callback. When the callback fires, it asks the detail page view to
 * reload itself with its own activity.
 */
package unnamed;

import cn.ralrotra.client3201443.view.WeiboDetailPageView;

public final class WeiboDetailUpdateListener implements PageReloadCallback {

	private WeiboDetailPageView pageView;
	
	public WeiboDetailUpdateListener (WeiboDetailPageView pageView) {
		this.pageView = pageView;
	}
	
	@Override
	public final void onReload() {
		WeiboDetailPageView.reload(this.pageView, WeiboDetailPageView.getActivity(this.pageView));
	}
}
