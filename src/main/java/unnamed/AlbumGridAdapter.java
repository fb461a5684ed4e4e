/*
 * Turns the album view's photo list into cells for a grid. Each cell is inflated once and keeps
 * its ImageView in the view tag, so a recycled cell can reuse it. A cell shows an image only for
 * type 1 entries. Every cell gets a PhotoRemoveListener, so tapping a cell removes that entry from
 * the list.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client3201443.R;
import cn.ralrotra.client3201443.view.WeShopAlbumView;

public final class AlbumGridAdapter extends BaseAdapter {

	/**
	 * Package-visible so PhotoRemoveListener can reach the same album view and its photo list.
	 */
	final WeShopAlbumView albumView;

	public AlbumGridAdapter(WeShopAlbumView albumView) {
		this.albumView = albumView;
	}

	@Override
	public final Object getItem(int position) {
		return WeShopAlbumView.getPhotos(albumView).get(
				position);
	}

	@Override
	public final int getCount() {
		return WeShopAlbumView.getPhotos(albumView).size() - 1;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		AlbumItem item = WeShopAlbumView.getPhotos(albumView).get(position);
		if (item != null) {
			View view = convertView;
			ImageView image = null;
			// A convert view without a tag was not built by this adapter, so a fresh cell is
			// inflated instead of being reused.
			if (view == null || view.getTag() == null) {
				view = LayoutInflater.from(WeShopAlbumView.getActivity(albumView)).inflate(R.layout.weshop_album_item, null);
				image = (ImageView) view.findViewById(R.id.weshop_album_item_img);
				view.setTag(image);
			} else {
				image = (ImageView) view.getTag();
			}
			// Only type 1 entries load an image, keyed by their id as a string; other entries
			// clear a recycled cell's image.
			if (item.type == 1) {
				WeShopAlbumView.getActivity(albumView).imageLoader.displayImage(
						WeShopAlbumView.getActivity(albumView), item.id + "", image,
						null, 0, 0, null, 5);
			} else {
				image.setImageDrawable(null);
			}
			// A new listener is made on each call and bound to the current position, so a recycled
			// cell never keeps an old index.
			view.setOnClickListener(new PhotoRemoveListener(this, position));
			return view;
		}
		return convertView;
	}
}
