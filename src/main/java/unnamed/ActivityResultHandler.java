/*
 * Passes activity results on to an ActionView. If the view is not built yet, the result is stored
 * in the view so ActionViewBuilderRunnable can replay it once the form is ready.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import cn.ralrotra.client3201443.view.ActionView;

public final class ActivityResultHandler implements ActivityResultListener {
	private ActionView view;

	public ActivityResultHandler(ActionView actionView) {
		this.view = actionView;
	}

	public final void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Only RESULT_OK results are passed on or stored; cancelled and other codes are dropped. A
		// second early result overwrites the first stored one.
		if (resultCode == Activity.RESULT_OK)
			if (!ActionView.isReady(this.view)) {
				ActionView.setPendingRequestCode(this.view, requestCode);
				ActionView.setPendingResultCode(this.view, resultCode);
				ActionView.setPendingIntent(this.view, data);
				ActionView.setResultPending(this.view, true);
			} else {
				ActionView.setResultPending(this.view, false);
				this.view.onActivityResult(requestCode, resultCode, data);
			}
	}
}
