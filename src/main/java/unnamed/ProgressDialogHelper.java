/*
 * Wraps the one LoadingDialog made in create; show and dismiss pass straight through to it.
 */
package unnamed;

import android.content.Context;

/**
 * The loading dialog of a task; hands on to LoadingDialog.
 */
public final class ProgressDialogHelper {
	private LoadingDialog dialog;

	/**
	 * Use create rather than the constructor, because only create sets the dialog that show and
	 * dismiss call.
	 */
	public static ProgressDialogHelper create(Context context) {
		ProgressDialogHelper helper = new ProgressDialogHelper();
		helper.dialog = LoadingDialog.create(context);
		return helper;
	}

	public void show() {
		dialog.show();
	}

	public void dismiss() {
		dialog.dismiss();
	}
}
