/*
 * Adapts a shop page's comment list to a ListView. Each position gets one TextView with the user
 * name, a colon and a space, then the content; e.g. userName "a" and content "b" give "a: b".
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3201443.view.WeShopDetailPageView;

/**
 * The latest comments on a shop's page, one line each: who wrote it and what.
 */
public final class ShopAdapter extends BaseAdapter {
	private WeShopDetailPageView view;
	/**
	 * The list is held, not copied, so changes made to it show once notifyDataSetChanged is
	 * called.
	 */
	private ArrayList<CommentItem> items;

	public ShopAdapter(WeShopDetailPageView view, ArrayList<CommentItem> items) {
		this.view = view;
		this.items = items;
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		return items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is cast back to TextView, which works because every view this adapter
		// returns is one.
		TextView row = convertView == null ? new TextView(view.getContext()) : (TextView) convertView;
		row.setText(items.get(position).userName + ": " + items.get(position).content);
		return row;
	}
}
