package unnamed;

import android.view.View;

import cn.ralrotra.client3201443.R;
import cn.ralrotra.client3201443.view.WeShopAroundView;

public final class AroundScrollListener implements ScrollCallback {
	private WeShopAroundView aroundView;

	public AroundScrollListener(WeShopAroundView aroundView) {
		this.aroundView = aroundView;
	}

	@Override
	public final void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		ApiClient.debugLog("AppDebug", "listener.getScrollState()" + WeShopAroundView.getAdapterConfig(this.aroundView).getScrollState());
		// Once scrolling starts, hide the cursor. If the box is empty, also restore the hint and
		// show the search icon.
		if (WeShopAroundView.getAdapterConfig(this.aroundView).getScrollState() > 0) {
			WeShopAroundView.getSearchBox(this.aroundView).setCursorVisible(false);
			if (WeShopAroundView.getSearchBox(this.aroundView).getText().toString().equals("")) {
				WeShopAroundView.getSearchBox(this.aroundView).setHint(R.string.weshop_around_search_hint);
				WeShopAroundView.getSearchIcon(this.aroundView).setVisibility(View.VISIBLE);
			}
		}
		// load the next page once the last row comes into view
		if ((visibleItemCount < totalItemCount) && (firstVisibleItem + visibleItemCount == totalItemCount)
				&& (firstVisibleItem != WeShopAroundView.getLastFirstVisible(this.aroundView))) {
			WeShopAroundView.setLastFirstVisible(this.aroundView, firstVisibleItem);
			// Fetch only below the last page and while no load runs; the request runs on a new
			// thread.
			if ((WeShopAroundView.getPage(this.aroundView) < WeShopAroundView.getPageCount(this.aroundView))
					&& (!WeShopAroundView.isLoading(this.aroundView))) {
				WeShopAroundView.setRefreshing(this.aroundView, false);
				WeShopAroundView.nextPage(this.aroundView);
				new Thread(WeShopAroundView.getFetchTask(this.aroundView)).start();
			}
		}
	}
}
