package unnamed;

import cn.ralrotra.client3201443.view.WeShopDetailPageView;

final class ShopDetailRefresher implements Runnable {
	private ShopDetailContext owner;
	private HistoryItemHolder item;
	
	ShopDetailRefresher(ShopDetailContext context, HistoryItemHolder holder) {
		this.owner = context;
		this.item = holder;
	}
	
	/**
	 * Shows the status message carried by the holder through the page view's message helper.
	 */
	public final void run() {
		WeShopDetailPageView.showMessage(this.owner.parent.view, WeShopDetailPageView.getActivity(this.owner.parent.view), this.item.status.message);
	}
}
