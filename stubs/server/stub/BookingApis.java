package stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Appointment booking: departments by clinic type, doctors, schedules (a doctor's numbered slots per
 * date and period, the dates given as days from today), bookings and cancelling. The bookable window
 * runs for 15 days from the server's tomorrow.
 */
class BookingApis {
	static final String[] WEEK = { "星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日" };

	static LocalDate first() {
		return LocalDate.now().plusDays(1);
	}

	static void register(ApiServer s) throws Exception {
		for (JSONObject b : each(s, "bookings"))
			if (b.has("day"))
				b.put("schedulDate", LocalDate.now().plusDays(b.getInt("day")).toString());
		s.add("api.get.time", (p, session) -> new JSONObject().put("date", first().toString())
				.put("edate", first().plusDays(14).toString()).put("day", WEEK[first().getDayOfWeek().getValue() - 1]));
		s.add("api.dept.list.by.type", (p, session) -> {
			JSONArray out = new JSONArray();
			String day = p.optString("beg_date");
			for (JSONObject d : each(s, "regDepartments"))
				if (d.getInt("clinicType") == p.optInt("type") && d.getString("name").contains(p.optString("key"))
						&& (day.isEmpty() || !rows(s, p.put("departmentId", d.getInt("id")), day, day).isEmpty()))
					out.put(d);
			return pages(out, p);
		});
		s.add("api.registered.department.list", (p, session) -> {
			JSONArray out = new JSONArray();
			for (JSONObject d : each(s, "regDepartments"))
				if (d.getInt("clinicType") == p.optInt("type"))
					out.put(d);
			return pages(out, p);
		});
		// a department with its schedule by date and period
		s.add("api.registered.department.list.search", (p, session) -> new JSONObject().put("retCode", 0)
				.put("obj", department(s, p.optInt("id")))
				.put("list", group(rows(s, p.put("departmentId", p.optInt("id")), null, null), "schedulDate", "outTime")));
		s.add("api.scheduling.list", (p, session) -> new JSONObject().put("retCode", 0)
				.put("obj", department(s, p.optInt("departmentId"))).put("list", new JSONArray(rows(s, p, null, null))));
		// a department's dates (doctorId "0") or one doctor's schedule
		ApiServer.Api dates = (p, session) -> {
			List<JSONObject> rows = rows(s, p, null, null);
			return pages(p.optInt("doctorId") == 0 ? group(rows, "schedulDate") : new JSONArray(rows), p)
					.put("obj", department(s, p.optInt("departmentId")));
		};
		s.add("api.scheduling.date.list", dates);
		s.add("api.doctor.scheduling.list", dates);
		s.add("api.scheduling.doctor.list", (p, session) -> new JSONObject().put("list", new JSONArray(rows(s, p, null, null))));
		s.add("api.registered.doctor.work.list", (p, session) -> new JSONObject().put("list", new JSONArray(rows(s, p, null, null))));
		s.add("api.doctor.list", (p, session) -> {
			JSONArray out = new JSONArray();
			for (JSONObject d : each(s, "regDoctors"))
				if (d.getString("name").contains(p.optString("key")) && !rows(s, p.put("doctorId", d.getInt("id")), null, null).isEmpty())
					out.put(new JSONObject(d.toString()).put("deptName", department(s, d.getInt("departmentId")).getString("name")));
			return pages(out, p);
		});
		s.add("api.registered.number", (p, session) -> book(s, s.user(session), p));
		s.add("api.registered.history.list", (p, session) -> bookings(s, session, p, "", p.optString("endDate", "9")));
		s.add("api.registered.history", (p, session) -> bookings(s, session, p, p.optString("startDate"), p.optString("endDate")));
		s.add("api.registered.query", (p, session) -> ApiServer.page(bookings(s, session, p, p.optString("begDate"),
				p.optString("endDate")).getJSONArray("list"), p, "list"));
		s.add("api.registered.cancel", (p, session) -> {
			JSONObject user = s.user(session);
			for (JSONObject b : each(s, "bookings"))
				if (user != null && b.getString("memberId").equals(user.getString("memberId"))
						&& b.getString("scheduleVercode").equals(p.optString("scheduleVercode"))) {
					if (!b.getString("status").equals("N"))
						break;
					b.put("status", "Z").put("cancelReason", p.optString("cancelReason"));
					return new JSONObject().put("retCode", "0").put("retInfo", "取消成功");
				}
			return new JSONObject().put("retCode", "1").put("retInfo", "该预约不能取消");
		});
	}

