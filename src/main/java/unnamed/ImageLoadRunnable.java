/*
 * Fetches the shop's media from its URL off the UI thread. On a successful status the response
 * goes to ImageLoadPostRunnable on the page's UI handler; a failed status posts nothing, and an
 * exception is only printed.
 */
package unnamed;

import cn.ralrotra.client3201443.view.WeShopDetailPageView;

public final class ImageLoadRunnable implements Runnable {
	final WeShopDetailPageView view;
	
	public ImageLoadRunnable(WeShopDetailPageView view) {
		this.view = view;
	}
	
	public final void run() {
		try {
			ApiResponse response = ApiClient.getShopMedia(this.view.getContext(), WeShopDetailPageView.getDetail(this.view).shop.media.url);
			if (response.status.success) {
				WeShopDetailPageView.getUiHandler(this.view).post(new ImageLoadPostRunnable(this, response));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
