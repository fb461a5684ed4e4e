/*
 * On confirmation, sets result code 1 on the finish view's activity, the same code
 * FinishBackListener sets for the back key.
 */
package unnamed;

import cn.ralrotra.client3201443.view.WeShopFinishView;

public final class FinishConfirmListener implements ConfirmListener {
	public FinishConfirmListener(WeShopFinishView view) {
		this.view = view;
	}

	@Override
	public final void onConfirm() {
		WeShopFinishView.getActivity(view).setResult(1);
	}

	private WeShopFinishView view;
}
