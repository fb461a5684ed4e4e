/*
 * Confirm handler of a logout dialog: it shows the option list activity's progress dialog, then
 * runs LogoutTask on a new thread so the network call stays off the UI thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3201443.OptionListActivity;

final class LogoutClickListener implements DialogInterface.OnClickListener {		
	final LogoutButtonListener holder;
	
	LogoutClickListener(LogoutButtonListener holder) {
		this.holder = holder;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
			OptionListActivity.getProgressDialog(this.holder.parent.activity).show();
			new Thread(new LogoutTask(this)).start();		      		
	}
}
