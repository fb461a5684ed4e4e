/*
 * Launches the action of the first entry in the detail's shopItems when tapped. The list must hold
 * at least one entry, or get(0) throws.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3201443.view.WeShopDetailPageView;

public final class FirstShopItemClickListener implements View.OnClickListener {
	private WeShopDetailPageView pageView;
	
	public FirstShopItemClickListener(WeShopDetailPageView view) {
		this.pageView = view;
	}
	
	public final void onClick(View view) {
		ActionLauncher.launch(WeShopDetailPageView.getActivity(this.pageView), WeShopDetailPageView.getDetail(this.pageView).shopItems.get(0).action, null);
	}
}
