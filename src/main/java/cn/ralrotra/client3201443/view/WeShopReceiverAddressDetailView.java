/*
 * Shows one receiver address read-only, with buttons that modify or delete it through helper
 * listener classes. init must run after construction. It builds five text rows, registers this
 * view as the activity's result listener and fills the rows from the address. When a modify screen
 * comes back under request code 60234 with result code 10001, the returned address replaces the
 * shown one and the same result is set on this activity.
 */
package cn.ralrotra.client3201443.view;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3201443.BaseActivity;
import cn.ralrotra.client3201443.R;
import unnamed.ActivityResultListener;
import unnamed.LoadingDialog;
import unnamed.ReceiverAddress;
import unnamed.ReceiverAddressDeleteClickListener;
import unnamed.ReceiverAddressModifyClickListener;

/**
 * One receiver address, to modify or delete.
 */
public class WeShopReceiverAddressDetailView extends LinearLayout implements ActivityResultListener {
	private BaseActivity activity;
	private ReceiverAddress receiver;
	private LoadingDialog progressDialog;
	private Handler handler = new Handler();
	private TextView nameText;
	private TextView mobileText;
	private TextView postCodeText;
	private TextView addressText;
	private TextView defaultText;

	public WeShopReceiverAddressDetailView(Context context) {
		super(context);
	}

	public void init(BaseActivity activity, ReceiverAddress receiver) {
		this.activity = activity;
		this.receiver = receiver;
		setOrientation(VERTICAL);
		activity.titleView.setText(R.string.weshop_receiver_address_title);
		progressDialog = LoadingDialog.create(activity);
		nameText = text();
		mobileText = text();
		postCodeText = text();
		addressText = text();
		defaultText = text();
		// This row's text never changes; show only toggles its visibility with the address's
		// default flag.
		defaultText.setText(R.string.weshop_receiver_address_default);
		Button modify = new Button(activity);
		modify.setText(R.string.weshop_receiver_address_modify);
		modify.setOnClickListener(new ReceiverAddressModifyClickListener(this));
		addView(modify);
		Button delete = new Button(activity);
		delete.setText(R.string.weshop_receiver_address_delete);
		delete.setOnClickListener(new ReceiverAddressDeleteClickListener(this));
		addView(delete);
		// Registered before show so results from the modify screen come back here.
		activity.activityResultListener = this;
		show();
	}

	private TextView text() {
		TextView view = new TextView(activity);
		// Padding is in raw pixels, not dp.
		view.setPadding(16, 8, 16, 8);
		addView(view);
		return view;
	}

	private void show() {
		nameText.setText(receiver.receiverName);
		mobileText.setText(receiver.mobileNumber);
		postCodeText.setText(receiver.postCode);
		addressText.setText(receiver.fullAddress);
		// GONE drops the row from the layout, so no gap is left when the address is not the
		// default.
		defaultText.setVisibility(receiver.isDefault ? VISIBLE : GONE);
	}

	/** The modified address is shown, and handed on to the list. */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any other request or result code leaves the shown address as it was.
		if (requestCode == 60234 && resultCode == 10001) {
			receiver = (ReceiverAddress) data.getSerializableExtra("ReceiverInfo");
			show();
			activity.setResult(10001, data);
		}
	}

	public static BaseActivity getActivity(WeShopReceiverAddressDetailView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopReceiverAddressDetailView view) {
		return view.handler;
	}

	public static LoadingDialog getProgressDialog(WeShopReceiverAddressDetailView view) {
		return view.progressDialog;
	}

	public static ReceiverAddress getReceiver(WeShopReceiverAddressDetailView view) {
		return view.receiver;
	}
}
