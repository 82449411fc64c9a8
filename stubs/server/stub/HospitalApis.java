package stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** Hospital guide: the hospital, places near it, floors of a building, departments and doctors. */
class HospitalApis {
	/** How far a place may be to count as near, in metres. */
	static final double NEAR = 5000;

	static void register(ApiServer s) {
		s.add("api.hospital.find_hospital", (p, session) -> {
			JSONObject h = find(s.list("hospitals"), "id", p.optInt("id"));
			if (h == null)
				throw new IllegalArgumentException("没有找到该医院");
			return new JSONObject().put("hospital", new JSONObject(h.toString()).put("image", s.fileUrl(h.getString("image"))));
		});
		s.add("api.hospital.find_list_around_hospital", (p, session) -> {
			List<JSONObject> near = new ArrayList<>();
			JSONArray places = s.list("aroundPlaces");
			for (int i = 0; i < places.length(); i++) {
				JSONObject o = places.getJSONObject(i);
				double d = distance(p.optDouble("latitude"), p.optDouble("longitude"), o.optDouble("latitude"),
						o.optDouble("longitude"));
				if (o.optInt("flag") == p.optInt("flag") && o.optString("city").equals(p.optString("city")) && d <= NEAR)
					near.add(new JSONObject(o.toString()).put("distance", Math.round(d)));
			}
			near.sort(Comparator.comparingLong(o -> o.optLong("distance")));
			return new JSONObject().put("hospitalList", new JSONArray(near));
		});
		s.add("api.building.floor.list", (p, session) -> {
			JSONArray out = new JSONArray(), floors = s.list("floors");
			for (int i = 0; i < floors.length(); i++) {
				JSONObject f = floors.getJSONObject(i);
				if (f.optInt("buildingId") != p.optInt("id"))
					continue;
				JSONArray faculties = new JSONArray(), ids = f.optJSONArray("facultyIds");
				for (int j = 0; ids != null && j < ids.length(); j++)
					faculties.put(find(s.list("regDepartments"), "id", ids.getInt(j)));
				out.put(new JSONObject().put("name", f.optString("name")).put("facultyList", faculties));
			}
			return new JSONObject().put("list", out);
		});
		s.add("api.faculty.faculty_list", (p, session) -> ApiServer.page(s.list("regDepartments"), p, "list"));
		// type "0": the doctors of department id; type "1": those whose name or department holds the keyword.
		s.add("api.doctor.doctor_list", (p, session) -> {
			JSONArray found = new JSONArray(), doctors = s.list("regDoctors");
			String keyword = p.optString("keyword");
			for (int i = 0; i < doctors.length(); i++) {
				JSONObject d = doctors.getJSONObject(i);
				JSONObject faculty = find(s.list("regDepartments"), "id", d.optInt("departmentId"));
				if ("1".equals(p.optString("type")) ? !keyword.isEmpty() && (d.optString("name").contains(keyword)
						|| faculty != null && faculty.optString("name").contains(keyword))
						: d.optInt("departmentId") == p.optInt("id"))
					found.put(d);
			}
			return ApiServer.page(found, p, "list");
		});
	}

	static JSONObject find(JSONArray items, String key, int value) throws Exception {
		for (int i = 0; i < items.length(); i++)
			if (items.getJSONObject(i).optInt(key) == value)
				return items.getJSONObject(i);
		return null;
	}

	/** Great-circle distance in metres. */
	static double distance(double lat1, double lon1, double lat2, double lon2) {
		double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
		double a = Math.pow(Math.sin(dLat / 2), 2)
				+ Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
		return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
	}
}
