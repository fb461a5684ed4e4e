/*
 * Parses one cart row from JSON. Missing keys fall back to the org.json defaults: 0, false or an
 * empty string.
 */
package unnamed;

import org.json.JSONObject;

/**
 * One row of the cart: a goods row (with a name) or a shop's summary row (without one).
 */
public class CartItem {
	public String name;
	public String goodsId = "";
	public double price;
	public int count;
	public int shopId;
	public String title = "";
	public String summary = "";
	public Total total;
	public boolean hasSellers;
	public int noteFlag;
	public String note = "";
	public int shippingFlag;
	public String shipping = "";

	public CartItem(JSONObject json) {
		// name is set only when the key exists, so a null name marks a shop summary row rather
		// than a goods row.
		if (json.has("name")) {
			name = json.optString("name");
		}
		goodsId = json.optString("goodsId");
		// The price is 0 when it is missing or cannot be read as a number.
		price = json.optDouble("price", 0);
		count = json.optInt("count");
		shopId = json.optInt("shopId");
		title = json.optString("title");
		summary = json.optString("summary");
		// Total keeps the server's text unchanged; it is empty when the key is absent.
		total = new Total(json.optString("total"));
		hasSellers = json.optBoolean("hasSellers");
		noteFlag = json.optInt("noteFlag");
		note = json.optString("note");
		shippingFlag = json.optInt("shippingFlag");
		shipping = json.optString("shipping");
	}

	/** A shop's total as the server words it. */
	public static class Total {
		private final String text;

		Total(String text) {
			this.text = text;
		}

		public String getText() {
			return text;
		}
	}
}
