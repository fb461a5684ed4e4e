package unnamed;

import cn.ralrotra.client3201443.view.WeShopAroundView;

public final class AroundScrollListener implements ScrollCallback {
	private WeShopAroundView aroundView;

	public AroundScrollListener(WeShopAroundView paramWeShopAroundView) {
		this.aroundView = paramWeShopAroundView;
	}

	@Override
	public final void onScroll(int paramInt1, int paramInt2, int paramInt3) {
		ApiClient.debugLog("AppDebug", "listener.getScrollState()" + WeShopAroundView.a(this.aroundView).getScrollState());
		// Once scrolling starts, hide the cursor. If the box is empty, also restore the hint and
		// show c.
		if (WeShopAroundView.a(this.aroundView).getScrollState() > 0) {
			WeShopAroundView.b(this.aroundView).setCursorVisible(false);
			if (WeShopAroundView.b(this.aroundView).getText().toString().equals("")) {
				WeShopAroundView.b(this.aroundView).setHint(2131165702);
				WeShopAroundView.c(this.aroundView).setVisibility(0);
			}
		}
		// load the next page once the last row comes into view
		if ((paramInt2 < paramInt3) && (paramInt1 + paramInt2 == paramInt3)
				&& (paramInt1 != WeShopAroundView.d(this.aroundView))) {
			WeShopAroundView.a(this.aroundView, paramInt1);
			int i = WeShopAroundView.e(this.aroundView);
			int j = WeShopAroundView.f(this.aroundView);
			// Fetch only when e is below f and g is false; the request runs on a new thread.
			if ((i < j) && (!WeShopAroundView.g(this.aroundView))) {
				WeShopAroundView.a(this.aroundView, false);
				WeShopAroundView.h(this.aroundView);
				new Thread(WeShopAroundView.i(this.aroundView)).start();
			}
		}
	}
}
