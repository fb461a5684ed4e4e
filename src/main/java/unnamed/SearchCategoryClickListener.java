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
		// Selecting an item stores it, dismisses the category dialog, restarts at page 1, clears
		// the list, shows the name and refetches.
		WeShopAroundView
				.setCategory(this.aroundView,
						(CityItem) WeShopAroundView.getCategories(this.aroundView).get(paramInt));
		WeShopAroundView.getCategoryDialog().dismiss();
		WeShopAroundView.setPage(this.aroundView, 1);
		WeShopAroundView.getShops(this.aroundView).clear();
		WeShopAroundView.getCategoryButton(this.aroundView).setText(
				WeShopAroundView.getCategory(this.aroundView).name);
		new Thread(WeShopAroundView.getFetchTask(this.aroundView)).start();
	}
}
