package unnamed;

import cn.ralrotra.client3201443.R;
import cn.ralrotra.client3201443.view.WeShopAroundView;

public final class AroundShopsFetchTask implements Runnable {
	private WeShopAroundView aroundView;

	public AroundShopsFetchTask(WeShopAroundView paramWeShopAroundView) {
		this.aroundView = paramWeShopAroundView;
	}

	@Override
	public final void run() {
		int i = 0;
		// b(view, true) is set before the request, whether or not the request later succeeds.
		WeShopAroundView.b(this.aroundView, true);
		try {
			// When p is set, its id scopes the request; otherwise 0 is sent. The page size is
			// fixed at 10.
			if (WeShopAroundView.p(this.aroundView) != null) {
				String url = WeShopAroundView.q(this.aroundView).url;
				WeShopAroundView
						.a(this.aroundView, ApiClient.loadAroundShops(WeShopAroundView.l(this.aroundView),
								WeShopAroundView.p(this.aroundView).id,
								WeShopAroundView.j(this.aroundView),
								WeShopAroundView.e(this.aroundView),
								10));
			} else {
				String url = WeShopAroundView.q(this.aroundView).url;
				WeShopAroundView
						.a(this.aroundView,
								ApiClient.loadAroundShops(WeShopAroundView.l(this.aroundView), 0,
										WeShopAroundView.j(this.aroundView),
										WeShopAroundView.e(this.aroundView),
										10));
			}
			if (WeShopAroundView.m(this.aroundView).status.success) {
				// Paging is copied only if present; the shops are added either way.
				if (WeShopAroundView.m(this.aroundView).paging != null) {
					WeShopAroundView.b(this.aroundView, WeShopAroundView.m(this.aroundView).paging.pageIndex);
					WeShopAroundView.c(this.aroundView,
							WeShopAroundView.m(this.aroundView).paging.pageCount);
				}
				if ((WeShopAroundView.m(this.aroundView) != null)
						&& (WeShopAroundView.m(this.aroundView).shops.size() > 0)) {
					// Shops are appended, so earlier pages stay in k.
					for (i = 0; i < WeShopAroundView.m(this.aroundView).shops.size(); i++) {
						WeShopAroundView.k(this.aroundView).add(WeShopAroundView.m(
								this.aroundView).shops.get(i));
					}
				}
			}
			WeShopAroundView.r(this.aroundView);
		} catch (Exception localException) {
			// A failed request clears the loading flag and says so.
			localException.printStackTrace();
			WeShopAroundView.b(this.aroundView, false);
			WeShopAroundView.l(this.aroundView).runOnUiThread(() -> WeShopAroundView.a(this.aroundView,
					WeShopAroundView.l(this.aroundView), WeShopAroundView.l(this.aroundView).getString(R.string.str_toast_load_failed)));
		}
	}
}
