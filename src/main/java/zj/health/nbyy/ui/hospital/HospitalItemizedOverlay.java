package zj.health.nbyy.ui.hospital;

import android.graphics.drawable.Drawable;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;

/**
 * The layer that marks the hospital (or the place) on the map.
 */
class HospitalItemizedOverlay extends ItemizedOverlay<OverlayItem> {
	HospitalItemizedOverlay(Drawable marker, MapView mapView) {
		super(marker, mapView);
	}
}
