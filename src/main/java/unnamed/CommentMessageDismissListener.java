/*
 * Dialog click listener for the comment list's message dialogs. It serves any of their buttons,
 * since the button index is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3201443.view.WeShopCommentListView;

public final class CommentMessageDismissListener implements DialogInterface.OnClickListener {
	public CommentMessageDismissListener(WeShopCommentListView view) {
	}
	
	/**
	 * Any button only dismisses the dialog; the view passed to the constructor is not kept.
	 */
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
