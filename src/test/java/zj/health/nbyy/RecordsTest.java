/*
 * Drives the app's health-record screens in Robolectric against the test server, from the personal
 * centre down to visits, prescriptions, bills, hospital stays, check reports and downloaded report
 * files. Each test logs in through the real login request and then walks screen to screen. Every
 * step clicks a view or a list row and waits for the started activity's list or text. Login state
 * and the current user live in static fields of the app's activities, so each test begins with
 * TestSupport.reset. The private helpers near the end fake double taps and two-finger pinches on
 * the zoomable image view and read its scale back from the image matrix.
 */
package zj.health.nbyy;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDate;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import zj.health.nbyy.check.CheckDetail;
import zj.health.nbyy.check.CheckReportListActivity;
import zj.health.nbyy.check.CheckReportSecondListActivity;
import zj.health.nbyy.check.MainActivity;
import zj.health.nbyy.check.ReportFileListActivity;
import zj.health.nbyy.check.ReportType;
import zj.health.nbyy.file.download.DownloadActivity;
import zj.health.nbyy.file.download.ShowImgActivity;
import zj.health.nbyy.info_fullcheck.FullCheckType;
import zj.health.nbyy.info_fullcheck.LivingHisList;
import zj.health.nbyy.model.UserInfo;
import zj.health.nbyy.myliving.LivingDetail;
import zj.health.nbyy.myliving.LivingMemoDesc;
import zj.health.nbyy.myliving.MyLivingFeeDetail;
import zj.health.nbyy.myliving.MyLivingFeeList;
import zj.health.nbyy.myliving.MyLivingHisList;
import zj.health.nbyy.patient.information.DiagnosisDetailActivity;
import zj.health.nbyy.patient.information.MyPatientHisList;
import zj.health.nbyy.patient.information.PatientDetail;
import zj.health.nbyy.ui.FrontPageActivity;
import zj.health.nbyy.ui.PersonInfoListActivity;
import zj.health.nbyy.ui.healthRecords.OutPataentFeeList;
import zj.health.nbyy.ui.healthRecords.OutPataentFeeTypeList;
import zj.health.nbyy.ui.healthRecords.OutPataentRecordsDetailActivity;
import zj.health.nbyy.ui.healthRecords.OutPataentRecordsListActivity;
import zj.health.nbyy.ui.healthRecords.PrescriptionDetailActivity;
import zj.health.nbyy.ui.healthRecords.PrescriptionList;
import zj.health.nbyy.ui.healthRecords.PrescriptionMedicalList;
import zj.health.nbyy.ui.info.InformationActivity;
import zj.health.nbyy.ui.info.MyHisRegesitListActivity;
import zj.health.nbyy.ui.info.UserInfoDetailActivity;
import zj.health.nbyy.ui.info.UserLoginActivity;
import zj.health.nbyy.ui.registered.RegisteredType;
import zj.health.nbyy.util.ImageViewScale;
import zj.health.nbyy.util.MessageUtil;

