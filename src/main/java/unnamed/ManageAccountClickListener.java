/*
 * Dialog button handler that opens ManageAccountActivity from the holder's parent activity with
 * the extra isExtends set to true, whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client3201443.ManageAccountActivity;

final class ManageAccountClickListener implements DialogInterface.OnClickListener {		
	private AccountButtonListener holder;
	
	ManageAccountClickListener(AccountButtonListener holder) {
		this.holder = holder;
	}
	
	public final void onClick(DialogInterface dialog,int which){
		final Intent intent = new Intent(this.holder.parent.activity,ManageAccountActivity.class);
		intent.putExtra("isExtends",true);
		this.holder.parent.activity.startActivity(intent);
	}
}
