package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.ralrotra.client3201443.view.WeShopAroundView;

public final class SearchTextWatcher implements TextWatcher {
	private WeShopAroundView searchView;

	public SearchTextWatcher(WeShopAroundView paramWeShopAroundView) {
		this.searchView = paramWeShopAroundView;
	}

	@Override
	public final void afterTextChanged(Editable paramEditable) {
	}

	@Override
	public final void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2,
			int paramInt3) {
	}

	@Override
	public final void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2,
			int paramInt3) {
		// Clearing the box reloads the unfiltered list: empty query, page 1, emptied list and a
		// fresh fetch thread.
		if (paramCharSequence.length() <= 0) {
			WeShopAroundView.setKeyword(this.searchView, "");
			WeShopAroundView.setPage(this.searchView, 1);
			WeShopAroundView.getShops(this.searchView).clear();
			new Thread(WeShopAroundView.getFetchTask(this.searchView)).start();
		}
	}
}
