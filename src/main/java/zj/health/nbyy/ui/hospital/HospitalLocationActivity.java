/*
 * Shows a hospital on a Baidu map and plans a route to it from the user's position. onCreate takes
 * the hospital name, city and coordinates from the intent, centres the map on the hospital at zoom
 * 18 with a marker overlay, and starts a LocationClient with a 5000 ms scan span. The transit,
 * drive and walk buttons share modeClickListener, and searchRoute picks the search by the view it
 * is given; results go to searchListener, and showRoute or showTransitRoute draw a found route.
 * onPause and onResume stop and restart location updates and the compass listener and forward the
 * map view's lifecycle.
 */
package zj.health.nbyy.ui.hospital;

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

public class HospitalLocationActivity extends BaseActivity {
    private String hospitalName;
    String city;

    MyLocationMapView mapView;
    Button transitButton;
    Button driveButton;
    Button walkButton;
    MKSearch search;
    String searchCity;
    double hospitalLatitude;
    double hospitalLongitude;
    /**
     * User coordinates in degrees, used as the start point of every route search.
     */
    double userLatitude;
    double userLongitude;
    TransitOverlay transitOverlay;
    RouteOverlay routeOverlay;
    MKRoute route;

    private GeoPoint center;
    private MapController mapController = null;

    MKSearchListener searchListener = new RouteSearchListener(this);
    private View.OnClickListener modeClickListener = new RouteModeClickListener(this);

    LocationData locationData = new LocationData();
    MyLocationOverlay locationOverlay;
    /**
     * One-shot switch: updateLocationOverlay clears it before animating, so the map recentres on
     * the user at most once each time it is set.
     */
    private boolean centerOnNextFix = false;
    private LocationClient locationClient;

    private BDLocationListener locationListener = new LocationUpdateListener(this);

    private SensorManager sensorManager;
    private Sensor compassSensor;

    private SensorEventListener sensorListener = new CompassSensorListener(this);

    /**
     * 更新位置图层
     */
    final void updateLocationOverlay() {
        // The overlay is added only when absent because showRoute and showTransitRoute clear all
        // overlays and then call this method, while repeated calls must not stack duplicates.
        locationOverlay.setData(locationData);
        if (!mapView.getOverlays().contains(locationOverlay)) {
            mapView.getOverlays().add(locationOverlay);
        }
        mapView.refresh();
        if (centerOnNextFix) {
            centerOnNextFix = false;
            // Degrees are scaled to integer microdegrees for GeoPoint, e.g. latitude 30.5 becomes
            // 30500000; the cast drops anything below one microdegree.
            mapView.getController().animateTo(new GeoPoint((int) (locationData.latitude * 1e6), (int) (locationData.longitude * 1e6)));
        }
    }

    // 按所点按钮搜索从当前位置到医院的路线
    static void searchRoute(HospitalLocationActivity activity, View view) {
        MKPlanNode startNode = new MKPlanNode();
        MKPlanNode endNode = new MKPlanNode();
        startNode.pt = new GeoPoint((int) (activity.userLatitude * 1e6), (int) (activity.userLongitude * 1e6));
        endNode.pt = new GeoPoint((int) (activity.hospitalLatitude * 1e6), (int) (activity.hospitalLongitude * 1e6));
        // The search object is created and bound to mapManager and searchListener on first use and
        // reused afterwards, so all results reach searchListener.
        if (activity.search == null) {
            activity.search = new MKSearch();
            activity.search.init(BMapApiApp.mapManager, activity.searchListener);
        }
        // The clicked view selects the search: transit gets searchCity only, while drive and walk
        // pass searchCity for the start and city for the end. A view matching no button yields 0,
        // which counts as started; only -1 shows the not-found toast.
        if (-1 == (activity.transitButton.equals(view) ? activity.search.transitSearch(activity.searchCity, startNode, endNode)
                : activity.driveButton.equals(view) ? activity.search.drivingSearch(activity.searchCity, startNode, activity.city, endNode)
                : activity.walkButton.equals(view) ? activity.search.walkingSearch(activity.searchCity, startNode, activity.city, endNode) : 0)) {
            Toast.makeText(activity, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, "正在查找", Toast.LENGTH_SHORT).show();
        }
    }

    // 显示驾车或步行路线
    static void showRoute(HospitalLocationActivity activity, MKRoute route, String message) {
        activity.routeOverlay = new RouteOverlay(activity, activity.mapView);
        if (activity.mapView.getOverlays() != null) {
            // After this clear and the add below, only the route overlay and the location overlay
            // that updateLocationOverlay re-adds are on the map.
            activity.mapView.getOverlays().clear();
        }
        activity.mapView.getOverlays().add(activity.routeOverlay);
        activity.updateLocationOverlay();
        activity.route = route;
        activity.routeOverlay.setData(route);
        activity.mapView.refresh();
        // zoomToSpan fits the route's latitude and longitude extent in microdegrees, then
        // animateTo moves the view to the route's start.
        activity.mapView.getController().zoomToSpan(activity.routeOverlay.getLatSpanE6(), activity.routeOverlay.getLonSpanE6());
        activity.mapView.getController().animateTo(route.getStart());
        // A null message draws the route without a toast.
        if (message != null) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
    }

