/*
 * Passes a reload request on to the module page view, the same call that ModulePageRetryListener
 * makes.
 */
package unnamed;

import cn.ralrotra.client3201443.view.ModulePageView;

public final class ModulePageReloadListener implements PageReloadCallback {
	private ModulePageView view;
	
	public ModulePageReloadListener(ModulePageView view) {
		this.view = view;
	}
	
	@Override
	public final void onReload() {
		ModulePageView.reloadPage(view);
	}
}
