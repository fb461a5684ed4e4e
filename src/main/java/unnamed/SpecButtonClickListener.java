/*
 * On click, launches the spec action that the commodity detail view returns, in the binder's
 * activity, with null as the last argument. Both the action and the activity are read at click
 * time.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3201443.view.CommodityDetailPageView;

/**
 * Launches the view's spec action. The binder attaches it only to an enabled spec button.
 */
final class SpecButtonClickListener implements View.OnClickListener {

	private CommodityDetailBinder binder;
	
	SpecButtonClickListener(CommodityDetailBinder binder) {
		this.binder =binder;
	}

	@Override
	public void onClick(View v) {
	      ActionLauncher.launch(binder.activity, CommodityDetailPageView.getSpecAction(this.binder.view), null);
	}

}
