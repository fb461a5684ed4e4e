/*
 * Opens an image item in the image viewer dialog activity, passing the item's sourceId as the
 * "SourceID" extra and starting it from the ActionView's activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3201443.ImageViewDialogActivity;
import cn.ralrotra.client3201443.view.ActionView;

public final class ImageOpenClickListener implements View.OnClickListener {

	private ActionView actionView;

	private ImageItem image;

	public ImageOpenClickListener(ActionView actionView, ImageItem image) {
		this.actionView = actionView;
		this.image = image;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(ActionView.getActivity(actionView), ImageViewDialogActivity.class);
		// ModulePageLoadTask also uses the key "SourceID" for its action intents.
		intent.putExtra("SourceID", image.sourceId);
		ActionView.getActivity(actionView).startActivity(intent);
	}
}
