package stub;

import static stub.LabApis.where;
import static stub.LabApis.within;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;

/**
 * Health records beside LabApis' visits and stays: a visit's diagnoses, prescriptions and bills, a
 * stay's summary and fees, check reports and their files. Lists hold the logged-in patient's
 * records (LabApis.patient), within the dates the request sends.
 */
class RecordApis {
	static void register(ApiServer s) {
		s.add("api.health.records.diagnosis.list", (p, session) -> {
			JSONArray visits = where(mine(s, "outpatients", p, session, "date", "diagnoseSdate", "diagnoseEdate"), "orgRegId",
					p.optString("orgRegId"));
			JSONArray out = new JSONArray();
			for (int i = 0; visits.length() > 0 && i < visits.getJSONObject(0).getJSONArray("diagnoses").length(); i++)
				out.put(new JSONObject().put("diseaseName", visits.getJSONObject(0).getJSONArray("diagnoses").getString(i)));
			return new JSONObject().put("list", out);
		});
		// Of one visit, or all in the dates.
		s.add("api.health.records.prescription.list", (p, session) -> {
			JSONArray all = mine(s, "prescriptions", p, session, "createTime", "startDate", "endDate");
			return ApiServer.page(p.has("clinicId") ? where(all, "clinicId", p.optString("clinicId")) : all, p, "list");
		});
		// By visit and number, or by the prescription's id.
		s.add("api.health.records.prescription.detail", (p, session) -> {
			JSONArray found = p.has("presId") ? where(s.list("prescriptions"), "presId", p.optString("presId"))
					: where(where(s.list("prescriptions"), "clinicId", p.optString("clinicId")), "seqno", p.optString("seqno"));
			return inner(found, "medicines");
		});
		s.add("api.outpatient.cost.info.get", (p, session) -> new JSONObject().put("list",
				where(s.list("bills"), "clinicId", p.optString("queryValue"))));
		s.add("api.outpatient.cost.sort.get", (p, session) -> inner(where(s.list("bills"), "coseCountCode",
				p.optString("queryValue")), "costs"));
		s.add("api.patient.discharged.info.brief", (p, session) -> {
			JSONArray stay = where(s.list("admissions"), "admissionNo", p.optString("admissionNo"));
			if (stay.length() == 0)
				throw new IllegalArgumentException("没有该住院记录");
			JSONObject brief = new JSONObject();
			for (String k : new String[] { "admissionNo", "dischargeDate", "diagnosis", "treatment", "memo" })
				brief.put(k, stay.getJSONObject(0).opt(k));
			return new JSONObject().put("obj", brief);
		});
		s.add("api.patient.admission.cost.sort", (p, session) -> ApiServer.page(costs(s, p.optString("queryvalue")), p, "list"));
		s.add("api.patient.admission.cost.detail", (p, session) -> ApiServer.page(inner(where(costs(s,
				p.optString("queryValue")), "coseCountCode", p.optString("coseCountCode")), "items").getJSONArray("list"), p, "list"));
		s.add("api.checkReport.pagination", (p, session) -> ApiServer.page(where(mine(s, "checkReports", p, session,
				"checkTime", "startDate", "endDate"), "type", p.optString("queryType")), p, "list"));
		// By barcode, as the app reads ret_code: 0 with the message that no report was found, otherwise
		// the report's entries, each with its web page or file as url.
		s.add("api.checkReport.get", (p, session) -> {
			JSONArray report = where(s.list("checkReports"), "barcode", p.optString("queryvalue"));
			JSONArray entries = inner(report, "entries").getJSONArray("list");
			if (entries.length() == 0)
				return new JSONObject().put("ret_code", 0).put("ret_msg", "未找到条码号为" + p.optString("queryvalue") + "的报告");
			JSONArray out = new JSONArray();
			for (int i = 0; i < entries.length(); i++) {
				JSONObject e = new JSONObject(entries.getJSONObject(i).toString());
				out.put(e.has("file") ? e.put("url", s.fileUrl(e.getString("file"))) : e);
			}
			return new JSONObject().put("ret_code", 1).put("list", out);
		});
		s.add("api.ftp.file.list", (p, session) -> {
			JSONObject entry = entry(s, p.optString("applyNo"));
			if (entry == null || !entry.has("files"))
				return new JSONObject().put("retCode", "-1").put("retInfo", "没有找到报告单图片");
			return ApiServer.page(entry.getJSONArray("files"), p, "list").put("retCode", "0");
		});
		// status 1 with its address when the report server holds the file.
		s.add("api.ftp.file.download", (p, session) -> {
			JSONObject entry = entry(s, p.optString("applyNo"));
			String name = p.optString("fileName");
			if (entry == null || where(entry.getJSONArray("files"), "fileName", name).length() == 0
					|| !new File(s.dataDir, "files/" + name).isFile())
				return new JSONObject().put("status", "0");
			return new JSONObject().put("status", "1").put("url", s.fileUrl(name)).put("showname", name);
		});
	}

	/** The logged-in patient's records whose dateKey lies between the params fromKey and toKey. */
	static JSONArray mine(ApiServer s, String name, JSONObject p, String session, String dateKey, String fromKey,
			String toKey) throws Exception {
		return within(where(s.list(name), "idCard", LabApis.patient(s, p, session)), dateKey, p.optString(fromKey),
				p.optString(toKey));
	}

	/** {list: the list under key of the first item, or none}. */
	static JSONObject inner(JSONArray items, String key) throws Exception {
		return new JSONObject().put("list", items.length() == 0 ? new JSONArray() : items.getJSONObject(0).getJSONArray(key));
	}

	static JSONArray costs(ApiServer s, String admissionNo) throws Exception {
		return inner(where(s.list("admissions"), "admissionNo", admissionNo), "costs").getJSONArray("list");
	}

	/** The report entry with this apply number. */
	static JSONObject entry(ApiServer s, String applyNo) throws Exception {
		for (int i = 0; i < s.list("checkReports").length(); i++) {
			JSONArray e = where(s.list("checkReports").getJSONObject(i).getJSONArray("entries"), "applyNo", applyNo);
			if (e.length() > 0)
				return e.getJSONObject(0);
		}
		return null;
	}
}
