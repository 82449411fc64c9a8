/*
 * Robolectric tests of appointment booking from the entry screen through department, date and
 * doctor, the expert and normal clinic flows, and the user's own bookings. The static helpers are
 * shared with BookingRulesTest. They log in straight through MessageUtil.post, click or pick list
 * rows and take the started activity, and forward activity results by hand. They also wait for
 * asynchronous text, and build dates relative to today as ISO strings. Tests follow one path
 * screen by screen, asserting the text each step shows. They end on the result screen or the
 * server's bookings list.
 */
package zj.health.nbyy;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import java.time.LocalDate;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import zj.health.nbyy.model.UserInfo;
import zj.health.nbyy.ui.FrontPageActivity;
import zj.health.nbyy.ui.his_regist.*;
import zj.health.nbyy.ui.info.InformationActivity;
import zj.health.nbyy.ui.info.MyHisRegesitListActivity;
import zj.health.nbyy.ui.info.UserRegisteredQueryActivity;
import zj.health.nbyy.ui.registered.*;
import zj.health.nbyy.util.MessageUtil;

/** Appointment booking: the entry, booking by department, by date, by doctor, the expert/normal flow, my bookings. */
@RunWith(RobolectricTestRunner.class)
public class BookingTest {
	/**
	 * registDate is cleared so that entry() can wait for the entry screen to load it again from
	 * the server.
	 */
	@Before
	public void setUp() throws Exception {
		TestSupport.reset();
		InformationActivity.registDate = null;
		login("zhangsan", "123456");
	}

	/** Logs in with api.user.login and keeps the session as the login screen does. */
	static void login(String name, String password) throws Exception {
		// Sends the password as its MD5 hex digest and no session, as a fresh login has none.
		JSONObject reply = MessageUtil.post(RuntimeEnvironment.getApplication(), "api.user.login", new JSONObject()
				.put("loginName", name).put("loginPassword", MessageUtil.encrypt(password)), null);
		// The reply's return_params holds the session id and the user object.
		JSONObject p = reply.getJSONObject("return_params");
		// Sets the same static login state that the screens read, so no login screen is needed.
		InformationActivity.loggedIn = true;
		InformationActivity.sessionId = p.getString("session_id");
		FrontPageActivity.currentUser = new UserInfo(p.getJSONObject("obj"));
	}

	static <T extends Activity> T click(Activity a, int id, Class<T> type) {
		a.findViewById(id).performClick();
		return TestSupport.next(a, type);
	}

	/**
	 * Waits until the list's adapter has at least one row, since rows arrive after a server call.
	 */
	static ListView filled(Activity a, int id) {
		ListView list = a.findViewById(id);
		TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
		return list;
	}

	/**
	 * Clicks a row through the list's shadow, which calls its item-click listener, then takes the
	 * activity that listener started.
	 */
	static <T extends Activity> T pick(Activity a, int listId, int position, Class<T> type) {
		shadowOf(filled(a, listId)).performItemClick(position);
		return TestSupport.next(a, type);
	}

	static String waitText(Activity a, String text) {
		TestSupport.waitFor(() -> TestSupport.screenText(a).contains(text));
		return TestSupport.screenText(a);
	}

	/**
	 * The entry screen loads the booking window asynchronously; a non-null registDate shows that
	 * it has arrived.
	 */
	static RegisteredType entry() {
		RegisteredType type = click(TestSupport.start(FrontPageActivity.class), R.id.order_number, RegisteredType.class);
		TestSupport.waitFor(() -> InformationActivity.registDate != null);
		return type;
	}

	/** The result screen that a booking screen opens once the server replied. */
	static String result(Activity a) {
		// The result screen starts only after the server replies, so the test waits for the start
		// to be recorded before taking it.
		TestSupport.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
		return TestSupport.screenText(TestSupport.next(a, RegisteredcommitResult.class));
	}

	/** Books the doctor's shown schedule for the person on the confirm screen. */
	static String book(DoctorDetail detail) {
		// The booking button appears only once the schedule has loaded.
		TestSupport.waitFor(() -> detail.findViewById(R.id.btn_regist).getVisibility() == View.VISIBLE);
		OtherInfoActivity info = click(detail, R.id.btn_regist, OtherInfoActivity.class);
		// Confirms the person already filled in on the confirm screen, which is the logged-in user
		// unless changed.
		info.findViewById(R.id.btn_ok).performClick();
		assertTrue(info.isFinishing());
		// The confirm screen's result is forwarded by hand; the doctor screen then sends the
		// booking.
		shadowOf(detail).receiveResult(new Intent(detail, OtherInfoActivity.class), shadowOf(info).getResultCode(),
				shadowOf(info).getResultIntent());
		return result(detail);
	}

