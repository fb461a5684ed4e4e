package unnamed;

import cn.ralrotra.client3201443.view.WeShopCommentListView;

/**
 * Posted after a successful load. It dismisses l, sets the icon on m according to c, then
 * refreshes the list.
 */
final class CommentLoadSuccessTask implements Runnable {
	private CommentLoadTask loadTask;

	CommentLoadSuccessTask(CommentLoadTask paramCommentLoadTask) {
		this.loadTask = paramCommentLoadTask;
	}

	@Override
	public final void run() {
		WeShopCommentListView.l(this.loadTask.commentListView).dismiss();
		if (WeShopCommentListView.c(this.loadTask.commentListView)) {
			WeShopCommentListView.m(this.loadTask.commentListView).setImageDrawable(
					WeShopCommentListView.f(this.loadTask.commentListView).getResources().getDrawable(2130837684));
		} else {
			WeShopCommentListView.m(this.loadTask.commentListView).setImageDrawable(
					WeShopCommentListView.f(this.loadTask.commentListView).getResources().getDrawable(2130837683));
		}
		WeShopCommentListView.k(this.loadTask.commentListView).notifyDataSetChanged();
	}
}
