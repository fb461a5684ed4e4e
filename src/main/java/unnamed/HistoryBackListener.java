/*
 * When the back key is reported, sets result code 60235 on the history list view's activity; other
 * key codes leave the result unchanged.
 */
package unnamed;

import android.view.KeyEvent;

import cn.ralrotra.client3201443.view.WeShopMessageHistroyListView;

public final class HistoryBackListener implements BackKeyListener {
	public HistoryBackListener(WeShopMessageHistroyListView view) {
		this.view = view;
	}

	@Override
	public final void onBack(int keyCode) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			WeShopMessageHistroyListView.getActivity(view).setResult(60235);
		}
	}

	private WeShopMessageHistroyListView view;
}
