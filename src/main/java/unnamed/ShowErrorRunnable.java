/*
 * Posted by MListLoadTask when loading throws. It shows the exception's message in a short toast
 * on the list's activity.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3201443.view.MListView;

final class ShowErrorRunnable implements Runnable {

	private MListLoadTask task;
	private Exception exception;

	ShowErrorRunnable(MListLoadTask task, Exception exception) {
		this.task = task;
		this.exception = exception;
	}

	public void run() {
		Toast.makeText(MListView.getActivity(task.listView),
				exception.getMessage(), Toast.LENGTH_SHORT).show();
	}
}
