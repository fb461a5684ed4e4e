/*
 * Records where a touch went down on the activity. When it comes up within 10 pixels of that point
 * on both axes, the activity finishes.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3201443.AlbumActivity;

/**
 * A tap on the album (a touch that barely moves) closes it; a swipe is left to the gallery.
 */
public final class AlbumTouchListener implements View.OnTouchListener {
	private AlbumActivity activity;

	public AlbumTouchListener(AlbumActivity activity) {
		this.activity = activity;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			AlbumActivity.setTouchX(activity, event.getX());
			AlbumActivity.setTouchY(activity, event.getY());
		} else if (event.getAction() == MotionEvent.ACTION_UP
				&& Math.abs(event.getX() - AlbumActivity.getTouchX(activity)) < 10
				&& Math.abs(event.getY() - AlbumActivity.getTouchY(activity)) < 10) {
			activity.finish();
		}
		// Returning false passes every event on to the gallery, taps included, so swiping still
		// pages.
		return false;
	}
}
