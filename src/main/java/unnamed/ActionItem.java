/*
 * Holds one server-named action read from JSON; missing keys give 0, "" or, for keepHistory, true.
 */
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
	/**
	 * This is the default for an action built with the empty constructor; the JSON constructor
	 * also falls back to true.
	 */
	public boolean keepHistory = true;

	/**
	 * Leaves every field at its declared default, for the caller to set.
	 */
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
		// Fields declared further down are still initialised before this body runs, so these reads
		// are not overwritten.
		iconUrl = json.optString("iconUrl");
		url = json.optString("url");
		displayMode = json.optInt("displayMode");
		navId = json.optString("navId");
		uiControl = json.optInt("uiControl");
		confirm = json.optBoolean("confirm");
	}

	/** The path of the page the action shows, and its navigation id. */
	public String url = "";
	public String navId = "";
	/** The side menu's own rows: 100 home, 101 settings, 102 list, 105 about; 0 for an action. */
	public int menuType;
	public String iconUrl = "";

	/** 1: a content page keeps its toolbar when touched. */
	public int displayMode;

	/** The server asked for, its request's extras, and how the screen the action opens ends. */
	public String serverHost = "";
	/**
	 * serverHost, zidExtra, cacheTime and serverKey are not read by the JSON constructor and keep
	 * these defaults until they are assigned.
	 */
	public String zidExtra = "";
	public int cacheTime;
	public int uiControl;
	/** Ask before doing the action. */
	public boolean confirm;
	/** The server the action's requests go to ("" for the setting), and how long its answers keep. */
	public String serverKey = "";
}
