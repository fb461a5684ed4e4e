/*
 * Runs on the worker thread that a row's remove button starts. It asks the server to remove the
 * row's position within the list's source, then posts the outcome to the list's handler, so the UI
 * work runs on the main thread.
 */
package unnamed;

import android.app.Activity;

import cn.ralrotra.client3201443.R;
import cn.ralrotra.client3201443.view.CListView;

/**
 * Removes the row on the server, then takes it from the list, or says why not.
 */
final class ListItemRemoveTask implements Runnable {
	final ListRow row;

	ListItemRemoveTask(ListRow row) {
		this.row = row;
	}

	public void run() {
		final CListAdapter adapter = row.data.adapter;
		ActionInfo status;
		try {
			status = ApiClient.removeListItem(adapter.context, CListView.getAction(adapter.listView).sourceId,
					row.data.position);
		} catch (Exception e) {
			// A failed request becomes a status that carries the load-failed text, so a single
			// post reports either outcome.
			status = new ActionInfo(null);
			status.message = adapter.context.getString(R.string.str_toast_load_failed);
		}
		final ActionInfo result = status;
		CListView.getHandler(adapter.listView).post(result.success ? new ListItemRemover(this) : new Runnable() {
			public void run() {
				ActionLauncher.showMessage((Activity) adapter.context, result.message, result);
			}
		});
	}
}
