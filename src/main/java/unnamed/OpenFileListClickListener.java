/*
 * Opens FileListActivity with isExtends set to true and request code 3. It is started from the
 * view's activity, so the result arrives in that activity's onActivityResult.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3201443.FileListActivity;
import cn.ralrotra.client3201443.view.ActionView;

public final class OpenFileListClickListener implements View.OnClickListener {
	private ActionView view;

	public OpenFileListClickListener(ActionView actionView) {
		this.view = actionView;
	}

	public final void onClick(View v) {
		Intent intent = new Intent(v.getContext(),
				FileListActivity.class);
		intent.putExtra("isExtends", true);
		ActionView.getActivity(this.view).startActivityForResult(intent, 3);
	}
}
