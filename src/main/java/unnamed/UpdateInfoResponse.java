/*
 * Parses the update answer. The status is always read; the version name, release note and download
 * url come from "Data". Without that element the three stay empty strings, never null.
 */
package unnamed;

import org.json.JSONObject;

/**
 * The answer to the update check: its status and the newer version, when there is one.
 */
final class UpdateInfoResponse {
	ActionInfo status;
	String versionName = "";
	String releaseNote = "";
	String url = "";

	UpdateInfoResponse(Document document) {
		status = new ActionInfo(document.getElement("StatusInfo"));
		JSONObject data = document.getElement("Data");
		if (data != null) {
			versionName = data.optString("versionName");
			releaseNote = data.optString("releaseNote");
			url = data.optString("url");
		}
	}
}
