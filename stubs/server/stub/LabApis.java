package stub;

import org.json.JSONArray;
import org.json.JSONObject;

/** Lab tests: the test catalogue, lab reports by barcode or report number, the patient's stays, visits and reports. */
class LabApis {
	static void register(ApiServer s) {
		s.add("api.fullcheck.find_fullcheck_first_class_list",
				(p, session) -> new JSONObject().put("fullcheckFirstClassList", s.list("fullcheckFirstClass")));
		s.add("api.fullcheck.find_fullcheck_second_class_list", (p, session) -> new JSONObject().put(
				"fullcheckSecondClassList", where(s.list("fullcheckSecondClass"), "parentId", p.optString("classId"))));
		s.add("api.fullcheck.find_fullcheck_list", (p, session) -> ApiServer.page(
				names(where(s.list("fullchecks"), "classId", p.optString("classId"))), p, "fullcheckList"));
		s.add("api.fullcheck.search_fullcheck", (p, session) -> {
			// classId 0: all tests; otherwise the tests under that first-level class.
			JSONArray classes = where(s.list("fullcheckSecondClass"), "parentId", p.optString("classId"));
			JSONArray found = new JSONArray();
			for (int i = 0; i < s.list("fullchecks").length(); i++) {
				JSONObject t = s.list("fullchecks").getJSONObject(i);
				if (t.optString("itemName").contains(p.optString("keyword"))
						&& (p.optInt("classId") == 0 || where(classes, "classId", t.optString("classId")).length() > 0))
					found.put(t);
			}
			return ApiServer.page(names(found), p, "fullcheckList");
		});
		s.add("api.fullcheck.find_fullcheck", (p, session) -> {
			JSONArray t = where(s.list("fullchecks"), "id", p.optString("id"));
			if (t.length() == 0)
				throw new IllegalArgumentException("没有这个化验项目");
			JSONObject o = t.getJSONObject(0);
			return new JSONObject().put("fullcheck", new JSONObject().put("itemName", o.optString("itemName"))
					.put("itemDescription", o.optString("itemDescription")).put("itemReference", o.optString("itemReference"))
					.put("itemValue", o.optString("itemValue")));
		});
		s.add("api.fullcheck.detail", (p, session) -> {
			// TXM: by barcode, otherwise by report number; with the patient's name, or else the logged-in patient's own.
			JSONArray r = where(s.list("labReports"), "TXM".equals(p.optString("queryType")) ? "barcode" : "reportNo",
					p.optString("queryValue"));
			JSONObject user = s.user(session);
			if (r.length() == 0 || (p.has("name") ? !p.optString("name").equals(r.getJSONObject(0).optString("name"))
					: user == null || !user.optString("idCard").equals(r.getJSONObject(0).optString("idCard"))))
				throw new IllegalArgumentException("没有找到该化验单，请核对条形码和姓名");
			return new JSONObject().put("obj", r.getJSONObject(0));
		});
		s.add("api.patient.admission.info", (p, session) -> new JSONObject().put("list",
				within(where(s.list("admissions"), "idCard", patient(s, p, session)), "dischargeDate",
						p.optString("dischargeSDate"), p.optString("dischargeEDate"))));
		s.add("api.outpatient.history.get", (p, session) -> new JSONObject().put("list",
				within(where(s.list("outpatients"), "idCard", patient(s, p, session)), "date",
						p.optString("startDate"), p.optString("endDate"))));
		s.add("api.assayReport.pagination", (p, session) -> {
			JSONArray mine = where(where(s.list("labReports"), "idCard", patient(s, p, session)), "queryType",
					p.optString("queryType"));
			return new JSONObject().put("list", within(where(mine, "queryValue", p.optString("queryValue")), "reportTime",
					p.optString("startDate"), p.optString("endDate")));
		});
	}

	/** The ID card of the logged-in patient, when the request names that patient. */
	static String patient(ApiServer s, JSONObject p, String session) {
		JSONObject user = s.user(session);
		if (user == null)
			throw new IllegalStateException("请先登录");
		if (!user.optString("realName").equals(p.optString("name")) || !user.optString("idCard").equals(p.optString("idCard")))
			throw new IllegalArgumentException("只能查询本人的记录");
		return user.optString("idCard");
	}

	static JSONArray where(JSONArray all, String key, String value) throws Exception {
		JSONArray out = new JSONArray();
		for (int i = 0; i < all.length(); i++)
			if (all.getJSONObject(i).optString(key).equals(value))
				out.put(all.get(i));
		return out;
	}

	/** The items whose date (the first 10 characters of key) lies between from and to; an empty bound is open. */
	static JSONArray within(JSONArray all, String key, String from, String to) throws Exception {
		JSONArray out = new JSONArray();
		for (int i = 0; i < all.length(); i++) {
			String d = all.getJSONObject(i).optString(key);
			d = d.substring(0, Math.min(10, d.length()));
			if ((from.isEmpty() || d.compareTo(from) >= 0) && (to.isEmpty() || d.compareTo(to) <= 0))
				out.put(all.get(i));
		}
		return out;
	}

	/** Tests as list rows: id and itemName. */
	static JSONArray names(JSONArray tests) throws Exception {
		JSONArray out = new JSONArray();
		for (int i = 0; i < tests.length(); i++)
			out.put(new JSONObject().put("id", tests.getJSONObject(i).optInt("id")).put("itemName",
					tests.getJSONObject(i).optString("itemName")));
		return out;
	}
}
