/*
 * Editor-action listener that always returns false.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import cn.ralrotra.client3201443.view.ActionView;

public final class EditorActionSwallowListener implements
		TextView.OnEditorActionListener {
	public EditorActionSwallowListener(ActionView actionView) {
	}

	public final boolean onEditorAction(TextView textView, int actionId,
			KeyEvent keyEvent) {
		// Returning false means no IME action is consumed here, so the text view's default
		// handling still runs; the ActionView argument is unused.
		return false;
	}
}