	static JSONObject book(ApiServer s, JSONObject user, JSONObject p) throws Exception {
		String date = p.optString("schedulDate"), refusal = null;
		List<JSONObject> found = rows(s, p, date, date);
		JSONObject row = found.isEmpty() ? null : found.get(0);
		if (user == null)
			refusal = "请先登录";
		else if (p.optString("name").isEmpty() || p.optString("idcard").isEmpty())
			refusal = "请填写就诊人姓名和身份证号";
		else if (date.compareTo(first().toString()) < 0 || date.compareTo(first().plusDays(14).toString()) > 0)
			refusal = "该日期不在可预约时间内";
		else if (row == null || row.getString("stopFlag").equals("Y"))
			refusal = "该时段无排班";
		else if (row.getInt("remainCount") <= 0)
			refusal = "该时段已约满";
		if (refusal != null)
			return new JSONObject().put("retCode", "1").put("retInfo", refusal);
		int number = 1;
		while (taken(s, row).contains(number))
			number++;
		JSONObject b = new JSONObject().put("webid", String.valueOf(s.list("bookings").length() + 1))
				.put("memberId", user.getString("memberId")).put("name", p.getString("name"))
				.put("idCard", p.getString("idcard")).put("phone", user.optString("phone")).put("status", "N")
				.put("resSource", "2").put("scheduleNum", String.valueOf(number))
				.put("scheduleVercode", String.format("%06d", new Random().nextInt(1000000)));
		for (String k : new String[] { "schedulDate", "outTime", "departmentId", "doctorId", "deptName", "doctorName", "title", "regFee" })
			b.put(k, row.get(k));
		s.list("bookings").put(b.put("fee", row.get("regFee")));
		return new JSONObject().put("retCode", "0").put("retInfo", "预约成功，就诊序号" + number);
	}

	/** The slot numbers that active bookings hold on a schedule row. */
	static List<Integer> taken(ApiServer s, JSONObject row) throws Exception {
		List<Integer> out = new ArrayList<>();
		for (JSONObject b : each(s, "bookings"))
			if (!b.getString("status").equals("Z") && b.getString("schedulDate").equals(row.getString("schedulDate"))
					&& b.getString("outTime").equals(row.getString("outTime"))
					&& b.getInt("doctorId") == row.getInt("doctorId") && b.getInt("departmentId") == row.getInt("departmentId"))
				out.add(b.getInt("scheduleNum"));
		return out;
	}

	/** The logged-in user's bookings with the name/ID card, webid and resSource asked for, between two dates. */
	static JSONObject bookings(ApiServer s, String session, JSONObject p, String from, String to) throws Exception {
		JSONArray out = new JSONArray();
		JSONObject user = s.user(session);
		for (JSONObject b : each(s, "bookings"))
			if (user != null && b.getString("memberId").equals(user.getString("memberId"))
					&& b.getString("schedulDate").compareTo(from) >= 0 && b.getString("schedulDate").compareTo(to) <= 0
					&& matches(b, p, "name") && matches(b, p, "idCard") && matches(b, p, "webid") && matches(b, p, "resSource"))
				out.put(b);
		return new JSONObject().put("list", out);
	}

	static boolean matches(JSONObject b, JSONObject p, String key) {
		return p.optString(key).isEmpty() || p.optString(key).equals(b.optString(key));
	}

