package unnamed;

import cn.ralrotra.client3201443.view.WeShopCommentListView;

/**
 * Posted when the server rejects the comment or the request fails; passes the status message to
 * a.
 */
final class CommentSubmitFailureTask implements Runnable {
	private CommentSubmitTask submitTask;
	private HistoryItemHolder result;

	CommentSubmitFailureTask(CommentSubmitTask paramCommentSubmitTask,
			HistoryItemHolder paramHistoryItemHolder) {
		this.submitTask = paramCommentSubmitTask;
		this.result = paramHistoryItemHolder;
	}

	@Override
	public final void run() {
		WeShopCommentListView.a(this.submitTask.commentListView,
				WeShopCommentListView.f(this.submitTask.commentListView), this.result.status.message);
	}
}
