/*
 * Keeps the album view for the capture listener, which receives this holder; each captureListener
 * call makes a new listener.
 */
package unnamed;

import cn.ralrotra.client3201443.view.WeShopAlbumView;

/**
 * The album's camera button and the album it adds to.
 */
public final class AlbumHolder {
	final WeShopAlbumView albumView;

	public AlbumHolder(WeShopAlbumView albumView) {
		this.albumView = albumView;
	}

	public PhotoCaptureListener captureListener() {
		return new PhotoCaptureListener(this);
	}
}
