/*
 * Runs on the view's handler after a failed list load: shows the status, then replaces the list
 * with a one-row adapter whose only row holds the error message.
 */
package unnamed;

import cn.ralrotra.client3201443.R;
import cn.ralrotra.client3201443.view.CListFullView;

import java.util.ArrayList;
import java.util.HashMap;

final class FullListPostRunnable implements Runnable {
	FullListPostRunnable(FullListLoadRunnable fullListLoadRunnable, ActionInfo info,
			String errorMessage) {
		this.loadRunnable = fullListLoadRunnable;
		this.info = info;
		this.errorMessage = errorMessage;
	}

	private FullListLoadRunnable loadRunnable;

	private ActionInfo info;

	private String errorMessage;

	@Override
	public final void run() {
		this.loadRunnable.view.showStatus(info);
		// Each row is a map; the adapter's from and to arrays bind the key "text" to the
		// list_message view.
		ArrayList<HashMap<String, String>> data = new ArrayList<HashMap<String, String>>();
		HashMap<String, String> row = new HashMap<String, String>();
		row.put("text", errorMessage);
		data.add(row);
		SimpleListAdapter adapter = new SimpleListAdapter(
				CListFullView
						.getActivity(loadRunnable.view),
				data,
				R.layout.view_list_simple_message,
				new String[] { "text" },
				new int[] { R.id.list_message });

		CListFullView
				.getListView(loadRunnable.view)
				.setAdapter(adapter);
	}
}
