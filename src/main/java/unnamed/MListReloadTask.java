/*
 * Runnable that restarts loading of an MListView through the same startLoading helper used for the
 * first load.
 */
package unnamed;

import cn.ralrotra.client3201443.view.MListView;

public final class MListReloadTask implements Runnable {

	private MListView listView;

	public MListReloadTask(MListView listView) {
		this.listView = listView;
	}

	@Override
	public void run() {
		MListView.startLoading(listView);
	}

}