	/**
	 * An ISO yyyy-MM-dd date offset from today, e.g. day(1) is tomorrow's date.
	 */
	static String day(int fromToday) {
		return LocalDate.now().plusDays(fromToday).toString();
	}

	@Test
	public void entryLoadsTheWindowFromTheServersTodayAndOffersFourWays() {
		String screen = TestSupport.screenText(entry());
		// The window runs from tomorrow, day(1), to day(15), by the server's date for today.
		assertEquals(day(1), InformationActivity.registDate);
		assertEquals(day(15), InformationActivity.registEndDate);
		assertFalse(InformationActivity.registDay.isEmpty());
		for (String way : new String[] { "按科室预约", "按医生预约", "按日期预约", "我的预约挂号信息" })
			assertTrue(screen, screen.contains(way));
	}

	@Test
	public void bookByDepartmentDateAndDoctor() {
		RegisteredFacultyType types = click(entry(), R.id.depart_name, RegisteredFacultyType.class);
		RegisteredDepartmentList departments = click(types, R.id.depart_type_1, RegisteredDepartmentList.class);
		ListView list = filled(departments, android.R.id.list);
		assertTrue(waitText(departments, "心血管内科").contains("消化内科"));
		((EditText) departments.findViewById(android.R.id.edit)).setText("心血管");
		departments.findViewById(R.id.searchButton).performClick();
		TestSupport.waitFor(() -> list.getAdapter().getCount() == 1);
		ShowTimeList dates = pick(departments, android.R.id.list, 0, ShowTimeList.class);
		String screen = waitText(dates, "高血压");
		// Each date row shows the date, the department and the count of numbers left.
		assertTrue(screen, screen.contains("心血管内科") && screen.contains(day(1) + "\n心血管内科  剩余5个号"));
		assertEquals(4, filled(dates, android.R.id.list).getAdapter().getCount());
		RegisteredDoctorList doctors = pick(dates, android.R.id.list, 0, RegisteredDoctorList.class);
		filled(doctors, R.id.list2);
		screen = TestSupport.screenText(doctors);
		assertTrue(screen, screen.contains("王建国") && screen.contains("陈静"));
		DoctorDetail detail = pick(doctors, android.R.id.list, 0, DoctorDetail.class);
		screen = waitText(detail, "王建国");
		// The detail shows the schedule's date with its half-day, here the morning.
		assertTrue(screen, screen.contains(day(1) + "(上午)") && screen.contains("冠心病"));
		screen = book(detail);
		assertTrue(screen, screen.contains("正在发送短信"));
	}

	@Test
	public void bookByDateThenClinicTypeDepartmentAndDoctor() {
		WeekTimeList week = click(entry(), R.id.date_time, WeekTimeList.class);
		ListView days = filled(week, android.R.id.list);
		// One row per day of the window: row 0 is day(1) with its weekday and row 14 is day(15).
		assertEquals(15, days.getAdapter().getCount());
		assertTrue(((String) days.getAdapter().getItem(0)).startsWith(day(1) + "   星期"));
		assertTrue(((String) days.getAdapter().getItem(14)).startsWith(day(15)));
		// Row 1 is day(2), which has two departments in clinic type 1.
		RegisteredFacultyType types = pick(week, android.R.id.list, 1, RegisteredFacultyType.class);
		RegisteredTimeDepartmentList departments = click(types, R.id.depart_type_1, RegisteredTimeDepartmentList.class);
		assertEquals(2, filled(departments, android.R.id.list).getAdapter().getCount());
		RegisteredDoctorList doctors = pick(departments, android.R.id.list, 1, RegisteredDoctorList.class);
		DoctorDetail detail = pick(doctors, android.R.id.list, 0, DoctorDetail.class);
		String screen = waitText(detail, "刘洋");
		assertTrue(screen, screen.contains("消化内科") && screen.contains(day(2)));
		assertTrue(book(detail).contains("正在发送短信"));
	}

