/*
 * Parses one order row. The goods object decides what kind of row it is, since goods stays null
 * for the summary row.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One row of an order: its goods with their state and actions, or (without goods) the summary.
 */
public class OrderItem {
	public ActionItem goods;
	public String name = "";
	public String price = "";
	public int count;
	public String imageUrl = "";
	public String remark = "";
	public Status status;
	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();

	public OrderItem(JSONObject json) {
		JSONObject goodsJson = json.optJSONObject("goods");
		if (goodsJson != null) {
			goods = new ActionItem(goodsJson);
		}
		name = json.optString("name");
		price = json.optString("price");
		// A missing count reads as 0.
		count = json.optInt("count");
		imageUrl = json.optString("imageUrl");
		remark = json.optString("remark");
		// status is never null: a missing value gives a Status with an empty label.
		status = new Status(json.optString("status"));
		JSONArray list = json.optJSONArray("actions");
		// Actions keep server order. The first two are the ones OrderActionClickListener and
		// OrderActionSecondClickListener open.
		for (int i = 0; list != null && i < list.length(); i++) {
			actions.add(new ActionItem(list.optJSONObject(i)));
		}
	}

	/** The state of the goods in the order, as the server words it. */
	public static class Status {
		private final String label;

		Status(String label) {
			this.label = label;
		}

		public String getLabel() {
			return label;
		}
	}
}
