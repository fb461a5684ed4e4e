package stub;

import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Content pages (optimised or original), html-mode apps, web pages, weibo and person details, share targets.
 */
final class ContentRoutes {
	static void register() {
		StubServer.route("/content/Content", query -> {
			JSONObject content = StubServer.store.getJSONObject("contents").optJSONObject(query.get("ActionID"));
			JSONObject page = content == null ? null : content.getJSONObject("pages").optJSONObject(query.get("Url"));
			if (page == null) {
				return StubServer.fail("This content is not available.");
			}
			String html = query.get("NoOptimize").equals("1") ? page.optString("original", page.getString("html"))
					: page.getString("html");
			return StubServer.ok().put("Content", new JSONObject().put("title", content.getString("title"))
					.put("html", html).put("orgUrl", content.optString("orgUrl")).put("actions", content.optJSONArray("actions")));
		});
		StubServer.route("/webmode/WebMode", query -> {
			JSONObject mode = StubServer.store.getJSONObject("webModes").optJSONObject(query.get("ActionID"));
			if (mode == null) {
				return StubServer.fail("This web app is not available.");
			}
			return StubServer.ok().put("WebMode", mode).put("Adv", mode.optJSONObject("adv"));
		});
		StubServer.route("/web/Page", query -> {
			String page = StubServer.store.getJSONObject("webPages").optString(query.get("name"), null);
			if (page == null) {
				throw new IllegalArgumentException("no web page " + query.get("name"));
			}
			return page;
		});
		StubServer.route("/weibo/WeiboDetail", query -> {
			JSONObject weibo = StubServer.store.getJSONObject("weibos").optJSONObject(query.get("ActionID"));
			if (weibo == null) {
				return StubServer.fail("This weibo was deleted.");
			}
			return StubServer.ok().put("Page", weibo);
		});
		StubServer.route("/person/PersonDetail", query -> {
			JSONObject person = StubServer.store.getJSONObject("persons").optJSONObject(query.get("ActionID"));
			if (person == null) {
				return StubServer.fail("No such person.");
			}
			if (person.optBoolean("unavailable")) {
				throw new IllegalStateException("person " + query.get("ActionID") + " is unavailable");
			}
			return StubServer.ok().put("Person", person);
		});
		StubServer.route("/share/ShareTargets", query -> {
			if (query.get("Title").equals("")) {
				return StubServer.fail("There is nothing to share.");
			}
			JSONArray all = StubServer.store.getJSONArray("shareTargets");
			JSONArray targets = new JSONArray();
			for (int i = 0; i < all.length(); i++) {
				JSONObject target = all.getJSONObject(i);
				targets.put(new JSONObject().put("title", target.getString("title")).put("url", target.getString("url")
						.replace("{title}", URLEncoder.encode(query.get("Title"), "UTF-8"))
						.replace("{image}", URLEncoder.encode(query.get("ImageURL"), "UTF-8"))));
			}
			return StubServer.ok().put("Targets", targets);
		});
	}
}
