/*
 * Sends the text in the history view's input to the server as a message. It builds the request URL
 * from the server base, the view's stored query parameters and the URL-encoded text, then runs the
 * request. Depending on the answer's status, it posts SendSuccessTask or SendFailTask to the
 * view's handler.
 */
package unnamed;

import cn.ralrotra.client3201443.BaseActivity;
import cn.ralrotra.client3201443.view.WeShopMessageHistroyListView;

import java.net.URLEncoder;

public final class SendMessageTask implements Runnable {
    public SendMessageTask(MessageSender sender) {
        this.sender = sender;
    }

	@Override
	public final void run() {
		try {
			BaseActivity activity = WeShopMessageHistroyListView.getActivity(sender.historyView);
			
			String params = WeShopMessageHistroyListView.getRequestParams(sender.historyView).query;
			String message = WeShopMessageHistroyListView.getInput(sender.historyView).getText();
			
			// The view's query comes right after '?', so Msg is joined with '&'; the one-argument
			// URLEncoder.encode uses the platform default charset.
			String url = ServerConfig.getBaseUrl(activity, "") + "/weshop/user/WsMsgAdd." + ServerConfig.extension + "?" 
		            + params + "&Msg=" + URLEncoder.encode(message) + ServerConfig.getSuffix(activity);

	        Document document = HttpClient.request(activity, url, 0, true, false);
	        SendMessageResult response = new SendMessageResult(document);
	        
	        if(response.status.success) {
	        	WeShopMessageHistroyListView.getHandler(sender.historyView).post(new SendSuccessTask(this, response));
	        } else {
	        	WeShopMessageHistroyListView.getHandler(sender.historyView).post(new SendFailTask(this, response));
	        }
		} catch(Exception e) {
			// Any exception shows its message, as a failed answer does.
			e.printStackTrace();
			// The exception text is wrapped as a failed result so SendFailTask can read it from
			// status.message.
			WeShopMessageHistroyListView.getHandler(sender.historyView).post(new SendFailTask(this, new SendMessageResult(ApiClient.failure(e.getMessage()))));
		}
	}
	
	final MessageSender sender;
}
