/*
 * Reads a hospital's introduction from JSON; missing text fields become empty strings and missing
 * coordinates become 0.
 */
package zj.health.nbyy.model;

import org.json.JSONObject;

/**
 * A hospital's introduction; image is its picture's address, or null.
 */
public class HospitalInfo {
	public String name;
	public String address;
	public String traffic;
	public String level;
	public String website;
	public String image;
	public String city;
	public double latitude;
	public double longitude;

	public HospitalInfo(JSONObject obj) {
		name = obj.optString("name");
		address = obj.optString("address");
		traffic = obj.optString("traffic");
		level = obj.optString("level");
		website = obj.optString("website");
		// isNull is true both for a missing key and for JSON null, so image is null in either case
		// instead of the text optString would return.
		image = obj.isNull("image") ? null : obj.optString("image");
		city = obj.optString("city");
		latitude = obj.optDouble("latitude", 0);
		longitude = obj.optDouble("longitude", 0);
	}
}
