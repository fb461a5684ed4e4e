/*
 * Absent keys give an empty time and content and mine false, so callers never see null strings.
 */
package unnamed;

import org.json.JSONObject;

/**
 * One message of a conversation: when, what, and whether the user sent it.
 */
public class MessageItem {
	public String time = "";
	public String content = "";
	public boolean mine;

	public MessageItem(JSONObject json) {
		time = json.optString("time");
		content = json.optString("content");
		mine = json.optBoolean("mine");
	}
}
