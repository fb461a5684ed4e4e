/*
 * Starts the camera app to take a photo into one fixed file, camera.jpg, under the app's
 * Android/data files folder on external storage. It uses request code 1, so the result comes back
 * to the view's activity. When external storage is not mounted, a dialog shows the storage message
 * followed by the current state.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import cn.ralrotra.client3201443.R;
import cn.ralrotra.client3201443.view.ActionView;

import java.io.File;
import java.io.IOException;

public final class TakePhotoClickListener implements View.OnClickListener {
	private ActionView view;

	public TakePhotoClickListener(ActionView actionView) {
		this.view = actionView;
	}

	public final void onClick(View v) {
		String state = Environment.getExternalStorageState();
		if (state.equals(Environment.MEDIA_MOUNTED)) {
			String path = Environment.getExternalStorageDirectory()
					.getAbsolutePath()
					+ File.separatorChar
					+ "Android/data/"
					+ ActionView.getActivity(this.view).getPackageName()
					+ "/files/" + "camera.jpg";
			File file = new File(path);
			try {
				// The folders and the file are created ahead of time so the camera has a target.
				// Every photo is written to the same path, so each new photo overwrites the last
				// one.
				if (!file.exists()) {
					file.getParentFile().mkdirs();
					file.createNewFile();
				}
			} catch (IOException e) {
				// A creation failure is only logged; the camera is still started with that path.
				ApiClient.logError("AppDebug", "Could not create file.",
						e);
			}
			ApiClient.logDebug("AppDebug", path);
			Uri uri = Uri.fromFile(file);
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
			ActionView.getActivity(this.view).startActivityForResult(
					intent, 1);
		} else {
			// The dialog can be dismissed with the back button and offers no other action.
			new AlertDialog.Builder(ActionView.getActivity(this.view))
					.setMessage(
							ActionView.getActivity(this.view).getString(
									R.string.action_storage_unmounted)
									+ state)
					.setCancelable(true).create().show();
		}
	}
}
