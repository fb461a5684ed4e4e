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

/**
 * Binds list items to gridlistcell rows showing only a thumbnail, title and price.
 */
public final class MListAdapter extends BaseListAdapter {

	final MListView listView;
	List items;
	private LayoutInflater inflater;
	private BaseActivity activity;

	public MListAdapter(MListView listView, BaseActivity activity,
			AdapterConfig strLayoutConfig, List data) {
		super(activity, strLayoutConfig, data);
		this.listView = listView;
		this.activity = activity;
		this.inflater = LayoutInflater.from(activity);
		this.items = data;
	}

	public int getCount() {
		return items.size();
	}

	/**
	 * The position serves as the ID, so IDs aren't stable across reloads.
	 */
	public long getItemId(int paramInt) {
		return paramInt;
	}

	public Object getItem(int paramInt) {
		return items.get(paramInt);
	}

	@Override
	protected View createItemView(int paramInt, View paramView,
			ViewGroup paramViewGroup) {
		final ListItem localStrItem = (ListItem) this.items.get(paramInt);
		ViewHolder viewHolder;
		View localView;
		// Reuses the recycled row and its tagged holder, so findViewById runs once per row view.
		if (paramView == null) {
			viewHolder = new ViewHolder(listView);
			localView = this.inflater.inflate(R.layout.gridlistcell, null);
			viewHolder.thumbnail = ((ImageView) localView
					.findViewById(R.id.thumbnail));
			viewHolder.titleText = ((TextView) localView
					.findViewById(R.id.title));
			viewHolder.subtitleText = ((TextView) localView
					.findViewById(R.id.subtitle));
			viewHolder.priceText = ((TextView) localView.findViewById(R.id.price));
			viewHolder.tagText = ((TextView) localView.findViewById(R.id.tag));
			viewHolder.arrowIcon = ((ImageView) localView
					.findViewById(R.id.arrowicon));
			viewHolder.extraText = ((TextView) localView.findViewById(R.id.extra));
			localView.setTag(viewHolder);
		} else {
			localView = paramView;
			viewHolder = (ViewHolder) localView.getTag();
		}
		// Each item needs at least one images entry. An empty first entry hides the thumbnail.
		if (!((String) localStrItem.images.get(0)).equals("")) {
			viewHolder.thumbnail.setVisibility(View.VISIBLE);
			// A square request: the same dp-derived pixel size is used for width and height.
			int i = DisplayUtil.dipToPx(activity, 95.0F);
			activity.imageLoader
					.loadImage(activity, ApiClient.getImageUrl(activity,
							(String) localStrItem.images.get(0), i, i),
							viewHolder.thumbnail, activity.imageCache, i, i, null, 0);
		} else {
			viewHolder.thumbnail.setVisibility(View.GONE);
		}
		if (!localStrItem.title.equals("")) {
			viewHolder.titleText.setVisibility(View.VISIBLE);
			viewHolder.titleText.setText(Html.fromHtml(localStrItem.title));
		} else {
			viewHolder.titleText.setVisibility(View.GONE);
		}
		// A null price hides the field; an empty title hides the title.
		if (localStrItem.price != null) {
			viewHolder.priceText.setVisibility(View.VISIBLE);
			viewHolder.priceText.setText(localStrItem.price.getText());
		} else {
			viewHolder.priceText.setVisibility(View.GONE);
		}
		// These row fields always stay hidden in this list. They must be reset on every bind
		// because rows are recycled.
		viewHolder.subtitleText.setVisibility(View.GONE);
		viewHolder.tagText.setVisibility(View.GONE);
		viewHolder.arrowIcon.setVisibility(View.GONE);
		viewHolder.extraText.setVisibility(View.GONE);

		// Reassigned on every bind so a recycled row acts on its current item.
		localView.setOnClickListener(new MListItemClickListener(this, localStrItem));
		return localView;
	}

}
