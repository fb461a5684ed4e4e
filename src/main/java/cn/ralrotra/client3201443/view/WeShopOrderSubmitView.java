/*
 * Builds the submit form for one goods item as a column: a goods line, the quantity, a coupon
 * chooser, price lines, the total, a receiver chooser and a submit button. Pricing goes through
 * SubmitCouponListener. Its reprice runs once at construction and again whenever the quantity text
 * changes. setSubmitResult keeps the returned SubmitResult, which the quantity range and the
 * coupon list then read. The coupon amount, shipping amount and total are state shared with the
 * listener classes through the static accessors, which add to and subtract from total. Submitting
 * sends the action's sourceId, the quantity, the coupon id and the receiver on a background
 * thread, and on success replaces the activity's content.
 */
package cn.ralrotra.client3201443.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3201443.BaseActivity;
import cn.ralrotra.client3201443.R;
import cn.ralrotra.client3201443.component.MyRange;
import unnamed.ActionInfo;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.DismissClickListener;
import unnamed.ListItem;
import unnamed.OrderInfo;
import unnamed.OrderPriceInfo;
import unnamed.ActivityResultListener;
import unnamed.OrderSubmitItemAdapter;
import unnamed.QuantityDialogCancelListener;
import unnamed.ReceiverAddress;
import unnamed.SubmitCouponListener;
import unnamed.SubmitResult;
import unnamed.WeShopOrderQuantityClickListener;
import unnamed.WeShopOrderSubmitClickListener;

/**
 * Submits an order of one goods: its quantity, a coupon, the shipping and the total the server
 * prices; submitting places the order and shows the finish view.
 */
public class WeShopOrderSubmitView extends LinearLayout {
	private final BaseActivity activity;
	private final ActionItem action;
	/**
	 * Holds the quantity; one final instance is shared with the quantity listeners and read again
	 * at submit time.
	 */
	private final OrderInfo orderInfo = new OrderInfo();
	/**
	 * One listener serves both for coupon list clicks and for repricing.
	 */
	private final SubmitCouponListener couponListener = new SubmitCouponListener(this);
	/**
	 * Null until the first pricing result arrives. Until then the quantity dialog is given 1 and
	 * the coupon dialog does nothing.
	 */
	private SubmitResult submitResult;
	/** The receiver address chosen for the order; null for the user's default one. */
	private ReceiverAddress receiver;
	/**
	 * Starts empty and is sent with the order as it stands until a coupon choice sets it through
	 * setCouponId.
	 */
	private String couponId = "";
	private double couponAmount;
	private double shippingAmount;
	/**
	 * Set by setSubmitResult, then moved by applyAmount and revertAmount.
	 */
	private double total;
	private final TextView goodsView;
	private final TextView quantityText;
	private final LinearLayout priceLines;
	private final TextView totalView;
	private Dialog couponDialog;

