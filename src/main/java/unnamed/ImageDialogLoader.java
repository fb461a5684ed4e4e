/*
 * Wraps an ImageLoader that has its own private cache for the image dialog, and shows the
 * placeholder at once before the load starts.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import java.util.HashMap;

/**
 * Loads the image dialog's picture, showing the placeholder until it arrives.
 */
public final class ImageDialogLoader {
	private ImageLoader loader = new ImageLoader(new HashMap<String, Bitmap>());

	public ImageDialogLoader(Context context) {
	}

	public void loadImage(Context context, String url, ImageView view, Bitmap placeholder, int width, int height,
			String format, int flags) {
		view.setImageBitmap(placeholder);
		// Decoding options are always null here. A cache hit replaces the placeholder at once;
		// otherwise it stays until the download arrives, or for good if the download fails or the
		// url is empty.
		loader.loadImage(context, url, view, null, width, height, format, flags);
	}
}
