/*
 * Shows a source's images one at a time in a web view, with a title line, controls laid over the
 * bottom of the page and a shortcut list below. onCreate builds the views and starts
 * ImageViewerLoadTask with the SourceID extra; its result comes to showImages, which shows either
 * the first image or a failure message. showImage keeps index, the title and the controls' enabled
 * state in step with the picture shown.
 */
package cn.ralrotra.client3201443;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.ImageItem;
import unnamed.ImageSet;
import unnamed.ImageViewerChromeClient;
import unnamed.ImageViewerControlClickListener;
import unnamed.ImageViewerControls;
import unnamed.ImageViewerFocusTouchListener;
import unnamed.ImageViewerLoadTask;
import unnamed.ImageViewerTouchListener;
import unnamed.ImageViewerWebClient;
import unnamed.ShortcutListAdapter;

/**
 * The images of a source, one a page in a web view; the controls move between them, the shortcut
 * list goes home or, after a failed load, loads again.
 */
public class ImageViewerActivity extends Activity {
	public ImageViewerControls controls;
	/**
	 * Position of the shown image, always clamped by showImage.
	 */
	public int index;
	private String sourceId;
	private ArrayList<ImageItem> images = new ArrayList<ImageItem>();
	private TextView titleView;
	private WebView webView;
	private ListView shortcutList;

	public static String getSourceId(ImageViewerActivity activity) {
		return activity.sourceId;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, which follows below.
		requestWindowFeature(Window.FEATURE_PROGRESS);
		sourceId = getIntent().getStringExtra("SourceID");

		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		titleView = new TextView(this);
		titleView.setTextSize(18);
		titleView.setOnClickListener(new ImageViewerControlClickListener(this));
		root.addView(titleView);
		FrameLayout page = new FrameLayout(this);
		webView = new WebView(this);
		webView.setWebViewClient(new ImageViewerWebClient(this));
		webView.setWebChromeClient(new ImageViewerChromeClient(this));
		webView.setOnTouchListener(new ImageViewerFocusTouchListener(this));
		page.addView(webView);
		controls = new ImageViewerControls(this);
		page.addView(controls, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM));
		root.addView(page, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		shortcutList = new ListView(this);
		shortcutList.setOnTouchListener(new ImageViewerTouchListener(this));
		root.addView(shortcutList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		setContentView(root);

		new ImageViewerLoadTask(this, sourceId).execute(new Object[0]);
	}

	/** Shows the loaded images from the first; with none, says the load failed and offers retry. */
	public void showImages(ImageSet set) {
		ArrayList<ActionItem> shortcuts = new ArrayList<ActionItem>();
		shortcuts.add(shortcut(100));
		// A null set, a failed status or an empty list all count as failure, and only then is the
		// second shortcut added.
		if (set == null || !set.status.success || set.images.isEmpty()) {
			shortcuts.add(shortcut(105));
			// The status message is shown unless it is empty; a null set falls back to the
			// load-failed string.
			titleView.setText(set == null || set.status.message.equals("") ? getString(R.string.str_toast_load_failed)
					: set.status.message);
		} else {
			images = set.images;
			showImage(0);
		}
		// The list is set in both cases, so the first shortcut is always there.
		shortcutList.setAdapter(new ShortcutListAdapter(this, this, shortcuts));
	}

	private ActionItem shortcut(int type) {
		ActionItem item = new ActionItem();
		item.type = type;
		return item;
	}

	/** Shows the image at the position, kept within the images. */
	public void showImage(int position) {
		if (images.isEmpty()) {
			return;
		}
		// Clamped to the list: with 5 images, 7 becomes 4 and -1 becomes 0.
		index = Math.max(0, Math.min(images.size() - 1, position));
		ImageItem image = images.get(index);
		// The count is one-based, e.g. index 4 of 5 shows (5/5).
		titleView.setText(image.title + " (" + (index + 1) + "/" + images.size() + ")");
		controls.previous.setEnabled(index > 0);
		controls.next.setEnabled(index < images.size() - 1);
		int width = getResources().getDisplayMetrics().widthPixels;
		// Asks for an image as high as the screen is wide, e.g. 720 by 720.
		webView.loadUrl(ApiClient.getImageUrl(this, image.imageUrl, width, width));
	}
}