	public WeShopOrderSubmitView(final BaseActivity activity, ActionItem action) {
		super(activity);
		this.activity = activity;
		this.action = action;
		setOrientation(VERTICAL);
		goodsView = new TextView(activity);
		goodsView.setOnClickListener(new WeShopOrderSubmitClickListener(this));
		addView(goodsView);
		quantityText = new TextView(activity);
		// The label is formatted from a string resource with the quantity that orderInfo starts
		// with.
		quantityText.setText(activity.getString(R.string.weshop_submit_quantity, orderInfo.quantity));
		quantityText.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				showQuantityDialog();
			}
		});
		// Any setText on quantityText, not only user input, fires afterTextChanged and so asks for
		// a fresh price.
		quantityText.addTextChangedListener(new TextWatcher() {
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			public void afterTextChanged(Editable s) {
				couponListener.reprice();
			}
		});
		addView(quantityText);
		TextView couponText = new TextView(activity);
		couponText.setText(R.string.weshop_coupon_choose);
		couponText.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				showCouponDialog();
			}
		});
		addView(couponText);
		priceLines = new LinearLayout(activity);
		priceLines.setOrientation(VERTICAL);
		addView(priceLines);
		totalView = new TextView(activity);
		addView(totalView);
		final TextView receiverText = new TextView(activity);
		receiverText.setText(R.string.weshop_receiver_choose);
		receiverText.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// the address list hands the chosen address back under result code 10002
				activity.activityResultListener = new ActivityResultListener() {
					public void onActivityResult(int requestCode, int resultCode, Intent data) {
						// Any other result code keeps the previous receiver and its text.
						if (resultCode == 10002) {
							receiver = (ReceiverAddress) data.getSerializableExtra("ReceiverInfo");
							receiverText.setText(receiver.receiverName + " " + receiver.mobileNumber + "\n" + receiver.fullAddress);
						}
					}
				};
				ActionItem addresses = new ActionItem();
				addresses.type = 200004;
				// An ActionItem of type 200004 opens in a new BaseActivity under request code
				// 60234; the listener above does not check the request code.
				activity.startActivityForResult(new Intent(activity, BaseActivity.class).putExtra("ActionItem", addresses), 60234);
			}
		});
		addView(receiverText);
		Button submit = new Button(activity);
		submit.setText(R.string.weshop_submit);
		submit.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				submit();
			}
		});
		addView(submit);
		// Prices once at build time, so the goods line and the total can appear before the user
		// changes anything.
		couponListener.reprice();
	}

	private void showQuantityDialog() {
		Dialog dialog = new Dialog(activity);
		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(VERTICAL);
		// The range gets the current quantity and the server's max, or 1 while no pricing result
		// has arrived.
		MyRange range = new MyRange(activity, orderInfo.quantity, submitResult == null ? 1 : submitResult.max);
		layout.addView(range);
		Button ok = new Button(activity);
		ok.setText(R.string.alert_dialog_ok);
		ok.setOnClickListener(new WeShopOrderQuantityClickListener(this, dialog, range));
		layout.addView(ok);
		Button cancel = new Button(activity);
		cancel.setText(R.string.alert_dialog_cancel);
		cancel.setOnClickListener(new QuantityDialogCancelListener(this, dialog));
		layout.addView(cancel);
		dialog.setContentView(layout);
		dialog.show();
	}

	private void showCouponDialog() {
		// Without a pricing result there is no coupon list to show, so the tap is ignored.
		if (submitResult == null) {
			return;
		}
		ListView list = new ListView(activity);
		list.setAdapter(new OrderSubmitItemAdapter(this, activity, submitResult.couponInfo.coupons));
		list.setOnItemClickListener(couponListener);
		// Kept so that dismissCouponDialog can close this dialog after a coupon is chosen.
		couponDialog = new AlertDialog.Builder(activity).setTitle(R.string.weshop_coupon_choose).setView(list).show();
	}

	private void submit() {
		new Thread(new Runnable() {
			public void run() {
				ActionInfo status;
				try {
					// The network call runs on this worker thread; only the posted runnable below
					// touches views.
					status = ApiClient.submitOrder(activity, action.sourceId, orderInfo.quantity, couponId, receiver);
				} catch (Exception e) {
					// Any exception becomes a status built from null that carries the exception
					// text. String.valueOf turns a null message into the string "null" instead of
					// leaving the message null.
					status = new ActionInfo(null);
					status.message = String.valueOf(e.getMessage());
				}
				final ActionInfo result = status;
				// UI work goes through the activity's handler so it runs on the activity's thread.
				activity.handler.post(new Runnable() {
					public void run() {
						if (result.success) {
							// On success the whole content area is replaced, which discards this
							// form.
							activity.contentLayout.removeAllViews();
							activity.contentLayout.addView(new WeShopFinishView(activity), new RelativeLayout.LayoutParams(
									RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
						} else {
							showMessage(WeShopOrderSubmitView.this, activity, result.message);
						}
					}
				});
			}
		}).start();
	}

	/**
	 * Keeps the priced order: shows its goods and price lines, and totals the goods at the current
	 * quantity with the coupon and shipping applied so far; OrderSubmitTask then applies the new ones.
	 */
	public static void setSubmitResult(WeShopOrderSubmitView view, SubmitResult result) {
		view.submitResult = result;
		// The price is parsed from the goods' price view text; text that is not a number makes
		// parseDouble throw NumberFormatException.
		double price = Double.parseDouble(result.goods.price.getText());
		view.goodsView.setText(result.goods.title + "  " + result.currency + String.format("%.2f", price));
		// For example, price 12.5, quantity 2, coupon amount -3 and shipping 5 give 12.5*2 - 3 + 5
		// = 27. Amounts are added, so only a negative amount lowers the total.
		view.total = price * view.orderInfo.quantity + view.couponAmount + view.shippingAmount;
		view.totalView.setText(result.currency + String.format("%.2f", view.total));
		view.priceLines.removeAllViews();
		// The coupon's selected option gets a row whenever it is set; shipping gets one only when
		// the result has shipping info.
		SubmitResult.Option[] options = { result.couponInfo.selected,
				result.shippingInfo == null ? null : result.shippingInfo.selected };
		for (SubmitResult.Option option : options) {
			if (option != null) {
				OrderPriceInfo line = new OrderPriceInfo(view);
				line.label = option.label;
				line.value = option.amount;
				TextView text = new TextView(view.activity);
				// Each row reads as the label, two spaces, then the amount as given.
				text.setText(line.label + "  " + line.value);
				view.priceLines.addView(text);
			}
		}
	}

	public static void showMessage(WeShopOrderSubmitView view, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setTitle(R.string.alert_dialog_tips).setMessage(message)
				.setPositiveButton(R.string.alert_dialog_ok, new DismissClickListener(view)).show();
	}

	/**
	 * Changes only the field; totalView keeps its old text until something sets it again.
	 */
	public static void revertAmount(WeShopOrderSubmitView view, double amount) {
		view.total -= amount;
	}

	public static void applyAmount(WeShopOrderSubmitView view, double amount) {
		view.total += amount;
	}

	public static double getTotal(WeShopOrderSubmitView view) {
		return view.total;
	}

	public static TextView getTotalView(WeShopOrderSubmitView view) {
		return view.totalView;
	}

	/**
	 * Reads submitResult, so it needs the first pricing result to have arrived.
	 */
	public static String getCurrencySymbol(WeShopOrderSubmitView view) {
		return view.submitResult.currency;
	}

	public static double getCouponAmount(WeShopOrderSubmitView view) {
		return view.couponAmount;
	}

	public static void setCouponAmount(WeShopOrderSubmitView view, double amount) {
		view.couponAmount = amount;
	}

	public static double getShippingAmount(WeShopOrderSubmitView view) {
		return view.shippingAmount;
	}

	public static void setShippingAmount(WeShopOrderSubmitView view, double amount) {
		view.shippingAmount = amount;
	}

	public static BaseActivity getActivity(WeShopOrderSubmitView view) {
		return view.activity;
	}

	public static ActionItem getAction(WeShopOrderSubmitView view) {
		return view.action;
	}

	/**
	 * Like getCurrencySymbol, valid only after setSubmitResult has run.
	 */
	public static ListItem getGoodsInfo(WeShopOrderSubmitView view) {
		return view.submitResult.goods;
	}

	public static OrderInfo getOrderInfo(WeShopOrderSubmitView view) {
		return view.orderInfo;
	}

	public static TextView getQuantityText(WeShopOrderSubmitView view) {
		return view.quantityText;
	}

	public static String getCouponId(WeShopOrderSubmitView view) {
		return view.couponId;
	}

	public static void setCouponId(WeShopOrderSubmitView view, String id) {
		view.couponId = id;
	}

	/**
	 * Closes the dialog from the most recent showCouponDialog call.
	 */
	public static void dismissCouponDialog(WeShopOrderSubmitView view) {
		view.couponDialog.dismiss();
	}
}
