/*
 * Lays out a horizontal row: an input field that takes the remaining width and a send button whose
 * click listener is built over this view. The listener reaches the input, the keyboard service and
 * the sender through the static accessors. The sender stays null until setSender is called.
 */
package cn.ralrotra.client3201443.component;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.ralrotra.client3201443.R;
import unnamed.SendMessageClickListener;

/**
 * The message input with its send button; the sender hears the button.
 */
public class MySendMessage extends LinearLayout {
	public interface Sender {
		void send();
	}

	private EditText inputView;
	private Sender sender;
	private InputMethodManager inputMethodManager;

	public MySendMessage(Context context) {
		super(context);
		// Fetched once at construction and handed out by getInputMethodManager.
		inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputView = new EditText(context);
		// Width 0 with weight 1 gives the field all the width the button leaves.
		addView(inputView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		Button send = new Button(context);
		send.setText(R.string.weshop_msg_send);
		send.setOnClickListener(new SendMessageClickListener(this));
		addView(send);
	}

	public static InputMethodManager getInputMethodManager(MySendMessage m) {
		return m.inputMethodManager;
	}

	public static EditText getInputView(MySendMessage m) {
		return m.inputView;
	}

	public static Sender getSender(MySendMessage m) {
		return m.sender;
	}

	public void setSender(Sender sender) {
		this.sender = sender;
	}

	public String getText() {
		return inputView.getText().toString();
	}

	public void setMessage(String message) {
		inputView.setText(message);
	}
}
