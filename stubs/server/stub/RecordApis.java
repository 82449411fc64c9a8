package stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;

/**
 * Health records: outpatient visits with their diagnoses, prescriptions and bills, hospital stays
 * with their summaries and fees, check reports and their files. Lists hold the records of the
 * person whose name and ID card the request sends, within the dates it sends.
 */
class RecordApis {
	static void register(ApiServer s) {
		s.add("api.outpatient.history.get", (p, session) -> ApiServer.page(
				mine(s, "visits", p, "name", "date", p.optString("startDate"), p.optString("endDate")), p, "list"));
		s.add("api.health.records.diagnosis.list", (p, session) -> {
			JSONArray out = new JSONArray();
			JSONArray visits = mine(s, "visits", p, "name", "date", p.optString("diagnoseSdate"), p.optString("diagnoseEdate"));
			JSONObject visit = find(visits, "orgRegId", p.optString("orgRegId"));
			for (int i = 0; visit != null && i < visit.getJSONArray("diagnoses").length(); i++)
				out.put(new JSONObject().put("diseaseName", visit.getJSONArray("diagnoses").getString(i)));
			return new JSONObject().put("list", out);
		});
		s.add("api.health.records.prescription.list", (p, session) -> {
			JSONArray out = new JSONArray();
			JSONArray all = mine(s, "prescriptions", p, "name", "createTime", p.optString("startDate"), p.optString("endDate"));
			for (int i = 0; i < all.length(); i++)
				if (!p.has("clinicId") || all.getJSONObject(i).getString("clinicId").equals(p.optString("clinicId")))
					out.put(all.getJSONObject(i));
			return ApiServer.page(out, p, "list");
		});
		// By visit and number, or by the prescription's id.
		s.add("api.health.records.prescription.detail", (p, session) -> {
			JSONArray all = s.list("prescriptions");
			for (int i = 0; i < all.length(); i++) {
				JSONObject r = all.getJSONObject(i);
				if (p.has("presId") ? r.getString("presId").equals(p.optString("presId"))
						: r.getString("clinicId").equals(p.optString("clinicId")) && r.getString("seqno").equals(p.optString("seqno")))
					return new JSONObject().put("list", r.getJSONArray("medicines"));
			}
			return new JSONObject().put("list", new JSONArray());
		});
		s.add("api.outpatient.cost.info.get", (p, session) -> list(all(s, "bills", "clinicId", p.optString("queryValue")), null));
		s.add("api.outpatient.cost.sort.get", (p, session) -> list(all(s, "bills", "coseCountCode", p.optString("queryValue")), "costs"));
		s.add("api.patient.admission.info", (p, session) -> ApiServer.page(
				mine(s, "stays", p, "name", "dischargeDate", p.optString("dischargeSDate"), p.optString("dischargeEDate")), p, "list"));
		s.add("api.patient.discharged.info.brief", (p, session) -> {
			JSONObject stay = find(s.list("stays"), "admissionNo", p.optString("admissionNo"));
			if (stay == null)
				throw new IllegalArgumentException("没有该住院记录");
			JSONObject brief = new JSONObject();
			for (String k : new String[] { "admissionNo", "dischargeDate", "diagnosis", "treatment", "memo" })
				brief.put(k, stay.get(k));
			return new JSONObject().put("obj", brief);
		});
		s.add("api.patient.admission.cost.sort", (p, session) -> ApiServer.page(
				list(all(s, "stays", "admissionNo", p.optString("queryvalue", p.optString("queryValue"))), "costs").getJSONArray("list"), p, "list"));
		s.add("api.patient.admission.cost.detail", (p, session) -> {
			JSONArray costs = list(all(s, "stays", "admissionNo", p.optString("queryValue")), "costs").getJSONArray("list");
			return ApiServer.page(list(all(costs, "coseCountCode", p.optString("coseCountCode")), "items").getJSONArray("list"), p, "list");
		});
		s.add("api.checkReport.pagination", (p, session) -> {
			JSONArray out = new JSONArray();
			JSONArray all = mine(s, "checkReports", p, "patientName", "checkTime", p.optString("startDate"), p.optString("endDate"));
			for (int i = 0; i < all.length(); i++)
				if (all.getJSONObject(i).getString("type").equals(p.optString("queryType")))
					out.put(all.getJSONObject(i));
			return ApiServer.page(out, p, "list");
		});
		// By barcode; ret_code 0 with the report's entries, the web page or file of each as its url.
		s.add("api.checkReport.get", (p, session) -> {
			JSONObject report = find(s.list("checkReports"), "barcode", p.optString("queryvalue"));
			if (report == null || report.getJSONArray("entries").length() == 0)
				return new JSONObject().put("ret_code", 1).put("ret_msg", "未找到条码号为" + p.optString("queryvalue") + "的报告");
			JSONArray out = new JSONArray();
			for (int i = 0; i < report.getJSONArray("entries").length(); i++) {
				JSONObject e = new JSONObject(report.getJSONArray("entries").getJSONObject(i).toString());
				if (e.has("file"))
					e.put("url", s.fileUrl(e.getString("file")));
				out.put(e);
			}
			return new JSONObject().put("ret_code", 0).put("list", out);
		});
		s.add("api.ftp.file.list", (p, session) -> {
			JSONObject entry = entry(s, p.optString("applyNo"));
			if (entry == null || !entry.has("files"))
				return new JSONObject().put("retCode", "-1").put("retInfo", "没有找到报告单图片");
			return ApiServer.page(entry.getJSONArray("files"), p, "list").put("retCode", "0");
		});
		// status 1 with the address when the report server holds the file.
		s.add("api.ftp.file.download", (p, session) -> {
			JSONObject entry = entry(s, p.optString("applyNo"));
			JSONObject file = entry == null ? null : find(entry.optJSONArray("files"), "fileName", p.optString("fileName"));
			if (file == null || !new File(s.dataDir, "files/" + file.getString("fileName")).isFile())
				return new JSONObject().put("status", "0");
			return new JSONObject().put("status", "1").put("url", s.fileUrl(file.getString("fileName")))
					.put("showname", file.getString("fileName"));
		});
	}

