package zj.health.nbyy.model;

import org.json.JSONObject;

/**
 * A place near the hospital; distance (metres) is set by the list.
 */
public class AroundHospital {
	public String name;
	public String city;
	public String address;
	public String postCode;
	public String phone;
	public double latitude;
	public double longitude;
	public Double distance;

	public AroundHospital(JSONObject obj) {
		name = obj.optString("name");
		city = obj.optString("city");
		address = obj.optString("address");
		postCode = obj.optString("postCode");
		phone = obj.optString("phone");
		latitude = obj.optDouble("latitude", 0);
		longitude = obj.optDouble("longitude", 0);
	}
}
