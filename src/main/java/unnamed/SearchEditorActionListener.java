package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import cn.ralrotra.client3201443.view.WeShopAroundView;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
	private WeShopAroundView searchView;

	public SearchEditorActionListener(WeShopAroundView paramWeShopAroundView) {
		this.searchView = paramWeShopAroundView;
	}

	@Override
	public final boolean onEditorAction(TextView paramTextView, int paramInt,
			KeyEvent paramKeyEvent) {
		boolean isIntercepted = false;
		// IME actions 3, 5, 2 and 6 are search, next, go and done. Any other action returns false
		// so default handling runs.
		if ((paramInt == 3) || (paramInt == 5) || (paramInt == 2) || (paramInt == 6)) {
			if (searchView.inputMethodManager.isActive()) {
				searchView.inputMethodManager.hideSoftInputFromWindow(paramTextView.getApplicationWindowToken(), 0);
				if (WeShopAroundView.getSearchBox(this.searchView).getText().toString().equals("")) {
					WeShopAroundView.getSearchBox(this.searchView).setHint(2131165702);
					WeShopAroundView.getSearchIcon(this.searchView).setVisibility(0);
				}
				WeShopAroundView.getSearchBox(this.searchView).setCursorVisible(false);
			}
			// The text is stored before the emptiness check; an empty query is still consumed but
			// starts no search.
			WeShopAroundView.setKeyword(this.searchView, WeShopAroundView.getSearchBox(this.searchView).getText()
					.toString());
			if (!WeShopAroundView.getKeyword(this.searchView).equals("")) {
				// A new query restarts at page 1 and empties the list before fetching on a new
				// thread.
				WeShopAroundView.setPage(this.searchView, 1);
				WeShopAroundView.getShops(this.searchView).clear();
				new Thread(WeShopAroundView.getFetchTask(this.searchView)).start();
				isIntercepted = true;
			} else {
				isIntercepted = true;
			}
		}
		return isIntercepted;
	}
}
