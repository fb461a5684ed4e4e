/*
 * Each reload starts its own fetch thread, so overlapping reloads each post their own result to
 * the view.
 */
package unnamed;

import cn.ralrotra.client3201443.view.WeShopLogisticView;

/** The logistics view's reload: fetches the parcel's records again. */
public final class LogisticLoader implements PageReloadCallback {
	final WeShopLogisticView view;

	public LogisticLoader(WeShopLogisticView view) {
		this.view = view;
	}

	public void onReload() {
		new Thread(new LogisticFetcher(this)).start();
	}
}
