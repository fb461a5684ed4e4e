/*
 * Turns a list of ListItem objects into gridlistcell rows for an MListView. Rows are reused
 * through a ViewHolder stored as the row's tag. Each bind shows or hides the thumbnail, title and
 * price depending on what the item carries, always hides the other four fields, and attaches a
 * listener that runs the item's action.
 */
package unnamed;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3201443.BaseActivity;
import cn.ralrotra.client3201443.R;
import cn.ralrotra.client3201443.view.MListView;

import java.util.List;

public final class MListAdapter extends BaseListAdapter {

	final MListView listView;
	/**
	 * The list the adapter reads. MListUpdateRunnable replaces it with the view's current list
	 * before signalling a data change.
	 */
	List items;
	private LayoutInflater inflater;
	private BaseActivity activity;

	public MListAdapter(MListView listView, BaseActivity activity,
			AdapterConfig config, List items) {
		super(activity, config, items);
		this.listView = listView;
		this.activity = activity;
		this.inflater = LayoutInflater.from(activity);
		this.items = items;
	}

	public int getCount() {
		return items.size();
	}

	public long getItemId(int position) {
		return position;
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	protected View createItemView(int position, View convertView,
			ViewGroup parent) {
		final ListItem item = (ListItem) this.items.get(position);
		ViewHolder viewHolder;
		View row;
		// A null convertView means there is no row to recycle. A new row is inflated and its child
		// views are cached in a ViewHolder tag, so reused rows skip findViewById.
		if (convertView == null) {
			viewHolder = new ViewHolder(listView);
			row = this.inflater.inflate(R.layout.gridlistcell, null);
			viewHolder.thumbnail = ((ImageView) row
					.findViewById(R.id.thumbnail));
			viewHolder.titleText = ((TextView) row
					.findViewById(R.id.title));
			viewHolder.subtitleText = ((TextView) row
					.findViewById(R.id.subtitle));
			viewHolder.priceText = ((TextView) row.findViewById(R.id.price));
			viewHolder.tagText = ((TextView) row.findViewById(R.id.tag));
			viewHolder.arrowIcon = ((ImageView) row
					.findViewById(R.id.arrowicon));
			viewHolder.extraText = ((TextView) row.findViewById(R.id.extra));
			row.setTag(viewHolder);
		} else {
			row = convertView;
			viewHolder = (ViewHolder) row.getTag();
		}
		// Only the first image is shown, and an empty string hides the thumbnail. The images list
		// must hold at least one entry for get(0).
		if (!item.images.get(0).equals("")) {
			viewHolder.thumbnail.setVisibility(View.VISIBLE);
			// The thumbnail is requested and sized at 95 dp square, converted to pixels for this
			// screen.
			int size = DisplayUtil.dipToPx(activity, 95.0F);
			activity.imageLoader
					.loadImage(activity, ApiClient.getImageUrl(activity,
							item.images.get(0), size, size),
							viewHolder.thumbnail, activity.imageCache, size, size, null, 0);
		} else {
			viewHolder.thumbnail.setVisibility(View.GONE);
		}
		if (!item.title.equals("")) {
			viewHolder.titleText.setVisibility(View.VISIBLE);
			viewHolder.titleText.setText(Html.fromHtml(item.title));
		} else {
			viewHolder.titleText.setVisibility(View.GONE);
		}
		if (item.price != null) {
			viewHolder.priceText.setVisibility(View.VISIBLE);
			viewHolder.priceText.setText(item.price.getText());
		} else {
			viewHolder.priceText.setVisibility(View.GONE);
		}
		// These four fields are hidden on every bind, so a recycled row never shows them.
		viewHolder.subtitleText.setVisibility(View.GONE);
		viewHolder.tagText.setVisibility(View.GONE);
		viewHolder.arrowIcon.setVisibility(View.GONE);
		viewHolder.extraText.setVisibility(View.GONE);

		row.setOnClickListener(new MListItemClickListener(this, item));
		return row;
	}

}
