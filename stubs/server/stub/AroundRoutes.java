package stub;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The shops around (narrowed by category and search term, ten a page), a shop's detail and the
 * city tree.
 */
final class AroundRoutes {
	static void register() {
		StubServer.route("/weshop/shoploc/wsloclist", query -> {
			int catId = Integer.parseInt(query.get("catId"));
			String keyword = query.get("keyword").toLowerCase();
			int pageIndex = Integer.parseInt(query.get("pageIndex"));
			int pageSize = Integer.parseInt(query.get("pageSize"));
			JSONArray all = StubServer.store.getJSONArray("aroundShops");
			JSONArray found = new JSONArray();
			for (int i = 0; i < all.length(); i++) {
				JSONObject shop = all.getJSONObject(i);
				if ((catId == 0 || shop.getInt("categoryId") == catId)
						&& shop.getString("name").toLowerCase().contains(keyword)) {
					found.put(shop);
				}
			}
			JSONArray page = new JSONArray();
			for (int i = (pageIndex - 1) * pageSize; i < found.length() && i < pageIndex * pageSize; i++) {
				page.put(shop(found.getJSONObject(i)));
			}
			int pageCount = Math.max(1, (found.length() + pageSize - 1) / pageSize);
			return StubServer.ok().put("Paging", new JSONObject().put("pageIndex", pageIndex).put("pageCount", pageCount))
					.put("Shops", page).put("Categories", StubServer.store.getJSONArray("aroundCategories"))
					.put("Title", "Shops around");
		});
		StubServer.route("/weshop/shoploc/wslocdetails", query -> {
			JSONArray all = StubServer.store.getJSONArray("aroundShops");
			for (int i = 0; i < all.length(); i++) {
				if (String.valueOf(all.getJSONObject(i).getInt("id")).equals(query.get("locId"))) {
					return StubServer.ok().put("Detail", shop(all.getJSONObject(i)));
				}
			}
			return StubServer.fail("No shop " + query.get("locId"));
		});
		StubServer.route("/weshop/city/wscitylist", query -> {
			JSONArray cities = StubServer.store.getJSONObject("cities").optJSONArray(query.get("parentId"));
			if (cities == null) {
				return StubServer.fail("No cities under " + query.get("parentId"));
			}
			return StubServer.ok().put("Cities", cities);
		});
	}

	/** A stored shop as the app reads it: its logo's url and its category's name. */
	private static JSONObject shop(JSONObject stored) throws Exception {
		JSONObject shop = new JSONObject(stored.toString());
		shop.put("imageUrl", "http://127.0.0.1:" + StubServer.PORT + "/image/Image.json?path=" + stored.getString("image"));
		JSONArray categories = StubServer.store.getJSONArray("aroundCategories");
		for (int i = 0; i < categories.length(); i++) {
			if (categories.getJSONObject(i).getInt("id") == stored.getInt("categoryId")) {
				shop.put("category", categories.getJSONObject(i).getString("name"));
			}
		}
		return shop;
	}
}
