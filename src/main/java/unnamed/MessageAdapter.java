/*
 * Adapts a shared list of MessageItem to list rows. The list is stored, not copied, so new
 * messages appear after notifyDataSetChanged. Each row is a vertical LinearLayout built in code: a
 * centred time line, then the content, aligned by its sender.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import cn.ralrotra.client3201443.BaseActivity;
import cn.ralrotra.client3201443.view.WeShopMessageHistroyListView;

/**
 * The conversation's rows: the time when shown, then the message, the user's own on the right.
 */
public final class MessageAdapter extends BaseAdapter {
	private BaseActivity activity;
	private List<MessageItem> messages;

	public MessageAdapter(WeShopMessageHistroyListView view, BaseActivity activity, List messages) {
		this.activity = activity;
		this.messages = messages;
	}

	public int getCount() {
		return messages.size();
	}

	public Object getItem(int position) {
		return messages.get(position);
	}

	public long getItemId(int position) {
		// The position doubles as the id, so ids do not stay with a message when rows are inserted
		// above it.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		MessageItem message = messages.get(position);
		// A new layout is built on every call and convertView is ignored, so rows are never
		// recycled.
		LinearLayout row = new LinearLayout(activity);
		row.setOrientation(LinearLayout.VERTICAL);
		TextView time = new TextView(activity);
		time.setText(message.time);
		time.setGravity(Gravity.CENTER_HORIZONTAL);
		// MessageItem always holds a non-null time, so calling equals is safe, and an empty time
		// hides the line.
		time.setVisibility(message.time.equals("") ? View.GONE : View.VISIBLE);
		row.addView(time, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		TextView content = new TextView(activity);
		content.setText(message.content);
		content.setGravity(message.mine ? Gravity.RIGHT : Gravity.LEFT);
		row.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		return row;
	}
}
