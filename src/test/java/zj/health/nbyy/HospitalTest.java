/*
 * Robolectric tests follow the hospital guide from the front-page tile to the introduction, then
 * on to the map and route screens, the floor plan, nearby places and the doctor lists. Most tests
 * start from detail(), which opens the introduction and waits until the static
 * BMapApiApp.hospitalBundle is set. setUp clears that field and sets the location client's
 * position, so every test starts from the same point. Map tests inspect the MapView's overlay
 * layers, centre and span, and list screens are read row by row into newline-separated strings.
 * Fixture data comes from TestSupport.server, which one test edits before the introduction loads.
 */
package zj.health.nbyy;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.mapapi.map.RouteOverlay;
import com.baidu.mapapi.map.TransitOverlay;

import uk.co.senab.photoview.PhotoViewAttacher;
import zj.health.nbyy.floor.manager.FloorDetailActivity;
import zj.health.nbyy.floor.manager.FloorListActivity;
import zj.health.nbyy.ui.FrontPageActivity;
import zj.health.nbyy.ui.faculty.DoctorListActivity;
import zj.health.nbyy.ui.faculty.DoctorSearchListActivity;
import zj.health.nbyy.ui.faculty.FacultyListActivity;
import zj.health.nbyy.ui.hospital.*;
import zj.health.nbyy.ui.registered.DoctorDetail;

/** The hospital guide: introduction, maps and routes, floor plan, places nearby, doctors. */
@RunWith(RobolectricTestRunner.class)
public class HospitalTest {
	@Before
	public void setUp() throws Exception {
		TestSupport.reset();
		// hospitalBundle is static. Without clearing it, detail() could find the previous test's
		// bundle and return before this test's introduction has loaded.
		BMapApiApp.hospitalBundle = null;
		// The position the map screens report as mine. Its latitude 29.8600 is 29860000 in
		// millionths of a degree, the centre checked after routing.
		LocationClient.setLocation(29.8600, 121.5300, 30);
	}

	private JSONObject hospital() throws Exception {
		// The first hospital record served to the app. A test can change it before calling
		// detail(), as the coordinates test does.
		return TestSupport.server.list("hospitals").getJSONObject(0);
	}

	/** The front page's 医院导航 tile, then the introduction once it is filled. */
	private HospitalDetailActivity detail() {
		FrontPageActivity front = TestSupport.start(FrontPageActivity.class);
		HospitalDetailActivity d = open(front, R.id.hos_navigate, HospitalDetailActivity.class);
		TestSupport.waitFor(() -> BMapApiApp.hospitalBundle != null);
		// Idling the main looper for a second lets work posted after the bundle arrives, such as
		// filling the screen, run before the checks.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		return d;
	}

	private static <T extends Activity> T open(Activity from, int view, Class<T> type) {
		from.findViewById(view).performClick();
		return TestSupport.next(from, type);
	}

	/**
	 * Uses a null view and id 0, so only the position reaches the list's item listener.
	 */
	private static <T extends Activity> T openRow(Activity from, int position, Class<T> type) {
		ListView list = from.findViewById(android.R.id.list);
		list.performItemClick(null, position, 0);
		return TestSupport.next(from, type);
	}

	/** The rows of the screen's list, one line each. */
	private static String rows(Activity a) {
		// The screen sets its adapter only after loading, so the wait comes first. Each row's
		// texts are joined with spaces and trimmed into one line.
		TestSupport.waitFor(() -> ((ListView) a.findViewById(android.R.id.list)).getAdapter() != null);
		ListView list = a.findViewById(android.R.id.list);
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			sb.append(text(list.getAdapter().getView(i, null, list)).trim()).append('\n');
		return sb.toString();
	}

	private static String text(View v) {
		// Each TextView adds its text and a trailing space, so texts a and b give "a b ", which
		// rows trims to "a b".
		if (v instanceof TextView)
			return ((TextView) v).getText() + " ";
		String s = "";
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
			s += text(((ViewGroup) v).getChildAt(i));
		return s;
	}

