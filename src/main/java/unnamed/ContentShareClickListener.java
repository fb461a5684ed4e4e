/*
 * Keeps the content view, action item and ContentInfo it is given. On click it builds the share
 * intent, using the view's context both as the intent's origin and to start the activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3201443.ShareActivity;
import cn.ralrotra.client3201443.view.ContentShowView;

/**
 * Opens ShareActivity with the action item and the content page's title.
 */
public final class ContentShareClickListener implements View.OnClickListener {

	private ActionItem item;
	private ContentInfo content;
	private ContentShowView view;

	public ContentShareClickListener(ContentShowView view, ActionItem item, ContentInfo content) {
		this.view = view;
		this.item = item;
		this.content = content;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this.view.context, ShareActivity.class);
		// ActionItem must be Serializable or Parcelable to fit putExtra.
		intent.putExtra("ActionItem", item);
		// The title is read at click time from the ContentInfo given at construction; a page
		// without a title sends an empty string.
		intent.putExtra("Title", content.title);
		this.view.context.startActivity(intent);
	}

}
