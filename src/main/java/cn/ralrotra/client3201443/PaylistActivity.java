/*
 * Lists the payment ways as tappable rows built in onCreate; a tap starts a PayTask for this
 * activity's ActionItem with that way's pay type. The progress dialog, the server's PayResponse
 * and the PayResultHandler are kept here and reached from outside through the static accessors.
 * dismissProgressDialog closes whatever dialog was set.
 */
package cn.ralrotra.client3201443;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.ActionItem;
import unnamed.PayResponse;
import unnamed.PayResultHandler;
import unnamed.PayTask;

/**
 * The ways to pay an order: each asks the server for the order's info and hands it to its payment
 * service; the result comes back to PayResultHandler, and the screen closes with the action's
 * uiControl as its result.
 */
public class PaylistActivity extends BaseActivity {
	public ActionItem actionItem;
	private PayResponse payResponse;
	private final PayResultHandler payHandler = new PayResultHandler(this);
	private ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Null when the intent carries no ActionItem extra; it is passed on to PayTask as it is.
		actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		titleView.setText(R.string.PayTitle);
		LinearLayout ways = new LinearLayout(this);
		ways.setOrientation(LinearLayout.VERTICAL);
		int[] names = { R.string.PayAlipay, R.string.PayUnion };
		for (int i = 0; i < names.length; i++) {
			// Pay types are one-based by position: the first way gives 1, the second gives 2. The
			// final copy lets each click listener keep its own value.
			final int payType = i + 1;
			TextView way = new TextView(this);
			way.setText(names[i]);
			way.setPadding(16, 24, 16, 24);
			way.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					new PayTask(PaylistActivity.this, actionItem, PaylistActivity.this, payType).execute();
				}
			});
			ways.addView(way);
		}
		contentLayout.addView(ways);
	}

	/**
	 * Guards against null because the dialog exists only once setProgressDialog has been called.
	 */
	public void dismissProgressDialog() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	public static void setProgressDialog(PaylistActivity activity, ProgressDialog dialog) {
		activity.progressDialog = dialog;
	}

	public static PayResultHandler getPayHandler(PaylistActivity activity) {
		return activity.payHandler;
	}

	public static PayResponse getPayResponse(PaylistActivity activity) {
		return activity.payResponse;
	}

	public static void setPayResponse(PaylistActivity activity, PayResponse response) {
		activity.payResponse = response;
	}
}
