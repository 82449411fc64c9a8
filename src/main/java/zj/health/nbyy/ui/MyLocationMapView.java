package zj.health.nbyy.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.PopupOverlay;

public class MyLocationMapView extends MapView {
	/**
	 * This field is static, so one popup is shared by every map view. Null means there is nothing
	 * to hide.
	 */
	static PopupOverlay popupOverlay = null;

	public MyLocationMapView(Context context) {
		super(context);
	}

	public MyLocationMapView(Context context, AttributeSet attributeset) {
		super(context, attributeset);
	}

	public MyLocationMapView(Context context, AttributeSet attributeset,
			int i) {
		super(context, attributeset, i);
	}

	/**
	 * Action 1 is MotionEvent.ACTION_UP.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent motionevent) {
		// Hide the popup when a touch-up is not consumed by the map
		if (!super.onTouchEvent(motionevent) && popupOverlay != null
				&& motionevent.getAction() == 1)
			popupOverlay.hidePop();
		// The touch is always reported as consumed, whatever the map returned.
		return true;
	}
}
