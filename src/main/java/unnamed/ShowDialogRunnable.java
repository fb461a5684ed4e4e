/*
 * Runnable that creates and shows a dialog from an already configured builder, for whichever
 * thread runs it.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3201443.view.ContentShowView;

public final class ShowDialogRunnable implements Runnable {

	private AlertDialog.Builder builder;

	public ShowDialogRunnable(ContentShowView view, AlertDialog.Builder builder) {
		this.builder = builder;
	}

	@Override
	public void run() {
		builder.create().show();
	}

}
