package unnamed;

import cn.ralrotra.client3201443.view.WeShopCommentListView;

/**
 * Posted after a successful load. It dismisses the progress dialog, sets the own-comments toggle's
 * icon by the self-only flag, then refreshes the list.
 */
final class CommentLoadSuccessTask implements Runnable {
	private CommentLoadTask loadTask;

	CommentLoadSuccessTask(CommentLoadTask paramCommentLoadTask) {
		this.loadTask = paramCommentLoadTask;
	}

	@Override
	public final void run() {
		WeShopCommentListView.getProgressDialog(this.loadTask.commentListView).dismiss();
		if (WeShopCommentListView.isSelfOnly(this.loadTask.commentListView)) {
			WeShopCommentListView.getSelfToggle(this.loadTask.commentListView).setImageDrawable(
					WeShopCommentListView.getActivity(this.loadTask.commentListView).getResources().getDrawable(2130837684));
		} else {
			WeShopCommentListView.getSelfToggle(this.loadTask.commentListView).setImageDrawable(
					WeShopCommentListView.getActivity(this.loadTask.commentListView).getResources().getDrawable(2130837683));
		}
		WeShopCommentListView.getCommentAdapter(this.loadTask.commentListView).notifyDataSetChanged();
	}
}
