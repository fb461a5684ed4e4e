/*
 * Downloads one bitmap on an AsyncTask worker and, back on the UI thread, sets it as the view's
 * background drawable.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.View;

/**
 * Loads an image from the server and sets it as a view's background.
 */
public final class ImageLoadTask extends AsyncTask {
	private Context context;
	private View view;
	private String url;

	public ImageLoadTask(Context context, View view, String url) {
		this.context = context;
		this.view = view;
		this.url = url;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		try {
			return HttpClient.downloadBitmap(context, url);
		} catch (Exception e) {
			ApiClient.logDebug("AppDebug", "image " + url + ": " + e);
			return null;
		}
	}

	@Override
	protected final void onPostExecute(Object result) {
		// A null result leaves the view's background unchanged.
		if (result != null) {
			view.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) result));
		}
	}
}
