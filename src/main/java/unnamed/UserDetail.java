/*
 * Parses a user from JSON. The hidden-account flag is read as a string from the capitalised key
 * "HideAccount". item stays null when there is no "item" object; missing strings become empty.
 */
package unnamed;

import org.json.JSONObject;

/**
 * A user as the server describes it: name, avatar, whether the account entry is hidden, and the
 * user's latest news.
 */
public class UserDetail {
	public long id;
	public String name = "";
	public String avatarUrl = "";
	public String hideAccount = "";
	public FriendDynamicItem item;

	public UserDetail(JSONObject json) {
		id = json.optLong("id");
		name = json.optString("name");
		avatarUrl = json.optString("avatarUrl");
		hideAccount = json.optString("HideAccount");
		JSONObject latest = json.optJSONObject("item");
		if (latest != null) {
			item = new FriendDynamicItem(latest);
		}
	}
}
