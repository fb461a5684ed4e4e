/*
 * Starts the server-side removal of one comment on a fresh thread. It keeps the adapter, the
 * comment and its row position so that the request and its UI callbacks can read them back.
 */
package unnamed;

import android.view.View;

/**
 * The delete link of a comment in the approval list: removes the comment on the server.
 */
final class CommentDeleteClickListener implements View.OnClickListener {
	final CommentListAdapter adapter;
	final CommentItem item;
	final int position;

	CommentDeleteClickListener(CommentListAdapter adapter, CommentItem item, int position) {
		this.adapter = adapter;
		this.item = item;
		this.position = position;
	}

	public final void onClick(View view) {
		new Thread(new CommentDeleteRequest(this)).start();
	}
}
