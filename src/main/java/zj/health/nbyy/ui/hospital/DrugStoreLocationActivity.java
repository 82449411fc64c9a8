/*
 * A map screen that marks a target place from the intent, follows the device position and plans
 * routes from that position to the target. onCreate centres the map on the target and adds a
 * marker. It then starts a Baidu LocationClient reporting to MapLocationListener and looks up the
 * orientation sensor for CompassListener. The mode buttons share ModeClickListener, and
 * searchRoute sends a search whose answer returns through MapSearchListener. showRoute and
 * showTransitRoute replace the map's overlays with the route and the location marker. onPause and
 * onResume stop and restart updates and forward lifecycle calls to the map view.
 */
package zj.health.nbyy.ui.hospital;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.mapapi.map.RouteOverlay;
import com.baidu.mapapi.map.TransitOverlay;
import com.baidu.mapapi.search.MKPlanNode;
import com.baidu.mapapi.search.MKRoute;
import com.baidu.mapapi.search.MKSearch;
import com.baidu.mapapi.search.MKSearchListener;
import com.baidu.mapapi.search.MKTransitRoutePlan;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import zj.health.nbyy.R;
import zj.health.nbyy.ui.BaseActivity;
import zj.health.nbyy.ui.MyLocationMapView;

public class DrugStoreLocationActivity extends BaseActivity {
	
	MyLocationMapView mapView;
	
	Button transitButton;
	Button driveButton;
	Button walkButton;
	
	private LocationClient locationClient;
	private SensorManager sensorManager;
	private Sensor compassSensor;
	
	private GeoPoint center;
	private String hospitalName;
	
	String city;
	String searchCity;
	
	/**
	 * Target coordinates in degrees from the intent; myLatitude and myLongitude are the route
	 * start point read by searchRoute.
	 */
	double latitude;
	double longitude;
	double myLatitude;
	double myLongitude;
	
	LocationData locationData = new LocationData();
	MyLocationOverlay locationOverlay;
	RouteOverlay routeOverlay;
	TransitOverlay transitOverlay;
	MKRoute route;
	MKSearch search;
	
    private MapController mapController = null;
    
    /**
     * One-shot flag: when true, the next location-overlay update also animates the map to the
     * current position.
     */
    private boolean centerPending=false;
    
    final void updateLocationOverlay(){
    	
    	locationOverlay.setData(locationData);
    	
    	// showRoute and showTransitRoute clear the overlay list before calling this, and the
    	// containment check keeps repeated updates from adding copies.
    	if(!mapView.getOverlays().contains(locationOverlay)){
    		mapView.getOverlays().add(locationOverlay);
    	}
    	
    	mapView.refresh();
    	
    	if(centerPending){
			// Cleared before animating so only one update recentres the map.
			centerPending = false;
			// GeoPoint takes integer microdegrees: 30.5 degrees times 1E6 gives 30500000, and any
			// fraction below one microdegree is truncated.
			mapView.getController().animateTo(
					new GeoPoint((int) (locationData.latitude * 1E6), (int) (locationData.longitude * 1E6)));
    	}
    }
    
