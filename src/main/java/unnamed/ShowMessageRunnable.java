/*
 * Posted by MListLoadTask on a failed status. It shows the list result's status message in a short
 * toast.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3201443.view.MListView;

final class ShowMessageRunnable implements Runnable {

	private MListLoadTask task;

	ShowMessageRunnable(MListLoadTask task) {
		this.task = task;
	}

	public void run() {
		Toast.makeText(MListView.getActivity(task.listView),
				MListView.getListResult(task.listView).status.message,
				Toast.LENGTH_SHORT).show();
	}
}
