/*
 * Without a Page element, title stays null while body.text stays empty. The nested Body is
 * Serializable too, so the whole result can be serialized.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * A detail page from the server: its status, title and html body.
 */
public class PageResult implements Serializable {
	public ActionInfo info;
	public String title;
	public Body body = new Body();

	public static class Body implements Serializable {
		public String text = "";
	}

	public PageResult(Document document) {
		info = new ActionInfo(document.getElement("StatusInfo"));
		JSONObject page = document.getElement("Page");
		if (page != null) {
			title = page.optString("title");
			body.text = page.optString("html");
		}
	}
}
