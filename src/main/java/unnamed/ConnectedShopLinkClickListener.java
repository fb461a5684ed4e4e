/*
 * On a tap, checks the network through DisplayUtil; if the check passes, it launches the link
 * action stored on the shop of the page's current detail, with no extra argument.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3201443.view.WeShopDetailPageView;

public final class ConnectedShopLinkClickListener implements View.OnClickListener {
	private WeShopDetailPageView pageView;
	
	public ConnectedShopLinkClickListener(WeShopDetailPageView view) {
		this.pageView = view;
	}
	
	public final void onClick(View view) {
		if (DisplayUtil.checkNetwork(WeShopDetailPageView.getActivity(this.pageView))) {
			ActionLauncher.launch(WeShopDetailPageView.getActivity(this.pageView), WeShopDetailPageView.getDetail(this.pageView).shop.linkAction, null);
		}
	}
}
