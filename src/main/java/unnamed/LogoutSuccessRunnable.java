/*
 * Completes a successful logout on the UI thread: it clears the in-memory login flag and login
 * string, blanks the saved login string, returns result code 10099 with the isFromUserInfo flag to
 * the caller, shows a toast and closes the activity.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import cn.ralrotra.client3201443.MyApplication;
import cn.ralrotra.client3201443.OptionListActivity;
import cn.ralrotra.client3201443.R;

final class LogoutSuccessRunnable implements Runnable {
	private LogoutTask task;
	
	LogoutSuccessRunnable(LogoutTask task) {
		this.task = task;
	}
	
	public final void run() {
		MyApplication.isLoggedIn = false;
		ServerConfig.loginString = "";
		// commit writes at once, so a restart right after logout finds an empty saved login
		// string.
		this.task.listener.holder.parent.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("loginstr", "").commit();
		Intent intent = new Intent();
		intent.putExtra("isFromUserInfo",this.task.listener.holder.parent.activity.fromUserInfo);
		this.task.listener.holder.parent.activity.setResult(10099,intent);
		
		Toast.makeText(this.task.listener.holder.parent.activity,this.task.listener.holder.parent.activity.getString(R.string.LogoutSuccess),Toast.LENGTH_SHORT).show();
		this.task.listener.holder.parent.activity.finish();
		// finish only schedules the close, so the activity's progress dialog can still be
		// dismissed after it.
		OptionListActivity.getProgressDialog(this.task.listener.holder.parent.activity).dismiss();
	}
}
