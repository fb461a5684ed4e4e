package unnamed;

import cn.ralrotra.client3201443.R;
import cn.ralrotra.client3201443.view.WeShopCommentListView;

/**
 * Posted after a successful load. It dismisses the progress dialog, sets the own-comments toggle's
 * icon by the self-only flag, then refreshes the list.
 */
final class CommentLoadSuccessTask implements Runnable {
	private CommentLoadTask loadTask;

	CommentLoadSuccessTask(CommentLoadTask loadTask) {
		this.loadTask = loadTask;
	}

	@Override
	public final void run() {
		WeShopCommentListView.getProgressDialog(this.loadTask.commentListView).dismiss();
		if (WeShopCommentListView.isSelfOnly(this.loadTask.commentListView)) {
			WeShopCommentListView.getSelfToggle(this.loadTask.commentListView).setImageDrawable(
					WeShopCommentListView.getActivity(this.loadTask.commentListView).getResources().getDrawable(R.drawable.ws_comment_self));
		} else {
			WeShopCommentListView.getSelfToggle(this.loadTask.commentListView).setImageDrawable(
					WeShopCommentListView.getActivity(this.loadTask.commentListView).getResources().getDrawable(R.drawable.ws_comment_all));
		}
		WeShopCommentListView.getCommentAdapter(this.loadTask.commentListView).notifyDataSetChanged();
	}
}
