/*
 * WebViewClient for the content view that decides which URLs load in the page and which become app
 * actions. It also keeps the view's own back and forward history and updates the forward icon when
 * a page finishes. Reloads and load errors are reported through the view's handler, and reloads
 * run the view's loadContent task on a new thread.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client3201443.R;
import cn.ralrotra.client3201443.view.ContentShowView;

public final class ContentWebViewClient extends WebViewClient {
	final ContentShowView view;
	private ContentInfo contentInfo;

	public ContentWebViewClient(ContentShowView view, ContentInfo contentInfo)
    {
      this.view = view;
      this.contentInfo = contentInfo;
    }
	
	 public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
    {
      // Any page with a certificate error is cancelled and never loaded.
      handler.cancel();
    }

    public final void onReceivedError(WebView webView, int errorCode, String description, String failingUrl)
    {
      this.view.mHandler.post(new ReceivedErrorNotifier(this, description));
    }

    public final void onPageStarted(WebView view, String url, Bitmap favicon)
    {
      ApiClient.log("AppDebug", "onPageStarted:" + url);
    }

    public final void doUpdateVisitedHistory(WebView webView, String url, boolean isReload)
    {
      // A new navigation clears the forward stack; reloads leave both stacks untouched.
      if (!isReload) {
        this.view.historyforward.clear();
        if (this.view.IsOrgURL) {
          // A url is skipped only when it contains "Jump.aspx?" and also starts with the server
          // URL; every other url is pushed.
          int findex = url.indexOf("Jump.aspx?");
          if ((findex < 0) || (!url.startsWith(ServerConfig.getServerUrl(webView.getContext(), ""))))
            this.view.historyback.push(new HistoryItem(url, false, true));
        }
      }
    }

    public final void onPageFinished(WebView webView, String url)
    {
      ApiClient.log("AppDebug", "onPageFinished");
      // Images are unblocked once the page has finished loading.
      webView.getSettings().setBlockNetworkImage(false);
      webView.getSettings().setLoadsImagesAutomatically(true);
      // The forward icon shows as disabled only when neither the view's stack nor the WebView can go
      // forward.
      if ((this.view.historyforward.size() <= 1) && (!this.view.webView.canGoForward()))
      {
        this.view.forward.setImageResource(R.drawable.content_forward_disabled);
      } else {
        this.view.forward.setImageResource(R.drawable.content_forward);
      }
      super.onPageFinished(webView, url);
    }

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		UrlAction urlAction = ApiClient.parseUrl(this.view.context, url);
        // Stored on the view so doUpdateVisitedHistory knows whether to record the next url.
        this.view.IsOrgURL = urlAction.loadInWebView;
       
        if(urlAction.reload) {
	        if(!urlAction.url.equals(""))
	        {
	        	this.view.url = urlAction.url;
	        }
	        if(!urlAction.navId.equals("")) {
	           this.view.NavID = urlAction.navId;
	        }
	        // A reload fetches through the view's loadContent task on a new thread and posts the
	        // start notice; returning true keeps the WebView from navigating itself.
	        new Thread(this.view.loadContent).start();
	        this.view.mHandler.post(new LoadStartNotifier(this));
        } else if(urlAction.type == UrlActionType.ACTION){
	        // The value is an index into the action items, so "2" with three items launches the
	        // third. An out-of-range index does nothing, and a non-numeric value throws
	        // NumberFormatException.
	        if (this.contentInfo.actionItems.size() > Integer.parseInt(urlAction.value)) {
	            ActionItem actionitem = this.contentInfo.actionItems.get(Integer.parseInt(urlAction.value));
	            ActionLauncher.launch(this.view.context, actionitem, null);
	        }
	     }
        else if(urlAction.loadInWebView) {
	        super.shouldOverrideUrlLoading(view, url);
	        // Returning false lets the WebView load the url itself.
	        return false;
        } else if(urlAction.type == UrlActionType.ACTIONGROUP) {
	          int groupIndex= Integer.parseInt(urlAction.value);
	          ApiClient.parseUrl(this.view.context, "actionitems:" + groupIndex);
	          return true;
        }
        return true;
	}
}
