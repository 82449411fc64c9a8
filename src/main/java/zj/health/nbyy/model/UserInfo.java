/*
 * Keeps the user as the server's JSON object and reads and writes its keys directly, so each
 * setter changes that object itself. The getters return null for a key that is missing or holds
 * JSON null. loginName backs the user name and realName the real name.
 */
package zj.health.nbyy.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The logged-in user (or a person booked for), kept as the server's user object.
 */
public class UserInfo {
	private final JSONObject data;

	public UserInfo() {
		this(new JSONObject());
	}

	public UserInfo(JSONObject obj) {
		// A null object is replaced by an empty one, so every getter still works and simply
		// returns null.
		data = obj == null ? new JSONObject() : obj;
	}

	private String get(String key) {
		// isNull covers both a missing key and JSON null, so a getter returns null in either case
		// rather than optString's text.
		return data.isNull(key) ? null : data.optString(key);
	}

	/**
	 * A failed put is printed rather than thrown, so a failing set leaves the object unchanged and
	 * the caller is not told.
	 */
	private void set(String key, Object value) {
		try {
			data.put(key, value);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public Integer getId() {
		// Uses has rather than isNull: a missing id gives null, while a JSON null id gives 0
		// through optInt's default.
		return data.has("id") ? Integer.valueOf(data.optInt("id")) : null;
	}

	public String getUserName() {
		return get("loginName");
	}

	public void setUserName(String v) {
		set("loginName", v);
	}

	public String getName() {
		return get("realName");
	}

	public void setName(String v) {
		set("realName", v);
	}

	public String getIdCard() {
		return get("idCard");
	}

	public void setIdCard(String v) {
		set("idCard", v);
	}

	public String getTreatmentCard() {
		return get("treatmentCard");
	}

	public void setTreatmentCard(String v) {
		set("treatmentCard", v);
	}

	public String getUserCode() {
		return get("userCode");
	}

	public String getPhone() {
		return get("phone");
	}

	public void setPhone(String v) {
		set("phone", v);
	}

	public String getEmail() {
		return get("email");
	}

	public void setEmail(String v) {
		set("email", v);
	}

	public String getProvince() {
		return get("province");
	}

	public String getCity() {
		return get("city");
	}

	public void setCity(String v) {
		set("city", v);
	}

	public String getBirthday() {
		return get("birthday");
	}

	public void setBirthday(String v) {
		set("birthday", v);
	}

	public void setGender(String v) {
		set("gender", v);
	}

	public void setExtraInfo(String v) {
		set("extraInfo", v);
	}

	public void setActivation(String v) {
		set("isActivation", v);
	}

	public String getMemberId() {
		return get("memberId");
	}

	public String getMemberNum() {
		return get("memberNum");
	}
}
