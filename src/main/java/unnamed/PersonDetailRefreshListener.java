/*
 * Refresh callback for the person detail page. It passes the page view's last detail result to the
 * activity's refreshDetail and does not load again.
 */
package unnamed;

import cn.ralrotra.client3201443.view.PersonDetailPageView;

public final class PersonDetailRefreshListener implements PageRefreshCallback {
	
	private PersonDetailPageView view;
	
	public PersonDetailRefreshListener(PersonDetailPageView view) {
		this.view = view;
	}
	
	@Override
	public final void onRefresh() {
		PersonDetailPageView.getActivity(view).refreshDetail(PersonDetailPageView.getDetailResult(
				view));
	}
}
