/*
 * Wraps a list under a hidden header and tracks a downward pull that starts with the list at its
 * top. Once a move passes 10dp, the gesture is taken from the list and the header shows pull or
 * release text with the last update. Releasing past 60dp marks the view as refreshing and calls
 * onPull. refreshing blocks new pulls until onRefreshComplete clears it and stores the update
 * line.
 */
package cn.ralrotra.client3201443.component;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3201443.R;
import unnamed.DisplayUtil;
import unnamed.OnScrollCallback;
import unnamed.PageReloadCallback;

/**
 * A list that refreshes when pulled down from its top: a header tells the pull's state and the
 * last update.
 */
public class PullRefreshView extends LinearLayout {
	private TextView header;
	private AbsListView list;
	private PageReloadCallback onPull;
	/**
	 * The y of a down that can start a pull, or -1 when none can; pulled reads -1 as no pull.
	 */
	private float downY = -1;
	private boolean refreshing;
	private String updated = "";

	public PullRefreshView(Context context, AbsListView list) {
		super(context);
		setOrientation(VERTICAL);
		this.list = list;
		header = new TextView(context);
		header.setGravity(Gravity.CENTER);
		header.setPadding(0, 16, 0, 16);
		header.setVisibility(GONE);
		addView(header, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		addView(list, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public void setOnPull(PageReloadCallback onPull) {
		this.onPull = onPull;
	}

	/**
	 * Replaces any scroll listener on the list with one that forwards the position numbers to
	 * callback.
	 */
	public void setOnScrollCallback(final OnScrollCallback callback) {
		list.setOnScrollListener(new AbsListView.OnScrollListener() {
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			public void onScroll(AbsListView view, int first, int visible, int total) {
				callback.onScroll(first, visible, total);
			}
		});
	}

	/** Ends the refresh; the time is shown as the last update on the next pull. */
	public void onRefreshComplete(String updateTime) {
		refreshing = false;
		// A null time leaves the update line empty, so the header shows no second line.
		updated = updateTime == null ? "" : getContext().getString(R.string.refresh_updated, updateTime);
		header.setVisibility(GONE);
	}

	private boolean atTop() {
		// An empty list counts as being at the top; otherwise the first row must be visible with
		// its top not above the padding.
		return list.getChildCount() == 0
				|| list.getFirstVisiblePosition() == 0 && list.getChildAt(0).getTop() >= list.getPaddingTop();
	}

	private int pulled(MotionEvent event) {
		return downY < 0 ? 0 : (int) (event.getY() - downY);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// The start is recorded here too, since the down goes on to the list and may never
			// reach onTouchEvent.
			downY = atTop() && !refreshing ? event.getY() : -1;
		}
		// Only a downward move of more than 10dp, converted to px by DisplayUtil, takes the
		// gesture; upward moves and small jitters stay with the list.
		return event.getAction() == MotionEvent.ACTION_MOVE && pulled(event) > DisplayUtil.dipToPx(getContext(), 10);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Example: a down at y 100 and a move now at y 200 give 100 px; on a screen where 60dp is
		// 90 px, that is far enough to release.
		boolean far = pulled(event) > DisplayUtil.dipToPx(getContext(), 60);
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = atTop() && !refreshing ? event.getY() : -1;
			break;
		case MotionEvent.ACTION_MOVE:
			// Upward or zero moves change nothing, and with downY at -1 the pull reads as 0.
			if (pulled(event) > 0) {
				header.setText(getContext().getString(far ? R.string.release_to_refresh : R.string.pull_to_refresh)
						+ (updated.equals("") ? "" : "\n" + updated));
				header.setVisibility(VISIBLE);
			}
			break;
		case MotionEvent.ACTION_UP:
			// Without onPull, a far release only hides the header.
			if (far && onPull != null) {
				refreshing = true;
				header.setText(R.string.refreshing);
				onPull.onReload();
			} else {
				header.setVisibility(GONE);
			}
			downY = -1;
			break;
		case MotionEvent.ACTION_CANCEL:
			header.setVisibility(GONE);
			downY = -1;
		}
		// Always true, so the rest of the gesture keeps coming here.
		return true;
	}
}
