package stub;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The shop's user page, personal centre, friends' news and messages, for the user of the login's
 * session; a person's page (hpUid) for that person.
 */
final class UserRoutes {
	static void register() {
		StubServer.route("/weshop/user/WsUserInfo", query -> {
			if (query.containsKey("hpUid")) {
				JSONObject person = find("hpUid", query.get("hpUid"));
				return person == null ? StubServer.fail("No user " + query.get("hpUid")) : StubServer.ok().put("User", person);
			}
			JSONObject user = user(query);
			return user == null ? StubServer.fail("Please log in first") : StubServer.ok().put("User", user);
		});
		StubServer.route("/weshop/user/WsPersonalCenter", query -> {
			JSONObject user = user(query);
			if (user == null) {
				return StubServer.fail("Please log in first");
			}
			JSONObject centre = StubServer.store.getJSONObject("personalCenter");
			return StubServer.ok().put("Data", new JSONObject().put("user", user).put("header", centre.get("header"))
					.put("rows", centre.get("rows")).put("signedIn", user.optBoolean("signedIn"))
					.put("signInDays", user.optInt("signInDays")));
		});
		StubServer.route("/weshop/user/WsSignIn", query -> {
			JSONObject user = user(query);
			if (user == null || !user.optString("id").equals(query.get("Uid"))) {
				return StubServer.fail("Please log in first");
			}
			if (user.optBoolean("signedIn")) {
				return StubServer.fail("Already signed in today");
			}
			user.put("signedIn", true).put("signInDays", user.optInt("signInDays") + 1);
			return StubServer.ok().put("Data", new JSONObject().put("signInDays", user.optInt("signInDays")));
		});
		StubServer.route("/weshop/user/WsFriendDynamic", query -> {
			if (user(query) == null) {
				return StubServer.fail("Please log in first");
			}
			JSONArray news = StubServer.store.getJSONArray("friendNews");
			int page = Integer.parseInt(query.get("Page"));
			int size = Integer.parseInt(query.get("PageSize"));
			return StubServer.ok().put("Data", new JSONObject().put("page", page).put("totalPage", (news.length() + size - 1) / size)
					.put("items", slice(news, (page - 1) * size, page * size)));
		});
		StubServer.route("/weshop/user/WsMsgList", query -> {
			JSONObject user = user(query);
			if (user == null) {
				return StubServer.fail("Please log in first");
			}
			JSONArray talk = new JSONArray();
			JSONArray all = StubServer.store.getJSONArray("shopMessages");
			for (int i = 0; i < all.length(); i++) {
				JSONObject m = all.getJSONObject(i);
				String other = query.getOrDefault("ToUid", "0"), me = user.optString("id");
				if (m.optString("from").equals(me) && m.optString("to").equals(other)
						|| m.optString("from").equals(other) && m.optString("to").equals(me)) {
					talk.put(message(m, me));
				}
			}
			int page = Integer.parseInt(query.get("Page")), size = 10;
			return StubServer.ok().put("Data", new JSONObject().put("page", page)
					.put("totalPage", Math.max(1, (talk.length() + size - 1) / size))
					.put("messages", slice(talk, talk.length() - page * size, talk.length() - (page - 1) * size)));
		});
		StubServer.route("/weshop/user/WsMsgAdd", query -> {
			JSONObject user = user(query);
			if (user == null) {
				return StubServer.fail("Please log in first");
			}
			JSONObject m = new JSONObject().put("from", user.optInt("id")).put("to", Integer.parseInt(query.getOrDefault("ToUid", "0")))
					.put("content", query.get("Msg")).put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
			StubServer.store.getJSONArray("shopMessages").put(m);
			return StubServer.ok().put("Message", message(m, user.optString("id")));
		});
	}

	/** The stored user of the request's login session, or null. */
	private static JSONObject user(Map<String, String> query) throws Exception {
		return find("user", AccountRoutes.user(query));
	}

	/** The stored user whose field has the value, or null. */
	private static JSONObject find(String field, String value) throws Exception {
		JSONArray users = StubServer.store.getJSONArray("shopUsers");
		for (int i = 0; i < users.length(); i++) {
			if (value != null && users.getJSONObject(i).optString(field).equals(value)) {
				return users.getJSONObject(i);
			}
		}
		return null;
	}

	private static JSONObject message(JSONObject m, String me) throws Exception {
		return new JSONObject().put("content", m.get("content")).put("time", m.get("time"))
				.put("mine", m.optString("from").equals(me));
	}

	private static JSONArray slice(JSONArray list, int from, int to) throws Exception {
		JSONArray part = new JSONArray();
		for (int i = Math.max(0, from); i < Math.min(list.length(), to); i++) {
			part.put(list.get(i));
		}
		return part;
	}
}
