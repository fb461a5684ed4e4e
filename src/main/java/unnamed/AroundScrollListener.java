package unnamed;

import cn.ralrotra.client3201443.view.WeShopAroundView;

public final class AroundScrollListener implements ScrollCallback {
	private WeShopAroundView aroundView;

	public AroundScrollListener(WeShopAroundView paramWeShopAroundView) {
		this.aroundView = paramWeShopAroundView;
	}

	@Override
	public final void onScroll(int paramInt1, int paramInt2, int paramInt3) {
		ApiClient.debugLog("AppDebug", "listener.getScrollState()" + WeShopAroundView.getAdapterConfig(this.aroundView).getScrollState());
		// Once scrolling starts, hide the cursor. If the box is empty, also restore the hint and
		// show the search icon.
		if (WeShopAroundView.getAdapterConfig(this.aroundView).getScrollState() > 0) {
			WeShopAroundView.getSearchBox(this.aroundView).setCursorVisible(false);
			if (WeShopAroundView.getSearchBox(this.aroundView).getText().toString().equals("")) {
				WeShopAroundView.getSearchBox(this.aroundView).setHint(2131165702);
				WeShopAroundView.getSearchIcon(this.aroundView).setVisibility(0);
			}
		}
		// load the next page once the last row comes into view
		if ((paramInt2 < paramInt3) && (paramInt1 + paramInt2 == paramInt3)
				&& (paramInt1 != WeShopAroundView.getLastFirstVisible(this.aroundView))) {
			WeShopAroundView.setLastFirstVisible(this.aroundView, paramInt1);
			int i = WeShopAroundView.getPage(this.aroundView);
			int j = WeShopAroundView.getPageCount(this.aroundView);
			// Fetch only below the last page and while no load runs; the request runs on a new
			// thread.
			if ((i < j) && (!WeShopAroundView.isLoading(this.aroundView))) {
				WeShopAroundView.setRefreshing(this.aroundView, false);
				WeShopAroundView.nextPage(this.aroundView);
				new Thread(WeShopAroundView.getFetchTask(this.aroundView)).start();
			}
		}
	}
}
