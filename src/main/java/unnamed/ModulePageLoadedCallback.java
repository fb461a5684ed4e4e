/*
 * Runs on the result handler after a page load returns a failed status, and asks the page view to
 * show an action dialog for that status.
 */
package unnamed;

import cn.ralrotra.client3201443.view.ModulePageView;

final class ModulePageLoadedCallback implements Runnable {

	private ModulePageLoader loader;
	private ActionInfo result;
	
	ModulePageLoadedCallback(ModulePageLoader loader, ActionInfo result) {
		this.loader = loader;
		this.result = result;
	}
	
	@Override
	public final void run() {
		loader.view.showActionDialog(ModulePageView.getActivity(loader.view),
				result);
	}
}
