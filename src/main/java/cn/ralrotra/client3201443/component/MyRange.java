/*
 * Lays out a row of a minus button, a numeric text field and a plus button. The buttons' click
 * listeners and the text watcher are built over this range, and the static accessors give them
 * reach to its field, max and listeners. getValue reads the field's text.
 */
package cn.ralrotra.client3201443.component;

import android.content.Context;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import unnamed.RangeDecreaseClickListener;
import unnamed.RangeIncreaseClickListener;
import unnamed.RangeTextWatcher;

/** A whole number from 1 to max, typed or stepped with minus and plus. */
public class MyRange extends LinearLayout {
	/** Hears each value the range takes. */
	public interface OnValueChangedListener {
		void onValueChanged(int value);
	}

	private final EditText input;
	private final int max;
	private OnValueChangedListener onDecreaseListener;
	private OnValueChangedListener onIncreaseListener;
	private OnValueChangedListener onValueChangedListener;

	public MyRange(Context context, int value, int max) {
		super(context);
		this.max = max;
		Button minus = new Button(context);
		minus.setText("-");
		minus.setOnClickListener(new RangeDecreaseClickListener(this));
		input = new EditText(context);
		// Restricts the keyboard to digits.
		input.setInputType(InputType.TYPE_CLASS_NUMBER);
		// The text is set before the watcher is added, so the initial value is not reported to it.
		input.setText(String.valueOf(value));
		input.addTextChangedListener(new RangeTextWatcher(this));
		Button plus = new Button(context);
		plus.setText("+");
		plus.setOnClickListener(new RangeIncreaseClickListener(this));
		addView(minus);
		addView(input);
		addView(plus);
	}

	/**
	 * Returns the typed number as it is, with no clamping to 1..max here. Text that doesn't parse,
	 * such as an empty field or a number too large for an int, gives 1.
	 */
	public int getValue() {
		try {
			return Integer.parseInt(input.getText().toString());
		} catch (NumberFormatException e) {
			return 1;
		}
	}

	public static EditText getInput(MyRange range) {
		return range.input;
	}

	public static int getMax(MyRange range) {
		return range.max;
	}

	public static OnValueChangedListener getOnDecreaseListener(MyRange range) {
		return range.onDecreaseListener;
	}

	public static OnValueChangedListener getOnIncreaseListener(MyRange range) {
		return range.onIncreaseListener;
	}

	public static OnValueChangedListener getOnValueChangedListener(MyRange range) {
		return range.onValueChangedListener;
	}
}
