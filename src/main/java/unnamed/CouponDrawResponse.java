/*
 * Parses the coupon draw answer; data stays null when the document has no Coupon object.
 */
package unnamed;

import org.json.JSONObject;

/**
 * The answer to drawing a coupon by key: its status and the coupon drawn.
 */
public class CouponDrawResponse {
	public ActionInfo status;
	public CouponItem data;

	public CouponDrawResponse(Document document) {
		status = new ActionInfo(document.getElement("StatusInfo"));
		JSONObject coupon = document.getElement("Coupon");
		if (coupon != null) {
			data = new CouponItem(coupon);
		}
	}
}
