/*
 * scrollToTop records the current offset and a step size, then starts ScrollToHandler, which reads
 * that state back through the static accessors. stepTowardsTop shrinks the remaining distance one
 * step at a time and lands exactly on 0. Any touch clears the animating flag and is passed to the
 * optional touch listener before normal handling.
 */
package cn.ralrotra.client3201443.component;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.ScrollView;

import unnamed.ScrollToHandler;
import unnamed.TouchListener;

/**
 * A scroll view that glides back to its top, and lets a listener hear its touches.
 */
public class MyScrollViewTo extends ScrollView {
	private int distance;
	private int speed;
	private boolean animating;
	private ScrollToHandler handler = new ScrollToHandler(this);
	private TouchListener touchListener;

	public MyScrollViewTo(Context context) {
		super(context);
	}

	public void setTouchListener(TouchListener listener) {
		touchListener = listener;
	}

	/** Glides to the top in steps of a tenth of the way. */
	public void scrollToTop() {
		distance = getScrollY();
		// A tenth of the distance, but at least 1 so short distances still move. Example: offset
		// 250 gives speed 25; offset 5 gives 5/10 = 0, which is raised to 1.
		speed = Math.max(1, distance / 10);
		animating = true;
		handler.sendEmptyMessage(0);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Cleared on every touch event, so isAnimating reports false once the user touches the
		// view.
		animating = false;
		if (touchListener != null) {
			touchListener.onTouch(event);
		}
		return super.dispatchTouchEvent(event);
	}

	public static int getDistance(MyScrollViewTo view) {
		return view.distance;
	}

	/** Moves the position a step towards the top, stopping there. */
	public static int stepTowardsTop(MyScrollViewTo view, int step) {
		// Example: distance 30 and step 25 give 5; then 5 against 25 gives 0 instead of -20.
		view.distance = Math.abs(view.distance) <= Math.abs(step) ? 0 : view.distance - step;
		return view.distance;
	}

	public static int getSpeed(MyScrollViewTo view) {
		return view.speed;
	}

	public static void setSpeed(MyScrollViewTo view, int speed) {
		view.speed = speed;
	}

	public static boolean isAnimating(MyScrollViewTo view) {
		return view.animating;
	}

	public static ScrollView getScrollView(MyScrollViewTo view) {
		return view;
	}
}
