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
		uiControl = json.optInt("uiControl");
		confirm = json.optBoolean("confirm");
	}

	/** The server asked for, its request's extras, and how the screen the action opens ends. */
	public String serverHost = "";
	public String zidExtra = "";
	public int cacheTime;
	public int uiControl;
	/** Ask before doing the action. */
	public boolean confirm;
}
