package zj.health.nbyy.model;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One floor of a building, with the departments on it.
 */
public class FloorBuilding {
	public String name;
	private List faculties = new ArrayList();

	public FloorBuilding(JSONObject obj) {
		name = obj.optString("name");
	}

	public List getFaculties() {
		return faculties;
	}

	public void setFaculties(List faculties) {
		this.faculties = faculties;
	}
}
