/*
 * Drives the app's lab-test screens end to end under Robolectric. It covers browsing the test
 * catalogue down to one test's explanation, searching it, looking up a report by a typed or
 * scanned barcode, and listing the logged-in patient's own reports for a hospital stay or an
 * outpatient visit. Each test opens a first screen with TestSupport.start, then takes each screen
 * a click launched with TestSupport.next and reads its laid-out text. The helpers shown, click and
 * type wrap the common list and field steps. login fills the static session fields the record
 * screens read, so it has to run before those screens open.
 */
package zj.health.nbyy;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.webkit.WebView;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import com.dalleren.android.zxingfragmentlib.BarCodeScannerFragment;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;

import zj.health.nbyy.check.DateEndSelectActivity;
import zj.health.nbyy.check.DateStartSelectActivity;
import zj.health.nbyy.info_fullcheck.FullCheckType;
import zj.health.nbyy.info_fullcheck.LivingHisList;
import zj.health.nbyy.info_fullcheck.MyFullCheckListActivity;
import zj.health.nbyy.info_fullcheck.OutPataentListActivity;
import zj.health.nbyy.model.UserInfo;
import zj.health.nbyy.ui.FrontPageActivity;
import zj.health.nbyy.ui.fullcheck.*;
import zj.health.nbyy.ui.info.InformationActivity;
import zj.health.nbyy.util.MessageUtil;

/** Lab tests: the catalogue, the report lookup by barcode, the scanner and the patient's own reports. */
@RunWith(RobolectricTestRunner.class)
public class LabTest {
	@Before
	public void setUp() throws Exception {
		// Runs before every test, so each one starts from what TestSupport.reset restores rather
		// than from what an earlier test left behind.
		TestSupport.reset();
	}

	/** Waits for the list to fill, lays it out and returns the screen's text. */
	static String shown(Activity a, int listId) {
		// Rows arrive after the screen opens, so this waits for the adapter to exist and hold at
		// least one row. A screen expected to stay empty can't be read through this helper; the
		// no-match search checks its count directly instead. The extra 100 ms of main-looper time
		// lets the rows lay out before their text is collected.
		ListView list = a.findViewById(listId);
		TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		return TestSupport.screenText(a);
	}