	@Test
	public void introductionOpensFromTheFrontPage() throws Exception {
		HospitalDetailActivity d = detail();
		String screen = TestSupport.screenText(d);
		for (String s : new String[] { "医院简介", "示例医疗中心", "柳汀街247号", "公交2路", "三级甲等", "http://www.hospital.example" })
			assertTrue(s + " in " + screen, screen.contains(s));
		assertEquals(View.VISIBLE, d.findViewById(R.id.settings).getVisibility());
		ImageView picture = d.findViewById(R.id.image);
		// The picture has loaded once its drawable reports an intrinsic width of 64.
		TestSupport.waitFor(() -> picture.getDrawable() != null && picture.getDrawable().getIntrinsicWidth() == 64);
	}

	/** The map's first layer of the given kind, or null. */
	private static <T> T overlay(MapView map, Class<T> type) {
		// Returns the first layer, in order, that is an instance of the type, so a subclass of the
		// type also matches.
		for (Object o : map.getOverlays())
			if (type.isInstance(o))
				return type.cast(o);
		return null;
	}

	/** The hospital marked on the map, my position once the location client reports it, routes from it. */
	@Test
	public void hospitalMapShowsTheRoutesFromMyPosition() {
		HospitalLocationActivity map = open(detail(), R.id.settings, HospitalLocationActivity.class);
		MapView view = map.findViewById(R.id.bmapView);
		OverlayItem marker = (OverlayItem) overlay(view, ItemizedOverlay.class).getItem(0);
		assertEquals("示例医疗中心", marker.getTitle());
		// The marker's latitude in millionths of a degree, 29.8683.
		assertEquals(29868300, marker.getPoint().getLatitudeE6());
		TestSupport.waitFor(() -> overlay(view, MyLocationOverlay.class) != null);
		map.findViewById(R.id.drive).performClick();
		// The toast appears right after the button is pressed, before any route arrives.
		assertEquals("正在查找", ShadowToast.getTextOfLatestToast());
		TestSupport.waitFor(() -> overlay(view, RouteOverlay.class) != null);
		assertEquals(29860000, view.getMapCenter().getLatitudeE6());
		// The centre is my latitude 29860000. The span 8300 is the gap to the hospital's 29868300,
		// so both points fit.
		assertEquals(8300, view.getLatitudeSpan());
		assertEquals(14000, view.getLongitudeSpan());
		map.findViewById(R.id.transit).performClick();
		TestSupport.waitFor(() -> overlay(view, TransitOverlay.class) != null);
		// The transit route keeps the same span and centres on my longitude 121.53, which is
		// 121530000.
		assertEquals(8300, view.getLatitudeSpan());
		assertEquals(121530000, view.getMapCenter().getLongitudeE6());
	}

	@Test
	public void floorPlanTapOpensTheBuildingsFloorsAndTheirDepartments() {
		HospitalViewActivity plan = open(detail(), R.id.floor_plan, HospitalViewActivity.class);
		ImageView image = plan.findViewById(R.id.image_front);
		// The PhotoViewAttacher is installed as the image's touch listener. Its photo-tap listener
		// is called directly with the tap at fractions 0.2 and 0.3 of the picture, which opens the
		// floor list of the building there.
		PhotoViewAttacher attacher = (PhotoViewAttacher) shadowOf(image).getOnTouchListener();
		attacher.getOnPhotoTapListener().onPhotoTap(image, 0.2f, 0.3f);
		FloorListActivity floors = TestSupport.next(plan, FloorListActivity.class);
		assertEquals("1号楼 门诊楼\n一楼 心血管内科、消化内科\n三楼 儿科\n", rows(floors));
		assertTrue(TestSupport.screenText(floors).startsWith("返回\n门诊楼\n"));
		// Row 2 is the third line of the list shown above, counting its heading row.
		FloorDetailActivity floor = openRow(floors, 2, FloorDetailActivity.class);
		assertEquals("儿科\n", rows(floor));
		DoctorListActivity doctors = openRow(floor, 0, DoctorListActivity.class);
		assertEquals("赵敏 主任医师\n", rows(doctors));
	}

