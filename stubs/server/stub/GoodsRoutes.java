package stub;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The shop: shops with their goods and pages, goods details, and the comments on goods and shops.
 */
final class GoodsRoutes {
	static void register() {
		StubServer.route("/weshop/shop/WsShopHome", query -> {
			JSONObject shop = shop(query);
			if (shop == null) {
				return StubServer.fail("No shop " + query.get("shopId"));
			}
			JSONArray items = new JSONArray();
			JSONArray ids = shop.getJSONArray("goods");
			for (int i = 0; i < ids.length(); i++) {
				JSONObject goods = StubServer.store.getJSONObject("goods").getJSONObject(ids.getString(i));
				items.put(new JSONObject().put("title", goods.get("title")).put("price", goods.get("price"))
						.put("images", new JSONArray().put(goods.get("image"))).put("action", detailAction(ids.getString(i), goods)));
			}
			return StubServer.ok().put("Data", new JSONObject().put("title", shop.get("name")).put("items", items));
		});
		StubServer.route("/weshop/shop/WsShopDetail", query -> {
			JSONObject shop = shop(query);
			if (shop == null) {
				return StubServer.fail("No shop " + query.get("shopId"));
			}
			JSONArray history = new JSONArray();
			JSONArray comments = comments("shop" + query.get("shopId"));
			for (int i = 0; i < comments.length() && i < 3; i++) {
				history.put(comments.get(i));
			}
			JSONArray items = new JSONArray();
			JSONArray ids = shop.getJSONArray("goods");
			for (int i = 0; i < ids.length(); i++) {
				JSONObject goods = StubServer.store.getJSONObject("goods").getJSONObject(ids.getString(i));
				items.put(new JSONObject().put("title", goods.get("title")).put("imageUrl", goods.get("image"))
						.put("action", detailAction(ids.getString(i), goods)));
			}
			return StubServer.ok().put("Shop", new JSONObject(shop.toString()).put("history", history).put("items", items));
		});
		StubServer.route("/weshop/shop/WsShopMedia", query -> {
			JSONObject shop = shop(query);
			return shop == null ? StubServer.fail("No shop " + query.get("shopId"))
					: StubServer.ok().put("Data", new JSONObject().put("images", shop.optJSONArray("media")));
		});
		StubServer.route("/weshop/item/WsItemDetail", query -> {
			JSONObject goods = StubServer.store.getJSONObject("goods").optJSONObject(query.get("itemId"));
			if (goods == null) {
				return StubServer.fail("No goods " + query.get("itemId"));
			}
			return StubServer.ok().put("Page", new JSONObject().put("html", goods.get("html"))).put("Detail", goods.get("detail"));
		});
		StubServer.route("/weshop/item/WsCommentList", query -> commentPage(query, false));
		StubServer.route("/weshop/item/WsCommentApprovalList", query -> commentPage(query, true));
		StubServer.route("/weshop/item/WsCommentApproval", query -> {
			JSONObject comment = find(Long.parseLong(query.get("commentId")), false);
			if (comment == null) {
				return StubServer.fail("No comment " + query.get("commentId"));
			}
			comment.put("approvalCount", comment.optInt("approvalCount") + 1);
			return StubServer.ok().put("StatusInfo", new JSONObject().put("success", true).put("message", "Liked"));
		});
		StubServer.route("/weshop/item/WsCommentRemove", query -> find(Long.parseLong(query.get("commentId")), true) == null
				? StubServer.fail("No comment " + query.get("commentId")) : StubServer.ok());
		StubServer.route("/weshop/item/WsCommentPost", query -> {
			String content = query.get("content").trim();
			if (content.length() == 0 || content.length() > 140) {
				return StubServer.fail("A comment has 1 to 140 characters");
			}
			String user = AccountRoutes.user(query);
			JSONObject comment = new JSONObject().put("commentId", nextId()).put("userName", user == null ? "Guest" : user)
					.put("content", content).put("info", "just now");
			String key = query.get("itemId").equals("0") ? "shop" + query.get("shopId") : query.get("itemId");
			JSONArray list = comments(key);
			JSONArray updated = new JSONArray().put(comment);
			for (int i = 0; i < list.length(); i++) {
				updated.put(list.get(i));
			}
			StubServer.store.getJSONObject("comments").put(key, updated);
			return StubServer.ok().put("Comment", comment);
		});
	}

	private static JSONObject shop(Map<String, String> query) throws Exception {
		return StubServer.store.getJSONObject("shops").optJSONObject(query.get("shopId"));
	}

	static JSONObject detailAction(String id, JSONObject goods) throws Exception {
		return new JSONObject().put("type", 200102).put("title", goods.get("title"))
				.put("url", "/weshop/item/WsItemDetail").put("params", "&itemId=" + id);
	}

	private static JSONArray comments(String key) throws Exception {
		JSONArray list = StubServer.store.getJSONObject("comments").optJSONArray(key);
		return list == null ? new JSONArray() : list;
	}

	/** A page of the goods' comments, newest first; "self" keeps the user's own; the approval list may remove them. */
	private static JSONObject commentPage(Map<String, String> query, boolean approval) throws Exception {
		if (!StubServer.store.getJSONObject("goods").has(query.get("itemId"))) {
			return StubServer.fail("No goods " + query.get("itemId"));
		}
		JSONArray all = comments(query.get("itemId"));
		JSONArray chosen = new JSONArray();
		String user = AccountRoutes.user(query);
		for (int i = 0; i < all.length(); i++) {
			JSONObject comment = all.getJSONObject(i);
			if (!"1".equals(query.get("self")) || comment.optString("userName").equals(user == null ? "Guest" : user)) {
				chosen.put(new JSONObject(comment.toString()).put("deletable", approval));
			}
		}
		int size = Integer.parseInt(query.get("PageSize"));
		int page = Integer.parseInt(query.get("Page"));
		int count = Math.max(1, (chosen.length() + size - 1) / size);
		JSONArray shown = new JSONArray();
		for (int i = (page - 1) * size; i < chosen.length() && i < page * size; i++) {
			shown.put(chosen.get(i));
		}
		return StubServer.ok().put("Data", new JSONObject().put("Comments", shown)
				.put("Paging", new JSONObject().put("pageIndex", page).put("pageCount", count)));
	}

	/** The comment of the id, taken out of its list when asked. */
	private static JSONObject find(long id, boolean remove) throws Exception {
		JSONObject lists = StubServer.store.getJSONObject("comments");
		for (Iterator<String> keys = lists.keys(); keys.hasNext();) {
			JSONArray list = lists.getJSONArray(keys.next());
			for (int i = 0; i < list.length(); i++) {
				if (list.getJSONObject(i).optLong("commentId") == id) {
					return remove ? (JSONObject) list.remove(i) : list.getJSONObject(i);
				}
			}
		}
		return null;
	}

	private static long nextId() throws Exception {
		long max = 0;
		JSONObject lists = StubServer.store.getJSONObject("comments");
		for (Iterator<String> keys = lists.keys(); keys.hasNext();) {
			JSONArray list = lists.getJSONArray(keys.next());
			for (int i = 0; i < list.length(); i++) {
				max = Math.max(max, list.getJSONObject(i).optLong("commentId"));
			}
		}
		return max + 1;
	}
}
