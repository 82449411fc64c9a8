/*
 * Runs the symptom checker in Robolectric from the front-page tile to the list of possible
 * diseases. Age and sex come from the "settings" preferences, either entered in a first-use dialog
 * or preset by the tests. Chosen symptoms and their answers are held in static maps of
 * SymptomListActivity, which setUp clears. Body-picture taps, body-part lists and keyword search
 * lead to symptoms; symptoms with questions pass through a question screen first, and confirming
 * the chosen symptoms sends age, sex and answers as JSON to the disease list. Without a logged-in
 * account the checker opens only three times before a registration reminder.
 */
package zj.health.nbyy;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import zj.health.nbyy.model.IdNameItem;
import zj.health.nbyy.ui.FrontPageActivity;
import zj.health.nbyy.ui.WelcomeActivity;
import zj.health.nbyy.ui.info.InformationActivity;
import zj.health.nbyy.ui.symptom.*;

/** The symptom checker from the front page's tile to the possible diseases, and its trial limit. */
@RunWith(RobolectricTestRunner.class)
public class SymptomTest {
	@Before
	public void setUp() throws Exception {
		TestSupport.reset();
		// The chosen symptoms, their answers and the checker's age and sex are static, so they are
		// reset here or they would carry over between tests.
		SymptomListActivity.symptomList.clear();
		SymptomListActivity.symptomSelections.clear();
		SymptomCheckerActivity.age = -1;
		SymptomCheckerActivity.isMale = true;
	}

