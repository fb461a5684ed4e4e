/*
 * With adjustViewBounds and FIT_CENTER, the view's height follows the picture's aspect at the
 * width its layout gives. The overload taking an activity asks that activity's image loader for
 * the first listed image at half the screen width.
 */
package cn.ralrotra.client3201443.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.ArrayList;

import cn.ralrotra.client3201443.BaseActivity;
import unnamed.ApiClient;

/**
 * An image framed to the width of its layout, its height following the image's proportions.
 */
public class LayoutImageView extends ImageView {
	public LayoutImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setAdjustViewBounds(true);
		setScaleType(ScaleType.FIT_CENTER);
	}

	/** Shows the first of the images the server keeps. */
	public void setImageResource(BaseActivity activity, ArrayList<String> images) {
		// Example: a screen 1080 wide gives 540, requested as 540 by 540. An empty list throws
		// IndexOutOfBoundsException at get(0).
		int width = activity.screenWidth / 2;
		activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, images.get(0), width), this, width,
				width, null, 0);
	}
}
