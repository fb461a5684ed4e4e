/*
 * Editor-action listener that never consumes an action.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import cn.ralrotra.client3201443.view.ActionView;

public final class EditorActionNoopListener implements
		TextView.OnEditorActionListener {
	public EditorActionNoopListener(ActionView actionView) {
	}

	public final boolean onEditorAction(TextView textView, int actionId,
			KeyEvent keyEvent) {
		// Returning false lets the text view apply its own default handling for every IME action;
		// the ActionView argument is ignored.
		return false;
	}
}
