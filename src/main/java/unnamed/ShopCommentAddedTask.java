/*
 * Applies a successfully posted comment to the shop detail page on the handler's thread. It resets
 * the input box, then merges the comment into the history list of the page detail, which
 * ShopAdapter shows, and switches to tab 0. All the state lives in the WeShopDetailPageView
 * reached through owner.parent.view; this task holds only that owner and the post result.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3201443.R;
import cn.ralrotra.client3201443.view.WeShopDetailPageView;

import java.util.ArrayList;

/**
 * Puts the posted comment at the front of the shop page's history (its latest comments), clears
 * and unfocuses the input box, and switches to tab 0.
 */
final class ShopCommentAddedTask implements Runnable {
	private ShopCommentPostTask owner;
	private CommentPostResult result;
	
	ShopCommentAddedTask(ShopCommentPostTask owner, CommentPostResult result) {
		this.owner = owner;
		this.result = result;
	}
	
	public final void run() {
		WeShopDetailPageView.getInputBox(this.owner.parent.view).setText("");
		// hideSoftInputFromWindow with flags 0 closes the keyboard opened for the input box.
		WeShopDetailPageView.getInputMethodManager(this.owner.parent.view).hideSoftInputFromWindow(WeShopDetailPageView.getInputBox(this.owner.parent.view).getWindowToken(), 0);
		WeShopDetailPageView.getInputBox(this.owner.parent.view).setBackgroundResource(R.drawable.ws_input_normal);
		WeShopDetailPageView.getInputBox(this.owner.parent.view).clearFocus();
		// A null or empty history takes the else branch, which builds the list, its adapter and
		// the list view binding afresh.
		if (WeShopDetailPageView.getDetail(this.owner.parent.view).history.items != null && WeShopDetailPageView.getDetail(this.owner.parent.view).history.items.size() > 0) {
			// newest entry goes first; once the list is full the third entry is dropped
			if (WeShopDetailPageView.getDetail(this.owner.parent.view).history.items.size() > 0 && WeShopDetailPageView.getDetail(this.owner.parent.view).history.items.size() <= 2) {
				// With one or two entries, the comment is added in front, e.g. [a] becomes [x, a],
				// so this branch grows the list to at most three.
				WeShopDetailPageView.getDetail(this.owner.parent.view).history.items.add(0, this.result.comment);
				// The adapter already wraps this same list, so a notify is enough to redraw it.
				WeShopDetailPageView.getListAdapter(this.owner.parent.view).notifyDataSetChanged();
			} else {
				// Dropping index 2 before inserting keeps the size the same: [a, b, c] plus x
				// gives [x, a, b].
				WeShopDetailPageView.getDetail(this.owner.parent.view).history.items.remove(2);
				WeShopDetailPageView.getDetail(this.owner.parent.view).history.items.add(0, this.result.comment);
				WeShopDetailPageView.getListAdapter(this.owner.parent.view).notifyDataSetChanged();
			}
		} else {
			// The list view is shown here when the first entry arrives.
			WeShopDetailPageView.getDetail(this.owner.parent.view).history.items = new ArrayList<>();
			WeShopDetailPageView.getListView(this.owner.parent.view).setVisibility(View.VISIBLE);
			WeShopDetailPageView.getDetail(this.owner.parent.view).history.items.add(this.result.comment);
			// A new adapter is made because none exists over a freshly created list; later inserts
			// only notify it.
			WeShopDetailPageView.setListAdapter(this.owner.parent.view, new ShopAdapter(this.owner.parent.view, WeShopDetailPageView.getDetail(this.owner.parent.view).history.items));
			WeShopDetailPageView.getListView(this.owner.parent.view).setAdapter(WeShopDetailPageView.getListAdapter(this.owner.parent.view));
		}
		// Called on both branches, after the list work is done.
		this.owner.parent.view.setTab(0);
	}
}
