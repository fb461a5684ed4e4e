package unnamed;

import android.content.Context;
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
		// The progress dialog opens before the network check; without a connection no request
		// thread starts.
		WeShopCommentListView.getProgressDialog(this.adapter.view).show();
		if (DisplayUtil.checkNetwork((Context) this.adapter.baseActivity)) {
			new Thread(new CommentApproveRequest(this)).start();
		}
	}
}
