/*
 * Opens the dialer with the shop's phone number when the phone row is clicked.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.ralrotra.client3201443.view.WeShopAroundDetailView;

public final class PhoneDialListener implements View.OnClickListener {

	private WeShopAroundDetailView view;

	private ShopDetail detail;

	public PhoneDialListener(WeShopAroundDetailView weShopAroundDetailView,
			ShopDetail detail) {
		this.view = weShopAroundDetailView;
		this.detail = detail;
	}

	@Override
	public final void onClick(View v) {
		// An empty number does nothing. ACTION_DIAL only fills in the number and places no call.
		// NEW_TASK lets the intent start from this activity reference.
		if (!detail.phone.equals("")) {
			Intent callPhone = new Intent(Intent.ACTION_DIAL, Uri
					.parse("tel:" + detail.phone));
			callPhone.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			WeShopAroundDetailView.getActivity(view).startActivity(callPhone);
		}
	}
}
