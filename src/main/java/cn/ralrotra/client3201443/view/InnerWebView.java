/*
 * A WebView with JavaScript on, whose navigation, chrome events and downloads go to
 * InnerWebViewClient, UploadChromeClient and DownloadConfirmListener built on this view. It
 * registers itself as the activity's result listener, so a file picked in a chooser comes back
 * through onActivityResult to the callback held in mUploadMessage.
 */
package cn.ralrotra.client3201443.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import java.util.Stack;

import cn.ralrotra.client3201443.BaseActivity;
import unnamed.ActivityResultListener;
import unnamed.InnerWebViewClient;
import unnamed.DownloadConfirmListener;
import unnamed.HistoryItem;
import unnamed.UploadChromeClient;

/**
 * A web page in BaseActivity's content: its links go through the app, a file input opens the
 * chooser, a download asks first.
 */
public class InnerWebView extends WebView implements ActivityResultListener {
	public BaseActivity context;
	public Handler mHandler = new Handler();
	public Stack<HistoryItem> historyback = new Stack<HistoryItem>();
	public String OrgTitle = "";
	public ValueCallback mUploadMessage;

	public InnerWebView(BaseActivity context) {
		super(context);
		this.context = context;
		getSettings().setJavaScriptEnabled(true);
		setWebViewClient(new InnerWebViewClient(this));
		setWebChromeClient(new UploadChromeClient(this, new WebChromeClient()));
		setDownloadListener(new DownloadConfirmListener(this));
		// Replaces any earlier listener, so only the most recently built InnerWebView receives
		// results.
		context.activityResultListener = this;
	}

	/** The chosen file (request 1) goes back to the page's file input. */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 1 && mUploadMessage != null) {
			// A cancelled pick or missing data answers null. Clearing the callback afterwards
			// means each pending callback is answered at most once.
			mUploadMessage.onReceiveValue(data == null || resultCode != Activity.RESULT_OK ? null : data.getData());
			mUploadMessage = null;
		}
	}
}
