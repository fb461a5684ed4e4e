package unnamed;

import cn.ralrotra.client3201443.view.WeShopCommentListView;

/**
 * Runnable that reloads the held comment view from its first page; its body matches
 * CommentListRetryTask.
 */
public final class CommentListReloadTask implements Runnable {
	private WeShopCommentListView commentListView;

	public CommentListReloadTask(WeShopCommentListView commentListView) {
		this.commentListView = commentListView;
	}

	@Override
	public final void run() {
		WeShopCommentListView.reload(this.commentListView);
	}
}
