/*
 * Opens a type 200009 action for the shop's linked hpUid when clicked. The detail and the activity
 * are read from the page view on every click, so the values used are whatever the view holds at
 * that moment.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3201443.view.WeShopDetailPageView;

public final class ShopManagerClickListener implements View.OnClickListener {
	private WeShopDetailPageView pageView;
	
	public ShopManagerClickListener(WeShopDetailPageView view) {
		this.pageView = view;
	}
	
	/**
	 * Same as ShopOwnerClickListener but uses linkedHpUid, e.g. params "&hpUid=42" for linked id
	 * 42.
	 */
	public final void onClick(View view) {
		ActionItem actionItem = new ActionItem();
		actionItem.type = 200009;
		// A missing linkedHpUid parses as 0, which gives params "&hpUid=0".
		actionItem.params = "&hpUid=" + WeShopDetailPageView.getDetail(this.pageView).shop.linkedHpUid;
		ActionLauncher.launch(WeShopDetailPageView.getActivity(this.pageView), actionItem, null);
	}
}
