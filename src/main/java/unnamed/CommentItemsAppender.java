/*
 * Merges the most recently fetched page into the list view's shared comment collection. During a
 * refresh the collection is emptied first, then the page's comments are appended in order. Pages
 * after the first notify the existing adapter; page one builds a new CommentListAdapter over the
 * same collection and attaches it to the list view. The loading flag is cleared in every case,
 * including when a page is empty and nothing is added.
 */
package unnamed;

import cn.ralrotra.client3201443.view.WeShopCommentListView;

import java.util.Iterator;

public final class CommentItemsAppender implements Runnable {
	private WeShopCommentListView view;
	
	public CommentItemsAppender(WeShopCommentListView view) {
		this.view = view;
	}
	
	public final void run() {
		if (WeShopCommentListView.isRefreshing(this.view)) {
			WeShopCommentListView.getComments(this.view).clear();
		}
		if (WeShopCommentListView.getCommentPage(this.view).comments.size() > 0) {
			Iterator<CommentItem> iterator = WeShopCommentListView.getCommentPage(this.view).comments.iterator();
			while (iterator.hasNext()) {
				CommentItem comment = iterator.next();
				WeShopCommentListView.getComments(this.view).add(comment);
			}
			// Page 1 needs a fresh adapter because the list view may not have one yet; later pages
			// only grow the collection the adapter already wraps.
			if (WeShopCommentListView.getPage(this.view) > 1) {
				WeShopCommentListView.getCommentAdapter(this.view).notifyDataSetChanged();
			} else {
				WeShopCommentListView.setCommentAdapter(this.view, new CommentListAdapter(this.view, WeShopCommentListView.getActivity(this.view), WeShopCommentListView.getAdapterConfig(this.view), WeShopCommentListView.getComments(this.view)));
				WeShopCommentListView.getListView(this.view).setAdapter(WeShopCommentListView.getCommentAdapter(this.view));
			}
		}
		WeShopCommentListView.setLoading(this.view, false);
	}
}
