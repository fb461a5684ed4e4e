/*
 * Launches the link action of the shop in the page's current detail when tapped, and does nothing
 * if the network check fails. Its body is the same as ConnectedShopLinkClickListener's.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3201443.view.WeShopDetailPageView;

public final class ConnectedShopLinkAltClickListener implements View.OnClickListener {
	private WeShopDetailPageView pageView;
	
	public ConnectedShopLinkAltClickListener(WeShopDetailPageView view) {
		this.pageView = view;
	}
	
	public final void onClick(View view) {
		if (DisplayUtil.checkNetwork(WeShopDetailPageView.getActivity(this.pageView))) {
			ActionLauncher.launch(WeShopDetailPageView.getActivity(this.pageView), WeShopDetailPageView.getDetail(this.pageView).shop.linkAction, null);
		}
	}
}
