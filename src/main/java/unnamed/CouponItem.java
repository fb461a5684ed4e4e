/*
 * Builds a coupon from JSON with opt getters, so missing strings become empty, numbers become 0
 * and flags become false.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * A coupon: its kind (type), the amount it takes off and the condition it needs.
 */
public class CouponItem implements Serializable {
	public String id = "";
	public int type;
	public String discount = "";
	public String condition = "";
	public boolean selected;
	public ActionItem action;
	/** The user's copy of the coupon, and whether the user has yet to accept or reject it. */
	public int logId;
	public boolean pending;

	public CouponItem(JSONObject json) {
		id = json.optString("id");
		type = json.optInt("type");
		discount = json.optString("discount");
		condition = json.optString("condition");
		selected = json.optBoolean("selected");
		// action stays null when the JSON has no action object.
		JSONObject item = json.optJSONObject("action");
		if (item != null) {
			action = new ActionItem(item);
		}
		// CouponListAdapter uses logId and pending: a pending coupon gets accept and reject
		// buttons that send its logId.
		logId = json.optInt("logId");
		pending = json.optBoolean("pending");
	}
}
