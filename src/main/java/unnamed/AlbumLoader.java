/*
 * Adapts the activity's image path array to a gallery. The count and the items read that array on
 * every call, so an array newly set on the activity shows on the next refresh. Each page is an
 * ImageView as wide as the screen, reused when the gallery passes one back. The activity's image
 * loader fills it from a server url scaled to that width.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import cn.ralrotra.client3201443.AlbumActivity;

/**
 * Loads the album's images into its gallery, one a page.
 */
public final class AlbumLoader extends BaseAdapter {
	private AlbumActivity activity;

	public AlbumLoader(AlbumActivity activity) {
		this.activity = activity;
	}

	public final int getCount() {
		return AlbumActivity.getImagePaths(activity).length;
	}

	public final Object getItem(int position) {
		return AlbumActivity.getImagePaths(activity)[position];
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		ImageView image = convertView == null ? new ImageView(activity) : (ImageView) convertView;
		int width = activity.getResources().getDisplayMetrics().widthPixels;
		image.setLayoutParams(new Gallery.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
		activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, (String) getItem(position), width),
				image, 0, 0, null, 0);
		return image;
	}
}
