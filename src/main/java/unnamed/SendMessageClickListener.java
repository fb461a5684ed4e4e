/*
 * On click, sends through the MySendMessage's sender and then hides the soft keyboard for its
 * input view. When no sender is set, the click does nothing.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3201443.component.MySendMessage;

public final class SendMessageClickListener implements View.OnClickListener {
	private MySendMessage sendMessage;

	public SendMessageClickListener(MySendMessage sendMessage) {
		this.sendMessage = sendMessage;
	}

	public final void onClick(View view) {
		if (MySendMessage.getSender(this.sendMessage) != null) {
			MySendMessage.getSender(this.sendMessage).send();
			MySendMessage
					.getInputMethodManager(this.sendMessage)
					.hideSoftInputFromWindow(
							MySendMessage.getInputView(this.sendMessage)
									.getWindowToken(), 0);
		}
	}
}
