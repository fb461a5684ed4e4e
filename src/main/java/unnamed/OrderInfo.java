/*
 * Absent strings become empty, an absent quantity becomes 1 and an absent action leaves actionItem
 * null. The no-argument constructor keeps the same defaults for an order built in code.
 */
package unnamed;

import org.json.JSONObject;

/** An order: its title, state and price, the quantity ordered and the action that opens it. */
public class OrderInfo {
	public String id = "";
	public String title = "";
	public String status = "";
	public String price = "";
	public int quantity = 1;
	public ActionItem actionItem;

	public OrderInfo() {
	}

	public OrderInfo(JSONObject json) {
		id = json.optString("id");
		title = json.optString("title");
		status = json.optString("status");
		price = json.optString("price");
		quantity = json.optInt("quantity", 1);
		JSONObject action = json.optJSONObject("action");
		if (action != null) {
			actionItem = new ActionItem(action);
		}
	}
}
