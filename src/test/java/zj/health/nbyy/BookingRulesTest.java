/*
 * Robolectric tests of the people one books for and of the rules the server applies to bookings.
 * Each test starts logged in through BookingTest.login, which the static import supplies together
 * with the click, pick, book, result and day helpers. Tests open DoctorDetail or the expert-clinic
 * work list directly with intents and book through the confirm screens. Activity results are
 * forwarded by hand with receiveResult. Outcomes are checked through the result screen text, the
 * button visibility and the test server's lists.
 */
package zj.health.nbyy;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static zj.health.nbyy.BookingTest.*;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import zj.health.nbyy.db.dao.PeopleStore;
import zj.health.nbyy.ui.info.UserLoginActivity;
import zj.health.nbyy.ui.registered.*;

/** The people one books for, and the booking rules: full slots, stopped schedules, the window. */
@RunWith(RobolectricTestRunner.class)
public class BookingRulesTest {
	/**
	 * Every test starts with a fresh server state and a logged-in user.
	 */
	@Before
	public void setUp() throws Exception {
		TestSupport.reset();
		login("zhangsan", "123456");
	}

	/**
	 * text1 and text2 hold the person's name and ID card on both the confirm and the add screens.
	 */
	static void type(Activity a, String name, String idCard) {
		((EditText) a.findViewById(R.id.text1)).setText(name);
		((EditText) a.findViewById(R.id.text2)).setText(idCard);
	}

