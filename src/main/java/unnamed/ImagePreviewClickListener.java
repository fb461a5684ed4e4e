/*
 * Opens ImageViewDialogActivity when an image field's preview is tapped, passing the field's
 * sourceId as the SourceID extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3201443.ImageViewDialogActivity;
import cn.ralrotra.client3201443.view.ActionView;

public final class ImagePreviewClickListener implements View.OnClickListener {
	private ActionView view;
	private ActionField item;

	public ImagePreviewClickListener(ActionView view, ActionField item) {
		this.view = view;
		this.item = item;
	}

	public final void onClick(View v) {
		Intent intent = new Intent(ActionView.getActivity(this.view),
				ImageViewDialogActivity.class);
		intent.putExtra("SourceID", this.item.sourceId);
		// The activity is started with startActivity, so no result comes back to the ActionView.
		ActionView.getActivity(this.view).startActivity(intent);
	}
}
