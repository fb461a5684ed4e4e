package cn.ralrotra.client3201443;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Shares what the intent names (its "Title" and "ImageURL") through the apps that can send text.
 */
public class ShareActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String title = getIntent().getStringExtra("Title");
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_SUBJECT, title);
		send.putExtra(Intent.EXTRA_TEXT, title + " " + getIntent().getStringExtra("ImageURL"));
		startActivity(Intent.createChooser(send, title));
		finish();
	}
}
