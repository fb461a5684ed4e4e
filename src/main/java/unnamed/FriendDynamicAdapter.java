/*
 * Builds a new vertical LinearLayout on every call, ignoring convertView. The first line joins
 * name and text with ": ". An image view is added and handed to the activity's image loader only
 * when detail.image is set.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import cn.ralrotra.client3201443.BaseActivity;
import cn.ralrotra.client3201443.component.LayoutImageView;

/**
 * Friends' news rows: who and what, a picture entry's image framed below.
 */
public final class FriendDynamicAdapter extends BaseAdapter {
	public List items;
	private BaseActivity activity;

	public FriendDynamicAdapter(BaseActivity activity, List items) {
		this.activity = activity;
		this.items = items;
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// items must hold FriendDynamicItem objects, or this cast throws ClassCastException.
		FriendDynamicItem item = (FriendDynamicItem) items.get(position);
		LinearLayout row = new LinearLayout(activity);
		row.setOrientation(LinearLayout.VERTICAL);
		TextView text = new TextView(activity);
		text.setText(item.name + ": " + item.text);
		row.addView(text);
		if (item.detail.image != null) {
			LayoutImageView image = new LayoutImageView(activity, null);
			row.addView(image);
			// The stored image value is passed through ApiClient.getImageUrl before the loader
			// displays it.
			activity.imageLoader.display(activity, ApiClient.getImageUrl(activity, item.detail.image, 0), image, 0, 0, null, 0);
		}
		return row;
	}
}
