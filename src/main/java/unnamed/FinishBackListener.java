/*
 * When the back key is reported, sets result code 1 on the finish view's activity; any other key
 * code is ignored.
 */
package unnamed;

import android.view.KeyEvent;

import cn.ralrotra.client3201443.view.WeShopFinishView;

public final class FinishBackListener implements BackKeyListener {
	public FinishBackListener(WeShopFinishView view) {
		this.view = view;
	}

	@Override
	public final void onBack(int keyCode) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			WeShopFinishView.getActivity(view).setResult(1);
		}
	}

	private WeShopFinishView view;
}
