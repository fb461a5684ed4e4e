package unnamed;

import cn.ralrotra.client3201443.R;
import cn.ralrotra.client3201443.view.WeShopAroundView;

public final class AroundShopsFetchTask implements Runnable {
	private WeShopAroundView aroundView;

	public AroundShopsFetchTask(WeShopAroundView aroundView) {
		this.aroundView = aroundView;
	}

	@Override
	public final void run() {
		int i = 0;
		// The loading flag is set before the request, whether or not the request later succeeds.
		WeShopAroundView.setLoading(this.aroundView, true);
		try {
			// When a category is chosen, its id scopes the request; otherwise 0 is sent. The page
			// size is fixed at 10.
			if (WeShopAroundView.getCategory(this.aroundView) != null) {
				WeShopAroundView
						.setShopList(this.aroundView, ApiClient.loadAroundShops(WeShopAroundView.getActivity(this.aroundView),
								WeShopAroundView.getCategory(this.aroundView).id,
								WeShopAroundView.getKeyword(this.aroundView),
								WeShopAroundView.getPage(this.aroundView),
								10));
			} else {
				WeShopAroundView
						.setShopList(this.aroundView,
								ApiClient.loadAroundShops(WeShopAroundView.getActivity(this.aroundView), 0,
										WeShopAroundView.getKeyword(this.aroundView),
										WeShopAroundView.getPage(this.aroundView),
										10));
			}
			if (WeShopAroundView.getShopList(this.aroundView).status.success) {
				// Paging is copied only if present; the shops are added either way.
				if (WeShopAroundView.getShopList(this.aroundView).paging != null) {
					WeShopAroundView.setPage(this.aroundView, WeShopAroundView.getShopList(this.aroundView).paging.pageIndex);
					WeShopAroundView.setPageCount(this.aroundView,
							WeShopAroundView.getShopList(this.aroundView).paging.pageCount);
				}
				if ((WeShopAroundView.getShopList(this.aroundView) != null)
						&& (WeShopAroundView.getShopList(this.aroundView).shops.size() > 0)) {
					// Shops are appended, so earlier pages stay in the list.
					for (i = 0; i < WeShopAroundView.getShopList(this.aroundView).shops.size(); i++) {
						WeShopAroundView.getShops(this.aroundView).add(WeShopAroundView.getShopList(
								this.aroundView).shops.get(i));
					}
				}
			}
			WeShopAroundView.refreshList(this.aroundView);
		} catch (Exception e) {
			// A failed request clears the loading flag and says so.
			e.printStackTrace();
			WeShopAroundView.setLoading(this.aroundView, false);
			WeShopAroundView.getActivity(this.aroundView).runOnUiThread(() -> WeShopAroundView.showMessage(this.aroundView,
					WeShopAroundView.getActivity(this.aroundView), WeShopAroundView.getActivity(this.aroundView).getString(R.string.str_toast_load_failed)));
		}
	}
}
