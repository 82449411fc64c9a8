package stub;

import org.json.JSONObject;

/** Accounts: log in against the users in the data files. */
class UserApis {
	static void register(ApiServer s) {
		s.add("api.user.login", (p, session) -> {
			JSONObject user = find(s, p.optString("loginName"));
			if (user == null || !ApiServer.md5(user.optString("password")).equals(p.optString("loginPassword")))
				return new JSONObject().put("isSuccess", false).put("retInfo", "用户名或密码错误");
			return new JSONObject().put("isSuccess", true).put("session_id", s.newSession(user))
					.put("obj", publicView(user));
		});
	}

	static JSONObject find(ApiServer s, String loginName) throws Exception {
		for (int i = 0; i < s.list("users").length(); i++) {
			JSONObject u = s.list("users").getJSONObject(i);
			if (u.optString("loginName").equals(loginName))
				return u;
		}
		return null;
	}

	/** The user as the app sees it: without the password. */
	static JSONObject publicView(JSONObject user) throws Exception {
		JSONObject o = new JSONObject(user.toString());
		o.remove("password");
		return o;
	}
}
