/*
 * Posted when the approval response reports success. It closes the progress dialog, adds one to
 * the comment's local approval count without fetching it again, rewrites the counter label in the
 * holder captured at click time, and toasts the server's message.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3201443.R;
import cn.ralrotra.client3201443.view.WeShopCommentListView;

final class CommentApproveSuccessRunnable implements Runnable {
	private CommentApproveRequest parent;
	private ActionInfo result;
	
	CommentApproveSuccessRunnable(CommentApproveRequest request, ActionInfo info) {
		this.parent = request;
		this.result = info;
	}
	
	public final void run() {
		WeShopCommentListView.getProgressDialog(this.parent.parent.adapter.view).dismiss();
		this.parent.parent.item.approvalCount++;
		// The label is the approval string, a space, then the count; a count of 4 becomes 5 and is
		// shown as that string followed by " 5".
		this.parent.parent.holder.approvalCountView.setText(this.parent.parent.adapter.baseActivity.getResources().getString(R.string.ws_comment_approval) + " " + this.parent.parent.item.approvalCount);
		Toast.makeText(this.parent.parent.adapter.view.getContext(), this.result.message, Toast.LENGTH_SHORT).show();
	}
}
