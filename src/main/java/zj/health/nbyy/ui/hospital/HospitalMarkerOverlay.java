/*
 * Marker layer built from a drawable and a map view, with HospitalItemizedOverlay's behaviour
 * unchanged.
 */
package zj.health.nbyy.ui.hospital;

import android.graphics.drawable.Drawable;

import com.baidu.mapapi.map.MapView;

class HospitalMarkerOverlay extends HospitalItemizedOverlay {
	HospitalMarkerOverlay(Drawable marker, MapView mapView) {
		super(marker, mapView);
	}
}
