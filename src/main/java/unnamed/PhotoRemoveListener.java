/*
 * Removes the tapped photo from the album and keeps the picker's check marks and the counter text
 * in step with the list.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3201443.view.WeShopAlbumView;

final class PhotoRemoveListener implements View.OnClickListener {
	private AlbumGridAdapter adapter;

	private int position;

	PhotoRemoveListener(AlbumGridAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		// For a type 1 entry, every picker id whose string form equals the entry's id is
		// unchecked, so the picker no longer shows that photo as selected.
		if (WeShopAlbumView.getPhotos(adapter.albumView).get(
				position).type == 1) {
			// uncheck the removed photo in the picker
			for (int i = 0; i < WeShopAlbumView.getPickerState(adapter.albumView).imageIds
					.size(); i++) {
				if ((WeShopAlbumView.getPickerState(adapter.albumView).imageIds
						.get(i) + "").equals(WeShopAlbumView.getPhotos(adapter.albumView).get(
						position).id)) {
					WeShopAlbumView.getPickerState(adapter.albumView).checkedStates.set(i,
							false);
				}
			}
			WeShopAlbumView.getPickerAdapter(adapter.albumView)
					.notifyDataSetChanged();
		}

		// The entry is removed before recounting, so the counter shows the new count. For example,
		// 5 counted photos become "4/9".
		WeShopAlbumView.getPhotos(adapter.albumView).remove(position);
		WeShopAlbumView.setPhotoCount(adapter.albumView, adapter.getCount());
		WeShopAlbumView.getCountText(adapter.albumView)
				.setText(adapter.getCount() + "/9");
		// Refreshing the grid rebuilds its cells, so each cell gets a new listener with its
		// updated position.
		WeShopAlbumView.getGridAdapter(adapter.albumView).notifyDataSetChanged();
	}
}
