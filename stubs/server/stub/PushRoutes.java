package stub;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * New messages for the user the login string names: the poll answers the newest one after the
 * client's LastID; the push listener on its own port reads a client's line of the same request
 * parameters and sends that message as one JSON line, then keeps the connection open.
 */
final class PushRoutes {
	private static final int PUSH_PORT = 18444;

	static void register() {
		StubServer.route("/push/CheckNew", PushRoutes::newMessage);
		Thread listener = new Thread(PushRoutes::listen, "push listener");
		listener.setDaemon(true);
		listener.start();
	}

	private static JSONObject newMessage(Map<String, String> query) throws Exception {
		String user = AccountRoutes.user(query);
		if (user == null) {
			return StubServer.fail("Please log in first");
		}
		JSONArray messages = StubServer.store.getJSONObject("pushMessages").optJSONArray(user);
		long lastId = Long.parseLong(query.getOrDefault("LastID", "0"));
		for (int i = messages == null ? -1 : messages.length() - 1; i >= 0; i--) {
			if (messages.getJSONObject(i).getLong("NewLastID") > lastId) {
				return StubServer.ok().put("Data", messages.getJSONObject(i));
			}
		}
		return StubServer.fail("No new message");
	}

	private static void listen() {
		try (ServerSocket server = new ServerSocket()) {
			server.bind(new InetSocketAddress("127.0.0.1", PUSH_PORT));
			while (true) {
				Socket client = server.accept();
				new Thread(() -> serve(client)).start();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private static void serve(Socket client) {
		try (Socket socket = client) {
			BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
			Map<String, String> query = new HashMap<String, String>();
			for (String pair : in.readLine().split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
				}
			}
			JSONObject answer = newMessage(query);
			if (answer.has("Data")) {
				OutputStream out = socket.getOutputStream();
				out.write((answer.getJSONObject("Data") + "\n").getBytes("UTF-8"));
				out.flush();
			}
			while (in.read() != -1) {
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
