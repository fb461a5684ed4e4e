/*
 * Holds a CommodityDetailBinder. A click asks CommodityDetailPageView for the secondary action of
 * the binder's view and launches it in the binder's activity, with null as the third argument.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3201443.view.CommodityDetailPageView;

/**
 * Launches the view's secondary action. It is attached only when that action is non-null.
 */
final class SecondaryClickListener implements View.OnClickListener {

	private CommodityDetailBinder binder;
	
	SecondaryClickListener(CommodityDetailBinder binder) {
		this.binder =binder;
	}

	@Override
	public void onClick(View v) {
      ActionLauncher.launch(binder.activity, CommodityDetailPageView.getSecondaryAction(this.binder.view), null);
	}

}
