/*
 * Opens a BaseActivity for the detail's pictures. The Intent carries the pictures under the
 * "Pictures" extra and a new ActionItem of type PICTURES under "ActionItem". Unlike the shop link
 * listeners, it runs no network check first.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3201443.BaseActivity;
import cn.ralrotra.client3201443.view.WeShopDetailPageView;

public final class OpenPicturesClickListener implements View.OnClickListener {
	private WeShopDetailPageView pageView;
	
	public OpenPicturesClickListener(WeShopDetailPageView view) {
		this.pageView = view;
	}
	
	public final void onClick(View view) {
		Intent intent = new Intent(WeShopDetailPageView.getActivity(this.pageView), BaseActivity.class);
		intent.putExtra("Pictures", WeShopDetailPageView.getDetail(this.pageView).pictures);
		ActionItem actionItem = new ActionItem();
		actionItem.type = ActionLauncher.PICTURES;
		intent.putExtra("ActionItem", actionItem);
		WeShopDetailPageView.getActivity(this.pageView).startActivity(intent);
	}
}
