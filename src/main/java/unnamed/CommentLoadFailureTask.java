package unnamed;

import cn.ralrotra.client3201443.view.WeShopCommentListView;

/**
 * Posted when loading throws, fails or brings no comments. It only dismisses the progress dialog
 * and leaves the list as it was.
 */
final class CommentLoadFailureTask implements Runnable {
	private CommentLoadTask loadTask;

	CommentLoadFailureTask(CommentLoadTask loadTask) {
		this.loadTask = loadTask;
	}

	@Override
	public final void run() {
		WeShopCommentListView.getProgressDialog(this.loadTask.commentListView).dismiss();
	}
}
