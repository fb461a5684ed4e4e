/*
 * Parses the personal centre. The status is always read; the rest comes only from a "Data"
 * element. Without it, user and header stay null, the flags are false, the counts are zero and
 * rows is empty.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The personal centre's state from the server: the user, its header's action, the sign-in and the rows.
 */
public class UserState {
	public ActionInfo status;
	public UserDetail user;
	public boolean signedIn;
	public int signInDays;
	public JSONObject signInData;
	public ListItem header;
	public ArrayList<ListItem> rows = new ArrayList<ListItem>();

	public UserState(Document document) {
		status = new ActionInfo(document.getElement("StatusInfo"));
		JSONObject data = document.getElement("Data");
		if (data == null) {
			return;
		}
		user = new UserDetail(data.optJSONObject("user"));
		// header stays null when the key is absent, unlike user, which is always built when Data
		// exists.
		if (data.optJSONObject("header") != null) {
			header = new ListItem(data.optJSONObject("header"));
		}
		// Missing keys give false and 0.
		signedIn = data.optBoolean("signedIn");
		signInDays = data.optInt("signInDays");
		JSONArray list = data.optJSONArray("rows");
		// A missing "rows" array gives null and the loop runs zero times.
		for (int i = 0; list != null && i < list.length(); i++) {
			rows.add(new ListItem(list.optJSONObject(i)));
		}
	}
}
