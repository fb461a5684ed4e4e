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

	/**
	 * Needs mounted external storage; otherwise shows a cancelable dialog with the storage state
	 * appended.
	 */
	public final void onClick(View paramView) {
		String str1 = Environment.getExternalStorageState();
		if (str1.equals(Environment.MEDIA_MOUNTED)) {
			// A fixed camera.jpg under the app's external files folder, so every capture targets
			// the same path.
			String str2 = Environment.getExternalStorageDirectory()
					.getAbsolutePath()
					+ File.separatorChar
					+ "Android/data/"
					+ ActionView.getActivity(this.view).getPackageName()
					+ "/files/" + "camera.jpg";
			File localFile = new File(str2);
			try {
				if (!localFile.exists()) {
					localFile.getParentFile().mkdirs();
					localFile.createNewFile();
				}
			} catch (IOException localIOException) {
				ApiClient.logError("AppDebug", "Could not create file.",
						localIOException);
			}
			ApiClient.logDebug("AppDebug", str2);
			Uri localUri = Uri.fromFile(localFile);
			// The camera writes its image to the output URI; the result arrives under request code
			// 1.
			Intent localIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			localIntent.putExtra(MediaStore.EXTRA_OUTPUT, localUri);
			ActionView.getActivity(this.view).startActivityForResult(
					localIntent, 1);
		} else {
			new AlertDialog.Builder(ActionView.getActivity(this.view))
					.setMessage(
							ActionView.getActivity(this.view).getString(
									R.string.action_storage_unmounted)
									+ str1)
					.setCancelable(true).create().show();
		}
	}
}