	/**
	 * DoctorDetail reads the ids, the time of day and the date as string extras; the method
	 * returns once the date is shown, which means the schedule has loaded.
	 */
	static DoctorDetail doctor(int id, int department, int fromToday, String outTime) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DoctorDetail.class).putExtra("id", "" + id)
				.putExtra("departmentId", "" + department).putExtra("outTime", outTime).putExtra("begDate", day(fromToday));
		DoctorDetail detail = TestSupport.start(DoctorDetail.class, intent);
		waitText(detail, day(fromToday));
		return detail;
	}

	/** Confirms the booking of the department's first schedule that day, as the expert clinic does. */
	static String commit(int department, int fromToday) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisteredDoctorWorkListActivity.class)
				.putExtra("departmentId", (long) department).putExtra("schedul", day(fromToday));
		Registeredcommit commit = pick(TestSupport.start(RegisteredDoctorWorkListActivity.class, intent), android.R.id.list, 0,
				Registeredcommit.class);
		// The nomorl button confirms the booking on this screen.
		commit.findViewById(R.id.nomorl).performClick();
		return result(commit);
	}

	@Test
	public void peopleBookedForAreKeptPickedAndDeleted() {
		// The confirm screen starts with the logged-in user's ID card; with nobody saved yet, the
		// list button only gives the no-data toast.
		OtherInfoActivity info = TestSupport.start(OtherInfoActivity.class);
		assertEquals("330203198001011234", ((EditText) info.findViewById(R.id.text2)).getText().toString());
		info.findViewById(R.id.btn_cancel).performClick();
		TestSupport.waitFor(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
		// Empty fields are refused and the screen stays open.
		type(info, "", "");
		info.findViewById(R.id.btn_ok).performClick();
		assertFalse(info.isFinishing());
		type(info, "李小四", "330203201201011111");
		info.findViewById(R.id.btn_ok).performClick();
		// A valid person is returned to the caller, and the later visit shows that the person was
		// also saved for reuse.
		assertEquals("李小四", shadowOf(info).getResultIntent().getStringExtra("name"));

		OtherInfoActivity again = TestSupport.start(OtherInfoActivity.class);
		ShowPeopleList people = click(again, R.id.btn_cancel, ShowPeopleList.class);
		assertTrue(TestSupport.screenText(people).contains("李小四"));
		shadowOf((ListView) people.findViewById(android.R.id.list)).performItemClick(0);
		// Robolectric does not deliver results between activities, so the list's result is passed
		// back to the confirm screen by hand.
		shadowOf(again).receiveResult(new Intent(again, ShowPeopleList.class), shadowOf(people).getResultCode(),
				shadowOf(people).getResultIntent());
		TestSupport.waitFor(() -> ((EditText) again.findViewById(R.id.text1)).getText().toString().equals("李小四"));
		assertEquals("330203201201011111", ((EditText) again.findViewById(R.id.text2)).getText().toString());

		ShowPeopleList list = click(again, R.id.btn_cancel, ShowPeopleList.class);
		ListView rows = list.findViewById(android.R.id.list);
		// A long press deletes the row from the list and from the store, which is checked by
		// opening a new PeopleStore on the list's context.
		rows.getOnItemLongClickListener().onItemLongClick(rows, null, 0, 0);
		assertEquals(0, rows.getAdapter().getCount());
		PeopleStore store = new PeopleStore(list);
		store.open();
		assertTrue(store.queryAll().isEmpty());
	}

	@Test
	public void aFullSlotAStoppedScheduleAndADateOutsideTheWindowAreRefused() {
		// The first booking of day 5's afternoon slot succeeds and leaves no numbers, so the slot
		// then shows zero remaining and hides the booking button.
		assertTrue(book(doctor(13, 1, 5, "P")).contains("正在发送短信"));
		DoctorDetail full = doctor(13, 1, 5, "P");
		assertTrue(TestSupport.screenText(full).contains("剩余号\n0"));
		assertEquals(View.GONE, full.findViewById(R.id.btn_regist).getVisibility());
		// The server also refuses a direct confirmation of the full slot.
		assertTrue(commit(1, 5).contains("该时段已约满"));

		// A stopped schedule shows the stopped flag as yes and offers no booking.
		DoctorDetail stopped = doctor(14, 3, 1, "A");
		assertTrue(TestSupport.screenText(stopped).contains("停诊\n是"));
		assertEquals(View.GONE, stopped.findViewById(R.id.btn_regist).getVisibility());

		// The window starts tomorrow, so today is refused while tomorrow is accepted.
		assertTrue(commit(1, 0).contains("该日期不在可预约时间内"));
		assertTrue(commit(1, 1).contains("正在发送短信"));
	}

	@Test
	public void aDoctorWithNoScheduleThatDayOffersNoBooking() throws Exception {
		// Day 30 has no schedule for this doctor, so nothing shows a date to wait for.
		DoctorDetail none = TestSupport.start(DoctorDetail.class, new Intent(RuntimeEnvironment.getApplication(),
				DoctorDetail.class).putExtra("id", "11").putExtra("departmentId", "1").putExtra("begDate", day(30)));
		// A short sleep lets the load finish, and the always-true wait then runs what it posted
		// before the button is checked.
		Thread.sleep(300);
		TestSupport.waitFor(() -> true);
		assertEquals(View.GONE, none.findViewById(R.id.btn_regist).getVisibility());
	}

	@Test
	public void leavingTheConfirmScreenBooksNothing() throws Exception {
		DoctorDetail detail = doctor(11, 1, 1, "A");
		OtherInfoActivity info = click(detail, R.id.btn_regist, OtherInfoActivity.class);
		// Back on the confirm screen ends it without a person; both the result it set and a plain
		// cancel are delivered, and neither starts a booking.
		info.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		shadowOf(detail).receiveResult(new Intent(detail, OtherInfoActivity.class), shadowOf(info).getResultCode(), null);
		shadowOf(detail).receiveResult(new Intent(detail, OtherInfoActivity.class), Activity.RESULT_CANCELED, null);
		Thread.sleep(300);
		TestSupport.waitFor(() -> true);
		assertNull(shadowOf(detail).peekNextStartedActivity());
		// The server's bookings list still holds only the one booking it started with.
		assertEquals(1, TestSupport.server.list("bookings").length());
	}

	@Test
	public void aLoggedOutUserLogsInBeforeBookingOrSeeingBookings() throws Exception {
		// A second reset undoes the login from setUp, so the booking button and my-bookings both
		// lead to the login screen.
		TestSupport.reset();
		DoctorDetail detail = doctor(11, 1, 1, "A");
		TestSupport.waitFor(() -> detail.findViewById(R.id.btn_regist).getVisibility() == View.VISIBLE);
		click(detail, R.id.btn_regist, UserLoginActivity.class);
		click(TestSupport.start(RegisteredType.class), R.id.my_his_regist, UserLoginActivity.class);
	}

	@Test
	public void theDoctorListsNextPageAddsToTheFirst() throws Exception {
		// Clones the first doctor and its schedule eight times with ids 90 to 97, so that the
		// doctor list needs a second page.
		JSONArray doctors = TestSupport.server.list("regDoctors"), schedules = TestSupport.server.list("schedules");
		for (int i = 0; i < 8; i++) {
			doctors.put(new JSONObject(doctors.get(0).toString()).put("id", 90 + i).put("name", "医生" + i));
			schedules.put(new JSONObject(schedules.get(0).toString()).put("doctorId", 90 + i));
		}
		RegisteredDoctorWeekList week = click(entry(), R.id.doctor_name, RegisteredDoctorWeekList.class);
		ListView list = filled(week, android.R.id.list);
		// 11 rows: the first page plus the last row at position 10; clicking that row loads the
		// rest and the count rises to 12.
		assertEquals(11, list.getAdapter().getCount());
		list.getAdapter().getView(10, null, list).performClick();
		TestSupport.waitFor(() -> list.getAdapter().getCount() == 12);
	}
}
