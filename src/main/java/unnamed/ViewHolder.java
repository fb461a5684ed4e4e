/*
 * Holds the child views of one gridlistcell row, so MListAdapter can rebind a recycled row without
 * looking them up again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3201443.view.MListView;

public final class ViewHolder {
	ImageView thumbnail;
	TextView titleText;
	TextView subtitleText;
	TextView priceText;
	TextView tagText;
	ImageView arrowIcon;
	TextView extraText;

	ViewHolder(MListView listView) {
		
	}
}
