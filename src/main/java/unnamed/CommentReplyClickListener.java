/*
 * Prepares the list's shared input box for a reply to one comment. It highlights and focuses the
 * box, fills it with an "@name:" prefix, puts the cursor after that prefix and opens the soft
 * keyboard. It then records the target user id and comment id on the list view for the reply that
 * follows.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.ralrotra.client3201443.R;
import cn.ralrotra.client3201443.view.WeShopCommentListView;

final class CommentReplyClickListener implements View.OnClickListener {
	private CommentListAdapter adapter;
	private CommentItem item;
	private int position;
	
	CommentReplyClickListener(CommentListAdapter adapter, CommentItem item, int position) {
		this.adapter = adapter;
		this.item = item;
		this.position = position;
	}
	
	public final void onClick(View view) {
		WeShopCommentListView.getInputBox(this.adapter.view).setBackgroundResource(R.drawable.ws_input_active);
		WeShopCommentListView.getInputBox(this.adapter.view).requestFocus();
		WeShopCommentListView.setReplyPrefix(this.adapter.view, "@" + this.item.userName + ":");
		WeShopCommentListView.getInputBox(this.adapter.view).setText(WeShopCommentListView.getReplyPrefix(this.adapter.view));
		// The prefix adds two characters, "@" and ":", to the name, so a name of "ann" gives
		// "@ann:" and a selection index of 5, the end of the text.
		WeShopCommentListView.getInputBox(this.adapter.view).setSelection(this.item.userName.length() + 2);
		((InputMethodManager)WeShopCommentListView.getInputBox(this.adapter.view).getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(WeShopCommentListView.getInputBox(this.adapter.view), 0);
		// Both ids are read from the adapter's list at the position captured at bind time, not
		// from the item field.
		WeShopCommentListView.setReplyUserId(this.adapter.view, ((CommentItem)this.adapter.comments.get(this.position)).userId);
		WeShopCommentListView.setReplyCommentId(this.adapter.view, ((CommentItem)this.adapter.comments.get(this.position)).commentId);
	}
}
