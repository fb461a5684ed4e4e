package stub;

import org.json.JSONObject;

/**
 * The app's home (module 0), its module pages and action groups.
 */
final class ModuleRoutes {
	static void register() {
		StubServer.route("/module/Module", query -> {
			JSONObject page = StubServer.store.getJSONObject("modules").optJSONObject(query.get("ModuleID"));
			if (page == null) {
				return StubServer.fail("No module " + query.get("ModuleID"));
			}
			return StubServer.ok().put("Page", page);
		});
		StubServer.route("/action/ActionItems", query -> {
			JSONObject status = StubServer.ok().getJSONObject("StatusInfo");
			Object group = StubServer.store.getJSONObject("actionGroups").opt(query.get("ActionID"));
			if (group == null) {
				return StubServer.fail("No action group " + query.get("ActionID"));
			}
			return new JSONObject().put("StatusInfo", status.put("actions", group));
		});
	}
}