	/**
	 * One row per schedule and day between from and to (or the dates asked for, else the window), of
	 * the department and doctor asked for (none or 0: all), with the outTime asked for.
	 */
	static List<JSONObject> rows(ApiServer s, JSONObject p, String from, String to) throws Exception {
		from = from != null ? from : p.optString("begDate", first().toString());
		to = to != null ? to : p.optString("endDate", first().plusDays(14).toString());
		List<JSONObject> out = new ArrayList<>();
		for (JSONObject sc : each(s, "schedules")) {
			JSONObject doctor = null;
			for (JSONObject d : each(s, "regDoctors"))
				if (d.getInt("id") == sc.getInt("doctorId"))
					doctor = d;
			JSONObject dept = department(s, sc.getInt("departmentId"));
			if (p.optInt("departmentId") != 0 && p.optInt("departmentId") != dept.getInt("id")
					|| p.optInt("doctorId") != 0 && p.optInt("doctorId") != doctor.getInt("id")
					|| !p.optString("outTime").isEmpty() && !p.optString("outTime").equals(sc.getString("outTime")))
				continue;
			JSONArray days = sc.getJSONArray("days");
			for (int i = 0; i < days.length(); i++) {
				String date = LocalDate.now().plusDays(days.getInt(i)).toString();
				if (date.compareTo(from) < 0 || date.compareTo(to) > 0)
					continue;
				JSONObject row = new JSONObject(doctor.toString()).put("doctorId", doctor.get("id"))
						.put("doctorName", doctor.get("name")).put("departmentId", dept.get("id"))
						.put("deptName", dept.get("name")).put("schedulDate", date).put("outTime", sc.get("outTime"))
						.put("startTime", sc.getString("outTime").equals("A") ? "08:00" : "13:30")
						.put("endTime", sc.getString("outTime").equals("A") ? "11:30" : "17:00")
						.put("stopFlag", sc.optBoolean("stop") ? "Y" : "N")
						.put("reserveFlag", sc.optBoolean("stop") ? "N" : "Y").put("approvedCount", sc.getInt("slots"));
				int booked = taken(s, row).size();
				out.add(row.put("registeredCount", String.valueOf(booked)).put("remainCount", sc.getInt("slots") - booked));
			}
		}
		out.sort((a, b) -> (a.optString("schedulDate") + a.optString("outTime")).compareTo(b.optString("schedulDate") + b.optString("outTime")));
		return out;
	}

	/** Rows merged by the given keys, their counts added up, without a doctor. */
	static JSONArray group(List<JSONObject> rows, String... keys) throws Exception {
		Map<String, JSONObject> out = new LinkedHashMap<>();
		for (JSONObject r : rows) {
			String k = "";
			for (String key : keys)
				k += r.getString(key) + "/";
			JSONObject g = out.get(k);
			if (g == null)
				out.put(k, new JSONObject(r.toString()).put("doctorId", 0).put("doctorName", "").put("name", ""));
			else
				g.put("remainCount", g.getInt("remainCount") + r.getInt("remainCount")).put("approvedCount",
						g.getInt("approvedCount") + r.getInt("approvedCount")).put("registeredCount",
						String.valueOf(g.getInt("registeredCount") + r.getInt("registeredCount")));
		}
		return new JSONArray(out.values());
	}

	static JSONObject pages(JSONArray all, JSONObject p) throws Exception {
		return (p.has("pageNo") || p.has("page_no") ? ApiServer.page(all, p, "list") : new JSONObject().put("list", all))
				.put("retCode", 0);
	}

	static JSONObject department(ApiServer s, int id) throws Exception {
		for (JSONObject d : each(s, "regDepartments"))
			if (d.getInt("id") == id)
				return d;
		return null;
	}

	static List<JSONObject> each(ApiServer s, String name) throws Exception {
		List<JSONObject> out = new ArrayList<>();
		for (int i = 0; i < s.list(name).length(); i++)
			out.add(s.list(name).getJSONObject(i));
		return out;
	}
}
