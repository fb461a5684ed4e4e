/*
 * Lets one listener see every touch before the children do: when the listener returns true, the
 * touch is taken there and never reaches them.
 */
package cn.ralrotra.client3201443.component;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * The content area; every touch on it is first shown to the given listener.
 */
public class LayoutRelative extends RelativeLayout {
	private View.OnTouchListener dispatchListener;

	public LayoutRelative(Context context) {
		super(context);
	}

	public void setOndispatchTouchEvent(View.OnTouchListener listener) {
		this.dispatchListener = listener;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// The listener takes the event only when the view is touchable, a listener is set and it
		// returns true; otherwise normal dispatch runs.
		if (touchable && dispatchListener != null && dispatchListener.onTouch(this, event)) {
			return true;
		}
		return super.dispatchTouchEvent(event);
	}

	/** While not touchable the listener hears no touches, so a page scrolling sideways keeps them. */
	private boolean touchable = true;

	public void setTouchable(boolean touchable) {
		this.touchable = touchable;
	}
}
