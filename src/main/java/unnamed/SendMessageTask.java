package unnamed;

import cn.ralrotra.client3201443.BaseActivity;
import cn.ralrotra.client3201443.view.WeShopMessageHistroyListView;

import java.net.URLEncoder;

/**
 * Sends the typed message to the server and reports the outcome through the history view's
 * handler.
 */
public final class SendMessageTask implements Runnable {
    public SendMessageTask(HistoryLoader loader) {
        host = loader;
    }

	@Override
	public final void run() {
		try {
			BaseActivity activity = WeShopMessageHistroyListView.getActivity(host.historyView);
			
			String params = WeShopMessageHistroyListView.getRequestParams(host.historyView).query;
			String message = WeShopMessageHistroyListView.getInput(host.historyView).getText();
			
			// The message is URL-encoded, since it is appended to the query string after the
			// stored request parameters.
			String url = ServerConfig.getBaseUrl(activity, "") + "/weshop/user/WsMsgAdd." + ServerConfig.extension + "?" 
		            + params + "&Msg=" + URLEncoder.encode(message) + ServerConfig.getSuffix(activity);

	        Document document = HttpClient.request(activity, url, 0, true, false);
	        HttpResponse response = new HttpResponse(document);
	        
	        if(response.status.success) {
	        	WeShopMessageHistroyListView.getHandler(host.historyView).post(new SendSuccessTask(this, response));
	        } else {
	        	WeShopMessageHistroyListView.getHandler(host.historyView).post(new SendFailTask(this, response));
	        }
		} catch(Exception e) {
			// Any exception shows its message, as a failed answer does.
			e.printStackTrace();
			WeShopMessageHistroyListView.getHandler(host.historyView).post(new SendFailTask(this, new HttpResponse(ApiClient.failure(e.getMessage()))));
		}
	}
	
	final HistoryLoader host;
}
