/*
 * Renders grid cells for a list: each row reuses the recycled view or inflates grid_cell, loads
 * the cell's image as a square, sets its title, and on a tap launches the cell's action through
 * ItemActions.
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
 * The cells of a grid list: image over title; a tap opens the cell's action.
 */
public final class GridItemAdapter extends BaseListAdapter {
	public List items;

	public GridItemAdapter(View owner, BaseActivity activity, AdapterConfig config, List items) {
		super(activity, config, items);
		this.items = items;
	}

	@Override
	protected View createItemView(int position, View convertView, ViewGroup parent) {
		final GridItem item = (GridItem) items.get(position);
		View cell = convertView != null ? convertView
				: baseActivity.getLayoutInflater().inflate(R.layout.grid_cell, parent, false);
		// 72 dip converted to pixels for this screen; the same value sizes the image url and both
		// target sides, so the thumbnail is square.
		int size = DisplayUtil.dipToPx(baseActivity, 72);
		baseActivity.imageLoader.loadImage(baseActivity, ApiClient.getImageUrl(baseActivity, item.image, size),
				(ImageView) cell.findViewById(R.id.thumbnail), baseActivity.displayOptions, size, size, null, 0);
		((TextView) cell.findViewById(R.id.title)).setText(item.title);
		// A fresh listener is set on every bind, so a recycled view opens the action of its
		// current item; a cell without an action ignores taps.
		cell.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (item.actionItem != null) {
					ItemActions.doAction(baseActivity, item.actionItem, null);
				}
			}
		});
		return cell;
	}
}
