/*
 * Parses an order detail. Its actions come from the status; its items, receiver and price come
 * from the "Order" element. Receiver and Price are created up front with empty strings, so a
 * missing section leaves them empty rather than null.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * An order's detail: its rows, receiver and price, and the actions its state allows.
 */
public class WeShopOrderData {
	public ActionInfo status;
	public ArrayList<ActionItem> actions;
	public ArrayList<OrderItem> items = new ArrayList<OrderItem>();
	public Receiver receiver = new Receiver();
	public Price price = new Price();

	public WeShopOrderData(Document document) {
		status = new ActionInfo(document.getElement("StatusInfo"));
		// actions refers to the status's own list, so both see the same entries.
		actions = status.actions;
		JSONObject order = document.getElement("Order");
		if (order == null) {
			// Without an Order element only status and actions are set; items stays empty.
			return;
		}
		JSONArray list = order.optJSONArray("items");
		// A missing "items" array gives null and the loop runs zero times.
		for (int i = 0; list != null && i < list.length(); i++) {
			items.add(new OrderItem(list.optJSONObject(i)));
		}
		JSONObject json = order.optJSONObject("receiver");
		if (json != null) {
			receiver.name = json.optString("name");
			receiver.phone = json.optString("phone");
			receiver.address = json.optString("address");
		}
		json = order.optJSONObject("price");
		if (json != null) {
			price.shippingFee = json.optString("shippingFee");
			price.totalPrice = json.optString("totalPrice");
		}
	}

	public static class Receiver {
		public String name = "";
		public String phone = "";
		public String address = "";
	}

	public static class Price {
		public String shippingFee = "";
		public String totalPrice = "";
	}
}
