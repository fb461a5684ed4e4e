/*
 * Holds the image and text views of one gallery row; the constructor sets neither, so the caller
 * fills both.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one image of a goods' gallery.
 */
final class ImageItemViewHolder {
	ImageView image;
	TextView text;

	ImageItemViewHolder(CommodityImageAdapter adapter) {
	}
}
