package stub;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The app's lists: a page of a list's rows or grid cells, and removing a row.
 */
final class ListsRoutes {
	static void register() {
		StubServer.route("/list/List", query -> {
			JSONObject list = StubServer.store.getJSONObject("lists").optJSONObject(query.get("SourceID"));
			if (list == null) {
				return StubServer.fail("No list " + query.get("SourceID"));
			}
			JSONArray all = list.getJSONArray("items");
			int size = Integer.parseInt(query.getOrDefault("PageSize", "0"));
			size = size > 0 ? size : list.optInt("pageSize", 20);
			int page = Math.max(1, Integer.parseInt(query.getOrDefault("Page", "1")));
			JSONArray rows = new JSONArray();
			for (int i = (page - 1) * size; i < Math.min(all.length(), page * size); i++) {
				rows.put(all.get(i));
			}
			return StubServer.ok().put("List", new JSONObject().put(list.optBoolean("grid") ? "grid" : "items", rows)
					.put("page", page).put("pageCount", Math.max(1, (all.length() + size - 1) / size)));
		});
		StubServer.route("/list/ListItemDelete", query -> {
			JSONObject list = StubServer.store.getJSONObject("lists").optJSONObject(query.get("SourceID"));
			int index = Integer.parseInt(query.getOrDefault("Index", "-1"));
			if (list == null || index < 0 || index >= list.getJSONArray("items").length()) {
				// the rows changed meanwhile: the failure offers the list as it is now
				JSONObject failed = StubServer.fail("No such row");
				failed.getJSONObject("StatusInfo").put("actions", new JSONArray().put(new JSONObject().put("type", 274)
						.put("title", "Open the list again").put("sourceId", query.get("SourceID"))));
				return failed;
			}
			list.getJSONArray("items").remove(index);
			return StubServer.ok();
		});
	}
}
