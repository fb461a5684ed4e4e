/*
 * Applies a shop list that has already been fetched to the around view. On success it copies the
 * paging, creates an adapter on the first load or refreshes the existing one, passes the response
 * payload to the activity and clears the loading flag. It sets and notifies list adapters, so it
 * needs the UI thread.
 */
package unnamed;

import cn.ralrotra.client3201443.view.WeShopAroundView;

public final class AroundShopsLoadTask implements Runnable {
	private WeShopAroundView aroundView;

	public AroundShopsLoadTask(WeShopAroundView aroundView) {
		this.aroundView = aroundView;
	}

	@Override
	public final void run() {
		ApiClient.debugLog("AppDebug", "aroundShops.size()=" + WeShopAroundView.getShops(this.aroundView).size());
		if (WeShopAroundView.getShopList(this.aroundView).status.success) {
			if (WeShopAroundView.getShopList(this.aroundView).paging != null) {
				WeShopAroundView.setPage(this.aroundView, WeShopAroundView.getShopList(this.aroundView).paging.pageIndex);
				WeShopAroundView.setPageCount(this.aroundView,
						WeShopAroundView.getShopList(this.aroundView).paging.pageCount);
			}
			// The first successful load creates the adapter over the shared shops list. Later
			// loads only notify it, because the fetch task appends into that same list.
			if (WeShopAroundView.getAdapter(this.aroundView) == null) {
				WeShopAroundView
						.setAdapter(this.aroundView,
								(new AroundShopAdapter(this.aroundView, WeShopAroundView.getActivity(this.aroundView),
										WeShopAroundView.getAdapterConfig(this.aroundView), WeShopAroundView.getShops(this.aroundView),
										WeShopAroundView.getListView(this.aroundView))));
				WeShopAroundView.getListView(this.aroundView).setAdapter(WeShopAroundView.getAdapter(this.aroundView));
			} else {
				WeShopAroundView.getAdapter(this.aroundView).notifyDataSetChanged();
			}
			WeShopAroundView.getActivity(this.aroundView).applyPayload(WeShopAroundView.getShopList(this.aroundView).payload);
			WeShopAroundView.setLoading(this.aroundView, false);
		} else {
			// On failure, the server's status message is shown in a dialog.
			WeShopAroundView.showMessage(this.aroundView,
					WeShopAroundView.getActivity(this.aroundView),
					WeShopAroundView.getShopList(this.aroundView).status.message);
		}
	}
}
