/*
 * Handler for the coupon screen: a message whose what is 1 calls MyCouponActivity.refresh, and
 * other codes do nothing here.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.ralrotra.client3201443.MyCouponActivity;

public final class CouponHandler extends Handler {
    private MyCouponActivity activity;

    public CouponHandler(MyCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (msg.what == 1) {
            MyCouponActivity.refresh(this.activity);
        }
        // The base handler still runs for every message, including code 1.
        super.handleMessage(msg);
    }
}
