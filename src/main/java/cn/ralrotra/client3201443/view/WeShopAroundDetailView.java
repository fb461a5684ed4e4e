/*
 * Shows one shop in a scrolling column. setData stores the activity and the ShopDetail, and builds
 * a header with a round logo, a title and a badge. Below it go a stack of padded text lines and a
 * WebView, and a DetailViewUpdater then runs at once to fill them. The phone listener, web client,
 * chrome client and download listener are each given this view, and the static getters expose its
 * parts and the handler created with the view.
 */
package cn.ralrotra.client3201443.view;

import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.ralrotra.client3201443.BaseActivity;
import cn.ralrotra.client3201443.component.RoundImageView;
import unnamed.AlertWebChromeClient;
import unnamed.AroundDetailWebClient;
import unnamed.DetailViewUpdater;
import unnamed.PhoneDialListener;
import unnamed.ShopDetail;
import unnamed.WebDownloadListener;

/**
 * A shop's detail: logo, name, coupon badge, category, address, phone (tapping dials it), hours,
 * coupon and the shop's own page.
 */
public class WeShopAroundDetailView extends ScrollView {
	private BaseActivity activity;
	private ShopDetail shopDetail;
	private Handler handler = new Handler();
	private ImageView logoView;
	private TextView titleText;
	private TextView couponBadge;
	private TextView categoryText;
	private TextView addressText;
	private TextView phoneText;
	private TextView hoursText;
	private TextView couponInfoText;
	private WebView webView;

	public WeShopAroundDetailView(Context context) {
		super(context);
	}

	/**
	 * Call once: a ScrollView takes a single direct child, so a second call fails at addView.
	 */
	public void setData(BaseActivity activity, ShopDetail detail) {
		this.activity = activity;
		this.shopDetail = detail;
		LinearLayout content = new LinearLayout(activity);
		content.setOrientation(LinearLayout.VERTICAL);
		LinearLayout head = new LinearLayout(activity);
		logoView = new RoundImageView(activity, null);
		// Fixed at 140 by 140, since LayoutParams take raw pixel sizes.
		head.addView(logoView, new LinearLayout.LayoutParams(140, 140));
		// text() needs activity stored, which the first line of this method does.
		titleText = text(head);
		titleText.setTextSize(18);
		couponBadge = text(head);
		content.addView(head);
		categoryText = text(content);
		addressText = text(content);
		phoneText = text(content);
		phoneText.setOnClickListener(new PhoneDialListener(this, detail));
		hoursText = text(content);
		couponInfoText = text(content);
		webView = new WebView(activity);
		webView.getSettings().setJavaScriptEnabled(true);
		// Network images stay blocked while this setting is on, so the page loads without them.
		webView.getSettings().setBlockNetworkImage(true);
		webView.setWebViewClient(new AroundDetailWebClient(this));
		// A default WebChromeClient is wrapped together with this view.
		webView.setWebChromeClient(new AlertWebChromeClient(this, new WebChromeClient()));
		webView.setDownloadListener(new WebDownloadListener(this));
		content.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		addView(content);
		// Runs synchronously and last, so every view and the detail are stored before it starts.
		new DetailViewUpdater(this).run();
	}

	/**
	 * Creates a TextView padded 16 px left and right and 8 px top and bottom, appends it to parent
	 * and returns it. It reads activity, so that field must be set first.
	 */
	private TextView text(LinearLayout parent) {
		TextView view = new TextView(activity);
		view.setPadding(16, 8, 16, 8);
		parent.addView(view);
		return view;
	}

	public static BaseActivity getActivity(WeShopAroundDetailView view) {
		return view.activity;
	}

	/** Web errors are shown through this handler. */
	public static Handler getHandler(WeShopAroundDetailView view) {
		return view.handler;
	}

	public static ShopDetail getShopDetail(WeShopAroundDetailView view) {
		return view.shopDetail;
	}

	public static ImageView getLogoView(WeShopAroundDetailView view) {
		return view.logoView;
	}

	public static TextView getTitleText(WeShopAroundDetailView view) {
		return view.titleText;
	}

	public static TextView getCouponBadge(WeShopAroundDetailView view) {
		return view.couponBadge;
	}

	public static TextView getCategoryText(WeShopAroundDetailView view) {
		return view.categoryText;
	}

	public static TextView getAddressText(WeShopAroundDetailView view) {
		return view.addressText;
	}

	public static TextView getPhoneText(WeShopAroundDetailView view) {
		return view.phoneText;
	}

	public static TextView getHoursText(WeShopAroundDetailView view) {
		return view.hoursText;
	}

	public static TextView getCouponInfoText(WeShopAroundDetailView view) {
		return view.couponInfoText;
	}

	public static WebView getWebView(WeShopAroundDetailView view) {
		return view.webView;
	}
}
