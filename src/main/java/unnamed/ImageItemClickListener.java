/*
 * Opens AlbumActivity for the tapped gallery image and passes only that image's url, as a one-item
 * "piclist" array; the adapter supplies the activity that starts it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3201443.AlbumActivity;

/**
 * Opens the tapped gallery image full size.
 */
final class ImageItemClickListener implements View.OnClickListener {
	private CommodityImageAdapter adapter;
	private ImageItem item;

	ImageItemClickListener(CommodityImageAdapter adapter, ImageItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View v) {
		Intent intent = new Intent(adapter.activity, AlbumActivity.class);
		intent.putExtra("piclist", new String[] { item.imageUrl });
		adapter.activity.startActivity(intent);
	}
}
