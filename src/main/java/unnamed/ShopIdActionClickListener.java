/*
 * Builds a SHOP_HOME ActionItem whose params are "&shopId=" followed by the detail's shop id, so
 * an id of 15 gives "&shopId=15", then launches it from the page's activity without a network
 * check.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3201443.view.WeShopDetailPageView;

public final class ShopIdActionClickListener implements View.OnClickListener {
	private WeShopDetailPageView pageView;
	
	public ShopIdActionClickListener(WeShopDetailPageView view) {
		this.pageView = view;
	}
	
	public final void onClick(View view) {
		ActionItem actionItem = new ActionItem();
		actionItem.type = ActionLauncher.SHOP_HOME;
		actionItem.params = "&shopId=" + WeShopDetailPageView.getDetail(this.pageView).shop.shopId;
		ActionLauncher.launch(WeShopDetailPageView.getActivity(this.pageView), actionItem, null);
	}
}
