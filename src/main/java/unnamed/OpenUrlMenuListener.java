package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import cn.ralrotra.client3201443.view.ContentShowView;

public final class OpenUrlMenuListener implements MenuItem.OnMenuItemClickListener {

	private ContentShowView view;

	public OpenUrlMenuListener(ContentShowView view) {
		this.view = view;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		// A null OrgURL does nothing. False leaves the menu's usual handling in place.
		if (view.OrgURL != null) {
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(view.OrgURL));
			view.context.startActivity(intent);
		}
		return false;
	}

}
