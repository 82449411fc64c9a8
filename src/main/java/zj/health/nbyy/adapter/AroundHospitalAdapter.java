package zj.health.nbyy.adapter;

import android.content.Context;

import java.util.List;

import zj.health.nbyy.model.AroundHospital;

/**
 * Places near the hospital: the name, then the address and the distance.
 */
public class AroundHospitalAdapter extends TwoLineAdapter {
	public AroundHospitalAdapter(Context context, List places) {
		super(context, places);
	}

	protected String firstLine(Object item) {
		return ((AroundHospital) item).name;
	}

	protected String secondLine(Object item) {
		AroundHospital place = (AroundHospital) item;
		return place.address + "  " + Math.round(place.distance) + "米";
	}
}
