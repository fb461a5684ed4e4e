/*
 * Static helpers for screen size class, dp-to-pixel conversion, network state, cache key names,
 * drawable lookup, and conversions between drawables, PNG bytes and bitmaps.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Screen measures.
 */
public final class DisplayUtil {
	public static boolean isTablet(Context context) {
		// Masks out the size bits and compares them with LARGE, so both large and extra-large
		// screens count as tablets.
		return (context.getResources().getConfiguration().screenLayout
				& Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	public static int dipToPx(Context context, float dip) {
		// Adding 0.5 before the cast rounds to the nearest pixel; for example, 3.3 dip at density
		// 2.0 gives 6.6 + 0.5 = 7.1, cast to 7.
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static boolean isNetworkAvailable(Context context) {
		android.net.NetworkInfo network = ((android.net.ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return network != null && network.isConnected();
	}

	/** A file name part that stands for the url. */
	public static String cacheKey(String url) {
		// toHexString treats the hash as unsigned, so a negative hash code such as -1 gives
		// ffffffff and the key never has a minus sign.
		return Integer.toHexString(url.hashCode());
	}

	public static boolean checkNetwork(Context context) {
		NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		return network != null && network.isConnected();
	}

	/** The bundled drawable of the name, or 0. */
	public static int getDrawableId(Context context, String name) {
		return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
	}

	/** The drawable drawn at its own size, as PNG bytes. */
	public static byte[] fromDrawable(android.graphics.drawable.Drawable drawable) {
		// Math.max keeps the bitmap at least 1 by 1, because drawables without an intrinsic size
		// report -1 and createBitmap rejects non-positive sizes.
		android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()),
				Math.max(1, drawable.getIntrinsicHeight()), android.graphics.Bitmap.Config.ARGB_8888);
		drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
		drawable.draw(new android.graphics.Canvas(bitmap));
		java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
		bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
		return out.toByteArray();
	}

	public static android.graphics.Bitmap toBitmap(byte[] data) {
		// Returns null when the bytes do not decode as an image.
		return android.graphics.BitmapFactory.decodeByteArray(data, 0, data.length);
	}
}
