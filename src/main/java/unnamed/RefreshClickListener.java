/*
 * Click handler that asks the content view to reload its content through its refresh method.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3201443.view.ContentShowView;

public final class RefreshClickListener implements View.OnClickListener {

	private ContentShowView view;

	public RefreshClickListener(ContentShowView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		this.view.refresh();
	}

}
