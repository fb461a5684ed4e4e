package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

/**
 * Stand-in for the Alipay order payment helper (an outside payment SDK no registry serves). It
 * pays nothing: it answers the handler as the service does when the buyer leaves unpaid, with
 * message 1 and the answer below, which only a test's own call may set to another.
 */
public class PayOrderHelper {
	public static String answer = "resultStatus={6001};memo={unpaid};result={}";

	public boolean pay(String orderInfo, Handler handler, int what, Activity activity) {
		handler.sendMessage(Message.obtain(handler, what, answer));
		return true;
	}
}
