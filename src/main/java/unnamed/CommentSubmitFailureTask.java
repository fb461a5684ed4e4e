package unnamed;

import cn.ralrotra.client3201443.view.WeShopCommentListView;

/**
 * Posted when the server rejects the comment or the request fails; shows the status message.
 */
final class CommentSubmitFailureTask implements Runnable {
	private CommentSubmitTask submitTask;
	private CommentPostResult result;

	CommentSubmitFailureTask(CommentSubmitTask submitTask,
			CommentPostResult result) {
		this.submitTask = submitTask;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopCommentListView.showMessage(this.submitTask.commentListView,
				WeShopCommentListView.getActivity(this.submitTask.commentListView), this.result.status.message);
	}
}
