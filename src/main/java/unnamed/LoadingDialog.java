/*
 * The private constructor leaves create as the only way to get an instance, so every instance
 * carries the loading message. create does not show the dialog.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

import cn.ralrotra.client3201443.R;

/**
 * The "loading" dialog shown while a page is fetched.
 */
public final class LoadingDialog extends ProgressDialog {
	private LoadingDialog(Context context) {
		super(context);
	}

	public static LoadingDialog create(Context context) {
		LoadingDialog dialog = new LoadingDialog(context);
		dialog.setMessage(context.getString(R.string.loading));
		return dialog;
	}
}