	private SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE);
	}

	private void settings(int age, boolean male) {
		// commit writes at once, so a checker opened next reads these values.
		prefs().edit().putInt("sAge", age).putBoolean("sIsMale", male).commit();
	}

	private SymptomCheckerActivity openChecker(FrontPageActivity front) {
		front.findViewById(R.id.symptom_check).performClick();
		return TestSupport.next(front, SymptomCheckerActivity.class);
	}

	/** What the checker opens for a body part: the part's symptoms. */
	private PossibleSymptomListActivity part(int id, String name) {
		// Starts the symptom list for a body part directly with its id and name, as the checker
		// would, and waits until its adapter is set.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PossibleSymptomListActivity.class);
		PossibleSymptomListActivity a = TestSupport.start(PossibleSymptomListActivity.class,
				intent.putExtra("id", id).putExtra("name", name));
		ListView list = a.findViewById(android.R.id.list);
		TestSupport.waitFor(() -> list.getAdapter() != null);
		return a;
	}

	private void click(ListView list, String text) {
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			if (text.equals(((IdNameItem) list.getItemAtPosition(i)).name)) {
				// Rows are found by the name of their IdNameItem; a missing name fails the test.
				list.performItemClick(null, i, 0);
				return;
			}
		fail("no row " + text);
	}

	private <T extends Activity> T waitNext(Activity from, Class<T> type) {
		Intent[] next = new Intent[1];
		// Polls until the activity has queued an intent; the one-element array lets the lambda
		// store the intent it read.
		TestSupport.waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
		assertEquals(type.getName(), next[0].getComponent().getClassName());
		return TestSupport.start(type, next[0]);
	}

	private void tap(SymptomCheckerActivity checker, int imageId, float fx, float fy) {
		ImageView image = checker.findViewById(imageId);
		Drawable d = image.getDrawable();
		// The drawable's bounds mapped through the image matrix give where the picture is drawn,
		// so fx and fy are fractions of the picture, not of the view; (.5, .05) is near the top
		// centre.
		RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
		image.getImageMatrix().mapRect(r);
		float x = r.left + fx * r.width(), y = r.top + fy * r.height();
		long t = SystemClock.uptimeMillis();
		image.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		image.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
		// The down and up are 50 ms apart; idling one second lets the click be handled and any
		// activity be started.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	@Test
	public void firstUseAsksAgeAndSexAndKeepsThem() {
		SymptomCheckerActivity checker = openChecker(TestSupport.start(FrontPageActivity.class));
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		EditText age = dialog.findViewById(R.id.age);
		// Both zero and text are refused with the same toast, and the dialog stays open.
		for (String bad : new String[] { "0", "abc" }) {
			age.setText(bad);
			dialog.findViewById(R.id.ok).performClick();
			assertEquals("请输入有效的年龄", ShadowToast.getTextOfLatestToast());
			assertTrue(dialog.isShowing());
		}
		// Chooses the second sex option, stored afterwards as not male.
		dialog.findViewById(android.R.id.button2).performClick();
		age.setText("35");
		dialog.findViewById(R.id.ok).performClick();
		assertFalse(dialog.isShowing());
		assertEquals(35, prefs().getInt("sAge", -1));
		assertFalse(prefs().getBoolean("sIsMale", true));
		// For the saved sex a tap at the picture's centre opens the pelvic region, while the male
		// picture gives the abdomen there (see the next test).
		tap(checker, R.id.image_front, .5f, .5f);
		assertEquals("盆腔", shadowOf(checker).getNextStartedActivity().getStringExtra("name"));
		checker.findViewById(R.id.settings).performClick();
		Dialog again = ShadowDialog.getLatestDialog();
		// Settings opens a new dialog, filled with the saved age and sex.
		assertNotSame(dialog, again);
		assertEquals("35", ((EditText) again.findViewById(R.id.age)).getText().toString());
		assertTrue(again.findViewById(android.R.id.button2).isSelected());
	}

	@Test
	public void settingsScreenChecksAndSavesTheSameForm() {
		SymptomSettingsActivity screen = TestSupport.start(SymptomSettingsActivity.class);
		((EditText) screen.findViewById(R.id.age)).setText("-2");
		screen.findViewById(R.id.ok).performClick();
		// The settings screen reports an invalid age in an alert dialog instead of a toast and
		// stays open.
		assertEquals("请输入有效的年龄", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		assertFalse(screen.isFinishing());
		((EditText) screen.findViewById(R.id.age)).setText("60");
		screen.findViewById(R.id.ok).performClick();
		assertTrue(screen.isFinishing());
		assertEquals(60, prefs().getInt("sAge", -1));
	}

	@Test
	public void tappingTheBodyPicturesOpensThatPartsSymptoms() {
		settings(30, true);
		SymptomCheckerActivity checker = openChecker(TestSupport.start(FrontPageActivity.class));
		// With age and sex already saved, no first-use dialog appears.
		assertNull(ShadowDialog.getLatestDialog());
		Object[][] taps = { { R.id.image_front, .5f, .05f, "头部" }, { R.id.image_front, .5f, .5f, "腹部" },
				{ R.id.image_rear, .5f, .3f, "背部" }, { R.id.image_front, .1f, .9f, null } };
		for (Object[] t : taps) {
			tap(checker, (Integer) t[0], (Float) t[1], (Float) t[2]);
			Intent next = shadowOf(checker).getNextStartedActivity();
			assertEquals(t[3], next == null ? null : next.getStringExtra("name"));
		}
		settings(30, false);
		checker = openChecker(TestSupport.start(FrontPageActivity.class));
		tap(checker, R.id.image_front, .5f, .5f);
		Intent next = shadowOf(checker).getNextStartedActivity();
		// With the female setting, the centre of the front picture opens part id 7.
		assertEquals(7, next.getIntExtra("id", 0));
		assertEquals("盆腔", next.getStringExtra("name"));
	}

	@Test
	public void bodyPartListOpensThatPartsSymptoms() {
		settings(30, true);
		SymptomCheckerActivity checker = openChecker(TestSupport.start(FrontPageActivity.class));
		// body_flip swaps the pictures for a list of body parts; title_button1 swaps back.
		checker.findViewById(R.id.body_flip).performClick();
		ListView list = checker.findViewById(R.id.list);
		TestSupport.waitFor(() -> list.getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, checker.findViewById(R.id.body).getVisibility());
		assertTrue(TestSupport.screenText(checker).contains("盆腔"));
		checker.findViewById(R.id.title_button1).performClick();
		assertEquals(View.VISIBLE, checker.findViewById(R.id.body).getVisibility());
		assertEquals(View.GONE, list.getVisibility());
		// The list row is clicked while the list is hidden; the click still opens that part's
		// symptoms.
		click(list, "腰部");
		PossibleSymptomListActivity symptoms = TestSupport.next(checker, PossibleSymptomListActivity.class);
		TestSupport.waitFor(() -> TestSupport.screenText(symptoms).contains("腰痛"));
		assertTrue(TestSupport.screenText(symptoms).contains("腰部"));
	}

	@Test
	public void symptomsOfAPartFollowAgeAndSex() {
		FrontPageActivity front = TestSupport.start(FrontPageActivity.class);
		settings(30, true);
		openChecker(front);
		// Part 3 for a 30-year-old man lists abdominal symptoms without the menstrual one.
		String male = TestSupport.screenText(part(3, "腹部"));
		assertTrue(male, male.contains("腹痛") && male.contains("腹泻") && !male.contains("月经不调"));
		settings(30, false);
		openChecker(front);
		// The same part for a woman adds the menstrual symptom.
		assertTrue(TestSupport.screenText(part(3, "腹部")).contains("月经不调"));
		settings(20, true);
		openChecker(front);
		// At age 20 the chest list omits chest pain but keeps cough.
		String young = TestSupport.screenText(part(2, "胸部"));
		assertTrue(young, young.contains("咳嗽") && !young.contains("胸痛"));
	}

	@Test
	public void searchFindsSymptomsByKeyword() {
		settings(30, true);
		openChecker(TestSupport.start(FrontPageActivity.class));
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PossibleSymptomSearchActivity.class);
		PossibleSymptomSearchActivity search = TestSupport.start(PossibleSymptomSearchActivity.class,
				intent.putExtra("humanBodyId", 0).putExtra("keywords", "痛").putExtra("name", "症状搜索"));
		TestSupport.waitFor(() -> TestSupport.screenText(search).contains("关节痛"));
		assertTrue(TestSupport.screenText(search).contains("头痛"));
		EditText input = search.findViewById(android.R.id.edit);
		input.setText("腹");
		search.findViewById(R.id.searchButton).performClick();
		ListView list = search.findViewById(android.R.id.list);
		// Right after a new search the list holds only its footer rows, so the previous results
		// are cleared before the new ones arrive.
		assertEquals(list.getFooterViewsCount(), list.getCount());
		TestSupport.waitFor(() -> TestSupport.screenText(search).contains("腹泻"));
		String found = TestSupport.screenText(search);
		assertTrue(found, found.contains("腹痛") && !found.contains("头痛") && !found.contains("关节痛"));
		input.setText("牙");
		search.findViewById(R.id.searchButton).performClick();
		// A keyword with no match raises a toast and leaves the list without the earlier results.
		TestSupport.waitFor(() -> "没有找到相关症状".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(TestSupport.screenText(search).contains("腹痛"));
	}

	@Test
	public void answeringTheQuestionsAddsTheSymptom() {
		settings(30, true);
		openChecker(TestSupport.start(FrontPageActivity.class));
		PossibleSymptomListActivity head = part(1, "头部");
		click((ListView) head.findViewById(android.R.id.list), "头痛");
		QuestionListActivity questions = waitNext(head, QuestionListActivity.class);
		TestSupport.waitFor(() -> TestSupport.screenText(questions).contains("头痛持续多久？"));
		String first = TestSupport.screenText(questions);
		// The first of two questions shows its position as 1 and /2 on separate lines, its options
		// and a next button.
		assertTrue(first, first.contains("1\n/2") && first.contains("一周以上") && first.contains("下一题"));
		ListView options = questions.findViewById(android.R.id.list);
		options.setItemChecked(1, true);
		questions.findViewById(R.id.button1).performClick();
		String second = TestSupport.screenText(questions);
		assertTrue(second, second.contains("是否伴有发热？") && second.contains("2\n/2") && second.contains("继续"));
		// The checked option is cleared when the next question is shown.
		assertFalse(options.isItemChecked(1));
		// back_1 returns to the first question, where a different answer is given.
		questions.findViewById(R.id.back_1).performClick();
		assertTrue(TestSupport.screenText(questions).contains("头痛持续多久？"));
		options.setItemChecked(0, true);
		questions.findViewById(R.id.button1).performClick();
		options.setItemChecked(1, true);
		questions.findViewById(R.id.button1).performClick();
		SymptomListActivity chosen = TestSupport.next(questions, SymptomListActivity.class);
		assertTrue(TestSupport.screenText(chosen).contains("头痛"));
		// Symptom 101 stores [1, 4]: option 0 of the first question and option 1 of the second;
		// the answer chosen before going back was replaced, not kept.
		assertEquals("[1, 4]", String.valueOf(SymptomListActivity.symptomSelections.get(101)));

		click((ListView) head.findViewById(android.R.id.list), "头晕");
		// A symptom without questions goes straight to the chosen-symptom list.
		SymptomListActivity direct = waitNext(head, SymptomListActivity.class);
		assertTrue(TestSupport.screenText(direct).contains("头晕"));
	}

	private DiseaseListActivity confirm(SymptomListActivity chosen) {
		chosen.findViewById(android.R.id.button1).performClick();
		return TestSupport.next(chosen, DiseaseListActivity.class);
	}

	@Test
	public void chosenSymptomsCanBeRemovedAddedToAndConfirmed() throws Exception {
		settings(40, true);
		// Adding symptom 103 twice keeps one row, so the list below has two rows.
		SymptomListActivity.addSymptom(103, "咳嗽");
		SymptomListActivity.addSymptom(110, "腰痛");
		SymptomListActivity.addSymptom(103, "咳嗽");
		SymptomListActivity.addSelection(103, 5);
		SymptomListActivity chosen = TestSupport.start(SymptomListActivity.class);
		ListView list = chosen.findViewById(android.R.id.list);
		assertEquals(2, list.getAdapter().getCount());
		// Deletes row 1 through the delete button inside its row view.
		list.getAdapter().getView(1, null, list).findViewById(R.id.delete).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		String screen = TestSupport.screenText(chosen);
		assertTrue(screen, screen.contains("咳嗽") && !screen.contains("腰痛"));
		// The settings button opens the checker, and the chosen list stays on screen.
		chosen.findViewById(R.id.settings).performClick();
		TestSupport.next(chosen, SymptomCheckerActivity.class);
		// The disease list gets age and sex from the saved settings and only the remaining symptom
		// with its answer 5.
		JSONObject json = new JSONObject(confirm(chosen).getIntent().getStringExtra("symptom"));
		assertEquals(40, json.getInt("age"));
		assertEquals("M", json.getString("sex"));
		assertEquals("[{\"id\":103,\"selections\":[5]}]", json.getJSONArray("symptomList").toString());
	}

	private DiseaseListActivity diseasesOf(int symptom, int... selections) {
		// Starts each case from empty maps; a symptom id of 0 adds nothing, which makes an empty
		// list.
		SymptomListActivity.symptomList.clear();
		SymptomListActivity.symptomSelections.clear();
		if (symptom > 0)
			SymptomListActivity.addSymptom(symptom, "");
		for (int option : selections)
			SymptomListActivity.addSelection(symptom, option);
		return confirm(TestSupport.start(SymptomListActivity.class));
	}

	private String shown(DiseaseListActivity diseases) {
		ListView list = diseases.findViewById(android.R.id.list);
		// The list is filled after start, so the text is read only once its adapter is set.
		TestSupport.waitFor(() -> list.getAdapter() != null);
		return TestSupport.screenText(diseases);
	}

	@Test
	public void possibleDiseasesFollowTheSymptomsAndAnswersAndOpenTheDetail() {
		// Sets the checker's static age directly instead of through saved settings.
		SymptomCheckerActivity.age = 30;
		String lasting = shown(diseasesOf(101, 2, 4));
		// Answers 2 and 4 put migraine before cold; answers 1 and 3 reverse the order.
		assertTrue(lasting, lasting.contains("感冒") && lasting.indexOf("偏头痛") < lasting.indexOf("感冒"));
		String fever = shown(diseasesOf(101, 1, 3));
		assertTrue(fever, fever.contains("偏头痛") && fever.indexOf("感冒") < fever.indexOf("偏头痛"));
		DiseaseListActivity back = diseasesOf(110);
		assertTrue(shown(back).contains("腰椎间盘突出"));
		((ListView) back.findViewById(android.R.id.list)).performItemClick(null, 0, 0);
		Intent detail = shadowOf(back).getNextStartedActivity();
		assertEquals("zj.health.nbyy.ui.disease.DiseaseDetailActivity", detail.getComponent().getClassName());
		// The first disease row opens the disease detail with its id and name.
		assertEquals(20, detail.getIntExtra("id", 0));
		assertEquals("腰椎间盘突出", detail.getStringExtra("name"));
	}

	@Test
	public void noPossibleDiseaseIsSaidAndLeft() {
		// With no symptoms the disease list shows an alert and closes when it is confirmed.
		DiseaseListActivity none = diseasesOf(0);
		TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("没有可能的疾病", shadowOf(dialog).getMessage());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(none.isFinishing());
	}

	@Test
	public void withoutAnAccountTheFourthStartRemindsToRegister() {
		settings(30, true);
		FrontPageActivity front = TestSupport.start(FrontPageActivity.class);
		// Three openings succeed without an account; openChecker would fail if any of them opened
		// something else.
		for (int i = 0; i < 3; i++)
			openChecker(front);
		front.findViewById(R.id.symptom_check).performClick();
		CheckFalseActivity reminder = TestSupport.next(front, CheckFalseActivity.class);
		assertTrue(TestSupport.screenText(reminder).contains("您只有3次体验机会"));
		reminder.findViewById(R.id.cancel).performClick();
		assertTrue(reminder.isFinishing());
		// Cancel closes the reminder; the next tap shows it again, and OK opens sign-up and closes
		// it.
		front.findViewById(R.id.symptom_check).performClick();
		reminder = TestSupport.next(front, CheckFalseActivity.class);
		reminder.findViewById(R.id.ok).performClick();
		assertEquals("zj.health.nbyy.ui.info.UserSignActivity",
				shadowOf(reminder).getNextStartedActivity().getComponent().getClassName());
		assertTrue(reminder.isFinishing());
	}

	@Test
	public void aLoggedInUserHasNoLimit() {
		settings(30, true);
		RuntimeEnvironment.getApplication().getSharedPreferences("UserInfo", Context.MODE_PRIVATE).edit()
				.putBoolean("login_auto", true).putString("userName", "zhangsan").putString("password", "123456").commit();
		// Logs in through the splash screen with saved details, the same way the start tests do.
		WelcomeActivity welcome = TestSupport.start(WelcomeActivity.class);
		TestSupport.waitFor(() -> InformationActivity.loggedIn);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		FrontPageActivity front = TestSupport.next(welcome, FrontPageActivity.class);
		// With a logged-in user all five openings reach the checker.
		for (int i = 0; i < 5; i++)
			openChecker(front);
	}
}
