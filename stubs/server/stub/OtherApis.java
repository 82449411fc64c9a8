package stub;

import org.json.JSONObject;

/** The "more" menu: the latest version (its package served under /files/) and feedback. */
class OtherApis {
	static void register(ApiServer s) {
		s.add("api.user.edition", (p, session) -> {
			JSONObject edition = new JSONObject(s.data.getJSONObject("edition").toString());
			edition.put("link", s.fileUrl(edition.getString("file")));
			return new JSONObject().put("model", edition);
		});
		s.add("api.user.feedbackproblem", (p, session) -> {
			if (p.optString("problem").trim().isEmpty())
				return new JSONObject().put("retCode", "1").put("retInfo", "反馈内容为空");
			s.list("feedback").put(p);
			return new JSONObject().put("retCode", "0").put("retInfo", "提交成功");
		});
	}
}
