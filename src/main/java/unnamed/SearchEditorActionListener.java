/*
 * Starts a keyword search from the around view's search box when the keyboard's action key is
 * pressed. It hides the keyboard, restores the idle look of an empty box and stores the text as
 * the keyword. For non-empty text it restarts at page 1, clears the list and runs the fetch task
 * on a new thread.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import cn.ralrotra.client3201443.R;
import cn.ralrotra.client3201443.view.WeShopAroundView;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
	private WeShopAroundView searchView;

	public SearchEditorActionListener(WeShopAroundView aroundView) {
		this.searchView = aroundView;
	}

	@Override
	public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
		boolean isIntercepted = false;
		// Search, next, go and done start the search. Any other action returns false so default
		// handling runs.
		if ((actionId == EditorInfo.IME_ACTION_SEARCH) || (actionId == EditorInfo.IME_ACTION_NEXT)
				|| (actionId == EditorInfo.IME_ACTION_GO) || (actionId == EditorInfo.IME_ACTION_DONE)) {
			// isActive() gates only the keyboard and cursor handling. The keyword is read either
			// way.
			if (searchView.inputMethodManager.isActive()) {
				searchView.inputMethodManager.hideSoftInputFromWindow(textView.getApplicationWindowToken(), 0);
				if (WeShopAroundView.getSearchBox(this.searchView).getText().toString().equals("")) {
					WeShopAroundView.getSearchBox(this.searchView).setHint(R.string.weshop_around_search_hint);
					WeShopAroundView.getSearchIcon(this.searchView).setVisibility(View.VISIBLE);
				}
				WeShopAroundView.getSearchBox(this.searchView).setCursorVisible(false);
			}
			WeShopAroundView.setKeyword(this.searchView, WeShopAroundView.getSearchBox(this.searchView).getText()
					.toString());
			if (!WeShopAroundView.getKeyword(this.searchView).equals("")) {
				WeShopAroundView.setPage(this.searchView, 1);
				WeShopAroundView.getShops(this.searchView).clear();
				new Thread(WeShopAroundView.getFetchTask(this.searchView)).start();
				isIntercepted = true;
			} else {
				// An empty keyword still consumes the action but starts no fetch.
				// SearchTextWatcher refetches when the box becomes empty.
				isIntercepted = true;
			}
		}
		return isIntercepted;
	}
}
