// The hospital API server's replacement (the real server cannot be had): a plain HTTP server on
// 127.0.0.1 that answers the app's JSON requests from its own small data files in stubs/server/data.
package stub;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

public class ApiServer {
	/** One endpoint: takes the request's params and returns its return_params. */
	public interface Api {
		JSONObject call(JSONObject params, String sessionId) throws Exception;
	}

	final Map<String, Api> apis = new HashMap<>();
	/** All data files merged: each top-level key is a collection. */
	public final JSONObject data = new JSONObject();
	/** Logged-in users by session id. */
	public final Map<String, JSONObject> sessions = new HashMap<>();
	private final HttpServer http;
	/** The data folder; its files/ holds the files served under /files/. */
	public final File dataDir;

	public ApiServer(int port, File dataDir) throws Exception {
		this.dataDir = dataDir;
		File[] files = dataDir.listFiles((d, n) -> n.endsWith(".json"));
		Arrays.sort(files);
		for (File f : files) {
			JSONObject part = new JSONObject(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
			for (Iterator<String> it = part.keys(); it.hasNext();) {
				String k = it.next();
				data.put(k, part.get(k));
			}
		}
		UserApis.register(this);
		OtherApis.register(this);
		VaccineApis.register(this);
		ArticleApis.register(this);
		DrugApis.register(this);
		DiseaseApis.register(this);
		SymptomApis.register(this);
		HospitalApis.register(this);
		LabApis.register(this);
		BookingApis.register(this);
		RecordApis.register(this);
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/api", ex -> {
			String reply;
			try {
				JSONObject req = new JSONObject(read(ex.getRequestBody()));
				Api api = apis.get(req.optString("api"));
				if (api == null)
					throw new IllegalArgumentException("unknown api " + req.optString("api"));
				JSONObject params = req.optJSONObject("params");
				reply = "{\"return_code\":0,\"return_params\":"
						+ api.call(params == null ? new JSONObject() : params, req.optString("session_id", null)) + "}";
			} catch (Exception e) {
				reply = "{\"return_code\":1,\"return_msg\":" + JSONObject.quote(String.valueOf(e.getMessage())) + "}";
			}
			byte[] out = reply.getBytes(StandardCharsets.UTF_8);
			ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
			ex.sendResponseHeaders(200, out.length);
			try (OutputStream os = ex.getResponseBody()) {
				os.write(out);
			}
		});
		// Photos and pages the data names, from the data folder's files/.
		http.createContext("/files/", ex -> {
			File f = new File(dataDir, ex.getRequestURI().getPath().substring(1));
			byte[] out = f.isFile() ? Files.readAllBytes(f.toPath()) : new byte[0];
			ex.sendResponseHeaders(out.length > 0 ? 200 : 404, out.length > 0 ? out.length : -1);
			ex.getResponseBody().write(out);
			ex.close();
		});
		http.start();
	}

	/** The address of a file in the data folder's files/. */
	public String fileUrl(String name) {
		return url().replace("/api", "/files/") + name;
	}

	public void add(String name, Api api) {
		apis.put(name, api);
	}

	public String url() {
		return "http://127.0.0.1:" + http.getAddress().getPort() + "/api";
	}

	public void stop() {
		http.stop(0);
	}

	/** The user of a session, or null when it is not logged in. */
	public JSONObject user(String sessionId) {
		return sessionId == null ? null : sessions.get(sessionId);
	}

	public String newSession(JSONObject user) {
		String id = UUID.randomUUID().toString();
		sessions.put(id, user);
		return id;
	}

	/** The items of a collection in the data files. */
	public JSONArray list(String name) throws Exception {
		if (!data.has(name))
			data.put(name, new JSONArray());
		return data.getJSONArray(name);
	}

	/** One page of items under key, with the total count; pageNo/page_no from 1, pageSize/page_size. */
	public static JSONObject page(JSONArray all, JSONObject params, String key) throws Exception {
		long size = params.optLong("pageSize", params.optLong("page_size", 10));
		long no = Math.max(1, params.optLong("pageNo", params.optLong("page_no", 1)));
		JSONArray out = new JSONArray();
		for (long i = (no - 1) * size; i < all.length() && i < no * size; i++)
			out.put(all.get((int) i));
		return new JSONObject().put(key, out).put("total", all.length());
	}

	public static String md5(String text) throws Exception {
		StringBuilder sb = new StringBuilder();
		for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)))
			sb.append(String.format("%02x", b));
		return sb.toString();
	}

	static String read(InputStream in) throws Exception {
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		in.transferTo(buf);
		return buf.toString(StandardCharsets.UTF_8);
	}

	public static void main(String[] args) throws Exception {
		ApiServer s = new ApiServer(args.length > 0 ? Integer.parseInt(args[0]) : 8686, new File("stubs/server/data"));
		System.out.println("API server replacement at " + s.url());
	}
}
