/*
 * Runnable that starts the first load of an MListView through its static startLoading helper.
 */
package unnamed;

import cn.ralrotra.client3201443.view.MListView;

public final class MListInitTask implements Runnable {

	private MListView listView;

	public MListInitTask(MListView listView) {
		this.listView = listView;
	}

	@Override
	public void run() {
		MListView.startLoading(listView);
	}

}
