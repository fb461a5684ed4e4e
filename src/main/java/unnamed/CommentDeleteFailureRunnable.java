/*
 * Posted to the UI handler by the removal request. It reaches the comment list view and its
 * activity through the request's click listener and that listener's adapter. It reads the message
 * from the ActionInfo given at construction.
 */
package unnamed;

import cn.ralrotra.client3201443.view.WeShopCommentListView;

final class CommentDeleteFailureRunnable implements Runnable {
	private CommentDeleteRequest parent;
	private ActionInfo result;
	
	CommentDeleteFailureRunnable(CommentDeleteRequest request, ActionInfo info) {
		this.parent = request;
		this.result = info;
	}
	
	/**
	 * Shows the message of an unsuccessful or failed removal request.
	 */
	public final void run() {
		WeShopCommentListView.showMessage(this.parent.parent.adapter.view, this.parent.parent.adapter.baseActivity, this.result.message);
	}
}
