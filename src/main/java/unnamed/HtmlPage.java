/*
 * Parses a server document into an html page: status comes from StatusInfo, the html from Page,
 * and the Detail object is kept as JSON text. A missing Page leaves html empty, and a missing
 * Detail leaves the text as "{}".
 */
package unnamed;

import org.json.JSONObject;

/**
 * A page the server gives as html, with its status and the detail data that come with it.
 */
public class HtmlPage {
	public ActionInfo info;
	public String html = "";
	public Detail detail = new Detail();

	public HtmlPage(Document document) {
		info = new ActionInfo(document.getElement("StatusInfo"));
		JSONObject page = document.getElement("Page");
		if (page != null) {
			html = page.optString("html");
		}
		JSONObject data = document.getElement("Detail");
		if (data != null) {
			detail.text = data.toString();
		}
	}

	/** The detail data as the server's JSON text. */
	public static class Detail {
		public String text = "{}";
	}
}
