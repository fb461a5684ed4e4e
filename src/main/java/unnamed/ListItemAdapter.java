/*
 * Binds ListItem rows into the gridlistcell layout for BaseListAdapter. A row view is reused or
 * inflated, and then every child is set again, because a reused view still holds the last row's
 * values. Tapping a row runs its action through ItemActions.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import cn.ralrotra.client3201443.BaseActivity;
import cn.ralrotra.client3201443.R;

/**
 * The rows of a full list: thumbnail, title and price; a tap opens the row's action.
 */
public final class ListItemAdapter extends BaseListAdapter {
	public List items;

	public ListItemAdapter(View owner, BaseActivity activity, AdapterConfig config, List items) {
		super(activity, config, items);
		this.items = items;
	}

	@Override
	protected View createItemView(int position, View convertView, ViewGroup parent) {
		final ListItem item = (ListItem) items.get(position);
		// Inflating with attachToRoot false leaves attaching the row to the list.
		View row = convertView != null ? convertView
				: baseActivity.getLayoutInflater().inflate(R.layout.gridlistcell, parent, false);
		ImageView thumbnail = (ImageView) row.findViewById(R.id.thumbnail);
		// Visibility is set both ways on every bind, since a recycled row may come from a row with
		// images or from one without.
		thumbnail.setVisibility(item.images.isEmpty() ? View.GONE : View.VISIBLE);
		if (!item.images.isEmpty()) {
			// One pixel size feeds both the image URL and the requested width and height, so the
			// fetched image fits the 48 dp box.
			int size = DisplayUtil.dipToPx(baseActivity, 48);
			baseActivity.imageLoader.loadImage(baseActivity, ApiClient.getImageUrl(baseActivity, item.images.get(0), size),
					thumbnail, baseActivity.displayOptions, size, size, null, 0);
		}
		((TextView) row.findViewById(R.id.title)).setText(item.title);
		TextView price = (TextView) row.findViewById(R.id.price);
		price.setVisibility(item.price == null ? View.GONE : View.VISIBLE);
		price.setText(item.price == null ? "" : item.price.getText());
		// These views of the shared cell layout have no use in this list and are hidden again on
		// each bind.
		for (int id : new int[] { R.id.subtitle, R.id.tag, R.id.arrowicon, R.id.extra }) {
			row.findViewById(id).setVisibility(View.GONE);
		}
		// A new listener on each bind captures this position's item, so a recycled row never opens
		// its previous item. A row without an action does nothing when tapped.
		row.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (item.actionItem != null) {
					ItemActions.doAction(baseActivity, item.actionItem, null);
				}
			}
		});
		return row;
	}
}
