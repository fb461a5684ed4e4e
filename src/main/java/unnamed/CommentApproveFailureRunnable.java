/*
 * Posted through the list's UI handler when the approval response reports no success. It closes
 * the progress dialog and shows the response's message as a short toast, leaving the approval
 * count unchanged.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3201443.view.WeShopCommentListView;

final class CommentApproveFailureRunnable implements Runnable {
	private CommentApproveRequest parent;
	private ActionInfo result;
	
	CommentApproveFailureRunnable(CommentApproveRequest request, ActionInfo info) {
		this.parent = request;
		this.result = info;
	}
	
	public final void run() {
		WeShopCommentListView.getProgressDialog(this.parent.parent.adapter.view).dismiss();
		Toast.makeText(this.parent.parent.adapter.view.getContext(), this.result.message, Toast.LENGTH_SHORT).show();
	}
}
