/*
 * Click handler for a back control: it steps back through the content view's history, or finishes
 * the activity when at most one entry remains.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3201443.view.ContentShowView;

public final class BackClickListener implements View.OnClickListener {

	private ContentShowView view;

	public BackClickListener(ContentShowView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {

		if (view.historyback.size() > 1)
			view.back();
		else
			view.context.finish();
	}

}
