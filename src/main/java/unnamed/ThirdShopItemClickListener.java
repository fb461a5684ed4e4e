/*
 * Launches the action of the third entry in the detail's shopItems; fewer than three entries make
 * get(2) throw.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3201443.view.WeShopDetailPageView;

public final class ThirdShopItemClickListener implements View.OnClickListener {
	private WeShopDetailPageView pageView;
	
	public ThirdShopItemClickListener(WeShopDetailPageView view) {
		this.pageView = view;
	}
	
	public final void onClick(View view) {
		ActionLauncher.launch(WeShopDetailPageView.getActivity(this.pageView), WeShopDetailPageView.getDetail(this.pageView).shopItems.get(2).action, null);
	}
}
