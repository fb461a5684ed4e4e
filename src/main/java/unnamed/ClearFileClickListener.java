/*
 * Click listener that holds an ActionView and resets its file choice through ActionView's static
 * accessors. The URI is cleared before the preview is emptied. Hiding the clear button with GONE
 * also frees its layout space.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3201443.view.ActionView;

public final class ClearFileClickListener implements View.OnClickListener {
	private ActionView view;

	public ClearFileClickListener(ActionView actionView) {
		this.view = actionView;
	}

	/**
	 * Clears the chosen file URI, empties the preview image and hides its clear button.
	 */
	public final void onClick(View v) {
		ActionView.setFileUri(this.view, null);
		ActionView.getFilePreviewHolder(this.view).image.setImageBitmap(null);
		ActionView.getFilePreviewHolder(this.view).clearButton.setVisibility(View.GONE);
	}
}
