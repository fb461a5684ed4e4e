/*
 * Posted through the list's UI handler when the approval request throws; it only closes the
 * progress dialog the click listener opened and shows no message.
 */
package unnamed;

import cn.ralrotra.client3201443.view.WeShopCommentListView;

final class CommentApproveDismissRunnable implements Runnable {
	private CommentApproveRequest parent;
	
	CommentApproveDismissRunnable(CommentApproveRequest request) {
		this.parent = request;
	}
	
	public final void run() {
		WeShopCommentListView.getProgressDialog(this.parent.parent.adapter.view).dismiss();
	}
}