	@Test
	public void bookByDoctorFromTheListOrASearch() {
		RegisteredDoctorWeekList doctors = click(entry(), R.id.doctor_name, RegisteredDoctorWeekList.class);
		ListView list = filled(doctors, android.R.id.list);
		assertTrue(waitText(doctors, "王建国").contains("赵敏"));
		RegisteredDoctorDepartmentList schedule = pick(doctors, android.R.id.list, 0, RegisteredDoctorDepartmentList.class);
		String screen = waitText(schedule, day(3));
		// The doctor's schedule list starts at tomorrow and leaves out today; row 1 opens day(3).
		assertTrue(screen, screen.contains(day(1)) && !screen.contains(day(0)));
		assertTrue(waitText(pick(schedule, android.R.id.list, 1, DoctorDetail.class), "王建国").contains(day(3)));

		((EditText) doctors.findViewById(android.R.id.edit)).setText("刘");
		doctors.findViewById(R.id.searchButton).performClick();
		TestSupport.waitFor(() -> list.getAdapter().getCount() == 1);
		DoctorShowTimeList times = pick(doctors, android.R.id.list, 0, DoctorShowTimeList.class);
		assertEquals(3, filled(times, android.R.id.list).getAdapter().getCount());
		DoctorDetail detail = pick(times, android.R.id.list, 2, DoctorDetail.class);
		assertTrue(waitText(detail, "刘洋").contains("心血管内科"));
		assertTrue(book(detail).contains("正在发送短信"));
	}

	@Test
	public void expertClinicBooksADoctorForAnAddedPerson() throws Exception {
		RegisteredMain main = TestSupport.start(RegisteredMain.class);
		RegisteredDepartmentListMirror departments = click(main, R.id.expert, RegisteredDepartmentListMirror.class);
		DepartmentDetail department = pick(departments, android.R.id.list, 0, DepartmentDetail.class);
		String screen = waitText(department, "门诊楼二楼东区");
		assertTrue(screen, screen.contains("心血管内科") && screen.contains("普通门诊") && screen.contains(day(0)));
		// Row 1 of the department's times opens the work list, which has two doctors.
		RegisteredDoctorWorkListActivity work = pick(department, R.id.show_time_list, 1, RegisteredDoctorWorkListActivity.class);
		assertEquals(2, filled(work, android.R.id.list).getAdapter().getCount());
		Registeredcommit commit = pick(work, android.R.id.list, 0, Registeredcommit.class);
		assertTrue(TestSupport.screenText(commit).contains("王建国"));
		// Adds a person from the confirm screen; the result is forwarded by hand, so the people
		// list then holds the user and the added person.
		UserAddActivity add = click(commit, R.id.user_add, UserAddActivity.class);
		((EditText) add.findViewById(R.id.text1)).setText("张小三");
		((EditText) add.findViewById(R.id.text2)).setText("330203201001011234");
		add.findViewById(R.id.add).performClick();
		shadowOf(commit).receiveResult(new Intent(commit, UserAddActivity.class), shadowOf(add).getResultCode(),
				shadowOf(add).getResultIntent());
		ListView people = commit.findViewById(R.id.user_info_list);
		assertEquals(2, people.getAdapter().getCount());
		// Row 1, the added person, is chosen, so the server's booking carries that name.
		shadowOf(people).performItemClick(1);
		commit.findViewById(R.id.nomorl).performClick();
		assertTrue(result(commit).contains("正在发送短信"));
		assertTrue(TestSupport.server.list("bookings").toString().contains("张小三"));
	}

	@Test
	public void normalClinicBooksADateForTheUser() throws Exception {
		RegisteredMain main = TestSupport.start(RegisteredMain.class);
		RegisteredDepartmentListMirror departments = click(main, R.id.nomorl, RegisteredDepartmentListMirror.class);
		DepartmentSelectDateActivity dates = pick(departments, android.R.id.list, 1, DepartmentSelectDateActivity.class);
		assertTrue(waitText(dates, "消化内科").contains(day(2)));
		RegisteredcommitMirror commit = pick(dates, R.id.show_time_list, 0, RegisteredcommitMirror.class);
		assertTrue(TestSupport.screenText(commit).contains("上午"));
		commit.findViewById(R.id.nomorl).performClick();
		assertTrue(result(commit).contains("正在发送短信"));
		// Index 1 is the new booking, after the one the server already held.
		assertTrue(TestSupport.server.list("bookings").getJSONObject(1).toString().contains("张三"));
	}