    // 按所点的按钮（公交、驾车、步行）从当前位置到目标位置检索路线
    static void searchRoute(DrugStoreLocationActivity activity, View view) {
    	MKPlanNode startNode = new MKPlanNode();
    	MKPlanNode endNode = new MKPlanNode();
    	// Start is the current position and end is the target, both converted to microdegrees.
    	startNode.pt = new GeoPoint((int) (activity.myLatitude * 1E6), (int) (activity.myLongitude * 1E6));
    	endNode.pt = new GeoPoint((int) (activity.latitude * 1E6), (int) (activity.longitude * 1E6));
    	
    	// The search object is created once and bound to searchListener; results arrive later
    	// through that listener, not as return values.
    	if(activity.search == null) {
    		activity.search = new MKSearch();
    		activity.search.init(BMapApiApp.mapManager, activity.searchListener);
    	}
    	
    	int result = 0;
    	// The mode follows which button was clicked; a view that matches none leaves result at 0,
    	// which shows the searching message.
    	if(activity.transitButton.equals(view)) {
    		result = activity.search.transitSearch(activity.searchCity, startNode, endNode);
    	} else if(activity.driveButton.equals(view)) {
    		// Driving and walking take the start city from searchCity and the end city from city;
    		// onCreate sets both to the intent's city.
    		result = activity.search.drivingSearch(activity.searchCity, startNode, activity.city, endNode);
    	} else if(activity.walkButton.equals(view)) {
    		result = activity.search.walkingSearch(activity.searchCity, startNode, activity.city, endNode);
    	}
    	
    	// Only -1 shows the not-found message; any other value shows that a search is running.
    	if(result == -1) {
    		Toast.makeText(activity, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
    	} else {
    		Toast.makeText(activity, "正在查找", Toast.LENGTH_SHORT).show();
    	}
    }
    
    static void showRoute(DrugStoreLocationActivity activity, MKRoute route, String message) {
    	activity.routeOverlay = new RouteOverlay(activity, activity.mapView);
    	// Clearing drops the hospital marker and any earlier route; updateLocationOverlay puts the
    	// location overlay back.
    	activity.mapView.getOverlays().clear();
    	activity.mapView.getOverlays().add(activity.routeOverlay);
    	activity.updateLocationOverlay();
    	activity.route = route;
    	activity.routeOverlay.setData(route);
    	activity.mapView.refresh();
    	// The zoom fits the route's latitude and longitude span, and the view then moves to the
    	// route start.
    	activity.mapView.getController().zoomToSpan(activity.routeOverlay.getLatSpanE6(), activity.routeOverlay.getLonSpanE6());
    	activity.mapView.getController().animateTo(route.getStart());
    	// A null message shows no toast.
    	if(message != null) {
    		Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    	}
    }
    
    static void showTransitRoute(DrugStoreLocationActivity activity, MKTransitRoutePlan plan, GeoPoint start) {
    	activity.routeOverlay = new RouteOverlay(activity, activity.mapView);
    	activity.transitOverlay = new TransitOverlay(activity, activity.mapView);
    	// Only the transit overlay and the location overlay end up on the map, and the view moves
    	// to the start point passed in.
    	activity.mapView.getOverlays().clear();
    	activity.mapView.getOverlays().add(activity.transitOverlay);
    	activity.updateLocationOverlay();
    	activity.transitOverlay.setData(plan);
    	activity.mapView.refresh();
    	activity.mapView.getController().zoomToSpan(activity.transitOverlay.getLatSpanE6(), activity.transitOverlay.getLonSpanE6());
    	activity.mapView.getController().animateTo(start);
    }
    
    /**
     * These listeners are field initialisers, so they exist before onCreate wires them and before
     * searchRoute first uses searchListener.
     */
    MKSearchListener searchListener = new MapSearchListener(this);
    
    private View.OnClickListener modeClickListener = new ModeClickListener(this);
    
    private BDLocationListener locationListener = new MapLocationListener(this);

	private SensorEventListener sensorListener = new CompassListener(this);
    
    @Override  
    protected void onCreate(Bundle savedInstanceState) {
    	
    	super.onCreate(savedInstanceState);
    	setContentView(R.layout.hospital_location);
    	
    	Intent intent = getIntent();
    	
        hospitalName = intent.getStringExtra("hospitalName");
        city = intent.getStringExtra("city");
        latitude = intent.getDoubleExtra("latitude", 0.0);
        longitude = intent.getDoubleExtra("longitude", 0.0);
        searchCity = city;
        
        transitButton = (Button)findViewById(R.id.transit);
        driveButton = (Button)findViewById(R.id.drive);
        walkButton = (Button)findViewById(R.id.walk);
        
    	mapView = (MyLocationMapView)findViewById(R.id.bmapView);
	    
	    final TextView titleView = (TextView)findViewById(R.id.title);
	    titleView.setText(R.string.title_hospital_map);
	    
		final Button backButton = (Button)findViewById(R.id.back);
		backButton.setOnClickListener(new LocationBackClickListener(this));
	    
        mapController = mapView.getController();
        
	    mapController.enableClick(true);
        mapController.setZoom(18);
        
        transitButton.setOnClickListener(modeClickListener);
    	driveButton.setOnClickListener(modeClickListener);
    	walkButton.setOnClickListener(modeClickListener);
        
        // The centre and the marker use the same microdegree conversion; coordinates missing from
        // the intent default to 0.0.
        center = new GeoPoint((int)(latitude * 1E6), (int)(longitude * 1E6));
                	        	
        mapController.setCenter(center);
        
        GeoPoint p1 = new GeoPoint((int) (latitude*1E6), (int) (longitude*1E6));
        
        Drawable drawable = this.getResources().getDrawable(R.drawable.ico_baidu_hospital);
        
        OverlayItem oItem = new OverlayItem(p1, hospitalName, hospitalName);
        
        oItem.setMarker(drawable);
        
        HospitalMarkerOverlay itemOverlay = new HospitalMarkerOverlay(drawable, mapView);
        
        itemOverlay.addItem(oItem);
        
        mapView.getOverlays().add(itemOverlay);
        
    	mapView.refresh();
    	
    	locationClient = new LocationClient(this.getApplicationContext());
		
		// The key is set on the client before the client is started below.
		locationClient.setAK(BMapApiApp.mapKey);
		
		locationOverlay = new MyLocationOverlay(mapView);
		
		Drawable arrow = this.getResources().getDrawable(R.drawable.ico_baidu_direction);
		locationOverlay.setMarker(arrow);
		
		locationOverlay.enableCompass();
		mapView.getController().enableClick(true);
		
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setAddrType("all");
        // bd09ll asks for Baidu-datum latitude and longitude; the 5000 ms scan span requests a fix
        // about every five seconds, and the POI lookup returns up to 5 points within 1000 m.
        option.setCoorType("bd09ll");
        option.setScanSpan(5000);
        option.disableCache(true);
        option.setPoiNumber(5);
        option.setPoiDistance(1000);
        option.setPoiExtraInfo(true);
        
        locationClient.setLocOption(option);
        locationClient.registerLocationListener(locationListener);
        locationClient.start();
        
        sensorManager = (SensorManager)getSystemService(Context.SENSOR_SERVICE);
        // May be null on devices without this sensor; onResume and onPause then skip the compass
        // listener.
        compassSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        
    }

	
	@Override
    protected void onDestroy() {
    	mapView.destroy();
    	super.onDestroy();
    }
	
	 @Override
	    protected void onPause() {
	    	mapView.onPause();
	    	// Location updates stop while the screen is paused and restart in onResume.
	    	locationClient.stop();
	        super.onPause();
	        if(compassSensor != null) {
	        	 sensorManager.unregisterListener(sensorListener);
	        }
	    }
	    
	    @Override
		protected void onRestoreInstanceState(Bundle state) {
	    	super.onRestoreInstanceState(state);
	    	// Map state saved in onSaveInstanceState is handed back to the map view after the
	    	// platform restores its own state.
	    	mapView.onRestoreInstanceState(state);
	    }

	    @Override
	    protected void onResume() {
	    	mapView.onResume();
	    	locationClient.start();
	        super.onResume();
	        if(compassSensor != null) {
	        	sensorManager.registerListener(sensorListener, compassSensor, SensorManager.SENSOR_DELAY_GAME);
	        }
	    }
	    
	    @Override
	    protected void onSaveInstanceState(Bundle outState) {
	        super.onSaveInstanceState(outState);
	        mapView.onSaveInstanceState(outState);
	    }
	    
}
