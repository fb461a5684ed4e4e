/*
 * Fetches a source's ImageSet through ApiClient on an AsyncTask worker and hands the result to the
 * activity's showImages on the UI thread; after a logged failure it hands over null.
 */
package unnamed;

import android.os.AsyncTask;

import cn.ralrotra.client3201443.ImageViewerActivity;

/**
 * Loads the images of the viewer's source; a failed load leaves null for the viewer to offer retry.
 */
public final class ImageViewerLoadTask extends AsyncTask<Object, Void, ImageSet> {
	private ImageViewerActivity activity;
	private String sourceId;

	public ImageViewerLoadTask(ImageViewerActivity activity, String sourceId) {
		this.activity = activity;
		this.sourceId = sourceId;
	}

	protected ImageSet doInBackground(Object... params) {
		try {
			return ApiClient.getImageSet(activity, sourceId);
		} catch (Exception e) {
			ApiClient.log("AppDebug", "images " + sourceId + ": " + e);
			return null;
		}
	}

	protected void onPostExecute(ImageSet result) {
		// This runs for success and failure alike, so showImages receives null when the load
		// failed.
		activity.showImages(result);
	}
}
