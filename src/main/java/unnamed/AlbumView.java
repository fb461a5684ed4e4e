/*
 * Builds the album screen top to bottom: a label, then a gallery that fills the rest. The image
 * paths, label, gallery and loader are all stored on the activity through its static setters. The
 * loader and the label's listener read the paths back from there.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3201443.AlbumActivity;

/**
 * The album screen: the images the intent names ("piclist") in a gallery, with the number of the
 * one shown.
 */
public final class AlbumView extends LinearLayout {
	public AlbumView(Context context, final AlbumActivity activity) {
		super(context);
		setOrientation(VERTICAL);
		setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		String[] paths = activity.getIntent().getStringArrayExtra("piclist");
		// A missing piclist extra becomes an empty array, so the loader and the label never see
		// null and the gallery is simply empty.
		AlbumActivity.setImagePaths(activity, paths == null ? new String[0] : paths);
		final TextView label = AlbumActivity.setLabel(activity, new TextView(context));
		addView(label);
		Gallery gallery = AlbumActivity.setGallery(activity, new Gallery(context));
		gallery.setAdapter(AlbumActivity.setLoader(activity, new AlbumLoader(activity)));
		gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Positions count from 0, so the first of three images shows as 1/3.
				label.setText((position + 1) + "/" + AlbumActivity.getImagePaths(activity).length);
			}

			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		addView(gallery, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}
}
