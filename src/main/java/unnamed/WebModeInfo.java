/*
 * Reads how an html-mode app is shown. It is Serializable so it can be carried as an Intent extra.
 * showNavigation defaults to true when its key is missing; the other flags default to false.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * How an html-mode app is shown: its home page, full screen or not, its orientation and whether
 * it has the navigation panels.
 */
public class WebModeInfo implements Serializable {
	public String homeUrl;
	public boolean fullScreen;
	public boolean landscape;
	public boolean portrait;
	public boolean showNavigation;

	public WebModeInfo(JSONObject json) {
		homeUrl = json.optString("homeUrl");
		fullScreen = json.optBoolean("fullScreen");
		landscape = json.optBoolean("landscape");
		portrait = json.optBoolean("portrait");
		showNavigation = json.optBoolean("showNavigation", true);
	}
}