	static void click(Activity a, int listId, int position) {
		// Builds the row view through the adapter and hands it, with its position and id, to
		// performItemClick, which calls the item-click listener as a tap would even if the row
		// isn't attached. The position counts header rows too, which is why the stay report clicks
		// position 1.
		ListView list = a.findViewById(listId);
		list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getItemIdAtPosition(position));
	}

	static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	static void login() throws Exception {
		// Logs in through the real request path with the password passed through
		// MessageUtil.encrypt, skipping the login screen. The answer's return_params carries
		// session_id and the user object obj.
		JSONObject r = MessageUtil.post(RuntimeEnvironment.getApplication(), "api.user.login", new JSONObject()
				.put("type", "0").put("loginName", "zhangsan").put("loginPassword", MessageUtil.encrypt("123456")), null)
				.getJSONObject("return_params");
		// These statics are what the personal-records screens check, so setting them here stands
		// in for a login done on screen.
		InformationActivity.loggedIn = true;
		InformationActivity.sessionId = r.getString("session_id");
		FrontPageActivity.currentUser = new UserInfo(r.getJSONObject("obj"));
	}

	@Test
	public void catalogueLeadsThroughPagedTestsToWhatATestMeans() {
		FullCheckCategoryListActivity first = TestSupport.start(FullCheckCategoryListActivity.class);
		String screen = shown(first, android.R.id.list);
		// The top level of the catalogue should list the blood and urine categories.
		assertTrue(screen, screen.contains("化验单解读") && screen.contains("血液检查") && screen.contains("尿液检查"));
		// Row 0 is the blood category, so the second level must show blood classes and no urine
		// test.
		click(first, android.R.id.list, 0);
		FullCheckSecondCategoryListActivity second = TestSupport.next(first, FullCheckSecondCategoryListActivity.class);
		screen = shown(second, android.R.id.list);
		assertTrue(screen, screen.contains("肝功能") && screen.contains("凝血功能") && !screen.contains("尿常规"));
		click(second, android.R.id.list, 0);
		FullCheckListActivity tests = TestSupport.next(second, FullCheckListActivity.class);
		ListView list = tests.findViewById(android.R.id.list);
		screen = shown(tests, android.R.id.list);
		assertTrue(screen, screen.contains("血常规") && screen.contains("白细胞计数"));
		// The first page holds ten tests, plus a trailing row that loads more.
		assertEquals(11, list.getAdapter().getCount()); // ten tests and "more"
		// Clicking the row at position 10, the load-more row, fetches the next page.
		list.getAdapter().getView(10, null, list).performClick();
		// The wait needs the count back at 11 with no footer view left: ten tests plus the one
		// test of the second page, with the load-more row gone. So item 10 is now a test name.
		TestSupport.waitFor(() -> list.getAdapter().getCount() == 11 && list.getFooterViewsCount() == 0);
		assertEquals("嗜酸性粒细胞百分比", String.valueOf(list.getAdapter().getItem(10)));
		click(tests, android.R.id.list, 0);
		FullCheckDetailActivity detail = TestSupport.next(tests, FullCheckDetailActivity.class);
		WebView web = detail.findViewById(R.id.web);
		// The explanation is shown by loadDataWithBaseURL on a WebView, so the test waits until
		// that has been called, then reads the loaded HTML.
		TestSupport.waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
		assertTrue(TestSupport.screenText(detail).contains("白细胞计数"));
		assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("白细胞的数目"));
		// Each title button reloads the WebView with another section, so the last loaded data is
		// checked after every click. The second section holds the reference range and the third
		// mentions infection.
		detail.findViewById(R.id.title_button2).performClick();
		assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("4.0-10.0"));
		detail.findViewById(R.id.title_button3).performClick();
		assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("感染"));
	}

	@Test
	public void aClassWithoutTestsSaysSoAndCloses() {
		// Class 13 is opened directly with its name in the extras. The dialog message is built
		// from that name, and confirming it finishes the screen.
		FullCheckListActivity tests = TestSupport.start(FullCheckListActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), FullCheckListActivity.class).putExtra("id", 13)
						.putExtra("name", "凝血功能"));
		TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("暂无凝血功能的化验项目", shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Lets the work posted by the button click run before isFinishing is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(tests.isFinishing());
	}

	@Test
	public void searchKeepsToTheClassSearchesAgainAndSaysWhenNothingMatches() {
		// Starting from class 1 limits the search to that class, so a urine test containing the
		// same word must not appear.
		FullCheckSecondCategoryListActivity second = TestSupport.start(FullCheckSecondCategoryListActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), FullCheckSecondCategoryListActivity.class).putExtra("id", 1)
						.putExtra("name", "血液检查"));
		type(second, android.R.id.edit, "白细胞");
		second.findViewById(R.id.searchButton).performClick();
		FullCheckSearchActivity search = TestSupport.next(second, FullCheckSearchActivity.class);
		String screen = shown(search, android.R.id.list);
		assertTrue(screen, screen.contains("查找关于“白细胞”的相关化验单") && screen.contains("白细胞计数"));
		assertFalse(screen, screen.contains("尿白细胞"));
		type(search, android.R.id.edit, "血");
		search.findViewById(R.id.searchButton).performClick();
		ListView list = search.findViewById(android.R.id.list);
		// A second search on the same screen replaces the rows: exactly three entries, none from
		// the first query.
		TestSupport.waitFor(() -> list.getAdapter().getCount() == 3);
		screen = shown(search, android.R.id.list);
		assertTrue(screen, screen.contains("血小板计数") && !screen.contains("白细胞计数"));
		type(search, android.R.id.edit, "尿蛋白");
		search.findViewById(R.id.searchButton).performClick();
		TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("抱歉，未找到结果", ShadowToast.getTextOfLatestToast());
		// No match leaves a toast and an emptied list. getCount is read directly because shown
		// would wait for rows that never come.
		assertEquals(0, list.getCount());

		// The catalogue's own search, with nothing typed, looks in every class.
		FullCheckCategoryListActivity first = TestSupport.start(FullCheckCategoryListActivity.class);
		// The search button is pressed with the field left empty.
		first.findViewById(R.id.searchButton).performClick();
		search = TestSupport.next(first, FullCheckSearchActivity.class);
		screen = shown(search, android.R.id.list);
		assertTrue(screen, screen.contains("白细胞计数") && screen.contains("尿蛋白"));
	}

	private FullcheckGetMainActivity lookup() {
		// The report lookup is reached from the front page's check button.
		FrontPageActivity front = TestSupport.start(FrontPageActivity.class);
		front.findViewById(R.id.check).performClick();
		return TestSupport.next(front, FullcheckGetMainActivity.class);
	}

	@Test
	public void aReportFoundByBarcodeAndNameShowsItsResults() {
		FullcheckGetMainActivity main = lookup();
		assertTrue(TestSupport.screenText(main).contains("化验取单"));
		main.findViewById(R.id.help).performClick();
		WebAwareActivity help = TestSupport.next(main, WebAwareActivity.class);
		assertTrue(shadowOf((WebView) help.findViewById(R.id.web)).getLastLoadDataWithBaseURL().data.contains("条形码"));
		// The fields are checked in order: barcode or report number first, then the patient's
		// name. Only with both filled does the report screen open.
		main.findViewById(R.id.query_submit).performClick();
		assertEquals("请填入 化验单条形码或报告号 信息", ShadowToast.getTextOfLatestToast());
		type(main, R.id.query_value, "100001");
		main.findViewById(R.id.query_submit).performClick();
		assertEquals("请填写 就诊人姓名", ShadowToast.getTextOfLatestToast());
		type(main, R.id.name, "张三");
		main.findViewById(R.id.query_submit).performClick();
		FullcheckGetDetailActivity report = TestSupport.next(main, FullcheckGetDetailActivity.class);
		String screen = shown(report, R.id.list_view);
		for (String s : new String[] { "取化验单", "心内科一病区", "R2024030501", "白细胞计数", "11.2",
				"报告时间:2024-03-05 10:20", "记录时间:2024-03-05 08:10" })
			assertTrue(s + " in " + screen, screen.contains(s));
		ListView results = report.findViewById(R.id.list_view);
		// The second result row must end inside the list's height, so the laid-out results show at
		// least two rows without scrolling.
		assertTrue(screen.contains("血红蛋白") && results.getChildAt(1).getBottom() <= results.getHeight());
		click(report, R.id.list_view, 0);
		FullcheckItemDetailActivity item = TestSupport.next(report, FullcheckItemDetailActivity.class);
		screen = TestSupport.screenText(item);
		assertTrue(screen, screen.contains("白细胞计数") && screen.contains("11.2") && screen.contains("4.0-10.0"));
		ImageView state = item.findViewById(R.id.report_state);
		// The test expects the high-state drawable because 11.2 lies above the range 4.0-10.0.
		assertEquals(R.drawable.height, shadowOf(state.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void aReportUnderAnotherNameIsNotShown() {
		FullcheckGetMainActivity main = lookup();
		type(main, R.id.query_value, "100001");
		type(main, R.id.name, "李四");
		// The report screen opens even though the name is wrong; it then finishes itself with a
		// toast instead of showing the results.
		main.findViewById(R.id.query_submit).performClick();
		FullcheckGetDetailActivity report = TestSupport.next(main, FullcheckGetDetailActivity.class);
		TestSupport.waitFor(() -> report.isFinishing());
		assertEquals("没有找到该化验单，请核对条形码和姓名", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aScannedBarcodeComesBackAndIsLookedUp() {
		FullcheckGetMainActivity main = lookup();
		type(main, R.id.name, "张三");
		main.findViewById(R.id.barcode_scanning).performClick();
		// The scan button starts the capture screen for a result. The following
		// getNextStartedActivity call drops that same start from the plain started-activity queue,
		// so the next started screen read later is the report.
		Intent scan = shadowOf(main).getNextStartedActivityForResult().intent;
		shadowOf(main).getNextStartedActivity();
		// Robolectric records the start without launching it, so the capture screen is built here
		// from the recorded intent.
		CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
		assertTrue(TestSupport.screenText(capture).contains("条码扫描"));
		BarCodeScannerFragment scanner = (BarCodeScannerFragment) capture.getSupportFragmentManager()
				.findFragmentById(R.id.scanner_fragment);
		capture.findViewById(R.id.button_flash).performClick();
		assertTrue(scanner.isTorchOn());
		// A blank frame decodes to nothing, so scan returns false and the screen stays open.
		assertFalse(scanner.scan(Bitmap.createBitmap(200, 60, Bitmap.Config.ARGB_8888)));
		// Encodes 100002 as a 200 by 60 Code 128 matrix and paints it black on white, so the
		// fragment decodes a real barcode.
		BitMatrix bars = new Code128Writer().encode("100002", BarcodeFormat.CODE_128, 200, 60);
		Bitmap frame = Bitmap.createBitmap(200, 60, Bitmap.Config.ARGB_8888);
		for (int x = 0; x < 200; x++)
			for (int y = 0; y < 60; y++)
				frame.setPixel(x, y, bars.get(x, y) ? Color.BLACK : Color.WHITE);
		assertTrue(scanner.scan(frame));
		// A successful decode finishes the capture screen with a result.
		assertTrue(capture.isFinishing());
		// The result is delivered back by hand. The lookup screen then fills the barcode field
		// and, with the name already typed, opens the report on its own.
		shadowOf(main).receiveResult(scan, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("100002", ((EditText) main.findViewById(R.id.query_value)).getText().toString());
		FullcheckGetDetailActivity report = TestSupport.next(main, FullcheckGetDetailActivity.class);
		assertTrue(shown(report, R.id.list_view).contains("谷丙转氨酶"));
	}

	private <T extends Activity> T pickDates(Activity from, int y1, int m1, int d1, int y2, int m2, int d2, Class<T> list) {
		// Months are passed 1-based and converted to DatePicker's 0-based month. Both pickers
		// share the id start_time, and each screen is confirmed with btn_ok before the next one
		// opens. The screen opened after the end date is returned as the given class.
		DateStartSelectActivity start = TestSupport.next(from, DateStartSelectActivity.class);
		((DatePicker) start.findViewById(R.id.start_time)).updateDate(y1, m1 - 1, d1);
		start.findViewById(R.id.btn_ok).performClick();
		DateEndSelectActivity end = TestSupport.next(start, DateEndSelectActivity.class);
		((DatePicker) end.findViewById(R.id.start_time)).updateDate(y2, m2 - 1, d2);
		end.findViewById(R.id.btn_ok).performClick();
		return TestSupport.next(end, list);
	}

	private FullCheckType myLabRecords() throws Exception {
		// Must log in first; the information centre's records button then opens the record-type
		// choice.
		login();
		InformationActivity centre = TestSupport.start(InformationActivity.class);
		centre.findViewById(R.id.fullcheck_records).performClick();
		return TestSupport.next(centre, FullCheckType.class);
	}

	@Test
	public void myReportsOfAHospitalStayInADateRange() throws Exception {
		FullCheckType type = myLabRecords();
		// The depart_name button leads to the hospital stays, whose rows show the patient and
		// ward.
		type.findViewById(R.id.depart_name).performClick();
		LivingHisList stays = TestSupport.next(type, LivingHisList.class);
		String screen = shown(stays, R.id.list_view);
		assertTrue(screen, screen.contains("张三") && screen.contains("330203198001011234") && screen.contains("心内科一病区"));
		click(stays, R.id.list_view, 0);
		// The date range keeps the blood routine report and leaves out the liver-function one.
		MyFullCheckListActivity reports = pickDates(stays, 2024, 3, 1, 2024, 3, 6, MyFullCheckListActivity.class);
		screen = shown(reports, android.R.id.list);
		assertTrue(screen, screen.contains("血常规") && !screen.contains("肝功能"));
		click(reports, android.R.id.list, 0);
		// Named in full because the wildcard import brings in a different
		// FullcheckGetDetailActivity from ui.fullcheck.
		zj.health.nbyy.info_fullcheck.FullcheckGetDetailActivity report = TestSupport.next(reports,
				zj.health.nbyy.info_fullcheck.FullcheckGetDetailActivity.class);
		screen = shown(report, R.id.list_view);
		assertTrue(screen, screen.contains("化验单详情") && screen.contains("R2024030501") && screen.contains("血红蛋白"));
		click(report, R.id.list_view, 1); // under the header row
		FullcheckItemDetailActivity item = TestSupport.next(report, FullcheckItemDetailActivity.class);
		assertTrue(TestSupport.screenText(item).contains("白细胞计数"));
	}

	@Test
	public void myReportsOfAnOutpatientVisit() throws Exception {
		FullCheckType type = myLabRecords();
		// The doctor_name button leads to the outpatient visits. A whole-year range is picked, and
		// only that visit's urine report is expected.
		type.findViewById(R.id.doctor_name).performClick();
		OutPataentListActivity visits = TestSupport.next(type, OutPataentListActivity.class);
		String screen = shown(visits, android.R.id.list);
		assertTrue(screen, screen.contains("内科门诊") && screen.contains("发热门诊"));
		click(visits, android.R.id.list, 0);
		MyFullCheckListActivity reports = pickDates(visits, 2024, 1, 1, 2024, 12, 31, MyFullCheckListActivity.class);
		screen = shown(reports, android.R.id.list);
		assertTrue(screen, screen.contains("尿常规") && !screen.contains("血常规"));
	}
}
