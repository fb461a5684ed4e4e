package unnamed;

import cn.ralrotra.client3201443.view.WeShopAroundView;

public final class AroundShopsLoadTask implements Runnable {
	private WeShopAroundView aroundView;

	public AroundShopsLoadTask(WeShopAroundView paramWeShopAroundView) {
		this.aroundView = paramWeShopAroundView;
	}

	@Override
	public final void run() {
		ApiClient.debugLog("AppDebug", "aroundShops.size()=" + WeShopAroundView.k(this.aroundView).size());
		// On success, paging is copied only if present. The adapter is created and attached once;
		// later runs only refresh it.
		if (WeShopAroundView.m(this.aroundView).status.success) {
			if (WeShopAroundView.m(this.aroundView).paging != null) {
				WeShopAroundView.b(this.aroundView, WeShopAroundView.m(this.aroundView).paging.pageIndex);
				WeShopAroundView.c(this.aroundView,
						WeShopAroundView.m(this.aroundView).paging.pageCount);
			}
			if (WeShopAroundView.n(this.aroundView) == null) {
				WeShopAroundView
						.a(this.aroundView,
								(new AroundShopAdapter(this.aroundView, WeShopAroundView.l(this.aroundView),
										WeShopAroundView.a(this.aroundView), WeShopAroundView.k(this.aroundView),
										WeShopAroundView.o(this.aroundView))));
				WeShopAroundView.o(this.aroundView).setAdapter(WeShopAroundView.n(this.aroundView));
			} else {
				WeShopAroundView.n(this.aroundView).notifyDataSetChanged();
			}
			WeShopAroundView.l(this.aroundView).applyPayload(WeShopAroundView.m(this.aroundView).payload);
			WeShopAroundView.b(this.aroundView, false);
		} else {
			// On failure, the server's status message is passed to a together with l.
			WeShopAroundView.a(this.aroundView,
					WeShopAroundView.l(this.aroundView),
					WeShopAroundView.m(this.aroundView).status.message);
		}
	}
}
