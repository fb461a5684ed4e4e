package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3201443.ShareActivity;
import cn.ralrotra.client3201443.view.ContentShowView;

/**
 * Opens ShareActivity with the action item and the share title.
 */
public final class ShareClickListener2 implements View.OnClickListener {

	private ActionItem item;
	private ShareItem shareInfo;
	private ContentShowView view;

	public ShareClickListener2(ContentShowView view, ActionItem item, ShareItem shareInfo) {
		this.view = view;
		this.item = item;
		this.shareInfo = shareInfo;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this.view.context, ShareActivity.class);
		// ActionItem must be Serializable or Parcelable to fit putExtra.
		intent.putExtra("ActionItem", item);
		intent.putExtra("Title", shareInfo.title);
		this.view.context.startActivity(intent);
	}

}
