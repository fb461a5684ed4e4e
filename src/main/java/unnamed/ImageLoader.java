/*
 * Loads server images into ImageViews. It first checks the cache on the caller's thread; on a miss
 * it starts a new thread per request that downloads, decodes, optionally scales and caches the
 * image, then posts it to the main looper. The cache map comes from the caller, may be shared, and
 * every access locks on it. The image_url tag links each view to its latest request, so an older
 * download that finishes late does not overwrite the view. display, displayImage and the shorter
 * loadImage all forward to the full loadImage.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;

import java.util.HashMap;
import java.util.Map;

import cn.ralrotra.client3201443.R;

/**
 * Loads images from the server into image views off the UI thread, keeping them in a cache.
 */
public final class ImageLoader {
	/**
	 * Entries are keyed by url alone, not by size, so later calls for the same url get whatever
	 * size was loaded first.
	 */
	private final Map<String, Bitmap> cache;
	private final Handler handler = new Handler(Looper.getMainLooper());

	public ImageLoader(Map<String, Bitmap> cache) {
		this.cache = cache;
	}

	/**
	 * Shows the image at the url in the view, scaled to the size when one is given. The view
	 * keeps the url as its tag, so a recycled row shows only its latest image. The options are
	 * decoding options (BitmapFactory.Options) or null.
	 */
	public void loadImage(Context context, final String url, final ImageView view, Object options, final int width,
			final int height, String format, int flags) {
		// A null or empty url returns before the tag is set, leaving the view's current image and
		// tag as they were.
		if (url == null || url.equals("")) {
			return;
		}
		view.setTag(R.id.image_url, url);
		// For local pictures the url holds the MediaStore image id as digits, so a non-numeric
		// value throws NumberFormatException. The thumbnail is read on the calling thread and
		// never enters the cache.
		if (flags == LOCAL_PICTURE) {
			view.setImageBitmap(MediaStore.Images.Thumbnails.getThumbnail(context.getContentResolver(),
					Long.parseLong(url), MediaStore.Images.Thumbnails.MINI_KIND, null));
			return;
		}
		Bitmap kept;
		synchronized (cache) {
			kept = cache.get(url);
		}
		if (kept != null) {
			view.setImageBitmap(kept);
			return;
		}
		// An options object of any other type is ignored, and decoding uses the defaults.
		final BitmapFactory.Options decodeOptions = options instanceof BitmapFactory.Options
				? (BitmapFactory.Options) options : null;
		new Thread(new Runnable() {
			public void run() {
				try {
					byte[] data = HttpClient.download(url, false, null);
					Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, decodeOptions);
					// The image is scaled only when both sizes are positive; 0 for either side
					// keeps the decoded size.
					if (bitmap != null && width > 0 && height > 0) {
						bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
					}
					final Bitmap loaded = bitmap;
					// A null bitmap from undecodable bytes is stored as well, but the lookup
					// treats null as a miss, so that url is downloaded again on the next call.
					synchronized (cache) {
						cache.put(url, loaded);
					}
					handler.post(new Runnable() {
						public void run() {
							// The tag is checked on the main thread just before the image is set,
							// so only the view's latest request is shown.
							if (url.equals(view.getTag(R.id.image_url))) {
								view.setImageBitmap(loaded);
							}
						}
					});
				} catch (Exception e) {
					// A failure is only logged; the view keeps whatever it showed before.
					ApiClient.logDebug("AppDebug", "image " + url + ": " + e);
				}
			}
		}).start();
	}

	public void loadImage(Context context, String url, ImageView view, int width, int height, String format, int flags) {
		loadImage(context, url, view, null, width, height, format, flags);
	}

	public void display(Context context, String url, ImageView view, int width, int height, String format, int flags) {
		loadImage(context, url, view, null, width, height, format, flags);
	}

	public void displayImage(Context context, String url, ImageView view, Object options, int width, int height,
			String format, int flags) {
		loadImage(context, url, view, options, width, height, format, flags);
	}

	/** The flag of an image that is a picture of the phone, given by its id instead of a url. */
	public static final int LOCAL_PICTURE = 5;
}
