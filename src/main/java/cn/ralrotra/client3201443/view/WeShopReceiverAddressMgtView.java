/*
 * Lists the user's receiver addresses and loads them again after an add, change or delete. init
 * builds the add button and a ListView backed by a ReceiverAddressAdapter, registers this view as
 * the activity's result listener and starts the first load. load shows the progress dialog and
 * fetches on a new thread. On the handler thread it then toasts a failure, shows the server's
 * message, or swaps in the new list and notifies the adapter, which reads the list through
 * getReceivers.
 */
package cn.ralrotra.client3201443.view;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import cn.ralrotra.client3201443.BaseActivity;
import cn.ralrotra.client3201443.R;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ActivityResultListener;
import unnamed.ApiClient;
import unnamed.LoadingDialog;
import unnamed.ReceiverAddressAdapter;
import unnamed.ReceiverAddressList;

/**
 * The user's receiver addresses: a name chooses one for the screen that asked, a mobile number
 * opens it; added, changed or deleted addresses are listed again.
 */
public class WeShopReceiverAddressMgtView extends LinearLayout implements ActivityResultListener {
	private BaseActivity activity;
	/**
	 * Starts as a new list object, so getReceivers never returns null before the first load.
	 */
	private ReceiverAddressList receivers = new ReceiverAddressList();
	private ReceiverAddressAdapter adapter;
	private LoadingDialog progressDialog;
	private Handler handler = new Handler();

	public WeShopReceiverAddressMgtView(Context context) {
		super(context);
	}

	public void init(final BaseActivity activity) {
		this.activity = activity;
		setOrientation(VERTICAL);
		activity.titleView.setText(R.string.weshop_receiver_address_title);
		progressDialog = LoadingDialog.create(activity);
		Button add = new Button(activity);
		add.setText(R.string.weshop_receiver_address_add);
		add.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ActionItem item = new ActionItem();
				// Launches a new BaseActivity with an ActionItem of type 213 under request code
				// 60234, the code onActivityResult checks.
				item.type = 213;
				activity.startActivityForResult(new Intent(activity, BaseActivity.class).putExtra("ActionItem", item), 60234);
			}
		});
		addView(add);
		ListView list = new ListView(activity);
		adapter = new ReceiverAddressAdapter(this, activity);
		list.setAdapter(adapter);
		addView(list, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		activity.activityResultListener = this;
		load();
	}

	private void load() {
		progressDialog.show();
		new Thread(new Runnable() {
			public void run() {
				ReceiverAddressList result = null;
				try {
					result = ApiClient.getReceiverAddresses(activity);
				} catch (Exception e) {
					// A thrown error only logs and leaves result null, which the posted task
					// reports as a toast.
					ApiClient.log("AppDebug", "receiver addresses: " + e);
				}
				final ReceiverAddressList loaded = result;
				handler.post(new Runnable() {
					public void run() {
						// Dismissed in all three outcomes, before any message appears.
						progressDialog.dismiss();
						if (loaded == null) {
							Toast.makeText(activity, R.string.str_toast_load_failed, Toast.LENGTH_SHORT).show();
						} else if (!loaded.status.success) {
							ActionLauncher.showMessage(activity, loaded.status.message, loaded.status);
						} else {
							// The list is replaced rather than merged, and the adapter is told to
							// redraw from the new one.
							receivers = loaded;
							adapter.notifyDataSetChanged();
						}
					}
				});
			}
		}).start();
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Result codes 10001 and 10003 under request 60234 reload the list; anything else is
		// ignored.
		if (requestCode == 60234 && (resultCode == 10001 || resultCode == 10003)) {
			load();
		}
	}

	public static LoadingDialog getProgressDialog(WeShopReceiverAddressMgtView view) {
		return view.progressDialog;
	}

	public static ReceiverAddressList getReceivers(WeShopReceiverAddressMgtView view) {
		return view.receivers;
	}
}