	/** Books a schedule directly on the server, as the booking screens send it; returns the reply. */
	static JSONObject bookOnServer(int department, int doctor, int fromToday, String outTime) throws Exception {
		// The patient is the logged-in user, with the same ID card that the confirm screen fills
		// in.
		JSONObject p = new JSONObject().put("name", "张三").put("idcard", "330203198001011234").put("departmentId", department)
				.put("doctorId", doctor).put("schedulDate", day(fromToday)).put("outTime", outTime);
		return MessageUtil.post(RuntimeEnvironment.getApplication(), "api.registered.number", p, InformationActivity.sessionId)
				.getJSONObject("return_params");
	}

	@Test
	public void myBookingsShowTheBookingAndCancelItWithTheCodeAndAReason() throws Exception {
		// Books day(2)'s afternoon with doctor 12 in department 1, so the list shows it beside the
		// booking that was already visited.
		bookOnServer(1, 12, 2, "P");
		HisRegistListActivity mine = click(entry(), R.id.my_his_regist, HisRegistListActivity.class);
		assertEquals(2, filled(mine, android.R.id.list).getAdapter().getCount());
		String screen = TestSupport.screenText(mine);
		assertTrue(screen, screen.contains(day(2) + " 下午 心血管内科 陈静") && screen.contains("张三  未就诊") && screen.contains("已就诊"));
		// Row 0, the visited booking, offers no cancel button, which is regist_memo.
		assertEquals(View.GONE, pick(mine, android.R.id.list, 0, HisRegistDetailActivity.class).findViewById(R.id.regist_memo).getVisibility());
		HisRegistDetailActivity detail = pick(mine, android.R.id.list, 1, HisRegistDetailActivity.class);
		JSONObject booking = TestSupport.server.list("bookings").getJSONObject(1);
		// The verification code comes from the server's record of the booking at index 1.
		String code = booking.getString("scheduleVercode");
		assertTrue(TestSupport.screenText(detail).contains(code));
		detail.findViewById(R.id.regist_memo).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestSupport.waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
		CancelReasonActivity reason = TestSupport.next(detail, CancelReasonActivity.class);
		((EditText) reason.findViewById(R.id.text1)).setText("000000".equals(code) ? "111111" : "000000");
		reason.findViewById(R.id.btn_ok).performClick();
		assertEquals("验证码不正确", ShadowToast.getTextOfLatestToast());
		((EditText) reason.findViewById(R.id.text1)).setText(code);
		((EditText) reason.findViewById(R.id.text2)).setText("临时有事");
		reason.findViewById(R.id.btn_ok).performClick();
		// The reason screen's result is forwarded by hand; the detail then asks the server to
		// cancel and finishes.
		shadowOf(detail).receiveResult(new Intent(detail, CancelReasonActivity.class), shadowOf(reason).getResultCode(),
				shadowOf(reason).getResultIntent());
		TestSupport.waitFor(() -> detail.isFinishing());
		assertEquals("取消预约成功", ShadowToast.getTextOfLatestToast());
		// The reason typed is stored on the server's booking, and the list reopened from the
		// detail shows that booking as void.
		assertEquals("临时有事", booking.getString("cancelReason"));
		assertTrue(waitText(TestSupport.next(detail, HisRegistListActivity.class), "已作废").contains("陈静"));
		// Once cancelled, the same slot can be booked again: the server's reply carries retCode
		// "0".
		assertEquals("0", bookOnServer(1, 12, 2, "P").getString("retCode"));
	}

	@Test
	public void personalCentreHistoryAndTheBookingQuery() throws Exception {
		// The personal centre's history lists one booking, whose detail shows its doctor.
		bookOnServer(1, 12, 2, "P");
		InformationActivity centre = TestSupport.start(InformationActivity.class);
		MyHisRegesitListActivity history = click(centre, R.id.my_his_regist, MyHisRegesitListActivity.class);
		assertEquals(1, filled(history, android.R.id.list).getAdapter().getCount());
		HisRegistDetailActivity detail = pick(history, android.R.id.list, 0, HisRegistDetailActivity.class);
		assertTrue(TestSupport.screenText(detail).contains("刘洋"));
		// The query screen takes webid and resSource extras and lists the matching booking.
		Intent query = new Intent(centre, UserRegisteredQueryActivity.class).putExtra("webid", "2").putExtra("resSource", "2");
		UserRegisteredQueryActivity found = TestSupport.start(UserRegisteredQueryActivity.class, query);
		assertEquals(1, filled(found, android.R.id.list).getAdapter().getCount());
		assertTrue(TestSupport.screenText(found).contains("陈静"));
	}
}
