/*
 * Row click handler that MListAdapter creates on every bind. It runs the row's action item on the
 * list view's activity, and does nothing when the item has none.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3201443.view.MListView;

final class MListItemClickListener implements View.OnClickListener {

	private MListAdapter adapter;
	private ListItem item;

	MListItemClickListener(MListAdapter adapter, ListItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public void onClick(View v) {
		if (item.actionItem != null) {
			ItemActions
					.doAction(MListView.getActivity(adapter.listView), item.actionItem, null);
		}
	}
}
