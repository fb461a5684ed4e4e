/*
 * Passes a refresh request on to the module page view, which updates its refresh state.
 */
package unnamed;

import cn.ralrotra.client3201443.view.ModulePageView;

public final class ModulePageRefreshListener implements PageRefreshCallback {
	private ModulePageView view;
	
	public ModulePageRefreshListener(ModulePageView view) {
		this.view = view;
	}
	
	@Override
	public final void onRefresh() {
		ModulePageView.updateRefreshState(view);
	}
}
