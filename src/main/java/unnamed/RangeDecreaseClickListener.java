/*
 * Handles a MyRange's minus button: it steps the input's integer down by one and tells the range's
 * decrease listener.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3201443.component.MyRange;

public final class RangeDecreaseClickListener implements View.OnClickListener {
	private MyRange range;

	public RangeDecreaseClickListener(MyRange range) {
		this.range = range;
	}

	public final void onClick(View view) {
		try {
			// The value is lowered only while it is above 1, so 1 is the floor: 5 becomes 4 and 1
			// stays 1. After a change the cursor moves to the end.
			if (Integer.parseInt(MyRange.getInput(this.range).getText()
					.toString()) > 1) {
				MyRange.getInput(this.range)
						.setText(
								(Integer.parseInt(MyRange
										.getInput(this.range).getText()
										.toString()) - 1) + "");
				MyRange.getInput(this.range).setSelection(
						MyRange.getInput(this.range).getText().length());
			}
			// The listener gets the value even when nothing changed, for example when the value
			// stayed at 1.
			if (MyRange.getOnDecreaseListener(this.range) != null) {
				MyRange.getOnDecreaseListener(this.range).onValueChanged(
						Integer.parseInt(MyRange.getInput(this.range)
								.getText().toString()));
			}
		} catch (NumberFormatException e) {
			// Text that is not an integer, including empty text, is reset to 1, and the listener
			// is not told.
			MyRange.getInput(this.range).setText("1");
			MyRange.getInput(this.range).setSelection(
					MyRange.getInput(this.range).getText().length());
		}
	}
}
