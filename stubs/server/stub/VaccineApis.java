package stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

/** Vaccines: search by name, one vaccine's details, and the schedule for a birth date. */
class VaccineApis {
	static void register(ApiServer s) {
		s.add("api.bacterin.find_bacterin_list", (p, session) -> {
			JSONArray found = new JSONArray();
			for (int i = 0; i < s.list("vaccines").length(); i++) {
				JSONObject v = s.list("vaccines").getJSONObject(i);
				if (v.getString("name").contains(p.optString("keyword")))
					found.put(new JSONObject().put("bacterinId", v.getInt("id")).put("name", v.getString("name")));
			}
			return ApiServer.page(found, p, "list");
		});
		s.add("api.bacterin.find_bacterin", (p, session) -> {
			JSONObject out = new JSONObject();
			for (int i = 0; i < s.list("vaccines").length(); i++)
				if (s.list("vaccines").getJSONObject(i).getInt("id") == p.optInt("id"))
					out.put("bacterin", s.list("vaccines").getJSONObject(i));
			return out;
		});
		// scope 3: every dose with its date; otherwise the doses due at the child's age in full months today.
		s.add("api.bacterin.find_inoculation_list_android", (p, session) -> {
			LocalDate birth = LocalDate.of(p.getInt("year"), p.getInt("month"), p.getInt("day"));
			long age = ChronoUnit.MONTHS.between(birth, LocalDate.now());
			JSONArray doses = new JSONArray();
			for (int month = 0; month <= 72; month++)
				for (int i = 0; i < s.list("vaccines").length(); i++) {
					JSONObject v = s.list("vaccines").getJSONObject(i);
					JSONArray ages = v.getJSONArray("ages");
					for (int k = 0; k < ages.length(); k++)
						if (ages.getInt(k) == month && (p.optInt("scope") == 3 || month == age))
							doses.put(new JSONObject().put("bacterinId", v.getInt("id"))
									.put("bacterinName", v.getString("name"))
									.put("inoculationDate", birth.plusMonths(month).toString()));
				}
			return ApiServer.page(doses, p, "list");
		});
	}
}
