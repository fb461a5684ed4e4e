/*
 * Shows a long toast with the given message in the listener's ActionView activity.
 * SpinnerItemSelectedListener posts it when the server reports a failure.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3201443.view.ActionView;

final class ShowToastRunnable implements Runnable {
	private SpinnerItemSelectedListener listener;
	private String message;

	ShowToastRunnable(SpinnerItemSelectedListener listener, String message) {
		this.listener = listener;
		this.message = message;
	}

	public final void run() {
		Toast.makeText(ActionView.getActivity(this.listener.view), this.message,
				Toast.LENGTH_LONG).show();
	}
}
