package unnamed;

import android.view.View;

import cn.ralrotra.client3201443.view.WeShopAroundView;

public final class SearchBoxClickListener implements View.OnClickListener {

	private WeShopAroundView searchView;

	public SearchBoxClickListener(WeShopAroundView aroundView) {
		this.searchView = aroundView;
	}

	@Override
	public final void onClick(View view) {
		// Tapping the box readies it for typing: the cursor is shown, the hint is cleared and the
		// search icon is hidden.
		WeShopAroundView.getSearchBox(this.searchView).setCursorVisible(true);
		WeShopAroundView.getSearchBox(this.searchView).setHint(null);
		WeShopAroundView.getSearchIcon(this.searchView).setVisibility(View.GONE);
	}
}
