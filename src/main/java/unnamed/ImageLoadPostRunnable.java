/*
 * Posted back after a shop media request: it passes the response's "images" array to the parent's
 * detail-page view, and optJSONArray gives null when the key is absent.
 */
package unnamed;

import cn.ralrotra.client3201443.view.WeShopDetailPageView;

/**
 * Shows the shop's media, once loaded, in its page's gallery.
 */
final class ImageLoadPostRunnable implements Runnable {
	private ImageLoadRunnable parent;
	private ApiResponse response;

	ImageLoadPostRunnable(ImageLoadRunnable parent, ApiResponse response) {
		this.parent = parent;
		this.response = response;
	}

	public final void run() {
		WeShopDetailPageView.showMedia(parent.view, response.data.optJSONArray("images"));
	}
}
