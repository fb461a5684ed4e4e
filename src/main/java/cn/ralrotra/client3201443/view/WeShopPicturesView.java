/*
 * Lays out a scrolling column of pictures, each an image slot half the screen width tall, followed
 * by its title. Each image is requested through the activity's image loader at screen width by
 * half screen width, from a URL built by ApiClient.getImageUrl.
 */
package cn.ralrotra.client3201443.view;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3201443.BaseActivity;
import unnamed.ApiClient;
import unnamed.ImageItem;

/**
 * A shop's pictures, one under the other with their titles.
 */
public class WeShopPicturesView extends ScrollView {
	public WeShopPicturesView(BaseActivity activity, ArrayList<ImageItem> pictures) {
		super(activity);
		LinearLayout list = new LinearLayout(activity);
		list.setOrientation(LinearLayout.VERTICAL);
		addView(list);
		int width = activity.screenWidth;
		for (ImageItem picture : pictures) {
			ImageView image = new ImageView(activity);
			// A height of width/2 makes each slot twice as wide as it is tall; a 1080-pixel screen
			// gives 1080 by 540.
			list.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width / 2));
			activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, picture.imageUrl, width, width / 2),
					image, width, width / 2, null, 0);
			TextView title = new TextView(activity);
			title.setText(picture.title);
			list.addView(title);
		}
	}
}
