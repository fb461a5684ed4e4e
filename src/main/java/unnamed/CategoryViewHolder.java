/*
 * Caches the name TextView of one category row for CategoryAdapter.
 */
package unnamed;

import android.widget.TextView;

import cn.ralrotra.client3201443.view.WeShopAroundView;

public final class CategoryViewHolder {
	TextView nameText;

	public CategoryViewHolder(WeShopAroundView aroundView) {
	}
}
