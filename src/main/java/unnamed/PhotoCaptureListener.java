package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import cn.ralrotra.client3201443.R;
import cn.ralrotra.client3201443.view.WeShopAlbumView;

import java.io.File;
import java.io.IOException;

/**
 * Starts the camera for a new album photo, writing to one fixed file under the app's external
 * files folder. Each shot overwrites the previous one.
 */
final class PhotoCaptureListener implements View.OnClickListener {
	private AlbumHolder outer;

	PhotoCaptureListener(AlbumHolder aholder) {
		outer = aholder;
	}

	@Override
	public final void onClick(View v) {
		// Capture is allowed while the photo list holds fewer than 10 entries. The grid shows size
		// minus one, so at most 9 photos, matching the "/9" counter.
		if (WeShopAlbumView.getPhotos(outer.albumView).size() < 10) {
			String status = Environment.getExternalStorageState();
			if (status.equals(Environment.MEDIA_MOUNTED)) {
				WeShopAlbumView
						.setCameraPath(outer.albumView,
								Environment.getExternalStorageDirectory()
										.getAbsolutePath()
										+ File.separatorChar
										+ "Android/data/"
										+ WeShopAlbumView.getActivity(outer.albumView)
												.getPackageName()
										+ "/files/camera.jpg");
				File camera_file = new File(WeShopAlbumView
						.getCameraPath(outer.albumView));
				try {
					if (!camera_file.exists()) {
						camera_file.getParentFile().mkdirs();
						camera_file.createNewFile();
					}
				} catch (IOException e) {
					// Failing to create the file is only logged; the camera is still launched.
					ApiClient.logError("AppDebug", "Could not create file.", e);
				}
				ApiClient.logDebug("AppDebug",
						WeShopAlbumView.getCameraPath(outer.albumView));
				Uri outputFileUri = Uri.fromFile(camera_file);

				final Intent i = new Intent("android.media.action.IMAGE_CAPTURE");
				// "output" is the extra the camera app reads as the destination for the full-size
				// image.
				i.putExtra("output", outputFileUri);
				WeShopAlbumView
						.getActivity(outer.albumView)
						.startActivityForResult(
								i,
								50001);
			} else {
				// The message ends with the raw storage state, e.g. "removed" or "shared".
				AlertDialog dialog = new AlertDialog.Builder(WeShopAlbumView
						.getActivity(outer.albumView)).setMessage(
						WeShopAlbumView.getActivity(outer.albumView).getString(
								R.string.external_storage_not_mounted)
								+ status).setCancelable(true).create();
				dialog.show();
			}
		} else {
			// album is full: shake the hint view
			WeShopAlbumView
					.getLimitView(outer.albumView)
					.startAnimation(
							WeShopAlbumView.getShakeAnimation(outer.albumView));
		}
	}
}