	@Test
	public void placesNearTheHospitalLeadToTheirDetailsAndMap() {
		AroundHospitalListActivity around = open(detail(), R.id.around, AroundHospitalListActivity.class);
		assertEquals("附近药店\n附近酒店\n附近银行\n附近餐饮\n", rows(around));
		HospitalCommonAroundListActivity stores = openRow(around, 0, HospitalCommonAroundListActivity.class);
		assertEquals("柳汀大药房 柳汀街201号  146米\n天一药店 中山西路88号  943米\n", rows(stores));
		DrugStoreDetailActivity store = openRow(stores, 1, DrugStoreDetailActivity.class);
		// The whole screen text of the store detail, down to an empty last line.
		assertEquals("返回\n天一药店\n到这去\n天一药店\n中山西路88号\n315010\n\n", TestSupport.screenText(store));
		DrugStoreLocationActivity map = open(store, R.id.settings, DrugStoreLocationActivity.class);
		MapView view = map.findViewById(R.id.bmapView);
		assertEquals("天一药店", ((OverlayItem) overlay(view, ItemizedOverlay.class).getItem(0)).getTitle());
		TestSupport.waitFor(() -> overlay(view, MyLocationOverlay.class) != null);
		map.findViewById(R.id.walk).performClick();
		TestSupport.waitFor(() -> overlay(view, RouteOverlay.class) != null);
		// The walking route sets a latitude span of 15000.
		assertEquals(15000, view.getLatitudeSpan());
	}

	@Test
	public void doctorsByDepartmentAndByKeyword() {
		FacultyListActivity faculties = open(detail(), R.id.faculty, FacultyListActivity.class);
		assertEquals("心血管内科\n消化内科\n儿科\n眼科\n", rows(faculties));
		DoctorListActivity doctors = openRow(faculties, 0, DoctorListActivity.class);
		assertEquals("王建国 主任医师\n陈静 住院医师\n", rows(doctors));
		DoctorDetail detail = openRow(doctors, 0, DoctorDetail.class);
		TestSupport.waitFor(() -> TestSupport.screenText(detail).contains("擅长冠心病介入治疗"));
		DoctorSearchListActivity found = search(doctors, "王", DoctorSearchListActivity.class);
		assertEquals("王建国 主任医师\n", rows(found));
		((EditText) found.findViewById(android.R.id.edit)).setText("消化");
		found.findViewById(R.id.searchButton).performClick();
		TestSupport.waitFor(() -> rows(found).equals("刘洋 副主任医师\n"));
	}

	private static <T extends Activity> T search(Activity from, String keyword, Class<T> type) {
		((EditText) from.findViewById(android.R.id.edit)).setText(keyword);
		return open(from, R.id.searchButton, type);
	}

	@Test
	public void withoutCoordinatesTheMapButtonHides() throws Exception {
		// With latitude 0 in the fixture before the introduction loads, the map button is hidden.
		hospital().put("latitude", 0);
		assertEquals(View.GONE, detail().findViewById(R.id.settings).getVisibility());
	}

	@Test
	public void nothingNearbyShowsTheDialogAndOkGoesBack() {
		AroundHospitalListActivity around = open(detail(), R.id.around, AroundHospitalListActivity.class);
		// Row 3 is the fourth category, which has no places nearby.
		HospitalCommonAroundListActivity list = openRow(around, 3, HospitalCommonAroundListActivity.class);
		TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("附近没有找到相关地点", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling the looper lets the dialog's OK handler finish the activity before the check.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(list.isFinishing());
	}

	@Test
	public void aBuildingWithoutFloorsSaysSo() {
		// A building whose id has no floors shows a toast rather than a list.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FloorListActivity.class).putExtra("id", 3)
				.putExtra("name", "医技楼");
		TestSupport.start(FloorListActivity.class, intent);
		TestSupport.waitFor(() -> "暂无楼层信息".equals(ShadowToast.getTextOfLatestToast()));
	}
}
