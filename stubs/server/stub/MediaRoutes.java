package stub;

import java.io.ByteArrayOutputStream;
import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Image sets for the viewer, media clips, map lists with their places' cards, and shake, which
 * finds the list's places in turn.
 */
final class MediaRoutes {
	static void register() {
		StubServer.route("/image/ImageSet", query -> {
			String source = query.getOrDefault("SourceID", "");
			JSONArray set = StubServer.store.getJSONObject("imageSets").optJSONArray(source);
			if (set == null && !source.equals("") && new File(System.getProperty("stub.dir", "stubs/server"), "images/" + source).isFile()) {
				set = new JSONArray().put(new JSONObject().put("title", source).put("imageUrl", source));
			}
			return set == null ? StubServer.fail("No images " + source) : StubServer.ok().put("Images", set);
		});
		StubServer.route("/media/Media", query -> {
			int seconds = StubServer.store.getJSONObject("mediaClips").getInt(query.get("SourceID"));
			return silence(seconds);
		});
		StubServer.route("/map/MapList", query -> {
			JSONArray ids = StubServer.store.getJSONObject("placeLists").optJSONArray(query.get("SourceID"));
			if (ids == null) {
				return StubServer.fail("No map list " + query.get("SourceID"));
			}
			JSONArray places = new JSONArray();
			for (int i = 0; i < ids.length(); i++) {
				places.put(place(ids.getString(i)));
			}
			return StubServer.ok().put("Places", places);
		});
		StubServer.route("/map/MapCard", query -> {
			JSONObject place = place(query.get("SourceID"));
			return place == null ? StubServer.fail("No place " + query.get("SourceID"))
					: StubServer.ok().put("Places", new JSONArray().put(place));
		});
		StubServer.route("/shake/Shake", query -> {
			JSONArray ids = StubServer.store.getJSONObject("placeLists").optJSONArray(query.get("SourceID"));
			if (ids == null || ids.length() == 0) {
				return StubServer.fail("Nothing found nearby.");
			}
			int count = StubServer.store.getInt("shakeCount");
			StubServer.store.put("shakeCount", count + 1);
			return StubServer.ok().put("Places", new JSONArray().put(place(ids.getString(count % ids.length()))));
		});
	}

	private static JSONObject place(String id) throws Exception {
		JSONObject place = StubServer.store.getJSONObject("places").optJSONObject(id);
		return place == null ? null : new JSONObject(place.toString()).put("id", id);
	}

	/** A WAV clip of silence of the length: 8 kHz, 8 bits, mono. */
	private static byte[] silence(int seconds) throws Exception {
		int size = seconds * 8000;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write("RIFF".getBytes("US-ASCII"));
		le(out, 36 + size, 4);
		out.write("WAVEfmt ".getBytes("US-ASCII"));
		le(out, 16, 4);
		le(out, 1, 2);
		le(out, 1, 2);
		le(out, 8000, 4);
		le(out, 8000, 4);
		le(out, 1, 2);
		le(out, 8, 2);
		out.write("data".getBytes("US-ASCII"));
		le(out, size, 4);
		for (int i = 0; i < size; i++) {
			out.write(128);
		}
		return out.toByteArray();
	}

	private static void le(ByteArrayOutputStream out, int value, int bytes) {
		for (int i = 0; i < bytes; i++) {
			out.write(value >> (8 * i) & 0xff);
		}
	}
}
