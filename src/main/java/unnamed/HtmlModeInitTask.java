/*
 * Sets up the HTML-mode screen when run. It resets the title, points the URL at the configured
 * home page and binds the toolbar views into the activity. Depending on showNavigation, it either
 * wires their listeners or hides them. It then configures the WebView and loads the home URL.
 * Every listener is built with this task so that it can reach the activity through holder.
 */
package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.ralrotra.client3201443.HtmlModeActivity;
import cn.ralrotra.client3201443.JavascriptInterface;
import cn.ralrotra.client3201443.R;

final class HtmlModeInitTask implements Runnable
{
 final HtmlModeWrapper holder;
 
 HtmlModeInitTask(HtmlModeWrapper wrapper) {
  this.holder = wrapper;
 }
 
 public final void run() {
  holder.activity.title = "";
  holder.activity.url = holder.activity.webModeInfo.homeUrl;
  HtmlModeActivity.setLoadingLayout(holder.activity, (LinearLayout)holder.activity.findViewById(R.id.html_loading));
  HtmlModeActivity.setHomeButton(holder.activity, (ImageView)holder.activity.findViewById(R.id.html_home));
  HtmlModeActivity.setBackButton(holder.activity, (ImageView)holder.activity.findViewById(R.id.html_back));
  HtmlModeActivity.setReloadButton(holder.activity, (ImageView)holder.activity.findViewById(R.id.html_reload));
  HtmlModeActivity.setForwardButton(holder.activity, (ImageView)holder.activity.findViewById(R.id.html_forward));
  HtmlModeActivity.setExitButton(holder.activity, (ImageView)holder.activity.findViewById(R.id.html_exit));
  HtmlModeActivity.setMenuButton(holder.activity, (ImageView)holder.activity.findViewById(R.id.html_menu));
  // The status view is hidden in both navigation modes.
  HtmlModeActivity.getStatusView(holder.activity).setVisibility(View.GONE);

  // In either branch, this task gives the home and reload buttons no listener; only menu, back,
  // forward and exit get click handlers.
  if (holder.activity.webModeInfo.showNavigation)
  {
   HtmlModeActivity.getMenuView(holder.activity).setOnClickListener(new HtmlModeMenuHandler(this));
   HtmlModeActivity.getBackView(holder.activity).setOnClickListener(new HtmlModeBackListener(this));
   HtmlModeActivity.getForwardView(holder.activity).setOnClickListener(new HtmlModeForwardListener(this));
   HtmlModeActivity.getExitView(holder.activity).setOnClickListener(new HtmlModeExitListener(this));

   HtmlModeActivity.getExitView(holder.activity).setOnTouchListener(new HtmlTouchListener(this));

   HtmlModeActivity.getPanelView(holder.activity).setOnTouchListener(new HtmlPanelTouchListener(this));
  }
  else
  {
   HtmlModeActivity.getExitView(holder.activity).setVisibility(View.GONE);
   HtmlModeActivity.getPanelView(holder.activity).setVisibility(View.GONE);
   HtmlModeActivity.getToolbarView(holder.activity).setVisibility(View.GONE);
  }
  // webView must be assigned before the settings calls below, because they all go through this
  // field.
  holder.activity.webView = ((WebView)holder.activity.findViewById(R.id.html_webview));
  // JavaScript must be on for pages to call the zhuievent interface added below.
  holder.activity.webView.getSettings().setJavaScriptEnabled(true);
  holder.activity.webView.getSettings().setSaveFormData(false);
  holder.activity.webView.getSettings().setSavePassword(false);
  holder.activity.webView.getSettings().setSupportZoom(false);
  holder.activity.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
  holder.activity.webView.requestFocus(View.FOCUS_DOWN);
  // Database and DOM storage let pages keep data locally, while form data and passwords are not
  // saved.
  holder.activity.webView.getSettings().setDatabaseEnabled(true);
  holder.activity.webView.getSettings().setDomStorageEnabled(true);

  holder.activity.webView.setWebChromeClient(new HtmlChromeClient(this, new WebChromeClient()));
  holder.activity.webView.setOnTouchListener(new HtmlFocusTouchListener(this));

  holder.activity.webView.setDownloadListener(new HtmlModeDownloadListener(this));

  holder.activity.webView.getSettings().setSupportMultipleWindows(false);
  holder.activity.webView.getSettings().setUseWideViewPort(true);
  holder.activity.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
  holder.activity.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
  // Pages reach the JavascriptInterface under the name zhuievent.
  holder.activity.webView.addJavascriptInterface(new JavascriptInterface(holder.activity), "zhuievent");

  holder.activity.webView.setWebViewClient(new HtmlModeWebViewClient(this));
  // Network images are blocked when the first load starts, and this task does not unblock them.
  holder.activity.webView.getSettings().setBlockNetworkImage(true);

  // The URL comes from homeUrl, assigned at the start of run.
  holder.activity.webView.loadUrl(holder.activity.url);
  AppLog.debug("AppDebug", holder.activity.url);
 }
}
