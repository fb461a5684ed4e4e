/*
 * Posted to the activity's handler when logout fails or throws; it shows the LogoutFailure string
 * as a short toast and dismisses the progress dialog, changing no login state.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3201443.OptionListActivity;
import cn.ralrotra.client3201443.R;

final class LogoutFailureRunnable implements Runnable {
	private LogoutTask task;
	
	LogoutFailureRunnable(LogoutTask task) {
		this.task = task;
	}
	
	public final void run() {
		Toast.makeText(this.task.listener.holder.parent.activity,this.task.listener.holder.parent.activity.getString(R.string.LogoutFailure),Toast.LENGTH_SHORT).show();
		OptionListActivity.getProgressDialog(this.task.listener.holder.parent.activity).dismiss();
	}
}
