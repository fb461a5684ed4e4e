/*
 * On each touch, first calls the activity's handleTouch. It then makes the activity's popup window
 * untouchable when the page has a gallery whose selected position is not 0, and touchable
 * otherwise, including when there is no gallery.
 */
package unnamed;

import android.view.MotionEvent;

import cn.ralrotra.client3201443.view.WeShopDetailPageView;

public final class TouchableToggleListener implements TouchListener {
	private WeShopDetailPageView pageView;
	
	public TouchableToggleListener(WeShopDetailPageView view) {
		this.pageView = view;
	}
	
	@Override
	public final void onTouch(MotionEvent motionEvent) {
		WeShopDetailPageView.getActivity(this.pageView).handleTouch();
		if (WeShopDetailPageView.hasGallery(this.pageView) && WeShopDetailPageView.getGallery(this.pageView).getSelectedItemPosition() != 0) {
			WeShopDetailPageView.getActivity(this.pageView).popupWindow.setTouchable(false);
		} else {
			WeShopDetailPageView.getActivity(this.pageView).popupWindow.setTouchable(true);
		}
	}
}
