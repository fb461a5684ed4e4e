/*
 * Opens ShareActivity for the current commodity, passing the page's action item, the result's
 * title and the first image path.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3201443.ShareActivity;
import cn.ralrotra.client3201443.view.CommodityDetailPageView;

final class ShareClickListener implements View.OnClickListener {

	private CommodityDetailBinder binder;
	
	ShareClickListener(CommodityDetailBinder binder) {
		this.binder =binder;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(CommodityDetailPageView.getActivity(binder.view), ShareActivity.class);
		intent.putExtra("ActionItem", CommodityDetailPageView.getActionItem(binder.view));
		intent.putExtra("Title", binder.result.commodity.title);
		// An empty image list passes an empty string instead of indexing past the end of the
		// array.
		intent.putExtra("ImageURL", ((binder.result.commodity.imagePaths.length > 0) ?binder.result.commodity.imagePaths[0] : ""));
		CommodityDetailPageView.getActivity(this.binder.view).startActivity(intent);
	}

}
