/*
 * Builds the viewer's button row in code. Previous and next call showImage with the activity's
 * index minus or plus one, and close runs CloseClickListener.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.ralrotra.client3201443.ImageViewerActivity;
import cn.ralrotra.client3201443.R;

/**
 * The viewer's controls: previous, next and close.
 */
public final class ImageViewerControls extends LinearLayout {
	public final Button previous;
	public final Button next;

	public ImageViewerControls(final ImageViewerActivity activity) {
		super(activity);
		previous = button(activity, R.string.image_previous);
		previous.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The index is read at tap time, so each tap steps from whatever image is showing
				// then.
				activity.showImage(activity.index - 1);
			}
		});
		next = button(activity, R.string.image_next);
		next.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				activity.showImage(activity.index + 1);
			}
		});
		// The close button is not kept in a field; only previous and next are exposed to callers.
		button(activity, R.string.alert_dialog_close).setOnClickListener(new CloseClickListener(activity));
	}

	/**
	 * Buttons are added in the order they are created, which sets their left-to-right order in the
	 * row.
	 */
	private Button button(ImageViewerActivity activity, int text) {
		Button button = new Button(activity);
		button.setText(text);
		addView(button);
		return button;
	}

	public void show() {
		setVisibility(VISIBLE);
	}

	public void toggle() {
		// toggle switches between VISIBLE and GONE; a bar that is INVISIBLE becomes VISIBLE.
		setVisibility(getVisibility() == VISIBLE ? GONE : VISIBLE);
	}
}
