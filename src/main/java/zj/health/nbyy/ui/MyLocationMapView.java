/*
 * Baidu MapView that hides the shared static PopupOverlay on a touch-up the map does not consume,
 * and treats every touch as handled.
 */
package zj.health.nbyy.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.PopupOverlay;

public class MyLocationMapView extends MapView {
	/**
	 * Static, so all instances share one popup; null means there is nothing to hide.
	 */
	static PopupOverlay popupOverlay = null;

	public MyLocationMapView(Context context) {
		super(context);
	}

	public MyLocationMapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyLocationMapView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Hide the popup when a touch-up is not consumed by the map
		if (!super.onTouchEvent(event) && popupOverlay != null
				&& event.getAction() == MotionEvent.ACTION_UP)
			popupOverlay.hidePop();
		// Returns true even when the map ignored the event, so parent views don't receive it.
		return true;
	}
}
