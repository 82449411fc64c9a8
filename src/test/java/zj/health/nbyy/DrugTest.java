/*
 * Robolectric tests drive the drug library screens through their lists, search boxes and detail
 * pages, checking the text they show and the intents they start. Each test starts a screen with
 * TestSupport.start and taps rows or buttons through the helpers below. It picks up the activity
 * each tap starts with TestSupport.next, then polls with TestSupport.waitFor until text, row
 * counts or WebView data arrive. Every test runs on a configuration 2000dp tall, and setUp calls
 * TestSupport.reset before each one.
 */
package zj.health.nbyy;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static zj.health.nbyy.TestSupport.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import zj.health.nbyy.ui.drug.*;

/** The drug library: its menu, common drugs, the class tree, search, guidance, rescue drugs, detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class DrugTest {
	@Before
	public void setUp() throws Exception {
		// Runs before every test, so whatever reset clears cannot carry over from the previous
		// test.
		reset();
	}

	/**
	 * Every list screen here keeps its ListView under the platform id android.R.id.list.
	 */
	private static ListView list(Activity a) {
		return a.findViewById(android.R.id.list);
	}

	private static int rows(Activity a) {
		// Reads 0 while no adapter is set yet, so waitFor conditions can poll before the data
		// loads instead of throwing a NullPointerException.
		return list(a).getAdapter() == null ? 0 : list(a).getAdapter().getCount();
	}

	private static void click(Activity a, int pos) {
		ListView lv = list(a);
		// Builds the row's view from the adapter and passes it, with its position and id, to
		// performItemClick. The screen's item listener therefore gets the same arguments as a real
		// tap. The adapter must already be set.
		lv.performItemClick(lv.getAdapter().getView(pos, null, lv), pos, lv.getItemIdAtPosition(pos));
	}

	private static void waitText(Activity a, String text) {
		// Polls until the text TestSupport.screenText collects from the activity contains the
		// given string.
		waitFor(() -> screenText(a).contains(text));
	}

	private static String html(Activity a, int id) {
		// Returns the data of the last loadDataWithBaseURL call recorded on that WebView, or null
		// before any load, so waitFor can poll on it.
		ShadowWebView.LoadDataWithBaseURL d = shadowOf((WebView) a.findViewById(id)).getLastLoadDataWithBaseURL();
		return d == null ? null : d.data;
	}

	private static void search(Activity a, String keyword) {
		((EditText) a.findViewById(android.R.id.edit)).setText(keyword);
		// Types the keyword into the android.R.id.edit box and presses searchButton, the same two
		// steps on every search screen used here.
		a.findViewById(R.id.searchButton).performClick();
	}

	private static Intent drug(Class<?> cls, int id, String name) {
		// Launch intent carrying id and name extras, for tests that open a list or detail screen
		// directly instead of clicking through to it.
		return new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("id", id).putExtra("name", name);
	}

	@Test
	public void libraryMenuOpensItsFourScreens() {
		DrugCategoryActivity a = start(DrugCategoryActivity.class);
		String screen = screenText(a);
		for (String s : new String[] { "药物库", "常用药物", "药物分类", "用药须知", "抢救药物" })
			assertTrue(s, screen.contains(s));
		Class<?>[] targets = { CommonDrugFirstClassListActivity.class, DrugFirstClassListActivity.class,
				DrugGuidelinesFirstClassListActivity.class, DrugRescueListActivity.class };
		// The four menu rows, in order, must start the four target screens. getNextStartedActivity
		// removes each intent from the queue, so every click is checked against its own intent.
		for (int i = 0; i < 4; i++) {
			click(a, i);
			assertEquals(targets[i].getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void commonDrugsOfAClassOpenTheirDetail() {
		CommonDrugFirstClassListActivity c = start(CommonDrugFirstClassListActivity.class);
		waitText(c, "解热镇痛药");
		assertTrue(screenText(c).contains("常用药物"));
		// Row 1 of the class list opens that class's drug list. That list must hold that class's
		// drugs and no drug of another class. Its row 0 opens a detail page whose tv1 WebView gets
		// the description.
		click(c, 1);
		CommonDrugListActivity l = next(c, CommonDrugListActivity.class);
		waitText(l, "对乙酰氨基酚");
		String screen = screenText(l);
		assertTrue(screen, screen.contains("解热镇痛药") && screen.contains("布洛芬"));
		assertFalse(screen, screen.contains("阿莫西林"));
		click(l, 0);
		CommonDrugDetailActivity d = next(l, CommonDrugDetailActivity.class);
		waitFor(() -> "非甾体抗炎药。".equals(html(d, R.id.tv1)));
		assertTrue(screenText(d).contains("布洛芬"));
	}

	@Test
	public void classTreeLeadsLevelByLevelToADrug() {
		DrugFirstClassListActivity f = start(DrugFirstClassListActivity.class);
		waitText(f, "神经系统用药");
		click(f, 0);
		// DrugSecondClassListActivity is reused for every level of the tree, showing either
		// sub-classes or drugs. A drug row leads to DrugDetailActivity.
		DrugSecondClassListActivity heart = next(f, DrugSecondClassListActivity.class);
		waitText(heart, "血管活性药");
		assertTrue(screenText(heart).contains("心血管系统用药"));
		click(heart, 2);
		DrugSecondClassListActivity vaso = next(heart, DrugSecondClassListActivity.class);
		waitText(vaso, "降压及利尿药");
		click(vaso, 0);
		DrugSecondClassListActivity up = next(vaso, DrugSecondClassListActivity.class);
		waitText(up, "多巴胺");
		// This level lists drugs: six rows and no footer.
		assertEquals(6, rows(up));
		click(up, 0);
		DrugDetailActivity d = next(up, DrugDetailActivity.class);
		waitFor(() -> "α、β受体激动药，急救常用药。".equals(html(d, R.id.tv1)));
		assertTrue(screenText(d).contains("肾上腺素"));
		// A level of classes still opens classes after a level of drugs has loaded.
		click(vaso, 1);
		Intent in = shadowOf(vaso).getNextStartedActivity();
		assertEquals(DrugSecondClassListActivity.class.getName(), in.getComponent().getClassName());
		assertEquals(1320, in.getIntExtra("relationId", 0));
	}

	@Test
	public void searchPagesWithMoreAndANewKeywordReplacesTheResults() {
		DrugFirstClassListActivity f = start(DrugFirstClassListActivity.class);
		search(f, "急救");
		DrugSearchActivity s = next(f, DrugSearchActivity.class);
		// The 11 rows are 10 results plus the more footer, which the wrapped adapter counts. Each
		// click on that last view loads another page, giving 21 rows and then 28, after which the
		// footer is gone.
		waitFor(() -> rows(s) == 11);
		assertTrue(screenText(s).contains("药物查询"));
		for (int more = 21; more <= 28; more += 7) {
			ListView lv = list(s);
			lv.getAdapter().getView(lv.getAdapter().getCount() - 1, null, lv).performClick();
			// The lambda can only capture an effectively final variable, so more is copied into
			// expected.
			int expected = more;
			waitFor(() -> rows(s) == expected);
		}
		assertEquals(0, list(s).getFooterViewsCount());
		waitText(s, "氢化可的松");
		search(s, "钠");
		// The new keyword empties the list at once. The three matches then replace the old results
		// instead of being appended to them.
		assertEquals(0, list(s).getCount());
		waitFor(() -> rows(s) == 3);
		waitText(s, "碳酸氢钠");
		String screen = screenText(s);
		assertFalse(screen, screen.contains("肾上腺素"));
		click(s, 0);
		// Row 0 must start the detail screen with that drug's id extra.
		assertEquals(5368, shadowOf(s).getNextStartedActivity().getIntExtra("id", 0));
		search(s, "没有这种药");
		// A keyword with no match shows a toast and leaves none of the earlier results on screen.
		waitFor(() -> "抱歉，未找到相关药物".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(screenText(s).contains("碳酸氢钠"));
	}

	@Test
	public void searchBoxesOpenTheSearchAndAnEmptyOneGetsTheDialog() {
		CommonDrugListActivity l = start(CommonDrugListActivity.class, drug(CommonDrugListActivity.class, 2, "解热镇痛药"));
		waitText(l, "布洛芬");
		// A keyword of only a space counts as empty: a dialog appears and no activity starts.
		search(l, " ");
		assertEquals("请输入搜索内容", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertNull(shadowOf(l).getNextStartedActivity());
		search(l, "布洛芬");
		assertEquals("布洛芬", shadowOf(l).getNextStartedActivity().getStringExtra("keywords"));
		// The rescue list's search box also leads to DrugSearchActivity, here with a single match.
		DrugRescueListActivity r = start(DrugRescueListActivity.class);
		search(r, "阿托品");
		DrugSearchActivity s = next(r, DrugSearchActivity.class);
		waitFor(() -> rows(s) == 1);
		assertTrue(screenText(s).contains("阿托品"));
	}

	@Test
	public void guidanceListsArticlesOfType3AndOpensOne() {
		DrugGuidelinesFirstClassListActivity g = start(DrugGuidelinesFirstClassListActivity.class);
		waitText(g, "服药期间别喝酒");
		String screen = screenText(g);
		assertTrue(screen, screen.contains("用药须知") && screen.contains("服药时间有讲究"));
		// Only articles of this list's kind appear; a title from another column must be absent. A
		// row then opens the shared ArticleDetailActivity with title and content extras.
		assertFalse(screen, screen.contains("健康周刊"));
		click(g, 1);
		Intent in = shadowOf(g).getNextStartedActivity();
		assertEquals("zj.health.nbyy.ui.article.ArticleDetailActivity", in.getComponent().getClassName());
		assertEquals("抗生素不能随便停", in.getStringExtra("title"));
		assertTrue(in.getStringExtra("content").contains("疗程"));
	}

	@Test
	public void rescueDrugsLeaveOutTheOneWithoutIdAndOpenTheirDetail() {
		DrugRescueListActivity r = start(DrugRescueListActivity.class);
		// A named entry must be missing from the 28 rows, and row 17 opens DrugDetailActivity for
		// its drug.
		assertEquals(28, rows(r));
		String screen = screenText(r);
		assertTrue(screen, screen.contains("抢救药物") && screen.contains("阿托品"));
		assertFalse(screen, screen.contains("钙剂"));
		click(r, 17);
		DrugDetailActivity d = next(r, DrugDetailActivity.class);
		waitFor(() -> "抗胆碱药，急救常用药。".equals(html(d, R.id.tv1)));
		assertTrue(screenText(d).contains("阿托品"));
	}

	@Test
	public void bothDetailScreensShowTheSameSectionsAndTitlesOpenAndCloseThem() {
		DrugDetailActivity d = start(DrugDetailActivity.class, drug(DrugDetailActivity.class, 1387, "硝酸甘油"));
		CommonDrugDetailActivity c = start(CommonDrugDetailActivity.class,
				drug(CommonDrugDetailActivity.class, 1387, "硝酸甘油"));
		// Both detail activities load the same drug id, so the eight section WebViews must hold
		// identical HTML. The comparison waits until tv13 is filled on both screens.
		waitFor(() -> html(d, R.id.tv13) != null && html(c, R.id.tv13) != null);
		int[] sections = { R.id.tv1, R.id.tv2, R.id.tv4, R.id.tv5, R.id.tv7, R.id.tv9, R.id.tv11, R.id.tv13 };
		for (int id : sections)
			assertEquals(html(d, id), html(c, id));
		assertEquals("心绞痛发作、急性心力衰竭。", html(d, R.id.tv2));
		assertEquals("舌下含服0.5mg。", html(c, R.id.tv11));
		int[] titles = { R.id.tv6, R.id.tv8, R.id.tv10, R.id.tv12 };
		for (Activity a : new Activity[] { d, c })
			for (int i = 0; i < 4; i++) {
				// Each title toggles the section just after it, for example title tv6 with section
				// tv7 when i is 0. The four sections start hidden and two clicks bring each back
				// to GONE.
				View section = a.findViewById(sections[i + 4]);
				assertEquals(View.GONE, section.getVisibility());
				a.findViewById(titles[i]).performClick();
				assertEquals(View.VISIBLE, section.getVisibility());
				a.findViewById(titles[i]).performClick();
				assertEquals(View.GONE, section.getVisibility());
			}
	}
}
