/*
 * When the page is refreshed, opens the action named by the result's targetId through the view's
 * activity. A result without a targetId does nothing.
 */
package unnamed;

import cn.ralrotra.client3201443.view.ActionView;

public final class ActionResultCallback implements PageRefreshCallback {
	private ActionResult result;
	private ActionView view;

	public ActionResultCallback(ActionView actionView, ActionResult result) {
		this.view = actionView;
		this.result = result;
	}

	public final void onRefresh() {
		if (this.result.targetId != null )
		{
			ActionView.getActivity(this.view).openAction(this.result.targetId, null);
		}
	}
}
