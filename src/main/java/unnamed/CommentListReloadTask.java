package unnamed;

import cn.ralrotra.client3201443.view.WeShopCommentListView;

/**
 * Runnable that calls b on the held comment view; its body matches CommentListRetryTask.
 */
public final class CommentListReloadTask implements Runnable {
	private WeShopCommentListView commentListView;

	public CommentListReloadTask(WeShopCommentListView paramWeShopCommentListView) {
		this.commentListView = paramWeShopCommentListView;
	}

	@Override
	public final void run() {
		WeShopCommentListView.b(this.commentListView);
	}
}
