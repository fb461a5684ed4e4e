/*
 * Adapts the caller's list of CityItem categories to rows that each show a name. Recycled rows are
 * reused through a CategoryViewHolder stored as the view's tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client3201443.BaseActivity;
import cn.ralrotra.client3201443.R;
import cn.ralrotra.client3201443.view.WeShopAroundView;

import java.util.ArrayList;

public final class CategoryAdapter extends BaseAdapter {
	/**
	 * The constructor replaces this with its argument, so the adapter reads the caller's list and
	 * not a copy.
	 */
	private ArrayList categories = new ArrayList();
	private WeShopAroundView aroundView;
	private LayoutInflater inflater;

	@Override
	public final Object getItem(int position) {
		return this.categories.get(position);
	}

	public CategoryAdapter(WeShopAroundView aroundView, BaseActivity activity,
			ArrayList categories) {
		this.aroundView = aroundView;
		this.categories = categories;
		this.inflater = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
	}

	@Override
	public final int getCount() {
		return this.categories.size();
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		CategoryViewHolder holder;
		// Only a tag that is a CategoryViewHolder allows reuse. Any other recycled view is dropped
		// and a new row is inflated.
		if ((convertView != null) && (convertView.getTag() != null)
				&& ((convertView.getTag() instanceof CategoryViewHolder)))
			holder = (CategoryViewHolder) convertView.getTag();
		else {
			convertView = this.inflater.inflate(R.layout.weshop_around_category_item, null);
			holder = new CategoryViewHolder(this.aroundView);
			holder.nameText = ((TextView) convertView.findViewById(R.id.around_category_name));
			convertView.setTag(holder);
		}
		CityItem category = (CityItem) this.categories.get(position);
		// A null entry leaves whatever name the recycled row already showed.
		if (category != null) {
			holder.nameText.setText(category.name);
		}
		return convertView;
	}
}
