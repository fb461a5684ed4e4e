/*
 * Click handler for the banner button: hands the banner action stored on the page view to
 * ActionLauncher with the binder's activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3201443.view.CommodityDetailPageView;

final class BannerClickListener implements View.OnClickListener {

	private CommodityDetailBinder binder;
	
	BannerClickListener(CommodityDetailBinder binder) {
		this.binder =binder;
	}

	@Override
	public void onClick(View v) {
		ActionLauncher.launch(binder.activity, CommodityDetailPageView.getBanner(this.binder.view), null);
	}

}
