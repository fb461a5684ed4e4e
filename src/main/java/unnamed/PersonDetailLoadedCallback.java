/*
 * Posted to the page's handler when a person detail load returns an unsuccessful action info. It
 * asks the page view to show an action dialog for it.
 */
package unnamed;

import cn.ralrotra.client3201443.view.PersonDetailPageView;

final class PersonDetailLoadedCallback implements Runnable {

	private PersonDetailLoader loader;
	private ActionInfo result;
	
	PersonDetailLoadedCallback(PersonDetailLoader loader, ActionInfo result) {
		this.loader = loader;
		this.result = result;
	}
	
	@Override
	public final void run() {
		loader.view.showActionDialog(PersonDetailPageView.getActivity(loader.view),
				result);
	}
}
