/*
 * Both fields start null. The constructor ignores its adapter and sets nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one side menu row.
 */
final class MenuItemHolder {
	ImageView icon;
	TextView label;

	MenuItemHolder(MenuItemAdapter adapter) {
	}
}
