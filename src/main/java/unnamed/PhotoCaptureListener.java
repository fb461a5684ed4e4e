/*
 * Starts the camera to add a photo to the album, as long as the photo list has fewer than ten
 * entries. The camera writes to a fixed file under the app's folder on external storage. That path
 * is stored in the album view, so the code that handles the CAPTURE_REQUEST result can read it. If
 * storage is not mounted, a dialog shows the storage state; if the album is full, the limit hint
 * shakes.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import cn.ralrotra.client3201443.R;
import cn.ralrotra.client3201443.view.WeShopAlbumView;

import java.io.File;
import java.io.IOException;

final class PhotoCaptureListener implements View.OnClickListener {
	private AlbumHolder holder;

	PhotoCaptureListener(AlbumHolder holder) {
		this.holder = holder;
	}

	@Override
	public final void onClick(View v) {
		// The grid count leaves out the last list entry, so ten list entries make nine counted
		// photos. This matches the "/9" counter that PhotoRemoveListener writes.
		if (WeShopAlbumView.getPhotos(holder.albumView).size() < 10) {
			String status = Environment.getExternalStorageState();
			if (status.equals(Environment.MEDIA_MOUNTED)) {
				// Every capture reuses the same file, for example
				// "Android/data/<package>/files/camera.jpg" under the storage root, so each new
				// capture overwrites the last one.
				WeShopAlbumView
						.setCameraPath(holder.albumView,
								Environment.getExternalStorageDirectory()
										.getAbsolutePath()
										+ File.separatorChar
										+ "Android/data/"
										+ WeShopAlbumView.getActivity(holder.albumView)
												.getPackageName()
										+ "/files/camera.jpg");
				File cameraFile = new File(WeShopAlbumView
						.getCameraPath(holder.albumView));
				try {
					// A failure to create the file is only logged, and the camera intent is still
					// sent with that path.
					if (!cameraFile.exists()) {
						cameraFile.getParentFile().mkdirs();
						cameraFile.createNewFile();
					}
				} catch (IOException e) {
					ApiClient.logError("AppDebug", "Could not create file.", e);
				}
				ApiClient.logDebug("AppDebug",
						WeShopAlbumView.getCameraPath(holder.albumView));
				Uri outputFileUri = Uri.fromFile(cameraFile);

				final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				// The camera app writes the full-size image to this destination.
				intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
				WeShopAlbumView
						.getActivity(holder.albumView)
						.startActivityForResult(
								intent,
								WeShopAlbumView.CAPTURE_REQUEST);
			} else {
				AlertDialog dialog = new AlertDialog.Builder(WeShopAlbumView
						.getActivity(holder.albumView)).setMessage(
						WeShopAlbumView.getActivity(holder.albumView).getString(
								R.string.external_storage_not_mounted)
								+ status).setCancelable(true).create();
				dialog.show();
			}
		} else {
			// album is full: shake the hint view
			WeShopAlbumView
					.getLimitView(holder.albumView)
					.startAnimation(
							WeShopAlbumView.getShakeAnimation(holder.albumView));
		}
	}
}
