/*
 * Resets the around view's search when the box is cleared. Only when the text is empty does it
 * drop the keyword, return to page 1, empty the shop list and start the fetch task on a new
 * thread.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.ralrotra.client3201443.view.WeShopAroundView;

public final class SearchTextWatcher implements TextWatcher {
	private WeShopAroundView searchView;

	public SearchTextWatcher(WeShopAroundView aroundView) {
		this.searchView = aroundView;
	}

	@Override
	public final void afterTextChanged(Editable s) {
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		if (s.length() <= 0) {
			WeShopAroundView.setKeyword(this.searchView, "");
			WeShopAroundView.setPage(this.searchView, 1);
			WeShopAroundView.getShops(this.searchView).clear();
			new Thread(WeShopAroundView.getFetchTask(this.searchView)).start();
		}
	}
}
