package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * Stand-in for the app's content and shop server, which can't be had here. It listens on this
 * machine, keeps its store in memory, seeded from the data files in seed/ beside it, and answers
 * each route the app calls with JSON computed from the request and the store.
 */
public final class StubServer {
	/** An answer to one route, from the request's query parameters: JSON, an html page's text, or an image's bytes. */
	public interface Route {
		Object answer(Map<String, String> query) throws Exception;
	}

	public static final int PORT = 18443;
	private static final Map<String, Route> routes = new HashMap<String, Route>();
	public static JSONObject store;
	private static HttpServer server;

	static {
		ModuleRoutes.register();
		AddressRoutes.register();
		AccountRoutes.register();
		route("/image/Image", query -> Files.readAllBytes(new File(dir(), "images/" + query.get("path")).toPath()));
		AroundRoutes.register();
		ListsRoutes.register();
		UserRoutes.register();
		ContentRoutes.register();
		GoodsRoutes.register();
		OrderRoutes.register();
		FormRoutes.register();
		PushRoutes.register();
		MediaRoutes.register();
	}

	private static File dir() {
		return new File(System.getProperty("stub.dir", "stubs/server"));
	}

	/** Adds a route; the path is given without its extension, e.g. "/module/Module". */
	public static void route(String path, Route route) {
		routes.put(path, route);
	}

	/** Starts the server, or, when it runs already, lays its store anew from the seed. */
	public static synchronized void start() throws Exception {
		store = new JSONObject();
		File[] seeds = new File(dir(), "seed").listFiles();
		for (File seed : seeds) {
			JSONObject data = new JSONObject(new String(Files.readAllBytes(seed.toPath()), "UTF-8"));
			for (Iterator<String> keys = data.keys(); keys.hasNext();) {
				String key = keys.next();
				store.put(key, data.get(key));
			}
		}
		if (server != null) {
			return;
		}
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
		server.createContext("/", StubServer::handle);
		server.start();
	}

	public static synchronized void stop() {
		if (server != null) {
			server.stop(0);
			server = null;
		}
	}

	private static void handle(HttpExchange exchange) {
		try {
			String path = exchange.getRequestURI().getPath();
			int dot = path.lastIndexOf('.');
			Route route = routes.get(dot > path.lastIndexOf('/') ? path.substring(0, dot) : path);
			byte[] body;
			int code = 200;
			if (route == null) {
				code = 404;
				body = ("no route " + path).getBytes("UTF-8");
			} else {
				Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
				// a form sent by POST (a password) adds its fields to the query's
				query.putAll(query(new String(exchange.getRequestBody().readAllBytes(), "UTF-8")));
				Object answer = route.answer(query);
				boolean image = answer instanceof byte[];
				body = image ? (byte[]) answer : answer.toString().getBytes("UTF-8");
				exchange.getResponseHeaders().set("Content-Type", image ? "image/png"
						: answer instanceof String ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
			}
			exchange.sendResponseHeaders(code, body.length);
			OutputStream out = exchange.getResponseBody();
			out.write(body);
			out.close();
		} catch (Exception e) {
			// a missing image or a bad request: the app sees the connection fail
			e.printStackTrace();
			exchange.close();
		}
	}

	private static Map<String, String> query(String raw) throws Exception {
		Map<String, String> query = new HashMap<String, String>();
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				query.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
						URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		return query;
	}

	/** An answer with a successful status, to which the route adds its parts. */
	public static JSONObject ok() throws Exception {
		return new JSONObject().put("StatusInfo", new JSONObject().put("success", true).put("message", ""));
	}

	/** An answer with a failed status and the message. */
	public static JSONObject fail(String message) throws Exception {
		return new JSONObject().put("StatusInfo", new JSONObject().put("success", false).put("message", message));
	}

	/** Runs the stand-in on its own until the process is stopped. */
	public static void main(String[] args) throws Exception {
		start();
		System.out.println("stand-in server on http://127.0.0.1:" + PORT);
	}
}