    // 显示公交路线
    static void showTransitRoute(HospitalLocationActivity activity, MKTransitRoutePlan plan, GeoPoint start) {
        activity.routeOverlay = new RouteOverlay(activity, activity.mapView);
        activity.transitOverlay = new TransitOverlay(activity, activity.mapView);
        if (activity.mapView.getOverlays() != null) {
            activity.mapView.getOverlays().clear();
        }
        // Only the transit overlay is added here; the plan is drawn through it and the view is
        // moved to the caller's start point.
        activity.mapView.getOverlays().add(activity.transitOverlay);
        activity.updateLocationOverlay();
        activity.transitOverlay.setData(plan);
        activity.mapView.refresh();
        activity.mapView.getController().zoomToSpan(activity.transitOverlay.getLatSpanE6(), activity.transitOverlay.getLonSpanE6());
        activity.mapView.getController().animateTo(start);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hospital_location);
        Intent intent = getIntent();
        hospitalName = intent.getStringExtra("hospitalName");

        this.city = intent.getStringExtra("city");
        hospitalLatitude = intent.getDoubleExtra("latitude", 0);
        hospitalLongitude = intent.getDoubleExtra("longitude", 0);
        // Searches start in the same city as the hospital, since searchCity is copied from the
        // intent's city.
        searchCity = this.city;

        transitButton = (Button) findViewById(R.id.transit);
        driveButton = (Button) findViewById(R.id.drive);
        walkButton = (Button) findViewById(R.id.walk);
        mapView = (MyLocationMapView) findViewById(R.id.bmapView);

        TextView titleView = (TextView) findViewById(R.id.title);
        titleView.setText(R.string.title_hospital_map);
        Button backButton = (Button) findViewById(R.id.back);
        backButton.setOnClickListener(new LocationBackClickListener(this));

        mapController = mapView.getController();
        mapController.enableClick(true);
        mapController.setZoom(18);

        // All three buttons share modeClickListener; searchRoute tells them apart by comparing its
        // view argument with these fields.
        transitButton.setOnClickListener(modeClickListener);
        driveButton.setOnClickListener(modeClickListener);
        walkButton.setOnClickListener(modeClickListener);

        // Missing latitude or longitude extras default to 0, which puts the centre and the marker
        // at 0,0.
        center = new GeoPoint((int) (hospitalLatitude * 1e6), (int) (hospitalLongitude * 1e6));
        mapController.setCenter(center);

        // 添加定位标志
        GeoPoint p = new GeoPoint((int) (hospitalLatitude * 1E6), (int) (hospitalLongitude * 1E6));
        Drawable marker = getResources().getDrawable(R.drawable.ico_baidu_hospital);  //得到需要标在地图上的资源
        OverlayItem item = new OverlayItem(p, hospitalName, hospitalName);
        item.setMarker(marker);  //把资源数据给overlayitem
        HospitalItemizedOverlay oIt = new HospitalItemizedOverlay(marker, mapView);
        oIt.addItem(item);
        mapView.getOverlays().add(oIt);  //将存放有气泡数据的Overlay添加到MapView中
        mapView.refresh();

        locationClient = new LocationClient(getApplicationContext());
        locationClient.setAK(BMapApiApp.mapKey);
        locationOverlay = new MyLocationOverlay(mapView);
        Drawable gps = getResources().getDrawable(R.drawable.ico_baidu_direction);
        locationOverlay.setMarker(gps);
        locationOverlay.enableCompass();
        mapView.getController().enableClick(true);

        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);  //是否打开GPS
        option.setAddrType("all");  //设置返回地址信息
        option.setCoorType("bd09ll");  //设置返回值的坐标类型
        option.setScanSpan(5000);  //设置发起定位请求时间间隔(毫秒为单位)
        option.disableCache(true);  //禁止启用缓存定位
        option.setPoiNumber(5);  //设置查询结果的最大返回数量
        option.setPoiDistance(1000);  //poi检索半径
        option.setPoiExtraInfo(true);  //是否允许poi查询
        locationClient.setLocOption(option);
        locationClient.registerLocationListener(locationListener);
        // The client is started here and again in onResume, which runs after onCreate.
        locationClient.start();

        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        // getDefaultSensor returns null on a device without an orientation sensor, which is why
        // onResume and onPause check compassSensor before touching the listener.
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
        // Location updates stop while the activity is paused and restart in onResume.
        locationClient.stop();
        super.onPause();

        if (compassSensor != null) {
            sensorManager.unregisterListener(sensorListener);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mapView.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        mapView.onResume();
        locationClient.start();
        super.onResume();

        if (compassSensor != null) {
            // SENSOR_DELAY_GAME gives a fast update rate while the screen is shown; the matching
            // unregister is in onPause.
            sensorManager.registerListener(sensorListener, compassSensor,
                    SensorManager.SENSOR_DELAY_GAME);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map view saves its own state into the same bundle and reads it back in
        // onRestoreInstanceState.
        mapView.onSaveInstanceState(outState);
    }


}
