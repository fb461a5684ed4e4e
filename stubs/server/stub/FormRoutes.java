package stub;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Action forms: a form's fields, a catalog's items for a chosen value, and a form's submission,
 * kept in the store; a form that needs a login refuses one without a logged-in user.
 */
final class FormRoutes {
	static void register() {
		StubServer.route("/action/Action", query -> {
			JSONObject form = StubServer.store.getJSONObject("actionForms").optJSONObject(query.get("ActionID"));
			if (form == null) {
				return StubServer.fail("No action " + query.get("ActionID"));
			}
			return StubServer.ok().put("Action", form);
		});
		StubServer.route("/action/Catalog", query -> {
			JSONObject catalog = StubServer.store.getJSONObject("actionCatalogs").optJSONObject(query.get("CataLogID"));
			JSONArray items = catalog == null ? null : catalog.optJSONArray(query.get("CataValue"));
			if (items == null) {
				return StubServer.fail("No items for " + query.get("CataValue"));
			}
			return StubServer.ok().put("List", new JSONObject().put("items", items));
		});
		StubServer.route("/action/Submit", query -> {
			JSONObject form = StubServer.store.getJSONObject("actionForms").optJSONObject(query.get("ActionID"));
			if (form == null) {
				return StubServer.fail("No action " + query.get("ActionID"));
			}
			if (form.optBoolean("needLogin") && AccountRoutes.user(query) == null) {
				return StubServer.fail("Please log in first.");
			}
			JSONObject sent = new JSONObject();
			StringBuilder message = new StringBuilder("Received");
			JSONArray fields = form.getJSONArray("fields");
			for (int i = 0; i < fields.length(); i++) {
				String name = fields.getJSONObject(i).getString("name");
				if (query.containsKey(name)) {
					sent.put(name, query.get(name));
					message.append(' ').append(name).append('=').append(query.get(name));
				}
			}
			StubServer.store.getJSONObject("actionSubmissions").append(query.get("ActionID"), sent);
			JSONObject answer = StubServer.ok();
			answer.getJSONObject("StatusInfo").put("message", message.toString());
			return answer;
		});
	}
}
