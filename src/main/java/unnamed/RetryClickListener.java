/*
 * Click listener for the shortcut list's retry entry. It starts a new ImageViewerLoadTask for the
 * viewer activity's source id, with no execute parameters.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3201443.ImageViewerActivity;

final class RetryClickListener implements View.OnClickListener {
    private ShortcutListAdapter adapter;

    RetryClickListener(ShortcutListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        new ImageViewerLoadTask(this.adapter.activity, ImageViewerActivity.getSourceId(this.adapter.activity))
                .execute(new Object[0]);
    }
}
