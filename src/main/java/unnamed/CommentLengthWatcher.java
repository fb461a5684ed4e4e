/*
 * Keeps a comment box at 140 characters or fewer and shows the current length beside it, coloring
 * the counter red when input is cut.
 */
package unnamed;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import cn.ralrotra.client3201443.R;
import cn.ralrotra.client3201443.view.ActionView;

public final class CommentLengthWatcher implements TextWatcher {

	private ActionView actionView;

	private CommentInputView input;

	public CommentLengthWatcher(ActionView actionView, CommentInputView input) {
		this.actionView = actionView;
		this.input = input;
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		// Counter text is the length followed by the max-length string resource; for example, 12
		// characters gives "12" plus that suffix.
		input.counter.setText(input.editText.getText()
				.length()
				+ actionView.getResources().getString(R.string.str_action_text_max));
		if (input.editText.getText()
				.length() > 140) {
			// Typing or pasting past 140 keeps only the first 140 characters; for example, a
			// 150-character paste loses its last 10.
			input.editText.setText(input.editText.getText().subSequence(0, 140));
			input.counter.setTextColor(Color.RED);
		} else {
			input.counter.setTextColor(actionView.getResources()
					.getColor(R.color.sublittle_color));
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void afterTextChanged(Editable s) {
		if (input.editText
				.getText()
				.length() > 140) {
			input.editText.getText().subSequence(0, 140);
		}
	}
}
