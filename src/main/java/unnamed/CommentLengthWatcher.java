package unnamed;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import cn.ralrotra.client3201443.R;
import cn.ralrotra.client3201443.view.ActionView;

/**
 * Keeps the counter in step with the comment text and caps the text at 140 characters.
 */
public final class CommentLengthWatcher implements TextWatcher {

	private ActionView actionView;

	private CommentInputView holder;

	public CommentLengthWatcher(ActionView actionView, CommentInputView a) {
		this.actionView = actionView;
		this.holder = a;
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		holder.counter.setText(holder.editText.getText()
				.length()
				+ actionView.getResources().getString(R.string.str_action_text_max));
		if (holder.editText.getText()
				.length() > 140) {
			// setText re-enters this method. That pass sees 140 and sets the normal colour, so the
			// next line must come after it.
			holder.editText.setText(holder.editText.getText().subSequence(0, 140));
			holder.counter.setTextColor(Color.RED);
		} else {
			holder.counter.setTextColor(actionView.getResources()
					.getColor(R.color.sublittle_color));
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence s2, int start, int count, int after) {
	}

	@Override
	public final void afterTextChanged(Editable s2) {
		if (holder.editText
				.getText()
				.length() > 140) {
			holder.editText.getText().subSequence(0, 140);
		}
	}
}
