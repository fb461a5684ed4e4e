/*
 * Click listener on the image dialog that opens ImageViewerActivity with the dialog's source id in
 * the SourceID extra. It then finishes the dialog activity, so the dialog is not left beneath the
 * viewer.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3201443.ImageViewDialogActivity;
import cn.ralrotra.client3201443.ImageViewerActivity;

public final class OpenImageClickListener implements View.OnClickListener {
    private ImageViewDialogActivity activity;

    public OpenImageClickListener(ImageViewDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.activity, ImageViewerActivity.class);
        intent.putExtra("SourceID", ImageViewDialogActivity.getSourceId(this.activity));
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
