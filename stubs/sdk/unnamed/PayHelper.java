package unnamed;

import android.app.Activity;

/**
 * Stand-in for the UnionPay plugin starter (an outside payment SDK no registry serves). It pays
 * nothing: it answers -1, as the service does when its plugin can't take the payment; only a
 * test's own call may set another answer.
 */
public class PayHelper {
	public static int answer = -1;

	public static int startPay(Activity activity, String spId, String sysProvider, String orderInfo, String mode) {
		return answer;
	}
}
