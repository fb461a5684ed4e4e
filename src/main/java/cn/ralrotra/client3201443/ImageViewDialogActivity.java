/*
 * Shows one remote image in a dialog-style screen. onCreate reads SourceID from the intent and
 * sizes the request to four fifths of the display. It loads the image through ImageDialogLoader,
 * showing the loading_tp drawable as a placeholder until it arrives. The close button is handled
 * by an OpenImageClickListener, and any touch no view consumes ends the screen. onResume and
 * onPause bracket an analytics session using the same SDKMode rule as the other activities.
 */
package cn.ralrotra.client3201443;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.nd.analytics.NdAnalytics;

import unnamed.ApiClient;
import unnamed.DisplayUtil;
import unnamed.ImageDialogLoader;
import unnamed.OpenImageClickListener;

public class ImageViewDialogActivity extends Activity {
	private ImageDialogLoader imageLoader;

	private Bitmap placeholder;

	private int width;
	private int height;

	private String sourceId;

	/**
	 * Lets helper classes such as the close-button listener read the id of the image being shown.
	 */
	public static String getSourceId(ImageViewDialogActivity activity) {
		return activity.sourceId;
	}

	private ImageView imageView;
	private ImageButton closeButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		MyApplication.activityManager.addActivity(this);

		if (getString(R.string.SDKMode).equals("2"))
		{
			ApiClient.startStat(this);
		}
		
		setContentView(R.layout.activity_imageviewdialog);

		imageLoader = new ImageDialogLoader(this);
		// The drawable is converted to a Bitmap because the loader takes the placeholder as a
		// Bitmap.
		placeholder = DisplayUtil.toBitmap(DisplayUtil.fromDrawable(getResources()
				.getDrawable(R.drawable.loading_tp)));

		Intent intent = getIntent();
		sourceId = intent.getStringExtra("SourceID");

		imageView = ((ImageView) findViewById(R.id.main_imageview));
		closeButton = ((ImageButton) findViewById(R.id.casetext_imageButtonclose));

		// Integer arithmetic: a 720x1280 display gives 576x1024. The same numbers go to both
		// ApiClient.getImageUrl and the loader.
		width = getWindowManager().getDefaultDisplay().getWidth() * 4 / 5;
		height = getWindowManager().getDefaultDisplay().getHeight() * 4 / 5;

		imageLoader.loadImage(this, ApiClient.getImageUrl(this, sourceId, width,
				height), imageView, placeholder, width, height, null, 0);

		closeButton.setOnClickListener(new OpenImageClickListener(this));
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		if (getString(R.string.SDKMode).equals("1"))
		{
			NdAnalytics.onStartSession(this);
		}
		else if (getString(R.string.SDKMode).equals("2"))
		{
			ApiClient.resumeStat(this);
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		
		if (getString(R.string.SDKMode).equals("1"))
		{
			NdAnalytics.onStopSession(this);
		}
		else if (getString(R.string.SDKMode).equals("2"))
		{
			ApiClient.pauseStat(this);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Reached only for touches no view in the layout consumed; the first such event, usually
		// the finger going down, finishes the activity.
		finish();
		return super.onTouchEvent(event);
	}
}
