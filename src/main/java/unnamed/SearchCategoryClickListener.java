package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3201443.view.WeShopAroundView;

public final class SearchCategoryClickListener implements AdapterView.OnItemClickListener {
	private WeShopAroundView aroundView;

	public SearchCategoryClickListener(WeShopAroundView aroundView) {
		this.aroundView = aroundView;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Selecting an item stores it, dismisses the category dialog, restarts at page 1, clears
		// the list, shows the name and refetches.
		WeShopAroundView
				.setCategory(this.aroundView,
						(CityItem) WeShopAroundView.getCategories(this.aroundView).get(position));
		WeShopAroundView.getCategoryDialog().dismiss();
		WeShopAroundView.setPage(this.aroundView, 1);
		WeShopAroundView.getShops(this.aroundView).clear();
		WeShopAroundView.getCategoryButton(this.aroundView).setText(
				WeShopAroundView.getCategory(this.aroundView).name);
		new Thread(WeShopAroundView.getFetchTask(this.aroundView)).start();
	}
}
