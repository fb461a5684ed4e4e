/*
 * Reads the status from StatusInfo and loginstr from Data. Without Data, or without that key,
 * loginStr stays an empty string.
 */
package unnamed;

import org.json.JSONObject;

/**
 * The answer to a login: its status and, on success, the login string of the session.
 */
final class LoginResponse {
	ActionInfo header;
	String loginStr = "";

	LoginResponse(Document document) {
		header = new ActionInfo(document.getElement("StatusInfo"));
		JSONObject data = document.getElement("Data");
		if (data != null) {
			loginStr = data.optString("loginstr");
		}
	}
}
