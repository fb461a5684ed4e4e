/*
 * Holds the page view that ShopCommentPostTask, and the tasks it posts, reach through parent.view.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3201443.view.WeShopDetailPageView;

/**
 * Sends the comment in a shop page's input box; an empty one is not sent.
 */
public final class ShopCommentSendListener implements View.OnClickListener {
	final WeShopDetailPageView view;

	public ShopCommentSendListener(WeShopDetailPageView view) {
		this.view = view;
	}

	public final void onClick(View v) {
		// Whitespace-only text counts as empty because of trim, but the untrimmed text is what
		// gets posted.
		if (WeShopDetailPageView.getInputBox(view).getText().toString().trim().length() > 0) {
			new Thread(new ShopCommentPostTask(this)).start();
		}
	}
}
