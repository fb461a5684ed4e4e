/*
 * Parses a Page element into a title, html, a background and an ActionItem list. A missing Page is
 * replaced by an empty object, so every field still gets its default.
 */
package unnamed;

import android.graphics.Color;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A module page from the server: html to show, or items to render natively.
 */
public class ModulePage implements Serializable {
	public ActionInfo status;
	public String title;
	public String html;
	public int backgroundColor;
	public String backgroundUrl;
	public ArrayList<ActionItem> items = new ArrayList<ActionItem>();

	public ModulePage(Document document) {
		status = new ActionInfo(document.getElement("StatusInfo"));
		JSONObject page = document.getElement("Page");
		if (page == null) {
			page = new JSONObject();
		}
		title = page.optString("title");
		html = page.optString("html");
		String color = page.optString("backgroundColor");
		// An empty color leaves 0, which is fully transparent. Otherwise Color.parseColor reads
		// forms such as #RRGGBB or #AARRGGBB, and it throws IllegalArgumentException on anything
		// else, which fails the constructor.
		backgroundColor = color.equals("") ? 0 : Color.parseColor(color);
		backgroundUrl = page.optString("backgroundUrl");
		JSONArray list = page.optJSONArray("items");
		for (int i = 0; list != null && i < list.length(); i++) {
			items.add(new ActionItem(list.optJSONObject(i)));
		}
	}
}
