/*
 * Parses the answer for one shop into a status and an optional ShopDetail.
 */
package unnamed;

import org.json.JSONObject;

/**
 * The answer for one shop: its detail, or null when the status failed.
 */
public class ShopDetailResult {
	public ActionInfo status;
	public ShopDetail detail;

	public ShopDetailResult(Document document) {
		status = new ActionInfo(document.getElement("StatusInfo"));
		JSONObject shop = document.getElement("Detail");
		// A successful status without a Detail element also leaves detail null.
		if (status.success && shop != null) {
			detail = new ShopDetail(shop);
		}
	}
}
