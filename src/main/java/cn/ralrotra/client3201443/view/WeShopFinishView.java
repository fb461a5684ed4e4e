/*
 * Shows the order-finished message with a single OK button. The button runs
 * FinishConfirmListener's onConfirm and then finishes the activity. The constructor installs
 * FinishBackListener, which is given this view, as the activity's back-key handler, so both ways
 * out go through code that receives this view.
 */
package cn.ralrotra.client3201443.view;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3201443.BaseActivity;
import cn.ralrotra.client3201443.R;
import unnamed.ConfirmListener;
import unnamed.FinishBackListener;
import unnamed.FinishConfirmListener;

/** Says the order is placed; its button and the back key close the screen with result 1. */
public class WeShopFinishView extends LinearLayout {
	private final BaseActivity activity;

	public WeShopFinishView(final BaseActivity activity) {
		super(activity);
		this.activity = activity;
		setOrientation(VERTICAL);
		TextView message = new TextView(activity);
		message.setText(R.string.weshop_order_finished);
		addView(message);
		final ConfirmListener confirmListener = new FinishConfirmListener(this);
		Button ok = new Button(activity);
		ok.setText(R.string.alert_dialog_ok);
		ok.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// onConfirm runs before finish, so it acts while the activity is still open.
				confirmListener.onConfirm();
				activity.finish();
			}
		});
		addView(ok);
		activity.backKeyListener = new FinishBackListener(this);
	}

	public static BaseActivity getActivity(WeShopFinishView view) {
		return view.activity;
	}
}
