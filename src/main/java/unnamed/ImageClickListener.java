/*
 * Click handler for the thumb row: hands the thumb action stored on the page view to
 * ActionLauncher with the binder's activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3201443.view.CommodityDetailPageView;

final class ImageClickListener implements View.OnClickListener {

	private CommodityDetailBinder binder;
	
	ImageClickListener(CommodityDetailBinder binder) {
		this.binder =binder;
	}

	@Override
	public final void onClick(View v) {
		ActionLauncher.launch(binder.activity, CommodityDetailPageView.getThumbAction(this.binder.view), null);
	}

}
