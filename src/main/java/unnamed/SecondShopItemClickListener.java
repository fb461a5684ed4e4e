/*
 * Launches the action of the second entry in the detail's shopItems; the list needs at least two
 * entries, or get(1) throws.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3201443.view.WeShopDetailPageView;

public final class SecondShopItemClickListener implements View.OnClickListener {
	private WeShopDetailPageView pageView;
	
	public SecondShopItemClickListener(WeShopDetailPageView view) {
		this.pageView = view;
	}
	
	public final void onClick(View view) {
		ActionLauncher.launch(WeShopDetailPageView.getActivity(this.pageView), WeShopDetailPageView.getDetail(this.pageView).shopItems.get(1).action, null);
	}
}
