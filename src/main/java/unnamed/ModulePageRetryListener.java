/*
 * Retry callback that asks the module page view to reload its page, like ModulePageReloadListener.
 */
package unnamed;

import cn.ralrotra.client3201443.view.ModulePageView;

public final class ModulePageRetryListener implements PageReloadCallback {
	private ModulePageView view;
	
	public ModulePageRetryListener(ModulePageView view) {
		this.view = view;
	}
	
	@Override
	public final void onReload() {
		ModulePageView.reloadPage(view);
	}
}
