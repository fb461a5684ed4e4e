/*
 * Builds a new row for every coupon on every call and ignores convertView, so no view holder is
 * involved. For a pending coupon, the row also gets accept and reject buttons. Each button starts
 * a task on a new thread with the activity and the coupon's logId.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3201443.MyCouponActivity;
import cn.ralrotra.client3201443.R;

/**
 * The coupon rows: what a coupon takes off and when; a coupon offered to the user can be accepted
 * or rejected.
 */
public final class CouponListAdapter extends BaseAdapter {
	private MyCouponActivity activity;
	private Context context;
	private ArrayList<CouponItem> coupons;

	public CouponListAdapter(MyCouponActivity activity, Context context, ArrayList<CouponItem> coupons) {
		this.activity = activity;
		this.context = context;
		this.coupons = coupons;
	}

	@Override
	public int getCount() {
		return coupons.size();
	}

	@Override
	public Object getItem(int position) {
		return coupons.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// coupon is final so the anonymous click listeners below can capture it.
		final CouponItem coupon = coupons.get(position);
		LinearLayout row = new LinearLayout(context);
		row.setPadding(16, 12, 16, 12);
		TextView text = new TextView(context);
		// Discount and condition are joined by one space, so an empty condition leaves a trailing
		// space.
		text.setText(coupon.discount + " " + coupon.condition);
		// A width of 0 with weight 1 lets the text take the row's leftover width, so the buttons
		// keep their natural size.
		row.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		if (coupon.pending) {
			Button accept = new Button(context);
			accept.setText(R.string.coupon_accept);
			accept.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					new Thread(new CouponAcceptTask(activity, coupon.logId)).start();
				}
			});
			row.addView(accept);
			Button reject = new Button(context);
			reject.setText(R.string.coupon_reject);
			reject.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					new Thread(new CouponRejectTask(activity, coupon.logId)).start();
				}
			});
			row.addView(reject);
		}
		return row;
	}
}
