/*
 * Holds a shortcut row's icon and label views; the constructor sets neither, so the adapter fills
 * both.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of a shortcut row, kept as the row's tag.
 */
final class ItemViewHolder {
	ImageView icon;
	TextView label;

	ItemViewHolder(ShortcutListAdapter adapter) {
	}
}
