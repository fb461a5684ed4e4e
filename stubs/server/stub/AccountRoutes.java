package stub;

import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

/**
 * Users and their passwords, login sessions (the login string names the user) and the app's
 * newer version.
 */
final class AccountRoutes {
	static void register() {
		StubServer.route("/passport/UserLogin", query -> {
			JSONObject user = users().optJSONObject(String.valueOf(query.get("u")));
			if (user == null || !user.getString("password").equals(query.get("p"))) {
				return StubServer.fail("Wrong user name or password");
			}
			String loginstr = user.optString("loginstr", UUID.randomUUID().toString());
			sessions().put(loginstr, query.get("u"));
			return StubServer.ok().put("Data", new JSONObject().put("loginstr", loginstr));
		});
		StubServer.route("/weshop/login/WsUserLogout", query -> {
			if (user(query) == null) {
				return StubServer.fail("Not logged in");
			}
			sessions().remove(query.get("loginstr"));
			return StubServer.ok();
		});
		StubServer.route("/passport/UserPswEdit", query -> {
			String name = user(query);
			if (name == null) {
				return StubServer.fail("Not logged in");
			}
			JSONObject user = users().getJSONObject(name);
			if (!user.getString("password").equals(query.get("OldPassWord"))) {
				return StubServer.fail("The old password is wrong");
			}
			user.put("password", query.get("NewPassWord"));
			return message(StubServer.ok(), "Password changed");
		});
		StubServer.route("/passport/UserNameEdit", query -> {
			String name = user(query);
			String newName = query.get("NewUserName");
			if (name == null) {
				return StubServer.fail("Not logged in");
			}
			if (!users().getJSONObject(name).getString("password").equals(query.get("PassWord"))) {
				return StubServer.fail("The password is wrong");
			}
			if (newName == null || newName.equals("") || users().has(newName)) {
				return StubServer.fail("This user name is taken");
			}
			users().put(newName, users().remove(name));
			sessions().put(query.get("loginstr"), newName);
			return message(StubServer.ok(), "User name changed");
		});
		StubServer.route("/utility/Update", query -> {
			JSONObject update = StubServer.store.getJSONObject("updates").optJSONObject(String.valueOf(query.get("appid")));
			if (update == null) {
				return StubServer.fail("You have the latest version");
			}
			return StubServer.ok().put("Data", update);
		});
	}

	/** The logged-in user that the request's login string names, or null. */
	static String user(Map<String, String> query) throws Exception {
		String loginstr = query.get("loginstr");
		return loginstr == null ? null : sessions().optString(loginstr, null);
	}

	private static JSONObject users() throws Exception {
		return StubServer.store.getJSONObject("users");
	}

	private static JSONObject sessions() throws Exception {
		return StubServer.store.getJSONObject("sessions");
	}

	private static JSONObject message(JSONObject answer, String message) throws Exception {
		answer.getJSONObject("StatusInfo").put("message", message);
		return answer;
	}
}
