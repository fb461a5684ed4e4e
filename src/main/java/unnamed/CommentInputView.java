/*
 * Comment entry row that inflates its layout once and keeps the face icon, send button, text box
 * and character counter in public fields. CommentLengthWatcher reads these fields to update the
 * counter as the text changes.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3201443.R;
import cn.ralrotra.client3201443.view.ActionView;

public final class CommentInputView extends LinearLayout {

	public ImageView icon;

	public Button sendButton;

	public EditText editText;

	public TextView counter;

	public CommentInputView(ActionView view, Context context) {
		super(context);
		inflate(context, R.layout.action_comment_input, this);
		icon = ((ImageView) findViewById(R.id.comment_face));
		sendButton = ((Button) findViewById(R.id.comment_send));
		editText = ((EditText) findViewById(R.id.comment_content));
		counter = ((TextView) findViewById(R.id.comment_counter));
	}
}
