package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3201443.view.WeShopCommentListView;

import java.util.Iterator;

/**
 * Loads the first page of comments, 20 per page, and posts the UI updates through n.
 */
public final class CommentLoadTask implements Runnable {
	final WeShopCommentListView commentListView;

	public CommentLoadTask(WeShopCommentListView paramWeShopCommentListView) {
		this.commentListView = paramWeShopCommentListView;
	}

	@Override
	public final void run() {
		try {
			CommentPage localCommentPage;
			// Flag c picks the URL: the base URL as is, or with "&self=1" appended. The opposite
			// boolean is then passed to a.
			if (WeShopCommentListView.c(this.commentListView)) {
				WeShopCommentListView.d(this.commentListView).url = WeShopCommentListView.e(this.commentListView);
				localCommentPage = ApiClient.loadComments(WeShopCommentListView.f(this.commentListView),
						WeShopCommentListView.d(this.commentListView).url, 1, 20);
				WeShopCommentListView.a(this.commentListView, false);
			} else {
				WeShopCommentListView.d(this.commentListView).url = (WeShopCommentListView.e(this.commentListView) + "&self=1");
				localCommentPage = ApiClient.loadComments(WeShopCommentListView.f(this.commentListView),
						WeShopCommentListView.d(this.commentListView).url, 1, 20);
				WeShopCommentListView.a(this.commentListView, true);
			}
			// A non-success status posts the failure task, which closes l.
			if (localCommentPage.status.success) {
				WeShopCommentListView.a(this.commentListView, localCommentPage.paging.pageCount);
				WeShopCommentListView.b(this.commentListView, localCommentPage.paging.pageIndex);
				// This runs right after pageCount and pageIndex are stored; equal values, such as
				// page 3 of 3, mark the last page.
				if (WeShopCommentListView.g(this.commentListView) == WeShopCommentListView.h(this.commentListView))
					WeShopCommentListView.i(this.commentListView).isLastPage = true;
				else {
					WeShopCommentListView.i(this.commentListView).isLastPage = false;
				}

				// The list is cleared only when replacement items exist, so an empty page keeps
				// the current entries. It is changed on the UI thread, before the success task
				// refreshes the adapter.
				if (localCommentPage.comments.size() > 0) {
					WeShopCommentListView.n(this.commentListView).post(() -> {
						WeShopCommentListView.j(this.commentListView).clear();
						Iterator iterator = localCommentPage.comments.iterator();
						while (iterator.hasNext()) {
							CommentItem item = (CommentItem) iterator.next();
							WeShopCommentListView.j(this.commentListView).add(item);
						}
					});

					// Skip the refresh while k is null, because the success task calls
					// notifyDataSetChanged on it.
					if (WeShopCommentListView.k(this.commentListView) != null) {
						WeShopCommentListView.n(this.commentListView).post(new CommentLoadSuccessTask(this));
					}
				} else {
					// An empty page restores the URL without the suffix, shows a short toast
					// (duration 0) on the UI thread and closes l.
					WeShopCommentListView.d(this.commentListView).url = WeShopCommentListView.e(this.commentListView);
					WeShopCommentListView.n(this.commentListView).post(() -> Toast
							.makeText(
									WeShopCommentListView.f(this.commentListView),
									WeShopCommentListView.f(this.commentListView).getResources().getString(
											2131165563), 0).show());
					WeShopCommentListView.n(this.commentListView).post(new CommentLoadFailureTask(this));
				}
			} else {
				WeShopCommentListView.n(this.commentListView).post(new CommentLoadFailureTask(this));
			}
		} catch (Exception localException) {
			// Any exception, including a null page or null paging, posts the failure task so l is
			// still dismissed.
			localException.printStackTrace();
			WeShopCommentListView.n(this.commentListView).post(new CommentLoadFailureTask(this));
		}
	}
}
