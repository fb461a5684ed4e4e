/*
 * Opens a type 200009 action for the shop's own hpUid when clicked. The detail and the activity
 * are read from the page view on every click, not kept by the listener.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3201443.view.WeShopDetailPageView;

public final class ShopOwnerClickListener implements View.OnClickListener {
	private WeShopDetailPageView pageView;
	
	public ShopOwnerClickListener(WeShopDetailPageView view) {
		this.pageView = view;
	}
	
	/**
	 * Builds a type 200009 action for the shop's own hpUid, e.g. params "&hpUid=42" for hpUid 42.
	 */
	public final void onClick(View view) {
		ActionItem actionItem = new ActionItem();
		actionItem.type = 200009;
		// A missing hpUid parses as 0, which gives params "&hpUid=0".
		actionItem.params = "&hpUid=" + WeShopDetailPageView.getDetail(this.pageView).shop.hpUid;
		ActionLauncher.launch(WeShopDetailPageView.getActivity(this.pageView), actionItem, null);
	}
}