	/** The records of the person the params name, whose dateKey falls between from and to. */
	static JSONArray mine(ApiServer s, String name, JSONObject p, String nameKey, String dateKey, String from, String to)
			throws Exception {
		JSONArray out = new JSONArray();
		for (int i = 0; i < s.list(name).length(); i++) {
			JSONObject r = s.list(name).getJSONObject(i);
			String date = r.getString(dateKey);
			if (r.getString(nameKey).equals(p.optString("name")) && r.getString("idCard").equals(p.optString("idCard"))
					&& date.compareTo(from) >= 0 && date.compareTo(to) <= 0)
				out.put(r);
		}
		return out;
	}

	static JSONArray all(ApiServer s, String name, String key, String value) throws Exception {
		return all(s.list(name), key, value);
	}

	static JSONArray all(JSONArray items, String key, String value) throws Exception {
		JSONArray out = new JSONArray();
		for (int i = 0; i < items.length(); i++)
			if (items.getJSONObject(i).getString(key).equals(value))
				out.put(items.getJSONObject(i));
		return out;
	}

	static JSONObject find(JSONArray items, String key, String value) throws Exception {
		JSONArray found = items == null ? new JSONArray() : all(items, key, value);
		return found.length() == 0 ? null : found.getJSONObject(0);
	}

	/** {list: the items, or the inner list under key of the first item}. */
	static JSONObject list(JSONArray items, String key) throws Exception {
		return new JSONObject().put("list", key == null ? items : items.length() == 0 ? new JSONArray() : items.getJSONObject(0).getJSONArray(key));
	}

	/** The report entry with this apply number. */
	static JSONObject entry(ApiServer s, String applyNo) throws Exception {
		for (int i = 0; i < s.list("checkReports").length(); i++) {
			JSONObject e = find(s.list("checkReports").getJSONObject(i).getJSONArray("entries"), "applyNo", applyNo);
			if (e != null)
				return e;
		}
		return null;
	}
}
