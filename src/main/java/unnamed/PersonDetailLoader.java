/*
 * Loads person detail content on a background thread and hands the outcome to the person detail
 * page view. The view's loading flag guards the work, so a run that overlaps another does nothing.
 */
package unnamed;

import cn.ralrotra.client3201443.view.PersonDetailPageView;

public final class PersonDetailLoader implements Runnable {

	final PersonDetailPageView view;

	public PersonDetailLoader(PersonDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void run() {

		if (!PersonDetailPageView.isLoading(view)) {
			PersonDetailPageView.setLoading(view, true);
			ApiClient.logDebug("AppDebug",
					"StartLoadingHtml");
			try {
				// The request takes the action id, type and params from the stored person info.
				// The remaining arguments are fixed for this screen.
				PersonDetailPageView.setDetailResult(view,
						ApiClient.loadPersonDetail(PersonDetailPageView.getActivity(view), PersonDetailPageView.getPersonInfo(view).actionId,
								PersonDetailPageView.getPersonInfo(view).type, "", 
								PersonDetailPageView.getPersonInfo(view).params, 1, 0, "", "", 200, PersonDetailPageView.getPersonInfo(view), true));
				ApiClient.logDebug("AppDebug",
						"EndLoadingHtml");
				// An unsuccessful action info goes to the handler as an action dialog. Otherwise
				// the content is shown, the flag is cleared and the progress dialog is closed.
				if(!PersonDetailPageView.getDetailResult(view).actionInfo.success) {
					PersonDetailPageView.getHandler(view).post(new PersonDetailLoadedCallback(this, PersonDetailPageView.getDetailResult(view).actionInfo));
				} else {
					PersonDetailPageView.showDetail(view,
							PersonDetailPageView.getActivity(view),
							PersonDetailPageView.getDetailResult(view).detail.content);
					PersonDetailPageView.setLoading(view, false);
					PersonDetailPageView.getProgressDialog(view).dismiss();
				}
			} catch (Exception e) {
				// Any exception clears the flag so that a retry can run. It also closes the
				// progress dialog and posts an error dialog.
				e.printStackTrace();
				PersonDetailPageView.setLoading(view, false);
				PersonDetailPageView.getProgressDialog(view).dismiss();
				PersonDetailPageView.getHandler(view).post(new PersonDetailErrorDialog(this, e));
			}
		}
	}
}
