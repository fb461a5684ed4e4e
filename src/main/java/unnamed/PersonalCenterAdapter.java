/*
 * Feeds the personal centre list from a UserState. Position 0 is a header built from state.user,
 * and every later position p shows state.rows[p - 1], so the count is one more than the number of
 * rows. Views are built in code on every getView call, with sizes derived from 48 dip, and images
 * come through the activity's imageLoader. Each header or row gets a
 * PersonalCenterItemClickListener bound to this adapter, and that listener reads the activity and
 * view fields.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3201443.BaseActivity;
import cn.ralrotra.client3201443.component.LayoutImageView;
import cn.ralrotra.client3201443.component.RoundImageView;
import cn.ralrotra.client3201443.view.WeShopPersonalCenterView;

/**
 * The personal centre's list: the user's header first, then the user's rows; each opens its
 * action.
 */
public final class PersonalCenterAdapter extends BaseAdapter {
	/**
	 * Package-visible because PersonalCenterItemClickListener reads both fields to launch actions
	 * and to show the panel.
	 */
	final BaseActivity activity;
	final WeShopPersonalCenterView view;
	private UserState state;

	public PersonalCenterAdapter(BaseActivity activity, WeShopPersonalCenterView view, UserState state) {
		this.activity = activity;
		this.view = view;
		this.state = state;
	}

	public int getCount() {
		// Even with no rows, the header still takes one position, so the count is never below 1.
		return state.rows.size() + 1;
	}

	public Object getItem(int position) {
		return position == 0 ? state.user : state.rows.get(position - 1);
	}

	public long getItemId(int position) {
		return position;
	}

	public int getViewTypeCount() {
		return 2;
	}

	public int getItemViewType(int position) {
		// Two view types match getViewTypeCount: 0 for the header and 1 for every row.
		return position == 0 ? 0 : 1;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// 48 dip in pixels sets the banner height and the avatar side; rows use half of it, giving
		// 24 dip icons.
		int size = DisplayUtil.dipToPx(activity, 48);
		if (position == 0) {
			PersonalCenterHeaderHolder header = new PersonalCenterHeaderHolder(view);
			header.infoLayout = new LinearLayout(activity);
			header.infoLayout.setOrientation(LinearLayout.VERTICAL);
			header.bannerImage = new LayoutImageView(activity, null);
			header.infoLayout.addView(header.bannerImage, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, size));
			header.avatar = new RoundImageView(activity, null);
			header.infoLayout.addView(header.avatar, new LinearLayout.LayoutParams(size, size));
			header.nameText = new TextView(activity);
			header.nameText.setText(state.user.name);
			header.nameText.setTextSize(18);
			header.infoLayout.addView(header.nameText);
			activity.imageLoader.display(activity, ApiClient.getImageUrl(activity, state.user.avatarUrl, size), header.avatar,
					size, size, null, 0);
			activity.imageLoader.display(activity, ApiClient.getImageUrl(activity, "green.png", size), header.bannerImage,
					0, 0, null, 0);
			// The header is clickable only when the state carries a header item.
			if (state.header != null) {
				header.infoLayout.setOnClickListener(new PersonalCenterItemClickListener(this, state.header));
			}
			return header.infoLayout;
		}
		// The index shifts by one because position 0 holds the header, e.g. position 3 shows
		// rows[2].
		ListItem item = state.rows.get(position - 1);
		PersonalCenterViewHolder row = new PersonalCenterViewHolder(view);
		row.rowLayout = new LinearLayout(activity);
		row.iconView = new ImageView(activity);
		row.rowLayout.addView(row.iconView, new LinearLayout.LayoutParams(size / 2, size / 2));
		row.nameText = new TextView(activity);
		row.nameText.setText(item.title);
		row.nameText.setTextColor(Color.LTGRAY);
		row.nameText.setTextSize(16);
		row.rowLayout.addView(row.nameText);
		// A row without images keeps an empty icon view; only its first image is ever shown.
		if (item.images.size() > 0) {
			activity.imageLoader.display(activity, ApiClient.getImageUrl(activity, item.images.get(0), size / 2),
					row.iconView, size / 2, size / 2, null, 0);
		}
		row.rowLayout.setOnClickListener(new PersonalCenterItemClickListener(this, item));
		return row.rowLayout;
	}
}
