/*
 * Handles a MyRange's plus button: it steps the input's integer up by one within its limits and
 * tells the range's increase listener.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3201443.component.MyRange;

public final class RangeIncreaseClickListener implements View.OnClickListener {
	private MyRange range;

	public RangeIncreaseClickListener(MyRange range) {
		this.range = range;
	}

	public final void onClick(View view) {
		try {
			// The value is raised only while it is below both 99999 and the range's max. With max
			// 10, 9 becomes 10 and 10 stays 10.
			if (Integer.parseInt(MyRange.getInput(this.range).getText()
					.toString()) < 99999
					&& Integer.parseInt(MyRange.getInput(this.range).getText()
							.toString()) < MyRange.getMax(this.range)) {
				MyRange.getInput(this.range)
						.setText(
								(Integer.parseInt(MyRange
										.getInput(this.range).getText()
										.toString()) + 1) + "");
			}
			// The cursor moves to the end of the text whether or not the value changed.
			MyRange.getInput(this.range).setSelection(
					MyRange.getInput(this.range).getText().length());
			// The listener hears the value even when it was already at the limit.
			if (MyRange.getOnIncreaseListener(this.range) != null) {
				MyRange.getOnIncreaseListener(this.range).onValueChanged(
						Integer.parseInt(MyRange.getInput(this.range).getText()
								.toString()));
			}
		} catch (NumberFormatException e) {
			// Text that is not an integer, including empty text, is reset to 1 without telling the
			// listener.
			MyRange.getInput(this.range).setText("1");
			MyRange.getInput(this.range).setSelection(
					MyRange.getInput(this.range).getText().length());
		}
	}
}