/** Health records: visits, prescriptions, fees, hospital stays and check reports. */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest {
	@Before
	public void setUp() throws Exception {
		// Clears what an earlier test left behind, including the static login fields that login
		// sets, so each test's logged-in state comes only from its own steps.
		TestSupport.reset();
	}

	/** Logs in as WelcomeActivity does with the server's login reply. */
	static void login(String name, String password) throws Exception {
		// The password goes out through MessageUtil.encrypt and the reply's return_params carries
		// the session id and the user object; a refused login makes getJSONObject throw, which
		// fails the calling test.
		JSONObject reply = MessageUtil.post(RuntimeEnvironment.getApplication(), "api.user.login", new JSONObject()
				.put("type", "0").put("loginName", name).put("loginPassword", MessageUtil.encrypt(password)), null)
				.getJSONObject("return_params");
		// Sets the same static fields the app reads to decide whether a user is logged in, so
		// screens started afterwards see this account.
		InformationActivity.loggedIn = true;
		InformationActivity.sessionId = reply.getString("session_id");
		FrontPageActivity.currentUser = new UserInfo(reply.getJSONObject("obj"));
	}

	/**
	 * Screens use one of two list ids: the platform's list id first, then the app's list_view; the
	 * cast fails loudly if neither exists.
	 */
	static ListView list(Activity a) {
		View v = a.findViewById(android.R.id.list);
		return (ListView) (v != null ? v : a.findViewById(R.id.list_view));
	}

	/**
	 * Builds the row's view from the adapter and clicks it at position pos, passing pos as the row
	 * id too, so item listeners that read the id see the position.
	 */
	static void tap(Activity a, int pos) {
		ListView lv = list(a);
		lv.performItemClick(lv.getAdapter().getView(pos, null, lv), pos, pos);
	}

	/** Starts what the screen asked for and waits for its list to hold rows. */
	static <T extends Activity> T listed(Activity from, Class<T> type, int rows) {
		// The count must match rows exactly, so rows = 0 asserts that a screen lists nothing once
		// its adapter is set.
		T a = TestSupport.next(from, type);
		TestSupport.waitFor(() -> list(a).getAdapter() != null && list(a).getAdapter().getCount() == rows);
		return a;
	}

	static <T extends Activity> T click(Activity a, int id, Class<T> next) {
		a.findViewById(id).performClick();
		return TestSupport.next(a, next);
	}

	static String waitText(Activity a, String text) {
		// Polls the screen's text until it holds the given text, then returns the whole text for
		// further checks.
		TestSupport.waitFor(() -> TestSupport.screenText(a).contains(text));
		return TestSupport.screenText(a);
	}

	static void has(String screen, String... texts) {
		// The failure message names the missing text and the screen it was searched in.
		for (String t : texts)
			assertTrue(t + " in " + screen, screen.contains(t));
	}

	static String toastAfter(Runnable action) {
		// Clearing the last toast first means only a toast raised by the action can end the wait.
		ShadowToast.reset();
		action.run();
		TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		return ShadowToast.getTextOfLatestToast();
	}

	static InformationActivity centre() {
		return TestSupport.start(InformationActivity.class);
	}

	/** Logs in as zhangsan and opens his visits from the personal centre. */
	static OutPataentRecordsListActivity visits() throws Exception {
		// Expects exactly two visits for this account.
		login("zhangsan", "123456");
		InformationActivity centre = centre();
		centre.findViewById(R.id.out_patient_records).performClick();
		return listed(centre, OutPataentRecordsListActivity.class, 2);
	}

	/** Taps row pos and waits for the diagnoses of the visit. */
	static OutPataentRecordsDetailActivity visit(OutPataentRecordsListActivity visits, int pos, String diagnosis) {
		// The detail screen loads its diagnoses after it starts, so the wait on the diagnosis text
		// keeps later clicks from racing the load.
		tap(visits, pos);
		OutPataentRecordsDetailActivity visit = TestSupport.next(visits, OutPataentRecordsDetailActivity.class);
		waitText(visit, diagnosis);
		return visit;
	}

	@Test
	public void frontPageTileOpensTheRecordsMenuAndItsRows() throws Exception {
		FrontPageActivity front = TestSupport.start(FrontPageActivity.class);
		// Before login the records tile leads to the login screen; after login the same tile opens
		// the records menu.
		click(front, R.id.person_info, UserLoginActivity.class);
		login("zhangsan", "123456");
		PersonInfoListActivity menu = click(front, R.id.person_info, PersonInfoListActivity.class);
		has(TestSupport.screenText(menu), "健康档案", "我的门诊记录", "我的住院记录", "我的化验记录", "我的检查记录", "我的预约历史", "下载管理");
		Class<?>[] targets = { OutPataentRecordsListActivity.class, MyLivingHisList.class, FullCheckType.class, ReportType.class,
				MyHisRegesitListActivity.class, DownloadActivity.class };
		// Row i of the menu must start targets[i]; getNextStartedActivity consumes each intent, so
		// the next iteration reads only the intent its own tap produced.
		for (int i = 0; i < targets.length; i++) {
			tap(menu, i);
			assertEquals(targets[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void aProfileWithoutIdCardIsSentToCompleteIt() throws Exception {
		// This account's profile lacks the fields the records need, so both entry points below
		// show a toast and then open the profile editor.
		login("lisi", "abc123");
		PersonInfoListActivity menu = TestSupport.start(PersonInfoListActivity.class);
		assertEquals("请先完善身份证号和就诊卡号", toastAfter(() -> tap(menu, 0)));
		TestSupport.next(menu, UserInfoDetailActivity.class);
		InformationActivity centre = centre();
		// The hospital-stay button asks for a different pair of fields than the records menu does.
		assertEquals("请先完善姓名和身份证号", toastAfter(() -> centre.findViewById(R.id.my_living_his).performClick()));
		TestSupport.next(centre, UserInfoDetailActivity.class);
	}

	@Test
	public void aVisitShowsItsDiagnosesPrescriptionsAndMedicines() throws Exception {
		// Builds on visits(): first account, two visits.
		OutPataentRecordsListActivity visits = visits();
		String screen = TestSupport.screenText(visits);
		has(screen, "我的门诊记录", "内科门诊\n2024-05-20", "发热门诊\n2024-08-02");
		OutPataentRecordsDetailActivity visit = visit(visits, 0, "急性支气管炎");
		has(TestSupport.screenText(visit), "门诊信息", "内科门诊", "王明", "2024-05-20", "  急性支气管炎  咳嗽");
		visit.findViewById(R.id.chufang).performClick();
		PrescriptionList prescriptions = listed(visit, PrescriptionList.class, 2);
		screen = TestSupport.screenText(prescriptions);
		has(screen, "西药处方", "中药处方");
		// The external-medicine prescription exists for this account (it appears in
		// MyPatientHisList below) but is not listed under the first visit.
		assertFalse(screen.contains("外用药处方"));
		tap(prescriptions, 0);
		PrescriptionMedicalList medicines = listed(prescriptions, PrescriptionMedicalList.class, 2);
		has(TestSupport.screenText(medicines), "阿莫西林胶囊", "复方甘草片");
		tap(medicines, 0);
		// Row 0 of the medicines opens its detail, which shows strength, dose, route, frequency,
		// amount, price and note.
		has(TestSupport.screenText(TestSupport.next(medicines, PrescriptionDetailActivity.class)), "处方药物详情",
				"阿莫西林胶囊", "0.25g×24粒", "0.5g", "口服", "一日三次", "2盒", "25.60", "饭后服用");
	}

	@Test
	public void aBillShowsItsCostCategoriesUnderTheirTotal() throws Exception {
		// The same visit is reached by waiting on its second diagnosis instead of its first.
		OutPataentRecordsDetailActivity visit = visit(visits(), 0, "咳嗽");
		visit.findViewById(R.id.fee).performClick();
		// Two bills for this visit; each row shows its invoice number and, below, the amount and
		// date.
		OutPataentFeeList bills = listed(visit, OutPataentFeeList.class, 2);
		has(TestSupport.screenText(bills), "发票号 FP0001", "86.10元  2024-05-20", "发票号 FP0002");
		tap(bills, 0);
		// The first bill's type list has four rows, and its text starts with the total before the
		// categories.
		OutPataentFeeTypeList types = listed(bills, OutPataentFeeTypeList.class, 4);
		has(TestSupport.screenText(types), "总金额:\n86.10元\n西药费\n42.60元\n中药费", "诊查费");
		// A total under one yuan keeps its leading zero.
		tap(bills, 1);
		// tap reuses the bill list, which is still open; listed picks up the type list it starts
		// next.
		has(TestSupport.screenText(listed(bills, OutPataentFeeTypeList.class, 2)), "总金额:\n0.50元");
		// A visit without bills lists none.
		OutPataentRecordsDetailActivity other = visit(visits(), 1, "病毒性感冒");
		other.findViewById(R.id.fee).performClick();
		// A fresh visits() logs in again and reopens the centre; the second visit's fee list must
		// set an adapter with zero rows.
		listed(other, OutPataentFeeList.class, 0);
	}

	@Test
	public void aHospitalStayShowsItsSummaryAndFees() throws Exception {
		login("zhangsan", "123456");
		InformationActivity centre = centre();
		centre.findViewById(R.id.my_living_his).performClick();
		// One past stay for this account, shown as ward plus diagnosis and a date range.
		MyLivingHisList stays = listed(centre, MyLivingHisList.class, 1);
		has(TestSupport.screenText(stays), "历史住院记录", "心内科一病区  冠状动脉粥样硬化性心脏病", "2024-03-01 至 2024-03-12");
		tap(stays, 0);
		LivingDetail stay = TestSupport.next(stays, LivingDetail.class);
		has(TestSupport.screenText(stay), "住院信息详情", "心内科", "2024-03-01", "心内科一病区", "2024-03-12");
		// R.id.leaving_memo on the stay screen opens the discharge summary, which loads after
		// start, so the wait is on its operation text.
		LivingMemoDesc brief = click(stay, R.id.leaving_memo, LivingMemoDesc.class);
		has(waitText(brief, "冠脉造影及支架植入术"), "出院小结", "Z0001", "2024-03-12", "出院后规律服药，一月后复诊");
		stay.findViewById(R.id.get_fee_list).performClick();
		MyLivingFeeList fees = listed(stay, MyLivingFeeList.class, 2);
		has(TestSupport.screenText(fees), "床位费\n500.00元", "药品费\n1260.40元");
		// Row 1 is the drug-fee category; its detail lists two items.
		tap(fees, 1);
		has(TestSupport.screenText(listed(fees, MyLivingFeeDetail.class, 2)), "住院费用详情", "阿司匹林肠溶片", "氯吡格雷片\n1200.00元");
	}

	@Test
	public void aStayEndingWithinTwoWeeksIsListedAfterTheBookingDatesWereFetched() throws Exception {
		// The booking screen has fetched its dates (from tomorrow); a stay that ends in a week is listed.
		login("zhangsan", "123456");
		// Clearing registDate and starting the booking screen makes the test wait until that
		// screen has stored fresh dates.
		InformationActivity.registDate = null;
		TestSupport.start(RegisteredType.class);
		TestSupport.waitFor(() -> InformationActivity.registDate != null);
		// Adds an admission to the server data for the first account, starting three days ago and
		// ending seven days from today, so it falls within two weeks of now whatever day the test
		// runs.
		TestSupport.server.list("admissions").put(new JSONObject().put("idCard", "330203198001011234").put("admissionNo", "Z0009")
				.put("ward", "呼吸科二病区").put("admissionDate", LocalDate.now().minusDays(3).toString())
				.put("dischargeDate", LocalDate.now().plusDays(7).toString()));
		InformationActivity centre = centre();
		centre.findViewById(R.id.my_living_his).performClick();
		// The stay list now holds the existing stay plus the new one.
		has(TestSupport.screenText(listed(centre, MyLivingHisList.class, 2)), "呼吸科二病区");
		FullCheckType type = click(centre, R.id.fullcheck_records, FullCheckType.class);
		type.findViewById(R.id.depart_name).performClick();
		// The full-check inpatient branch (depart_name) must list the same two stays.
		listed(type, LivingHisList.class, 2);
	}

	@Test
	public void myPrescriptionsOpenTheirHeaderOnceEach() throws Exception {
		login("zhangsan", "123456");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyPatientHisList.class);
		// Started with an explicit intent instead of from the centre; the same intent is reused
		// below to open the screen a second time.
		MyPatientHisList list = TestSupport.start(MyPatientHisList.class, intent);
		TestSupport.waitFor(() -> list(list).getAdapter() != null && list(list).getAdapter().getCount() == 3);
		has(TestSupport.screenText(list), "病人处方信息", "西药处方", "中药处方", "外用药处方", "李强  2024-08-02");
		tap(list, 0);
		PatientDetail detail = TestSupport.next(list, PatientDetail.class);
		has(TestSupport.screenText(detail), "处方信息详情", "R1001", "P1", "西药处方", "王明", "C1", "2024-05-20");
		detail.findViewById(R.id.prescription_detail).performClick();
		// The prescription button's intent carries the prescription id in presId; it is only
		// inspected, not started.
		assertEquals("P1", shadowOf(detail).getNextStartedActivity().getStringExtra("presId"));
		click(detail, R.id.diagnosis_detail, DiagnosisDetailActivity.class);
		// Opened again, the screen lists each prescription once.
		MyPatientHisList again = TestSupport.start(MyPatientHisList.class, intent);
		// Once the adapter is set the count must still be three; rows kept from the first opening
		// and appended again would make it six.
		TestSupport.waitFor(() -> list(again).getAdapter() != null);
		assertEquals(3, list(again).getAdapter().getCount());
	}

	/** Opens the user's report list of a kind (R.id.doctor_name: outpatient, depart_name: inpatient). */
	static CheckReportListActivity reports(int kind, int rows) throws Exception {
		login("zhangsan", "123456");
		InformationActivity centre = centre();
		// The report-type screen offers an inpatient and an outpatient choice; kind is the id of
		// the button to press.
		ReportType type = click(centre, R.id.image_check_records, ReportType.class);
		has(TestSupport.screenText(type), "检查单类型", "住院", "门诊");
		type.findViewById(kind).performClick();
		return listed(type, CheckReportListActivity.class, rows);
	}

	/** Opens the report in row pos, through its barcode's entries. */
	static CheckDetail report(CheckReportListActivity reports, int pos, String title) {
		tap(reports, pos);
		// Each report row opens a list of entries for its barcode, which holds one entry in this
		// data; its first row opens the detail.
		CheckReportSecondListActivity entries = listed(reports, CheckReportSecondListActivity.class, 1);
		tap(entries, 0);
		CheckDetail detail = TestSupport.next(entries, CheckDetail.class);
		waitText(detail, title);
		return detail;
	}

	@Test
	public void aCheckReportOpensItsWebPage() throws Exception {
		CheckReportListActivity reports = reports(R.id.doctor_name, 3);
		String screen = TestSupport.screenText(reports);
		// Three outpatient reports for this account, each shown as name and date.
		has(screen, "检查报告单列表", "腹部彩超\n2024-03-06", "腰椎DX", "常规心电图");
		// Pathology (source 17), inpatient reports and other people's reports are not listed.
		assertFalse(screen, screen.contains("胃黏膜病理") || screen.contains("胸部CT") || screen.contains("眼底照相"));
		CheckDetail detail = report(reports, 0, "肝胆胰脾彩超");
		has(TestSupport.screenText(detail), "检查报告详情", "肝脏形态大小正常，回声均匀", "腹部彩超", "2024-03-06", "彩色多普勒超声",
				"查看网页版报告");
		// R.id.leaving_memo is the report's action button; for this report it opens the web page.
		MainActivity page = click(detail, R.id.leaving_memo, MainActivity.class);
		WebView web = page.findViewById(R.id.web);
		// The web view must have loaded the file URL the test server gives for this report's HTML.
		assertEquals(TestSupport.server.fileUrl("report_A3001.html"), shadowOf(web).getLastLoadedUrl());
		has(TestSupport.screenText(page), "报告单详情");
	}

	@Test
	public void reportButtonsFollowTheReportKind() throws Exception {
		// An inpatient CT report has no file to open.
		CheckDetail ct = report(reports(R.id.depart_name, 1), 0, "胸部CT平扫");
		has(TestSupport.screenText(ct), "CT", "双肺未见明显异常");
		// For the inpatient CT the action button is hidden.
		assertEquals(View.GONE, ct.findViewById(R.id.leaving_memo).getVisibility());
		// An X-ray lists its images; one is on the report server, the other is not.
		CheckReportListActivity reports = reports(R.id.doctor_name, 3);
		CheckDetail dx = report(reports, 1, "腰椎正侧位片");
		has(TestSupport.screenText(dx), "DX", "下载报告单图片");
		dx.findViewById(R.id.leaving_memo).performClick();
		// Two image rows, one for each X-ray view.
		ReportFileListActivity files = listed(dx, ReportFileListActivity.class, 2);
		has(TestSupport.screenText(files), "检查单图片列表", "腰椎正位片", "腰椎侧位片");
		tap(files, 0);
		// The download starts after the screen checks the file, so the test waits for an intent to
		// be queued before reading it.
		TestSupport.waitFor(() -> shadowOf(files).peekNextStartedActivity() != null);
		Intent download = shadowOf(files).getNextStartedActivity();
		assertEquals(DownloadActivity.class.getName(), download.getComponent().getClassName());
		assertEquals(TestSupport.server.fileUrl("dx_A3002_1.png"), download.getStringExtra("url"));
		assertEquals("dx_A3002_1.png", download.getStringExtra("name"));
		// The intent names the file by its server URL and name and marks the kind as "1", the same
		// extras the download helper below builds.
		assertEquals("1", download.getStringExtra("type"));
		// The second image is not on the report server, so tapping it shows a toast instead of
		// starting a download.
		assertEquals("文件不存在", toastAfter(() -> tap(files, 1)));
		// An ECG downloads its file.
		CheckDetail ecg = report(reports, 2, "十二导联心电图");
		has(TestSupport.screenText(ecg), "心电类检查", "下载心电图报告单");
		ecg.findViewById(R.id.leaving_memo).performClick();
		// The ECG button starts a download of the PDF directly, without a file list.
		assertEquals(TestSupport.server.fileUrl("ecg_A3003.pdf"), shadowOf(ecg).getNextStartedActivity().getStringExtra("url"));
	}

	@Test
	public void missingReportsAndFilesSayWhy() throws Exception {
		login("zhangsan", "123456");
		// No report has barcode B9999, so the detail screen shows a message naming the barcode and
		// hides its detail view.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckDetail.class).putExtra("barcode", "B9999");
		CheckDetail detail = TestSupport.start(CheckDetail.class, intent);
		waitText(detail, "未找到条码号为B9999的报告");
		assertEquals(View.GONE, detail.findViewById(R.id.detail).getVisibility());
		// Report A3005 has no images, so the file list raises a toast as soon as it starts.
		intent = new Intent(RuntimeEnvironment.getApplication(), ReportFileListActivity.class).putExtra("applyNo", "A3005");
		ShadowToast.reset();
		TestSupport.start(ReportFileListActivity.class, intent);
		TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("没有找到报告单图片", ShadowToast.getTextOfLatestToast());
	}

	static int row(Activity a, String text) {
		// Matches rows by the string form of their adapter items; it throws when no row matches,
		// so callers also use it as an existence check.
		for (int i = 0; i < list(a).getAdapter().getCount(); i++)
			if (String.valueOf(list(a).getAdapter().getItem(i)).equals(text))
				return i;
		throw new AssertionError(text);
	}

	/** Opens the download manager for a file of the report server and downloads it. */
	static DownloadActivity download(String name) {
		// Builds the same intent the report file list sends: type "1", the server URL and the file
		// name.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadActivity.class).putExtra("type", "1")
				.putExtra("url", TestSupport.server.fileUrl(name)).putExtra("name", name);
		DownloadActivity manager = TestSupport.start(DownloadActivity.class, intent);
		has(TestSupport.screenText(manager), "文件管理", name, "点击开始下载");
		// Row 0 is the pending file; the list empties once the download finishes, and then the
		// already_loading tab switches to the downloaded files.
		tap(manager, 0);
		TestSupport.waitFor(() -> list(manager).getAdapter().getCount() == 0);
		manager.findViewById(R.id.already_loading).performClick();
		return manager;
	}

	@Test
	public void aDownloadedReportFileOpens() throws Exception {
		login("zhangsan", "123456");
		DownloadActivity manager = download("dx_A3002_1.png");
		// Downloads land in DownloadActivity.downloadDir under their own name.
		assertTrue(new File(DownloadActivity.downloadDir, "dx_A3002_1.png").isFile());
		tap(manager, row(manager, "dx_A3002_1.png"));
		ShowImgActivity show = TestSupport.next(manager, ShowImgActivity.class);
		ImageView image = show.findViewById(R.id.image);
		TestSupport.waitFor(() -> image.getDrawable() != null);
		// The test image is 640 pixels wide; zoom readings below are compared to fit, the scale
		// the view chose on its own, not to fixed numbers.
		assertEquals(640, image.getDrawable().getIntrinsicWidth());
		float fit = zoom(image);
		assertEquals(2 * fit, doubleTap(image), 0.01);
		// A pinch goes on from the double tap's zoom.
		pinch(image, 400, 500, 600);
		assertEquals(2.4 * fit, zoom(image), 0.01);
		// The back key first zooms out.
		assertTrue(image.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals(fit, zoom(image), 0.01);

		// A PDF opens in a viewer; a folder opens with the ways back.
		DownloadActivity pdf = download("ecg_A3003.pdf");
		tap(pdf, row(pdf, "ecg_A3003.pdf"));
		assertEquals("application/pdf", shadowOf(pdf).getNextStartedActivity().getType());
		// A subfolder with a copy of the PNG is made by hand to test folder navigation.
		File folder = new File(DownloadActivity.downloadDir, "2024");
		folder.mkdirs();
		Files.copy(new File(DownloadActivity.downloadDir, "dx_A3002_1.png").toPath(), new File(folder, "scan.png").toPath());
		pdf.findViewById(R.id.already_loading).performClick();
		tap(pdf, row(pdf, "2024"));
		// Inside the folder: two navigation rows plus scan.png.
		assertEquals(3, list(pdf).getAdapter().getCount());
		has(waitText(pdf, "返回根目录"), "返回上一层目录");
		tap(pdf, row(pdf, "scan.png"));
		ImageView scan = TestSupport.next(pdf, ShowImgActivity.class).findViewById(R.id.image);
		TestSupport.waitFor(() -> scan.getDrawable() != null);
		assertEquals(640, scan.getDrawable().getIntrinsicWidth());
		// Row 0 leads back to the root, where the first download is listed again.
		tap(pdf, 0);
		row(pdf, "dx_A3002_1.png");
		// Asked again for a file it holds, the manager shows the downloaded files.
		Intent again = new Intent(RuntimeEnvironment.getApplication(), DownloadActivity.class).putExtra("type", "1")
				.putExtra("url", TestSupport.server.fileUrl("ecg_A3003.pdf")).putExtra("name", "ecg_A3003.pdf");
		DownloadActivity done = TestSupport.start(DownloadActivity.class, again);
		// For a file already on disk, the manager opens with the downloaded-files tab selected.
		assertTrue(done.findViewById(R.id.already_loading).isSelected());
		row(done, "ecg_A3003.pdf");
		// Another user has a folder of his own.
		login("lisi", "abc123");
		DownloadActivity other = TestSupport.start(DownloadActivity.class);
		other.findViewById(R.id.already_loading).performClick();
		assertEquals(0, list(other).getAdapter().getCount());
	}

	/**
	 * The image matrix's first value is its horizontal scale, used here as the current zoom.
	 */
	private static float zoom(ImageView image) {
		float[] m = new float[9];
		image.getImageMatrix().getValues(m);
		return m[0];
	}

	/** Double-taps the picture and lets its zoom animate over 400 ms. */
	private static float doubleTap(ImageView image) throws InterruptedException {
		((GestureDetector.OnDoubleTapListener) image).onDoubleTap(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 100, 0));
		// The zoom animation runs about 400 ms; the test waits 450 ms of real time and also
		// advances the main looper by 450 ms, whichever clock the animation follows.
		Thread.sleep(450);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(450));
		return zoom(image);
	}

	/** Two fingers on one line: put down the first distance apart, then moved to each next. */
	private static void pinch(View v, int... apart) {
		// The first finger goes down at 400 minus half the first spread, the left point of the
		// pinch line at y = 200.
		v.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 400 - apart[0] / 2, 200, 0));
		for (int i = 0; i < apart.length; i++) {
			MotionEvent.PointerProperties[] p = { new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties() };
			MotionEvent.PointerCoords[] c = { new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords() };
			for (int f = 0; f < 2; f++) {
				p[f].id = f;
				p[f].toolType = MotionEvent.TOOL_TYPE_FINGER;
				// Finger 0 sits at 400 − spread/2 and finger 1 at 400 + spread/2; for spread 500
				// that gives x = 150 and x = 650.
				c[f].x = 400 + (f * 2 - 1) * apart[i] / 2;
				c[f].y = 200;
			}
			// The first event puts down the second pointer, index 1 shifted into the action; each
			// later event moves both fingers to the next spread.
			int action = i == 0 ? MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT
					: MotionEvent.ACTION_MOVE;
			v.onTouchEvent(MotionEvent.obtain(0, 0, action, 2, p, c, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0));
		}
	}

	/** The zoom view: a picture set before its first layout zooms too; a drag and a lift before a picture do no harm. */
	@Test
	public void theZoomViewBeforeItsLayoutAndItsPicture() throws Exception {
		// A view with no picture and no layout must take a whole drag and return true on lift
		// without failing.
		ImageViewScale empty = new ImageViewScale(RuntimeEnvironment.getApplication(), null);
		empty.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
		empty.onTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 160, 160, 0));
		assertTrue(empty.onTouchEvent(MotionEvent.obtain(0, 60, MotionEvent.ACTION_UP, 160, 160, 0)));
		ImageViewScale early = new ImageViewScale(RuntimeEnvironment.getApplication(), null);
		// A 640×480 bitmap set before the view is laid out at 320×480; the double tap must still
		// double the zoom the view settled on.
		early.setBitmapWithReset(Bitmap.createBitmap(640, 480, Bitmap.Config.RGB_565), true);
		early.layout(0, 0, 320, 480);
		assertEquals(2 * zoom(early), doubleTap(early), 0.01);
	}
}
