/*
 * Static shortcuts that forward debug logging and image URL building unchanged to ApiClient,
 * returning its result as-is.
 */
package unnamed;

import android.content.Context;

/**
 * Other names of ApiClient's log and image url calls.
 */
public final class AppLog {
	public static void debug(String tag, String message) {
		ApiClient.log(tag, message);
	}

	public static String getImageUrl(Context context, String path, int width, int height) {
		return ApiClient.getImageUrl(context, path, width, height);
	}
}
