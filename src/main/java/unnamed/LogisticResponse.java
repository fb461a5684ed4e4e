/*
 * Parses the status and the Logistic.records array into LogisticRecord objects, kept in server
 * order inside body, which is never null.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** The server's answer for a parcel: its status and its records, newest first. */
public class LogisticResponse {
	public ActionInfo status;
	public Body body = new Body();

	public LogisticResponse(Document document) {
		status = new ActionInfo(document.getElement("StatusInfo"));
		JSONObject logistic = document.getElement("Logistic");
		JSONArray list = logistic == null ? null : logistic.optJSONArray("records");
		for (int i = 0; list != null && i < list.length(); i++) {
			body.records.add(new LogisticRecord(list.optJSONObject(i)));
		}
	}

	/** A response for a request that got no answer: failed, with the error's message. */
	static LogisticResponse failed(String message) {
		// A failure goes through the normal constructor, using a document that holds only
		// StatusInfo.message, so callers read it like any answer. A null message becomes the text
		// "null".
		try {
			return new LogisticResponse(new Document(new JSONObject().put("StatusInfo",
					new JSONObject().put("message", String.valueOf(message))).toString()));
		} catch (org.json.JSONException e) {
			// JSONException is checked, so it is rethrown unchecked and callers need no try block.
			throw new RuntimeException(e);
		}
	}

	public static class Body {
		public ArrayList<LogisticRecord> records = new ArrayList<LogisticRecord>();
	}
}
