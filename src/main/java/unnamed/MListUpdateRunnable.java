/*
 * Applies the last loaded page to an MListView on the UI thread. A page after the first is
 * appended to the shown items, while page 1 replaces them. The adapter is created and attached on
 * the first run; later runs pass it the item list and signal a data change.
 */
package unnamed;

import cn.ralrotra.client3201443.view.MListView;

public final class MListUpdateRunnable implements Runnable {

	private MListView listView;

	public MListUpdateRunnable(MListView listView) {
		this.listView = listView;
	}

	@Override
	public void run() {
		if (MListView.getCurrentPage(listView) > 1)
			MListView.getItems(listView).addAll(
					MListView.getListResult(listView).items);
		else
			MListView.setItems(listView,
					MListView.getListResult(listView).items);

		if (MListView.getListAdapter(listView) == null) {
			MListView.setListAdapter(
					listView,
					new MListAdapter(listView, MListView
							.getActivity(listView), MListView
							.getAdapterConfig(listView), MListView
							.getItems(listView)));
			MListView.getListView(listView).setAdapter(
					MListView.getListAdapter(listView));
		} else {
			MListView.getListAdapter(listView).items = MListView
					.getItems(listView);
			MListView.getListAdapter(listView).notifyDataSetChanged();
		}
	}

}
