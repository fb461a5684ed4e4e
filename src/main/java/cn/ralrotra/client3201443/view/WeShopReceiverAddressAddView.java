/*
 * Builds the receiver-address form through init, which runs after construction. init fills name,
 * mobile, post code, region, street address and default fields from the given address, or from a
 * new ReceiverAddress when adding. The region button, the save button and the activity result are
 * handled by helper listener classes. Those classes reach the fields, handler, city list and
 * modify flag through the static accessors, and progressDialog is public for them. init registers
 * a ReceiverAddressCityResultListener as the activity's single result listener, replacing any
 * earlier one.
 */
package cn.ralrotra.client3201443.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Parcelable;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3201443.BaseActivity;
import cn.ralrotra.client3201443.R;
import unnamed.EmptyDialogClickListener;
import unnamed.LoadingDialog;
import unnamed.ReceiverAddress;
import unnamed.ReceiverAddressRegionClickListener;
import unnamed.ReceiverAddressCityResultListener;
import unnamed.ReceiverAddressSaveClickListener;

/**
 * The form that adds a receiver address, or modifies the one it is given.
 */
public class WeShopReceiverAddressAddView extends LinearLayout {
	public LoadingDialog progressDialog;
	private BaseActivity activity;
	private Handler handler = new Handler();
	private boolean modify;
	private ReceiverAddress receiver;
	private ArrayList<Parcelable> cityList;
	private EditText nameEdit;
	private EditText mobileEdit;
	private EditText postCodeEdit;
	private TextView provinceText;
	private TextView cityText;
	private TextView districtText;
	private EditText addressEdit;
	private CheckBox defaultCheck;

	public WeShopReceiverAddressAddView(Context context) {
		super(context);
	}

	public void init(BaseActivity activity, boolean modify, ReceiverAddress receiver) {
		this.activity = activity;
		this.modify = modify;
		// When adding, the passed receiver is ignored and a fresh address supplies the starting
		// field values; later reads through getReceiver return whichever object was picked here.
		this.receiver = modify ? receiver : new ReceiverAddress();
		setOrientation(VERTICAL);
		// The activity's title follows the modify flag.
		activity.titleView.setText(modify ? R.string.weshop_receiver_address_modify : R.string.weshop_receiver_address_add);
		// Created up front so the helper listeners can show and dismiss it around their work.
		progressDialog = LoadingDialog.create(activity);
		// Views are appended in call order, which fixes the screen order: name, mobile, post code,
		// region button, province, city, district, address, default box, save.
		nameEdit = edit(R.string.weshop_receiver_name, this.receiver.receiverName);
		mobileEdit = edit(R.string.weshop_receiver_mobile, this.receiver.mobileNumber);
		postCodeEdit = edit(R.string.weshop_receiver_post_code, this.receiver.postCode);
		Button region = new Button(activity);
		region.setText(R.string.weshop_receiver_region);
		region.setOnClickListener(new ReceiverAddressRegionClickListener(this));
		addView(region);
		provinceText = new TextView(activity);
		// Province, city and district are plain text views; here they only take the address's
		// values, and helpers reach them through the getters.
		provinceText.setText(this.receiver.province);
		addView(provinceText);
		cityText = new TextView(activity);
		cityText.setText(this.receiver.city);
		addView(cityText);
		districtText = new TextView(activity);
		districtText.setText(this.receiver.district);
		addView(districtText);
		addressEdit = edit(R.string.weshop_receiver_address, this.receiver.address);
		defaultCheck = new CheckBox(activity);
		defaultCheck.setText(R.string.weshop_receiver_address_default);
		// Starts from the address's flag; isDefaultChecked reads the box itself, not this flag.
		defaultCheck.setChecked(this.receiver.isDefault);
		addView(defaultCheck);
		Button save = new Button(activity);
		save.setText(R.string.weshop_receiver_save);
		save.setOnClickListener(new ReceiverAddressSaveClickListener(this));
		addView(save);
		// Set last, after every view it may update exists.
		activity.activityResultListener = new ReceiverAddressCityResultListener(this);
	}

	/**
	 * Makes a hinted EditText prefilled with value, appends it to this view and returns it so init
	 * can keep it in a field.
	 */
	private EditText edit(int hint, String value) {
		EditText edit = new EditText(activity);
		edit.setHint(hint);
		edit.setText(value);
		addView(edit);
		return edit;
	}

	/**
	 * The OK button runs an EmptyDialogClickListener bound to the given view.
	 */
	public static void showErrorDialog(WeShopReceiverAddressAddView view, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setTitle(R.string.alert_dialog_tips).setMessage(message)
				.setPositiveButton(R.string.alert_dialog_ok, new EmptyDialogClickListener(view)).show();
	}

	public static BaseActivity getActivity(WeShopReceiverAddressAddView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopReceiverAddressAddView view) {
		return view.handler;
	}

	public static boolean isModify(WeShopReceiverAddressAddView view) {
		return view.modify;
	}

	public static ReceiverAddress getReceiver(WeShopReceiverAddressAddView view) {
		return view.receiver;
	}

	public static ArrayList<Parcelable> getCityList(WeShopReceiverAddressAddView view) {
		return view.cityList;
	}

	/**
	 * The city list is null until a helper stores one here.
	 */
	public static void setCityList(WeShopReceiverAddressAddView view, ArrayList<Parcelable> cityList) {
		view.cityList = cityList;
	}

	public static EditText getNameEdit(WeShopReceiverAddressAddView view) {
		return view.nameEdit;
	}

	public static EditText getMobileEdit(WeShopReceiverAddressAddView view) {
		return view.mobileEdit;
	}

	public static EditText getPostCodeEdit(WeShopReceiverAddressAddView view) {
		return view.postCodeEdit;
	}

	public static EditText getAddressEdit(WeShopReceiverAddressAddView view) {
		return view.addressEdit;
	}

	public static TextView getProvinceText(WeShopReceiverAddressAddView view) {
		return view.provinceText;
	}

	public static TextView getCityText(WeShopReceiverAddressAddView view) {
		return view.cityText;
	}

	public static TextView getDistrictText(WeShopReceiverAddressAddView view) {
		return view.districtText;
	}

	/**
	 * Reads the checkbox at call time, so it reflects the user's change.
	 */
	public static boolean isDefaultChecked(WeShopReceiverAddressAddView view) {
		return view.defaultCheck.isChecked();
	}
}
