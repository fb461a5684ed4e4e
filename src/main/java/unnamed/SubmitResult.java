/*
 * Parses the server's price of an order being submitted: the goods item, the currency, max, a
 * coupon Choice and an optional shipping Choice. Without an "Order" element only status is set. In
 * that case goods and shippingInfo stay null, currency is empty, max is zero and couponInfo is an
 * empty Choice.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The server's price of an order being submitted: the goods, the coupons that fit with the one
 * chosen, and the shipping. Amounts are strings; a coupon's amount is negative.
 */
public class SubmitResult {
	public ActionInfo status;
	public ListItem goods;
	public String currency = "";
	public int max;
	public Choice couponInfo = new Choice();
	public Choice shippingInfo;

	public SubmitResult(Document document) {
		status = new ActionInfo(document.getElement("StatusInfo"));
		JSONObject order = document.getElement("Order");
		if (order == null) {
			return;
		}
		goods = new ListItem(order.optJSONObject("goods"));
		currency = order.optString("currency");
		max = order.optInt("max");
		couponInfo = new Choice(order.optJSONObject("coupons"));
		// shippingInfo stays null unless the key exists, so readers have to check it.
		if (order.has("shipping")) {
			shippingInfo = new Choice(order.optJSONObject("shipping"));
		}
	}

	/** What can be chosen, and the chosen one. */
	public static class Choice {
		public int count;
		public ArrayList<CouponItem> coupons = new ArrayList<CouponItem>();
		public Option selected;

		Choice() {
		}

		/**
		 * The same parser is used for shipping, so shipping options also land in the coupons list
		 * as CouponItems.
		 */
		Choice(JSONObject json) {
			JSONArray list = json.optJSONArray("list");
			for (int i = 0; list != null && i < list.length(); i++) {
				coupons.add(new CouponItem(list.optJSONObject(i)));
			}
			// count is the number of parsed entries, not a server field; for example, a list of 3
			// gives 3 and a missing list gives 0.
			count = coupons.size();
			JSONObject chosen = json.optJSONObject("selected");
			// selected stays null when nothing is chosen. Its label and amount become empty
			// strings when those keys are missing.
			if (chosen != null) {
				selected = new Option();
				selected.label = chosen.optString("label");
				selected.amount = chosen.optString("amount");
			}
		}
	}

	public static class Option {
		public String label = "";
		public String amount = "";
	}
}
