package unnamed;

import cn.ralrotra.client3201443.view.WeShopCommentListView;

/**
 * Runnable that calls b on the held comment view; its body matches CommentListReloadTask.
 */
public final class CommentListRetryTask implements Runnable {
	private WeShopCommentListView commentListView;

	public CommentListRetryTask(WeShopCommentListView paramWeShopCommentListView) {
		this.commentListView = paramWeShopCommentListView;
	}

	@Override
	public final void run() {
		WeShopCommentListView.b(this.commentListView);
	}
}
