/*
 * Builds a person's detail from a server document: the StatusInfo element always becomes the
 * status, and the Person element fills in the detail.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * A person's detail from the server: its status, the person's name and the detail's html.
 */
public class PersonDetailResult implements Serializable {
	public ActionInfo actionInfo;
	public Detail detail = new Detail();

	public static class Detail implements Serializable {
		public String name = "";
		public String content = "";
	}

	public PersonDetailResult(Document document) {
		actionInfo = new ActionInfo(document.getElement("StatusInfo"));
		JSONObject person = document.getElement("Person");
		// Without a Person element, name and content keep their empty-string defaults instead of
		// becoming null.
		if (person != null) {
			detail.name = person.optString("name");
			detail.content = person.optString("html");
		}
	}
}
