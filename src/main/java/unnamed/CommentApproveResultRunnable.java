package unnamed;

import cn.ralrotra.client3201443.view.WeShopCommentListView;

final class CommentApproveResultRunnable implements Runnable {
	private CommentApproveRunnable parent;
	private ActionInfo result;
	
	CommentApproveResultRunnable(CommentApproveRunnable runnable, ActionInfo info) {
		this.parent = runnable;
		this.result = info;
	}
	
	/**
	 * Shows the message of an unsuccessful or failed removal request.
	 */
	public final void run() {
		WeShopCommentListView.showMessage(this.parent.parent.adapter.view, this.parent.parent.adapter.baseActivity, this.result.message);
	}
}
