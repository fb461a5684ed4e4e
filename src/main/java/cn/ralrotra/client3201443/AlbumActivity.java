/*
 * Hosts a photo album screen. onCreate replaces BaseActivity's content with an AlbumView and
 * routes touch dispatch through an AlbumTouchListener, both built with this activity. The static
 * get/set pairs give those helper classes access to the gallery, label, image paths, loader and
 * last touch point. Each setter stores its argument and returns it, so it can sit inside an
 * assignment expression.
 */
package cn.ralrotra.client3201443;

import android.os.Bundle;
import android.widget.Gallery;
import android.widget.TextView;

import unnamed.AlbumTouchListener;
import unnamed.AlbumView;
import unnamed.AlbumLoader;

public class AlbumActivity extends BaseActivity {
	private Gallery gallery;
	private TextView label;
	private String[] imagePaths;
	private AlbumLoader loader;

	/**
	 * Last touch coordinates, read and written only through the static accessors below; both start
	 * at 0 until a touch is recorded.
	 */
	private float touchX = 0;
	private float touchY = 0;

	public static float getTouchX(AlbumActivity activity) {
		return activity.touchX;
	}

	public static float setTouchX(AlbumActivity activity, float touchX) {
		activity.touchX = touchX;
		return touchX;
	}

	public static AlbumLoader setLoader(AlbumActivity activity, AlbumLoader loader) {
		activity.loader = loader;
		return loader;
	}

	public static Gallery setGallery(AlbumActivity activity, Gallery gallery) {
		activity.gallery = gallery;
		return gallery;
	}

	public static TextView setLabel(AlbumActivity activity, TextView label) {
		activity.label = label;
		return label;
	}

	public static String[] setImagePaths(AlbumActivity activity, String[] imagePaths) {
		activity.imagePaths = imagePaths;
		return imagePaths;
	}

	public static float getTouchY(AlbumActivity activity) {
		return activity.touchY;
	}

	public static float setTouchY(AlbumActivity activity, float touchY) {
		activity.touchY = touchY;
		return touchY;
	}

	public static String[] getImagePaths(AlbumActivity activity) {
		return activity.imagePaths;
	}

	public static TextView getLabel(AlbumActivity activity) {
		return activity.label;
	}

	public static Gallery getGallery(AlbumActivity activity) {
		return activity.gallery;
	}

	public static AlbumLoader getLoader(AlbumActivity activity) {
		return activity.loader;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);

			contentLayout.removeAllViews();
			contentLayout.addView(new AlbumView(this, this));

			contentLayout.setOndispatchTouchEvent(new AlbumTouchListener(this));
		} catch (Exception e) {
			finish();
		}
	}
}
