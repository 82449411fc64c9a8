/*
 * Holds a fee category or item with its amount, either read from JSON or built empty and filled
 * through the setters; the fee list passes coseCountCode on to open a category's items.
 */
package zj.health.nbyy.model;

import org.json.JSONObject;

/** A cost category (or one item of it) with its amount. */
public class CostItem {
	private String typeName;
	private String cost;
	private String coseCountCode;

	/**
	 * All three fields stay null here, and coseCountCode has no setter to fill it later.
	 */
	public CostItem() {
	}

	public CostItem(JSONObject obj) {
		typeName = obj.optString("typeName");
		cost = obj.optString("cost");
		coseCountCode = obj.optString("coseCountCode");
	}

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public String getCost() {
		return cost;
	}

	public void setCost(String cost) {
		this.cost = cost;
	}

	public String getCoseCountCode() {
		return coseCountCode;
	}
}
