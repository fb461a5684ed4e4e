/*
 * Handles a tap on a comment's approval area: if DisplayUtil.checkNetwork passes, it shows the
 * list's progress dialog and starts CommentApproveRequest on a new thread. That request and its
 * result runnables reach the adapter, the comment and the row holder through this listener's three
 * fields.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3201443.view.WeShopCommentListView;

final class CommentApproveClickListener implements View.OnClickListener {
	final CommentListAdapter adapter;
	final CommentItem item;
	final CommentViewHolder holder;
	
	CommentApproveClickListener(CommentListAdapter listAdapter, CommentItem commentItem, CommentViewHolder viewHolder) {
		this.adapter = listAdapter;
		this.item = commentItem;
		this.holder = viewHolder;
	}
	
	public final void onClick(View view) {
		// Without a connection neither the progress dialog opens nor a request thread starts.
		if (DisplayUtil.checkNetwork(this.adapter.baseActivity)) {
			WeShopCommentListView.getProgressDialog(this.adapter.view).show();
			new Thread(new CommentApproveRequest(this)).start();
		}
	}
}
