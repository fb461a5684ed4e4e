/*
 * Editor-action listener that handles nothing.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import cn.ralrotra.client3201443.view.ActionView;

public final class EditorActionIgnoringListener implements
		TextView.OnEditorActionListener {
	public EditorActionIgnoringListener(ActionView actionView) {
	}

	public final boolean onEditorAction(TextView textView, int actionId,
			KeyEvent keyEvent) {
		// Returning false leaves every IME action to the text view's default handling; the
		// ActionView argument is not kept.
		return false;
	}
}
