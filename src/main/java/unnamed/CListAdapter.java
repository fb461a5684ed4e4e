/*
 * Adapter for CListView rows, each with a title and a remove button. Inflated rows keep a ListRow
 * in their tag, and ListRow also serves as the button's click listener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.util.List;

import cn.ralrotra.client3201443.BaseActivity;
import cn.ralrotra.client3201443.R;
import cn.ralrotra.client3201443.view.CListView;

/**
 * The rows of a CListView: a title and a button that removes the row.
 */
public final class CListAdapter extends BaseListAdapter {
	final CListView listView;
	final Context context;
	final List items;

	public CListAdapter(CListView listView, BaseActivity activity, List items) {
		super(activity, null, items);
		this.listView = listView;
		this.context = activity;
		this.items = items;
	}

	@Override
	protected View createItemView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		ListRow row;
		// Inflates and wires a row only when no recycled view is given; otherwise it reuses the
		// ListRow kept in the tag.
		if (view == null) {
			view = baseActivity.getLayoutInflater().inflate(R.layout.clist_row, parent, false);
			row = new ListRow((TextView) view.findViewById(R.id.title));
			((Button) view.findViewById(R.id.remove)).setOnClickListener(row);
			view.setTag(row);
		} else {
			row = (ListRow) view.getTag();
		}
		// A fresh ListRowData is set on every bind because a recycled row now shows a different
		// position.
		row.data = new ListRowData(this, position);
		row.title.setText(((ListItem) items.get(position)).title);
		return view;
	}
}
