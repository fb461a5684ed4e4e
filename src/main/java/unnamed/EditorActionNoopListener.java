package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import cn.ralrotra.client3201443.view.ActionView;

public final class EditorActionNoopListener implements
		TextView.OnEditorActionListener {
	public EditorActionNoopListener(ActionView paramActionView) {
	}

	/**
	 * Returning false lets the platform handle the editor action as usual.
	 */
	public final boolean onEditorAction(TextView paramTextView, int paramInt,
			KeyEvent paramKeyEvent) {
		return false;
	}
}
