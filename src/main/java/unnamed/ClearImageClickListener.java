/*
 * Clears the chosen photo: the view's photo URI is set to null, the take-photo control is shown
 * again and the preview is hidden.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3201443.view.ActionView;

public final class ClearImageClickListener implements View.OnClickListener {
	private ActionView view;

	public ClearImageClickListener(ActionView actionView) {
		this.view = actionView;
	}

	public final void onClick(View v) {
		ActionView.setPhotoUri(this.view, null);
		ActionView.getTakePhotoView(this.view).setVisibility(View.VISIBLE);
		ActionView.getPhotoPreviewView(this.view).setVisibility(View.GONE);
	}
}
