/*
 * Fills a shop detail screen from the detail object held by WeShopAroundDetailView: title, logo,
 * hours, address, category, phone, embedded page, coupon text and discount badge. It runs as a
 * Runnable, so it can be posted to the thread that may touch widgets. It does nothing while no
 * detail is loaded. An empty string marks an absent field, which either leaves the widget's
 * current text or shows a fallback.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3201443.R;
import cn.ralrotra.client3201443.view.WeShopAroundDetailView;

public final class DetailViewUpdater implements Runnable {

	private WeShopAroundDetailView view;

	public DetailViewUpdater(WeShopAroundDetailView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		// Each field is checked with equals(""), so every string field must be non-null once a
		// detail exists.
		if (WeShopAroundDetailView.getShopDetail(view) != null) {
			if (!WeShopAroundDetailView.getShopDetail(view).name.equals("")) {
				WeShopAroundDetailView.getTitleText(view).setText(
						WeShopAroundDetailView.getShopDetail(view).name);
				WeShopAroundDetailView.getActivity(view).setHeaderTitle(
						WeShopAroundDetailView.getShopDetail(view).name);
			} else {
				// With no name, the activity title comes from a resource, and the title text view
				// keeps whatever it showed before.
				WeShopAroundDetailView.getActivity(view).setTitle(
						R.string.weshop_around_detail_title);
			}

			if (!WeShopAroundDetailView.getShopDetail(view).imageUrl.equals("")) {
				// The logo is requested at 70 by 70.
				WeShopAroundDetailView.getActivity(view).imageLoader.loadImage(
						WeShopAroundDetailView.getActivity(view),
						WeShopAroundDetailView.getShopDetail(view).imageUrl,
						WeShopAroundDetailView.getLogoView(view), 70, 70, "", 0);
			}

			if (!WeShopAroundDetailView.getShopDetail(view).businessHours.equals("")) {
				WeShopAroundDetailView.getHoursText(view).setText(
						"营业时间: " + WeShopAroundDetailView.getShopDetail(view).businessHours);
			} else {
				// The fallback text is the business-hours label followed by "none".
				WeShopAroundDetailView.getHoursText(view).setText("营业时间: 暂无");
			}

			if (!WeShopAroundDetailView.getShopDetail(view).address.equals("")) {
				WeShopAroundDetailView.getAddressText(view).setText(
						WeShopAroundDetailView.getShopDetail(view).address);
			}

			if (!WeShopAroundDetailView.getShopDetail(view).category.equals("")) {
				WeShopAroundDetailView.getCategoryText(view).setText(
						WeShopAroundDetailView.getShopDetail(view).category);
			}

			if (!WeShopAroundDetailView.getShopDetail(view).phone.equals("")) {
				WeShopAroundDetailView.getPhoneText(view).setText(
						WeShopAroundDetailView.getShopDetail(view).phone);
			} else {
				// With no number, the phone row shows a resource text in place of a number.
				WeShopAroundDetailView.getPhoneText(view).setText(
						R.string.weshop_around_detail_phone_false);
			}

			if (!WeShopAroundDetailView.getShopDetail(view).pageUrl.equals("")) {
				WeShopAroundDetailView.getWebView(view).loadUrl(
						WeShopAroundDetailView.getShopDetail(view).pageUrl);
			}

			if (!WeShopAroundDetailView.getShopDetail(view).couponInfo.equals("")) {
				WeShopAroundDetailView.getCouponInfoText(view).setText(
						WeShopAroundDetailView.getShopDetail(view).couponInfo);
			}

			// Only discount type 1 shows the badge, with its text and coupon color. Any other
			// value hides the badge but keeps its space, since it uses INVISIBLE and not GONE.
			switch (WeShopAroundDetailView.getShopDetail(view).discountType) {
			case 1:
				WeShopAroundDetailView.getCouponBadge(view).setText("折");
				WeShopAroundDetailView.getCouponBadge(view).setBackgroundColor(view.getResources().getColor(R.color.coupon_bg));
				break;
			default:
				WeShopAroundDetailView.getCouponBadge(view).setVisibility(View.INVISIBLE);
			}
		}
	}
}
