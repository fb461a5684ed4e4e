/*
 * Fetches order counts for the user info screen and runs on whatever thread executes it. It builds
 * the request URL from the server base URL, the order-count path, the page extension and the
 * common query parameters, and then parses the response into an OrderCountResult.
 */
package unnamed;

import cn.ralrotra.client3201443.BaseActivity;
import cn.ralrotra.client3201443.view.WeShopUserInfoView;

public final class OrderCountFetchTask implements Runnable {
    final WeShopUserInfoView userInfoView;

    public OrderCountFetchTask(WeShopUserInfoView userInfoView) {
        this.userInfoView = userInfoView;
    }

    @Override
    public final void run() {
        try {
            BaseActivity activity = WeShopUserInfoView.getActivity(userInfoView);
            // The URL has the form base + "/weshop/order/wsordernumber." + extension + "?" +
            // common parameters.
            String request = new StringBuilder().append(ServerConfig.getBaseUrl(activity, "")).append("/weshop/order/wsordernumber.").append(ServerConfig.pageExtension).append("?").append(ServerConfig.getCommonParams(activity)).toString();
            OrderCountResult data = new OrderCountResult(HttpClient.request(activity, request, 0, true, false));
            if(data.status.success ) {
                // Success is handed to the UI through a post. The failure branch shows the
                // message, which moves itself to the UI thread.
                userInfoView.post(new OrderCountUpdateTask(this, data));
            }
            else {
                WeShopUserInfoView.showMessage(userInfoView, WeShopUserInfoView.getActivity(userInfoView), data.status.message);
            }
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }
}
