package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * One action the server names: its type decides which screen ActionLauncher opens.
 */
public class ActionItem implements Serializable {
	public int type;
	public String title = "";
	public int actionId;
	public int moduleId;
	public int zid;
	public String sourceId = "";
	public String actionParam = "";
	public String params = "";
	public boolean keepHistory = true;

	public ActionItem() {
	}

	public ActionItem(JSONObject json) {
		type = json.optInt("type");
		title = json.optString("title");
		actionId = json.optInt("actionId");
		moduleId = json.optInt("moduleId");
		zid = json.optInt("zid");
		sourceId = json.optString("sourceId");
		actionParam = json.optString("actionParam");
		params = json.optString("params");
		keepHistory = json.optBoolean("keepHistory", true);
	}

	/** The server the action's requests go to ("" for the setting), and how long its answers keep. */
	public String serverKey = "";
	public int cacheTime;
}
