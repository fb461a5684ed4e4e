/*
 * Wraps a parsed server document, reading its StatusInfo element as an ActionInfo and keeping its
 * Data element as-is.
 */
package unnamed;

import org.json.JSONObject;

/**
 * A server answer: its status and its data part.
 */
public class ApiResponse {
	public ActionInfo status;
	public JSONObject data;

	public ApiResponse(Document document) {
		status = new ActionInfo(document.getElement("StatusInfo"));
		data = document.getElement("Data");
	}
}
