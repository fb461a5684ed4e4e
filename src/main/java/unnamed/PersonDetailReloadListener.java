/*
 * Reload callback for the person detail page. It asks the page view to load its detail again for
 * the owning activity.
 */
package unnamed;

import cn.ralrotra.client3201443.view.PersonDetailPageView;

public final class PersonDetailReloadListener implements PageReloadCallback {
	private PersonDetailPageView view;
	
	public PersonDetailReloadListener(PersonDetailPageView view) {
		this.view = view;
	}
	
	@Override
	public final void onReload() {
		PersonDetailPageView.loadDetail(view,
				PersonDetailPageView.getActivity(view));
	}
}
