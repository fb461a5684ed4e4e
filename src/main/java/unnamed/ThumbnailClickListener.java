/*
 * Opens AlbumActivity from the commodity thumbnail, with isExtends set to true and the image path
 * array stored on the page view.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3201443.AlbumActivity;
import cn.ralrotra.client3201443.view.CommodityDetailPageView;

final class ThumbnailClickListener implements View.OnClickListener {

	private CommodityDetailBinder binder;
	
	ThumbnailClickListener(CommodityDetailBinder binder) {
		this.binder =binder;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(CommodityDetailPageView.getActivity(this.binder.view), AlbumActivity.class);
	    intent.putExtra("isExtends", true);
	    // All paths are passed, not just the first one the thumbnail shows.
	    intent.putExtra("piclist", CommodityDetailPageView.getImagePaths(this.binder.view));
	    CommodityDetailPageView.getActivity(this.binder.view).startActivity(intent);
	}

}
