/*
 * Reads the status and the Pay element's orderInfo and signKey. Without Pay, or without either
 * key, the strings stay empty and are never null.
 */
package unnamed;

import org.json.JSONObject;

/** The server's order info for a payment service, and the key its answer is checked with. */
public class PayResponse {
	public ActionInfo status;
	public String orderInfo = "";
	public String signKey = "";

	public PayResponse(Document document) {
		status = new ActionInfo(document.getElement("StatusInfo"));
		JSONObject pay = document.getElement("Pay");
		if (pay != null) {
			orderInfo = pay.optString("orderInfo");
			signKey = pay.optString("signKey");
		}
	}
}
