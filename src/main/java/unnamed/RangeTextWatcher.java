/*
 * Keeps a MyRange's typed input within bounds as the user edits it: at most five characters and no
 * number above the range's max. The cursor is kept at the end, and the parsed value is reported to
 * the range's value-changed listener after each edit.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.ralrotra.client3201443.component.MyRange;

public final class RangeTextWatcher implements TextWatcher {
	private MyRange range;

	public RangeTextWatcher(MyRange range) {
		this.range = range;
	}

	public final void onTextChanged(CharSequence charSequence, int start,
			int before, int count) {
		// Text longer than five characters is cut to its first five, so the input holds at most
		// 99999. For example, with max 50, typing 73 makes the check below replace the text with
		// 50.
		if (charSequence.length() > 5) {
			MyRange.getInput(this.range).setText(charSequence.subSequence(0, 5));
		}
		// Text that is no whole number, or too long a one, is not held against the max.
		try {
			if ((charSequence.length() != 0)
					&& (Integer.parseInt(charSequence.toString()) > MyRange
							.getMax(this.range)))
				MyRange.getInput(this.range).setText(
						MyRange.getMax(this.range) + "");
		} catch (NumberFormatException e) {
		}
		// Each replacement with setText would put the cursor at the start, so the cursor is moved
		// back to the end.
		MyRange.getInput(this.range).setSelection(
				MyRange.getInput(this.range).getText().length());
	}

	public final void beforeTextChanged(CharSequence charSequence, int start,
			int count, int after) {
	}

	/**
	 * After each edit the listener gets the parsed number; empty or non-numeric text skips the
	 * listener silently.
	 */
	public final void afterTextChanged(Editable editable) {
		try {
			if (MyRange.getOnValueChangedListener(this.range) != null)
				MyRange.getOnValueChangedListener(this.range).onValueChanged(
						Integer.parseInt(MyRange.getInput(this.range).getText()
								.toString()));
		} catch (NumberFormatException e) {
		}
	}
}
