/*
 * Absent keys give an empty time and content. dateLabel is not read from JSON and starts empty.
 */
package unnamed;

import org.json.JSONObject;

/** One step of a parcel's route: when ("YYYY-MM-DD hh:mm:ss") and what happened. */
public class LogisticRecord {
	public String time;
	public String content;
	public String dateLabel = "";

	public LogisticRecord(JSONObject json) {
		time = json.optString("time");
		content = json.optString("content");
	}
}
