package stub;

import org.json.JSONObject;

/**
 * Accounts: log in, register, find the account, change the password and save the profile, on the
 * users in the data files. Passwords are kept and compared as the app sends them (MD5 hex).
 */
class UserApis {
	static final String[] PROFILE = { "loginName", "realName", "treatmentCard", "idCard", "gender", "birthday", "phone", "email", "city" };

	static void register(ApiServer s) {
		s.add("api.user.login", (p, session) -> {
			JSONObject user = find(s, p.optString("loginName"));
			if (user == null || !user.optString("password").equals(p.optString("loginPassword")))
				return new JSONObject().put("isSuccess", false).put("retInfo", "用户名或密码错误");
			return new JSONObject().put("isSuccess", true).put("session_id", s.newSession(user))
					.put("obj", publicView(user));
		});
		s.add("api.user.register", (p, session) -> {
			String name = p.optString("loginName");
			if (name.isEmpty() || p.optString("loginPassword").isEmpty())
				throw new IllegalArgumentException("请输入用户名和密码");
			if (find(s, name) != null)
				throw new IllegalArgumentException("用户名已存在");
			int id = s.list("users").length() + 1;
			JSONObject user = new JSONObject().put("id", id).put("loginName", name)
					.put("password", p.optString("loginPassword")).put("userCode", String.format("U%04d", id))
					.put("province", "").put("isActivation", "0");
			for (String k : PROFILE)
				user.put(k, p.optString(k));
			s.list("users").put(user);
			return new JSONObject().put("retCode", "0").put("session_id", s.newSession(user))
					.put("obj", publicView(user));
		});
		s.add("api.user.findpassword", (p, session) -> {
			String account = p.optString("account");
			for (int i = 0; i < s.list("users").length(); i++) {
				JSONObject u = s.list("users").getJSONObject(i);
				if (!account.isEmpty() && (account.equals(u.optString("phone")) || account.equals(u.optString("idCard")))) {
					String phone = u.optString("phone");
					String tail = phone.length() > 4 ? phone.substring(phone.length() - 4) : phone;
					return new JSONObject().put("retCode", "0").put("retInfo",
							"您的帐号为" + u.optString("loginName") + "，密码已发送至尾号" + tail + "的手机");
				}
			}
			return new JSONObject().put("retCode", "1").put("retInfo", "未找到该手机号或身份证号注册的帐号");
		});
		s.add("api.user.changepassword", (p, session) -> {
			JSONObject user = loggedIn(s, session);
			if (!user.optString("loginName").equals(p.optString("loginName")) || p.optString("newPassword").isEmpty())
				return new JSONObject().put("retCode", "1").put("retInfo", "用户名不正确");
			user.put("password", p.optString("newPassword"));
			return new JSONObject().put("retCode", "0").put("retInfo", "密码已修改");
		});
		s.add("api.user.updateinfo", (p, session) -> {
			JSONObject user = loggedIn(s, session);
			JSONObject holder = find(s, p.optString("loginName"));
			if (holder != null && holder != user)
				return new JSONObject().put("retCode", "1").put("retInfo", "用户名已存在");
			for (String k : PROFILE)
				if (p.has(k))
					user.put(k, p.optString(k));
			return new JSONObject().put("retCode", "0").put("userModel", publicView(user));
		});
	}

	static JSONObject loggedIn(ApiServer s, String session) {
		JSONObject user = s.user(session);
		if (user == null)
			throw new IllegalStateException("请先登录");
		return user;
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
