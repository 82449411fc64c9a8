/*
 * Drives the vaccine screens and the health-tool screens through Robolectric the way a user would,
 * and checks what each screen shows or what toast it raises. Most tests start from a menu, click a
 * row or button, and use TestSupport.next to start the activity that the click asked for, so each
 * step also checks which screen came next. Lists that are filled by the stub API server are
 * awaited with waitFor before anything is asserted. The tool tests (BMI, due date, smoking,
 * hepatitis B) check the text that the tool hands to ResultActivity.
 */
package zj.health.nbyy;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import zj.health.nbyy.ui.toolList.*;
import zj.health.nbyy.ui.yimiao.*;

/** Vaccines (预防接种) and the health tools (健康小工具). */
@RunWith(RobolectricTestRunner.class)
public class VaccineToolTest {
	@Before
	public void setUp() throws Exception {
		// Each test gets a new server with fresh data and a logged-out app, so no test depends on
		// what an earlier test left behind.
		TestSupport.reset();
	}

	/**
	 * Row positions on the vaccine menu: 0 opens the name search, 1 opens the birth-date schedule,
	 * 2 opens the notes.
	 */
	private static <T extends Activity> T menuRow(int position, Class<T> type) {
		YiMiaoActivity menu = TestSupport.start(YiMiaoActivity.class);
		shadowOf((ListView) menu.findViewById(android.R.id.list)).performItemClick(position);
		return TestSupport.next(menu, type);
	}

	private static ListView filled(Activity a) {
		ListView list = a.findViewById(android.R.id.list);
		// The adapter may be set or filled only after a server reply, so this runs the main looper
		// until at least one row exists, or fails after 10 s.
		TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
		return list;
	}

	private static <T extends Activity> T click(Activity a, int id, Class<T> type) {
		a.findViewById(id).performClick();
		// Fails unless the click started exactly the given activity, then starts that activity
		// with the intent the click produced.
		return TestSupport.next(a, type);
	}

	/**
	 * The month is zero-based, as in Calendar, and the button picks the kind of list: button_all
	 * gives the whole schedule and button2 gives only the doses due now.
	 */
	private static YiMiaoSearchActivity schedule(int year, int month, int day, int button) {
		YiMiaoSecondActivity second = menuRow(1, YiMiaoSecondActivity.class);
		((DatePicker) second.findViewById(R.id.mDatePicker)).updateDate(year, month, day);
		return click(second, button, YiMiaoSearchActivity.class);
	}

	@Test
	public void vaccineLookupByNameSearchesAgainAndShowsDetails() {
		YiMiaoFirstActivity first = menuRow(0, YiMiaoFirstActivity.class);
		((EditText) first.findViewById(R.id.edit)).setText("疫苗");
		YiMiaoSearchActivity search = click(first, R.id.start, YiMiaoSearchActivity.class);
		ListView list = filled(search);
		String screen = TestSupport.screenText(search);
		// The keyword matches three names; 卡介苗 does not contain 疫苗, so it appears only after the
		// second search with "卡介".
		assertEquals(3, list.getAdapter().getCount());
		assertTrue(screen, screen.contains("乙肝疫苗") && screen.contains("麻疹疫苗") && !screen.contains("卡介苗"));
		((EditText) search.findViewById(android.R.id.edit)).setText("卡介");
		search.findViewById(R.id.searchButton).performClick();
		TestSupport.waitFor(() -> list.getAdapter().getCount() == 1);
		assertTrue(TestSupport.screenText(search).contains("卡介苗"));
		shadowOf(list).performItemClick(0);
		YiMiaoDetailActivity detail = TestSupport.next(search, YiMiaoDetailActivity.class);
		TestSupport.waitFor(() -> TestSupport.screenText(detail).contains("结核病"));
		assertTrue(TestSupport.screenText(detail).contains("皮内注射"));
	}

