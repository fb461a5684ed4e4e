/*
 * Background task that asks the server to reject one coupon log entry and, on success, messages
 * the coupon activity's handler. The request URL is the configured base URL, then the reject path
 * with the logId query value, then the configured suffix.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import cn.ralrotra.client3201443.MyCouponActivity;

public final class CouponRejectTask implements Runnable {
    private MyCouponActivity activity;
    private int logId;

    public CouponRejectTask(MyCouponActivity activity, int logId) {
        this.activity = activity;
        this.logId = logId;
    }

    @Override
    public final void run() {
        try {
            Context context = MyCouponActivity.getContext(this.activity);
            String url = ServerConfig.getBaseUrl(context, "")
                    + "/weshop/coupon/WsRejectCoupon.json?logId=" + this.logId + ServerConfig.getSuffix(context);
            if (new ActionInfo(HttpClient.fetch(context, url, 0, true, false).getField("StatusInfo")).success) {
                Message msg = new Message();
                // Code 1 matches the only code CouponHandler turns into a refresh; a failed status
                // or any exception sends no message.
                msg.what = 1;
                MyCouponActivity.getHandler(this.activity).sendMessage(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
