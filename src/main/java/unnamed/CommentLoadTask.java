package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3201443.R;
import cn.ralrotra.client3201443.view.WeShopCommentListView;

import java.util.Iterator;

/**
 * Loads the first page of comments, 20 per page, and posts the UI updates through the UI handler.
 */
public final class CommentLoadTask implements Runnable {
	final WeShopCommentListView commentListView;

	public CommentLoadTask(WeShopCommentListView commentListView) {
		this.commentListView = commentListView;
	}

	@Override
	public final void run() {
		try {
			CommentPage page;
			// The self-only flag picks the URL: the base URL as is, or with "&self=1" appended. The
			// flag is then flipped.
			if (WeShopCommentListView.isSelfOnly(this.commentListView)) {
				WeShopCommentListView.getAction(this.commentListView).url = WeShopCommentListView.getParams(this.commentListView);
				page = ApiClient.loadComments(WeShopCommentListView.getActivity(this.commentListView),
						WeShopCommentListView.getAction(this.commentListView).url, 1, 20);
				WeShopCommentListView.setSelfOnly(this.commentListView, false);
			} else {
				WeShopCommentListView.getAction(this.commentListView).url = (WeShopCommentListView.getParams(this.commentListView) + "&self=1");
				page = ApiClient.loadComments(WeShopCommentListView.getActivity(this.commentListView),
						WeShopCommentListView.getAction(this.commentListView).url, 1, 20);
				WeShopCommentListView.setSelfOnly(this.commentListView, true);
			}
			// A non-success status posts the failure task, which closes the progress dialog.
			if (page.status.success) {
				WeShopCommentListView.setPageCount(this.commentListView, page.paging.pageCount);
				WeShopCommentListView.setPage(this.commentListView, page.paging.pageIndex);
				// This runs right after pageCount and pageIndex are stored; equal values, such as
				// page 3 of 3, mark the last page.
				if (WeShopCommentListView.getPageCount(this.commentListView) == WeShopCommentListView.getPage(this.commentListView))
					WeShopCommentListView.getListView(this.commentListView).isLastPage = true;
				else {
					WeShopCommentListView.getListView(this.commentListView).isLastPage = false;
				}

				// The list is cleared only when replacement items exist, so an empty page keeps
				// the current entries. It is changed on the UI thread, before the success task
				// refreshes the adapter.
				if (page.comments.size() > 0) {
					WeShopCommentListView.getUiHandler(this.commentListView).post(() -> {
						WeShopCommentListView.getComments(this.commentListView).clear();
						Iterator iterator = page.comments.iterator();
						while (iterator.hasNext()) {
							CommentItem item = (CommentItem) iterator.next();
							WeShopCommentListView.getComments(this.commentListView).add(item);
						}
					});

					// Skip the refresh while the comment adapter is null, because the success task
					// calls notifyDataSetChanged on it.
					if (WeShopCommentListView.getCommentAdapter(this.commentListView) != null) {
						WeShopCommentListView.getUiHandler(this.commentListView).post(new CommentLoadSuccessTask(this));
					}
				} else {
					// An empty page restores the URL without the suffix, shows a short toast
					// on the UI thread and closes the progress dialog.
					WeShopCommentListView.getAction(this.commentListView).url = WeShopCommentListView.getParams(this.commentListView);
					WeShopCommentListView.getUiHandler(this.commentListView).post(() -> Toast
							.makeText(
									WeShopCommentListView.getActivity(this.commentListView),
									WeShopCommentListView.getActivity(this.commentListView).getResources().getString(
											R.string.ws_comment_self_none), Toast.LENGTH_SHORT).show());
					WeShopCommentListView.getUiHandler(this.commentListView).post(new CommentLoadFailureTask(this));
				}
			} else {
				WeShopCommentListView.getUiHandler(this.commentListView).post(new CommentLoadFailureTask(this));
			}
		} catch (Exception e) {
			// Any exception, including a null page or null paging, posts the failure task so the
			// progress dialog is still dismissed.
			e.printStackTrace();
			WeShopCommentListView.getUiHandler(this.commentListView).post(new CommentLoadFailureTask(this));
		}
	}
}
