/*
 * When the avatar is tapped, launches an ActionItem carrying the comment's hpUid, but only when
 * hpUid is positive and the list's action type is not COMMENT_APPROVAL.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3201443.view.WeShopCommentListView;

final class CommentUserClickListener implements View.OnClickListener {
	private CommentListAdapter adapter;
	private CommentItem item;
	
	CommentUserClickListener(CommentListAdapter adapter, CommentItem item) {
		this.adapter = adapter;
		this.item = item;
	}
	
	public final void onClick(View view) {
		if (this.item.hpUid > 0L && WeShopCommentListView.getAction(this.adapter.view).type != ActionLauncher.COMMENT_APPROVAL) {
			ActionItem actionItem = new ActionItem();
			actionItem.type = 200009;
			// An hpUid of 42 gives the params "&hpUid=42".
			actionItem.params = "&hpUid=" + this.item.hpUid;
			ActionLauncher.launch(this.adapter.baseActivity, actionItem, null);
		}
	}
}
