package zj.health.nbyy.util;

import android.content.Context;
import android.widget.Toast;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;

import zj.health.nbyy.R;

/**
 * Talks to the hospital's API: each request is posted as JSON {api, params, session_id, device_id}
 * to the API address, the string resource api_url unless apiUrl is set.
 */
public class MessageUtil {
	public static String apiUrl;
	public static String deviceId;
	public static String latestVersion;
	public static String currentVersion;
	public static String updateLink;
	public static int updateType;

	/** Posts one request; returns the reply envelope, or null when there is none. */
	public static JSONObject post(Context context, String api, JSONObject params, String sessionId) {
		try {
			JSONObject body = new JSONObject();
			body.put("api", api);
			body.put("params", params == null ? new JSONObject() : params);
			body.put("session_id", sessionId);
			body.put("device_id", deviceId);
			String url = apiUrl != null ? apiUrl : context.getString(R.string.api_url);
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(20000);
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
			OutputStream out = conn.getOutputStream();
			out.write(body.toString().getBytes("UTF-8"));
			out.close();
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream buf = new ByteArrayOutputStream();
			byte[] b = new byte[4096];
			for (int n; (n = in.read(b)) > 0;)
				buf.write(b, 0, n);
			in.close();
			return new JSONObject(buf.toString("UTF-8"));
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/** The password as it is sent: its MD5 digest in hex. */
	public static String encrypt(String text) {
		try {
			StringBuilder sb = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8")))
				sb.append(String.format("%02x", b));
			return sb.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public static void showMessage(Context context, String text, boolean longTime) {
		Toast.makeText(context, text, longTime ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	/** Server content as HTML for a WebView: plain line breaks become <br>. */
	public static String formatContent(String content) {
		return content == null ? "" : content.replace("\r\n", "<br>").replace("\n", "<br>");
	}
}
