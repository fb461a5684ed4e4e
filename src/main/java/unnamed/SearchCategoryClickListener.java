package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3201443.view.WeShopAroundView;

public final class SearchCategoryClickListener implements AdapterView.OnItemClickListener {
	private WeShopAroundView aroundView;

	public SearchCategoryClickListener(WeShopAroundView paramWeShopAroundView) {
		this.aroundView = paramWeShopAroundView;
	}

	@Override
	public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt,
			long paramLong) {
		// Selecting an item stores it, dismisses a(), restarts at page 1, clears the list, shows
		// the name and refetches.
		WeShopAroundView
				.a(this.aroundView,
						(CityItem) WeShopAroundView.s(this.aroundView).get(paramInt));
		WeShopAroundView.a().dismiss();
		WeShopAroundView.b(this.aroundView, 1);
		WeShopAroundView.k(this.aroundView).clear();
		WeShopAroundView.t(this.aroundView).setText(
				WeShopAroundView.p(this.aroundView).name);
		new Thread(WeShopAroundView.i(this.aroundView)).start();
	}
}
