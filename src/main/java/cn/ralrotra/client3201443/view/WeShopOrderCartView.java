/*
 * Shows the cart as rows built by OrderCartAdapter, followed by a total piece count. Every server
 * call goes through load, which fetches a route off the UI thread and hands show the Document, or
 * null after any exception, on activity.handler. A quantity update and a coupon choice reuse load
 * with the CartUpdate and CartCoupon routes, and each answer rebuilds the whole screen. show also
 * refills the public sellers and coupons maps, keyed by shop id.
 */
package cn.ralrotra.client3201443.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import cn.ralrotra.client3201443.BaseActivity;
import cn.ralrotra.client3201443.R;
import unnamed.ActionInfo;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ApiClient;
import unnamed.CartCheckoutInfo;
import unnamed.CartCouponAdapter;
import unnamed.CartItem;
import unnamed.CartSellerInfo;
import unnamed.CouponItem;
import unnamed.Document;
import unnamed.OrderCartAdapter;

/**
 * The user's cart by shop: each shop's goods with their quantities, then its totals, sellers and
 * coupons. A changed quantity or a chosen coupon goes to the server, which totals the cart again.
 */
public class WeShopOrderCartView extends ScrollView {
	/**
	 * Cleared and refilled on every successful show, with one entry for each key of the cart's
	 * sellers object.
	 */
	public HashMap<Integer, ArrayList<CartSellerInfo>> sellers = new HashMap<Integer, ArrayList<CartSellerInfo>>();
	public HashMap<Integer, ArrayList<CouponItem>> coupons = new HashMap<Integer, ArrayList<CouponItem>>();
	private final BaseActivity activity;
	private final LinearLayout rows;
	/**
	 * Set from the cart's currency field on each show. optString gives an empty string when the
	 * field is missing.
	 */
	private String currencySymbol = "";
	private String selectedCouponId = "";

	public WeShopOrderCartView(BaseActivity activity, ActionItem action) {
		super(activity);
		this.activity = activity;
		rows = new LinearLayout(activity);
		rows.setOrientation(LinearLayout.VERTICAL);
		addView(rows);
		// The first request uses the Cart route with an empty query.
		load("Cart", "");
	}

	/** Asks the server off the UI thread, then shows the cart it answers. */
	private void load(final String route, final String query) {
		new Thread(new Runnable() {
			public void run() {
				Document document;
				try {
					document = ApiClient.getCart(activity, route, query);
				} catch (Exception e) {
					// Any failure becomes a null document, which show treats as a load failure.
					document = null;
				}
				final Document cart = document;
				activity.handler.post(new Runnable() {
					public void run() {
						show(cart);
					}
				});
			}
		}).start();
	}

	private void show(Document document) {
		ActionInfo status = new ActionInfo(document == null ? null : document.getElement("StatusInfo"));
		// On failure the rows already shown stay as they were.
		if (!status.success) {
			ActionLauncher.showMessage(activity, document == null ? activity.getString(R.string.str_toast_load_failed)
					: status.message, status);
			return;
		}
		JSONObject cart = document.getElement("Cart");
		currencySymbol = cart.optString("currency");
		ArrayList<CartItem> items = new ArrayList<CartItem>();
		CartCheckoutInfo checkout = new CartCheckoutInfo(this);
		JSONArray list = cart.optJSONArray("items");
		for (int i = 0; i < list.length(); i++) {
			CartItem item = new CartItem(list.optJSONObject(i));
			items.add(item);
			// Only named items add to the piece count. Counts 2 and 3 plus an unnamed item of 1
			// total 5.
			if (item.name != null) {
				checkout.count += item.count;
			}
		}
		sellers.clear();
		coupons.clear();
		JSONObject shops = cart.optJSONObject("sellers");
		// Keys must be decimal shop ids, because Integer.valueOf parses them as map keys.
		for (Iterator<String> keys = shops.keys(); keys.hasNext();) {
			String shop = keys.next();
			ArrayList<CartSellerInfo> shopSellers = new ArrayList<CartSellerInfo>();
			for (int i = 0; i < shops.optJSONArray(shop).length(); i++) {
				JSONObject json = shops.optJSONArray(shop).optJSONObject(i);
				CartSellerInfo seller = new CartSellerInfo(this);
				seller.sellerId = json.optInt("id");
				seller.sellerCode = json.optString("code");
				seller.sellerName = json.optString("name");
				shopSellers.add(seller);
			}
			sellers.put(Integer.valueOf(shop), shopSellers);
			ArrayList<CouponItem> shopCoupons = new ArrayList<CouponItem>();
			// A shop with no coupon array still gets an empty list, so every seller shop has a
			// coupons entry.
			JSONArray couponList = cart.optJSONObject("coupons").optJSONArray(shop);
			for (int i = 0; couponList != null && i < couponList.length(); i++) {
				shopCoupons.add(new CouponItem(couponList.optJSONObject(i)));
			}
			coupons.put(Integer.valueOf(shop), shopCoupons);
		}
		OrderCartAdapter adapter = new OrderCartAdapter(this, items, activity);
		// Old rows are removed first, so each answer replaces the screen instead of adding to it.
		rows.removeAllViews();
		// All rows are built at once, without recycling, because they sit in a ScrollView rather
		// than a list.
		for (int i = 0; i < adapter.getCount(); i++) {
			rows.addView(adapter.getView(i, null, rows));
		}
		TextView footer = new TextView(activity);
		footer.setText(activity.getString(R.string.weshop_cart_pieces_total, checkout.count));
		rows.addView(footer);
	}

	/** Sends the goods row's new quantity. */
	public void updateCount(CartItem item) {
		// The item already carries the new count. For a goodsId of "A 1" with count 3, the query
		// is "GoodsID=A+1&Count=3", and the server's answer replaces the whole cart.
		load("CartUpdate", "GoodsID=" + URLEncoder.encode(item.goodsId) + "&Count=" + item.count);
	}

	/** Lists the shop's sellers by name in the layout. */
	public void fillSellerList(List sellers, LinearLayout layout) {
		// The layout is cleared first, so repeated calls do not duplicate names.
		layout.removeAllViews();
		for (Object seller : sellers) {
			TextView name = new TextView(activity);
			name.setText(((CartSellerInfo) seller).sellerName);
			layout.addView(name);
		}
	}

	/** The shop's coupons to choose from; the chosen one goes to the server. */
	public static void showCouponDialog(final WeShopOrderCartView view, final int shopId, List shopSellers,
			final ArrayList shopCoupons) {
		new AlertDialog.Builder(view.activity).setTitle(R.string.weshop_coupon_choose)
				.setAdapter(new CartCouponAdapter(view, view.activity, shopCoupons), new DialogInterface.OnClickListener() {
					// which indexes shopCoupons, the same list the dialog's adapter shows.
					public void onClick(DialogInterface dialog, int which) {
						view.load("CartCoupon", "ShopID=" + shopId + "&CouponID="
								+ URLEncoder.encode(((CouponItem) shopCoupons.get(which)).id));
					}
				}).show();
	}

	public static String getCurrencySymbol(WeShopOrderCartView view) {
		return view.currencySymbol;
	}

	public static void setSelectedCouponId(WeShopOrderCartView view, String id) {
		view.selectedCouponId = id;
	}

	public static void setSelectedCouponId(WeShopOrderCartView view, int id) {
		// Stores the id as text, so 7 becomes "7".
		setSelectedCouponId(view, String.valueOf(id));
	}
}