	@Test
	public void noMatchOrUnknownVaccineIsSaid() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), YiMiaoSearchActivity.class);
		// The keywords extra makes the screen search at once, which is why filled can wait for a
		// non-empty list before the new query runs.
		YiMiaoSearchActivity search = TestSupport.start(YiMiaoSearchActivity.class, intent.putExtra("keywords", "乙肝"));
		ListView list = filled(search);
		((EditText) search.findViewById(android.R.id.edit)).setText("狂犬");
		search.findViewById(R.id.searchButton).performClick();
		TestSupport.waitFor(() -> "没有找到相关疫苗".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(0, list.getAdapter().getCount());
		// No vaccine has id 99, so the detail screen is expected to report that it has no data.
		intent = new Intent(RuntimeEnvironment.getApplication(), YiMiaoDetailActivity.class).putExtra("id", 99);
		TestSupport.start(YiMiaoDetailActivity.class, intent);
		TestSupport.waitFor(() -> "没有该疫苗的资料".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void scheduleForABirthDateListsEachDoseOnItsDate() {
		// Jan 31 is chosen for the month-end dates it produces: one month later gives 2024-02-29
		// and three months later gives 2024-04-30, so each dose date is clamped to the last day of
		// the shorter month.
		YiMiaoSearchActivity search = schedule(2024, Calendar.JANUARY, 31, R.id.button_all);
		ListAdapter rows = filled(search).getAdapter();
		assertEquals(8, rows.getCount());
		String screen = "";
		// Reads the adapter's items rather than the screen, so all eight rows are checked whether
		// or not each has a view.
		for (int i = 0; i < rows.getCount(); i++)
			screen += rows.getItem(i) + "\n";
		for (String dose : new String[] { "乙肝疫苗(2024-01-31)", "乙肝疫苗(2024-02-29)", "脊灰疫苗(2024-04-30)",
				"麻疹疫苗(2024-09-30)" })
			assertTrue(screen, screen.contains(dose));
	}

	@Test
	public void dueNowListsTheDosesOfTheChildsAgeInMonths() {
		Calendar birth = Calendar.getInstance();
		// The birth date is two months before the real current date, so exactly one dose, 脊灰疫苗, is
		// expected to be due at that age.
		birth.add(Calendar.MONTH, -2);
		YiMiaoSearchActivity search = schedule(birth.get(Calendar.YEAR), birth.get(Calendar.MONTH),
				birth.get(Calendar.DAY_OF_MONTH), R.id.button2);
		ListView list = filled(search);
		assertEquals(1, list.getAdapter().getCount());
		assertTrue(TestSupport.screenText(search).contains("脊灰疫苗\n"));
		shadowOf(list).performItemClick(0);
		YiMiaoDetailActivity detail = TestSupport.next(search, YiMiaoDetailActivity.class);
		TestSupport.waitFor(() -> TestSupport.screenText(detail).contains("脊髓灰质炎"));
	}

	@Test
	public void vaccinationNotesShowTheirTextAndClose() {
		YiMiaoAboutActivity about = menuRow(2, YiMiaoAboutActivity.class);
		String screen = TestSupport.screenText(about);
		assertTrue(screen, screen.contains("疫苗接种须知") && screen.contains("预防接种证"));
		about.findViewById(R.id.back).performClick();
		assertTrue(about.isFinishing());
	}

	@Test
	public void eachToolOpensItsIntroAndThenTheTool() {
		int[] buttons = { R.id.tool_button1, R.id.tool_button2, R.id.tool_button3, R.id.tool_button4 };
		String[] intros = { "身高质量指数", "二手烟", "末次月经", "两对半" };
		// The index i pairs each button with its intro text and its tool; all four intros use the
		// same PrefBmiActivity screen with different text.
		Class[] tools = { BmiActivity.class, SmokingActivity.class, YuChanActivity.class, YiGanActivity.class };
		ToolListActivity menu = TestSupport.start(ToolListActivity.class);
		assertTrue(TestSupport.screenText(menu).contains("健康小工具"));
		for (int i = 0; i < 4; i++) {
			PrefBmiActivity intro = click(menu, buttons[i], PrefBmiActivity.class);
			assertTrue(TestSupport.screenText(intro).contains(intros[i]));
			click(intro, R.id.prefbmi_compute, tools[i]);
		}
	}

	private static String bmi(String weight, String height) {
		BmiActivity a = TestSupport.start(BmiActivity.class);
		((EditText) a.findViewById(R.id.bmi_weight)).setText(weight);
		((EditText) a.findViewById(R.id.bmi_height)).setText(height);
		a.findViewById(R.id.bmi_compute).performClick();
		Intent next = shadowOf(a).getNextStartedActivity();
		// A null result means the tool started no screen, which is how the bad-input cases show
		// up.
		return next == null ? null : next.getStringExtra("result");
	}

	@Test
	public void bmiShowsTheValueAndItsBand() {
		BmiActivity a = TestSupport.start(BmiActivity.class);
		((EditText) a.findViewById(R.id.bmi_weight)).setText("70");
		((EditText) a.findViewById(R.id.bmi_height)).setText("175");
		ResultActivity result = click(a, R.id.bmi_compute, ResultActivity.class);
		String screen = TestSupport.screenText(result);
		// 70 kg at 175 cm gives 70 / 1.75² = 22.86, which is shown as 22.9 in the normal band.
		assertTrue(screen, screen.contains("调查结果") && screen.contains("您的BMI为22.9，体重正常"));
	}

	@Test
	public void bmiBandsAndBadInput() {
		assertEquals("您的BMI为16.3，体重过轻", bmi("50", "175"));
		// This pins the band edge: 73.4 / 3.0625 = 23.97, which must show as 24.0 and count as
		// overweight; 50 gives 16.3 (underweight) and 90 gives 29.4 (obese).
		assertEquals("您的BMI为24.0，超重", bmi("73.4", "175"));
		assertEquals("您的BMI为29.4，肥胖", bmi("90", "175"));
		for (String[] bad : new String[][] { { "", "175" }, { "70", "abc" }, { "70", "0" } }) {
			// Clears earlier toasts so that the assertion sees the toast raised by this input: an
			// empty weight, a non-numeric height, or a zero height.
			ShadowToast.reset();
			assertNull(bmi(bad[0], bad[1]));
			assertEquals("请输入正确的体重和身高", ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void dueDateIsTheLastPeriodPlus280Days() {
		YuChanActivity a = TestSupport.start(YuChanActivity.class);
		((DatePicker) a.findViewById(R.id.date_Pick)).updateDate(2023, Calendar.JANUARY, 1);
		ResultActivity result = click(a, R.id.yc_btn, ResultActivity.class);
		// Jan 1 is day 1 of 2023, and day 1 + 280 = day 281 of this non-leap year, which is Oct 8.
		assertTrue(TestSupport.screenText(result).contains("您的预产期是：2023年10月08日"));
	}

	@Test
	public void smokingTestCountsTheYesAnswers() {
		SmokingActivity a = TestSupport.start(SmokingActivity.class);
		for (int id : new int[] { R.id.smoke_q1, R.id.smoke_q3, R.id.smoke_q5 })
			((CheckBox) a.findViewById(id)).setChecked(true);
		ResultActivity result = click(a, R.id.smoke_btn, ResultActivity.class);
		// Three checked questions score 3 points, which falls in the moderate-harm band.
		assertTrue(TestSupport.screenText(result).contains("您的得分：3分。吸烟已对您的健康造成中度危害"));
	}

	@Test
	public void hepatitisBPairsSelectOneAnswerAndThePatternGivesTheReading() {
		YiGanActivity a = TestSupport.start(YiGanActivity.class);
		a.findViewById(R.id.yg_btn).performClick();
		// With no button selected, the reading is that the person has never been infected.
		assertTrue(shadowOf(a).getNextStartedActivity().getStringExtra("result").startsWith("未感染过乙肝病毒"));
		Button positive = a.findViewById(R.id.buttonC), negative = a.findViewById(R.id.buttonD);
		positive.performClick();
		negative.performClick();
		// C and D form one pair, so selecting D deselects C and only one answer per pair stays
		// selected.
		assertTrue(negative.isSelected() && !positive.isSelected());
		for (int id : new int[] { R.id.buttonA, R.id.buttonE, R.id.buttonH, R.id.buttonI })
			a.findViewById(id).performClick();
		ResultActivity result = click(a, R.id.yg_btn, ResultActivity.class);
		assertTrue(TestSupport.screenText(result).contains("大三阳"));
	}
}
