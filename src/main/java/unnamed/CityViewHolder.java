/*
 * Holds one city row's text view; the constructor keeps nothing.
 */
package unnamed;

import android.widget.TextView;

/**
 * The name view of a city row, filled in CityListAdapter.getView.
 */
final class CityViewHolder {
	TextView text;

	CityViewHolder(CityListAdapter adapter) {
	}
}
