package cn.ralrotra.client3201443.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image framed to the width of its layout, its height following the image's proportions.
 */
public class LayoutImageView extends ImageView {
	public LayoutImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setAdjustViewBounds(true);
		setScaleType(ScaleType.FIT_CENTER);
	}
}
