/*
 * Touch listener for the content view. It reveals the menu and back controls and uses the
 * horizontal drag direction to decide whether the enclosing content layout may take the touch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3201443.view.ContentShowView;

public final class ContentTouchListener implements View.OnTouchListener {
	private ContentShowView view;
	private ActionItem item;

	public ContentTouchListener(ContentShowView view, ActionItem item) {
		this.view = view;
		this.item = item;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		// Every touch event outside display mode 1 hides the toolbar and shows the menu and back
		// controls.
		if (this.item.displayMode != 1) {
			this.view.toolbar.setVisibility(View.GONE);
			this.view.menu.setVisibility(View.VISIBLE);
			this.view.goback.setVisibility(View.VISIBLE);
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
			if (!v.hasFocus()) {
				v.requestFocus();
			}
			break;
		case MotionEvent.ACTION_DOWN:
			this.view.x1 = event.getX();
			if (!v.hasFocus()) {
				v.requestFocus();
			}
			break;
		case MotionEvent.ACTION_MOVE:
			// the pager may only take over a rightward swipe while the content is scrolled to its left edge
			this.view.x2 = event.getX();
			// Example: x1 100 and x2 150 give -50, a rightward drag, so with no horizontal scroll
			// the layout becomes touchable.
			if ((v.getScrollX() == 0) && (this.view.x1 - this.view.x2 < 0.0F)) {
				this.view.context.contentLayout.setTouchable(true);
			} else {
				this.view.context.contentLayout.setTouchable(false);
			}
			break;
		default:
			break;
		}
		// Returning false leaves the event to the view's own handling.
		return false;
	}
}
