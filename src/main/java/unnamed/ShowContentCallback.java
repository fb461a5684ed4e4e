/*
 * Action callback that passes the view's loaded content info to its activity's showContent method.
 */
package unnamed;

import cn.ralrotra.client3201443.view.ContentShowView;

public final class ShowContentCallback  implements ActionCallback{

	private ContentShowView view;

	public ShowContentCallback(ContentShowView view) {
		this.view = view;
	}

	@Override
	public void onCallback() {
		view.context.showContent(view.contentshowInfo);
	}

}
