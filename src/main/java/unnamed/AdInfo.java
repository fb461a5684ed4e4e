/*
 * Reads one ad from a JSON object. Missing keys give an empty icon url, click type 0 and a showing
 * time of 5 seconds. The actions keep the server's order, and a missing array leaves the list
 * empty.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The icon ad shown over an html-mode app for some seconds; click type 0 opens its first action.
 */
public class AdInfo implements Serializable {
	public String iconUrl;
	public int clickType;
	public int showSeconds;
	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();

	public AdInfo(JSONObject json) {
		iconUrl = json.optString("iconUrl");
		clickType = json.optInt("clickType");
		showSeconds = json.optInt("showSeconds", 5);
		JSONArray list = json.optJSONArray("actions");
		for (int i = 0; list != null && i < list.length(); i++) {
			actions.add(new ActionItem(list.optJSONObject(i)));
		}
	}
}
