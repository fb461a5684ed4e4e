package unnamed;

import android.widget.TextView;

import cn.ralrotra.client3201443.component.RoundImageView;
import cn.ralrotra.client3201443.view.WeShopAroundView;

/**
 * Cached child views of one shop row, filled in AroundShopAdapter.createItemView.
 */
public final class AroundShopViewHolder {
	TextView discountText;
	TextView distanceText;
	RoundImageView logo;
	TextView nameText;
	TextView hoursText;

	public AroundShopViewHolder(WeShopAroundView aroundView) {
	}
}
