/*
 * Robolectric tests walk the health encyclopedia hub, the disease library and the first-aid
 * screens. They read each list the way its adapter draws it and compare the joined row text with
 * expected strings. Screens open either by intent through open or by clicks whose started activity
 * TestSupport.next picks up. Loading is awaited by polling rows, toasts, dialogs or WebView data
 * with TestSupport.waitFor. A bar follows every row, footers included, so a paging more row shows
 * as the last entry and an empty list reads as an empty string.
 */
package zj.health.nbyy;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import zj.health.nbyy.ui.FrontPageActivity;
import zj.health.nbyy.ui.HealthListActivity;
import zj.health.nbyy.ui.disease.*;
import zj.health.nbyy.ui.firstaid.*;

/** The health encyclopedia: the hub, the disease library and first aid. */
@RunWith(RobolectricTestRunner.class)
public class EncyclopediaTest {
	@Before
	public void setUp() throws Exception {
		TestSupport.reset();
	}

	private static <T extends Activity> T open(Class<T> type, Object... extras) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
		// Extras come as key and value pairs. An Integer value is put as an int extra, and any
		// other value is cast to String. An odd count throws an ArrayIndexOutOfBoundsException,
		// and a value of another type throws a ClassCastException.
		for (int i = 0; i < extras.length; i += 2)
			if (extras[i + 1] instanceof Integer)
				intent.putExtra((String) extras[i], (Integer) extras[i + 1]);
			else
				intent.putExtra((String) extras[i], (String) extras[i + 1]);
		return TestSupport.start(type, intent);
	}

	/** The rows of the screen's list as its adapter draws them, the footer included. */
	private static String rows(Activity a) {
		// Each row is drawn fresh with getView(i, null, list), so footers reached through the
		// list's own adapter are included, and a missing adapter gives an empty string. Rows a and
		// b read as "a|b|".
		ListView list = a.findViewById(android.R.id.list);
		ListAdapter adapter = list.getAdapter();
		StringBuilder sb = new StringBuilder();
		for (int i = 0; adapter != null && i < adapter.getCount(); i++)
			sb.append(text(adapter.getView(i, null, list))).append('|');
		return sb.toString();
	}

	private static String text(View v) {
		// Depth-first joins the text of every TextView under v with no separator, so a title and a
		// date in one row become one string, as in the article rows below. Views that are neither
		// TextView nor ViewGroup add nothing.
		if (v instanceof TextView)
			return ((TextView) v).getText().toString();
		String s = "";
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
			s += text(((ViewGroup) v).getChildAt(i));
		return s;
	}

	private static String waitRows(Activity a, String expected) {
		// Polls until the joined rows equal expected exactly, then returns them.
		TestSupport.waitFor(() -> rows(a).equals(expected));
		return rows(a);
	}

	private static void click(Activity a, String row) {
		ListView list = a.findViewById(android.R.id.list);
		// split drops the empty string after the final bar, so names lines up with the adapter's
		// positions.
		String[] names = rows(a).split("\\|");
		for (int i = 0; i < names.length; i++)
			if (names[i].equals(row)) {
				// A null item marks a row with no data item, such as a footer added as a bare
				// view. Such a row fires its own click handler. Other rows go through
				// performItemClick to the list's item listener.
				if (list.getAdapter().getItem(i) == null)
					list.getAdapter().getView(i, null, list).performClick();
				else
					list.performItemClick(null, i, list.getItemIdAtPosition(i));
				return;
			}
		// Lists the rows actually shown when none matches.
		fail("no row " + row + " in " + rows(a));
	}

	private static void search(Activity a, String keyword) {
		((EditText) a.findViewById(android.R.id.edit)).setText(keyword);
		a.findViewById(R.id.searchButton).performClick();
	}

	private static String title(Activity a) {
		// The header's title TextView, which the tests use to tell which screen opened.
		return ((TextView) a.findViewById(R.id.title)).getText().toString();
	}

	private static String dialogText() {
		// Message of the latest AlertDialog that Robolectric recorded.
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	private static void waitToast(String text) {
		TestSupport.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	private static String web(Activity a, int id) {
		WebView web = a.findViewById(id);
		// Waits until the WebView has loaded any data, including an empty string, which the facult
		// check for a disease without a department relies on.
		TestSupport.waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
		return shadowOf(web).getLastLoadDataWithBaseURL().data;
	}

	@Test
	public void frontPageTileOpensTheEncyclopediaWhoseRowsOpenTheirLibraries() {
		FrontPageActivity front = TestSupport.start(FrontPageActivity.class);
		front.findViewById(R.id.health_baike).performClick();
		HealthListActivity hub = TestSupport.next(front, HealthListActivity.class);
		assertEquals("健康百科", title(hub));
		// The hub's six rows in order; two of them are clicked to check the libraries they open.
		assertEquals("疾病库|药物库|急救库|化验单解读|健康小工具|预防接种|", rows(hub));
		click(hub, "疾病库");
		assertEquals("疾病库", title(TestSupport.next(hub, DiseaseCategoryListActivity.class)));
		click(hub, "急救库");
		TestSupport.next(hub, FirstAidCategoryListActivity.class);
	}

	@Test
	public void diseaseMenuOpensItsScreensAndByLetterHasNone() {
		DiseaseCategoryListActivity menu = open(DiseaseCategoryListActivity.class);
		assertEquals("常见疾病|按部位查询|按字母查询|按科室查询|", rows(menu));
		click(menu, "按部位查询");
		assertEquals("按部位查询", title(TestSupport.next(menu, DiseaseBodyQueryActivity.class)));
		click(menu, "按科室查询");
		assertEquals("按科室查询", title(TestSupport.next(menu, DiseaseFacultyQueryActivity.class)));
		click(menu, "按字母查询");
		// The by-letter row starts no activity.
		assertNull(shadowOf(menu).getNextStartedActivity());
		click(menu, "常见疾病");
		TestSupport.next(menu, CommonDiseaseListActivity.class);
	}

	@Test
	public void commonDiseasesLoadOpenADiseaseAndSearch() {
		// diseases is a static list on the activity. Clearing it means the rows checked below come
		// from this test's load and not from an earlier test.
		CommonDiseaseListActivity.diseases.clear();
		CommonDiseaseListActivity common = open(CommonDiseaseListActivity.class);
		assertEquals("常见疾病", title(common));
		waitRows(common, "感冒|肺炎|胃炎|");
		click(common, "肺炎");
		DiseaseDetailActivity detail = TestSupport.next(common, DiseaseDetailActivity.class);
		assertEquals("肺炎", title(detail));
		search(common, "胃");
		DiseaseSearchActivity found = TestSupport.next(common, DiseaseSearchActivity.class);
		waitRows(found, "胃炎|");
	}

	@Test
	public void searchPagesAndANewKeywordReplacesTheResults() {
		DiseaseSearchActivity s = open(DiseaseSearchActivity.class, "keywords", "炎");
		assertEquals("疾病列表", title(s));
		// Ten results and then the more footer. Clicking it swaps the footer for the eleventh
		// result, and no footer is left after that.
		waitRows(s, "支气管炎|肺炎|咽炎|鼻炎|胃炎|肠炎|肝炎|胰腺炎|胆囊炎|阑尾炎|更多|");
		click(s, "更多");
		waitRows(s, "支气管炎|肺炎|咽炎|鼻炎|胃炎|肠炎|肝炎|胰腺炎|胆囊炎|阑尾炎|关节炎|");
		search(s, "肝");
		// the list view lets the old results go at once, not when the new ones come
		assertEquals(0, ((ListView) s.findViewById(android.R.id.list)).getCount());
		waitRows(s, "肝炎|");
		assertFalse(TestSupport.screenText(s).contains("支气管炎"));
		click(s, "肝炎");
		assertEquals("肝炎", title(TestSupport.next(s, DiseaseDetailActivity.class)));
		search(s, "没有这种病");
		waitToast("没有找到相关结果");
		// After a search with no match the list has no rows left, not even a footer.
		assertEquals("", rows(s));
		assertFalse(TestSupport.screenText(s).contains("肝炎"));
		// Clears the latest toast, so the next waitToast waits for a new toast and does not match
		// the text left from the previous one.
		ShadowToast.reset();
		// the code has no dialog for an empty keyword here: the search finds nothing
		search(s, "");
		waitToast("没有找到相关结果");
	}

	@Test
	public void diseasesByBodyPartAndByDepartment() {
		DiseaseBodyQueryActivity body = open(DiseaseBodyQueryActivity.class);
		waitRows(body, "头部|胸部|腹部|四肢|背部|腰部|盆腔|");
		click(body, "胸部");
		DiseaseCommonListActivity chest = TestSupport.next(body, DiseaseCommonListActivity.class);
		assertEquals("胸部", title(chest));
		waitRows(chest, "感冒|支气管炎|肺炎|哮喘|高血压|冠心病|");
		click(chest, "哮喘");
		assertEquals("哮喘", title(TestSupport.next(chest, DiseaseDetailActivity.class)));
		click(chest, "高血压");
		// A disease listed under a body part but with no department still opens. Its facult
		// WebView is loaded with an empty string.
		DiseaseDetailActivity classless = TestSupport.next(chest, DiseaseDetailActivity.class);
		assertTrue(web(classless, R.id.web).contains("高血压的介绍") && web(classless, R.id.facult).isEmpty());

		DiseaseFacultyQueryActivity dept = open(DiseaseFacultyQueryActivity.class);
		waitRows(dept, "内科|外科|");
		click(dept, "内科");
		DiseaseFacultySecondQueryActivity second = TestSupport.next(dept, DiseaseFacultySecondQueryActivity.class);
		assertEquals("内科", title(second));
		waitRows(second, "呼吸内科|消化内科|");
		click(second, "消化内科");
		DiseaseCommonListActivity digest = TestSupport.next(second, DiseaseCommonListActivity.class);
		waitRows(digest, "胃炎|肠炎|肝炎|胰腺炎|胆囊炎|");
	}

	@Test
	public void subClassesAndTheDiseasesOfAClass() {
		// The name extra becomes the screen title, and the id selects which sub-classes load.
		DiseaseSecondCategoryListActivity sub = open(DiseaseSecondCategoryListActivity.class, "id", 2, "name", "外科");
		assertEquals("外科", title(sub));
		waitRows(sub, "普外科|骨科|");
		click(sub, "骨科");
		DiseaseListActivity list = TestSupport.next(sub, DiseaseListActivity.class);
		waitRows(list, "关节炎|骨折|");
		click(list, "骨折");
		assertEquals("骨折", title(TestSupport.next(list, DiseaseDetailActivity.class)));
		// A keyword of only a space counts as empty here: the dialog appears and nothing starts.
		search(list, " ");
		assertEquals("请输入搜索内容", dialogText());
		assertNull(shadowOf(list).getNextStartedActivity());
		search(list, "骨");
		assertEquals("骨", TestSupport.next(list, DiseaseSearchActivity.class).getIntent().getStringExtra("keywords"));
	}

	@Test
	public void diseaseDetailShowsItsSectionsAndOpensItsArticles() {
		DiseaseDetailActivity d = open(DiseaseDetailActivity.class, "id", 1, "name", "感冒");
		assertTrue(web(d, R.id.web).contains("上呼吸道感染"));
		assertEquals("呼吸内科", web(d, R.id.facult));
		assertEquals("感冒", title(d));
		String screen = TestSupport.screenText(d);
		for (String s : new String[] { "病因", "受凉", "症状", "鼻塞", "检查", "诊断", "预防", "勤洗手", "并发症", "治疗", "多休息" })
			assertTrue(s, screen.contains(s));
		// The reason section starts visible, so the first click on its title hides it and the
		// second shows it again.
		View reason = d.findViewById(R.id.reason_description);
		d.findViewById(R.id.title_reason_description).performClick();
		assertEquals(View.GONE, reason.getVisibility());
		d.findViewById(R.id.title_reason_description).performClick();
		assertEquals(View.VISIBLE, reason.getVisibility());

		// The settings button on the detail screen opens the disease's article list, titled with
		// the disease name.
		d.findViewById(R.id.settings).performClick();
		DiseaseArticleListActivity articles = TestSupport.next(d, DiseaseArticleListActivity.class);
		assertEquals("感冒", title(articles));
		// Each row joins an article title with its date, because text() concatenates the row's
		// TextViews.
		waitRows(articles, "感冒了该怎么办2014-03-02|感冒与流感的区别2014-03-09|");
		click(articles, "感冒与流感的区别2014-03-09");
		Intent article = shadowOf(articles).getNextStartedActivity();
		assertEquals("zj.health.nbyy.ui.article.ArticleDetailActivity", article.getComponent().getClassName());
		assertEquals("感冒与流感的区别", article.getStringExtra("title"));
		assertEquals("<p>流感症状更重。</p>", article.getStringExtra("content"));
		assertEquals("感冒", article.getStringExtra("type"));

		// A disease with no articles gets a toast instead of rows.
		open(DiseaseArticleListActivity.class, "id", 2, "name", "支气管炎");
		waitToast("暂无相关文章");
	}

	@Test
	public void firstAidClassesPagedGuidesAndAGuide() {
		FirstAidCategoryListActivity cat = open(FirstAidCategoryListActivity.class);
		assertEquals("急救库", title(cat));
		waitRows(cat, "意外伤害|急症|中毒|");
		click(cat, "意外伤害");
		FirstAidListActivity list = TestSupport.next(cat, FirstAidListActivity.class);
		assertEquals("意外伤害", title(list));
		// Ten guides and the more footer; clicking more replaces the footer with the eleventh
		// guide.
		waitRows(list, "烧伤|烫伤|骨折|扭伤|割伤|溺水|触电|咬伤|鼻出血|中暑|更多|");
		click(list, "更多");
		waitRows(list, "烧伤|烫伤|骨折|扭伤|割伤|溺水|触电|咬伤|鼻出血|中暑|异物卡喉|");
		click(list, "烧伤");
		FirstAidDetailActivity guide = TestSupport.next(list, FirstAidDetailActivity.class);
		assertEquals("烧伤", title(guide));
		assertEquals("1. 保持冷静<br>2. 用冷水冲洗", web(guide, R.id.web));

		click(cat, "中毒");
		FirstAidListActivity empty = TestSupport.next(cat, FirstAidListActivity.class);
		// A class with no guides shows a dialog, and its OK button finishes the list activity.
		TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("暂无中毒的急救信息", dialogText());
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		TestSupport.waitFor(() -> empty.isFinishing());
	}

	@Test
	public void firstAidSearchWithinAClassOrAll() {
		FirstAidListActivity list = open(FirstAidListActivity.class, "id", 1, "name", "意外伤害");
		// An empty keyword raises the same dialog as a blank one and starts nothing.
		search(list, "");
		assertEquals("请输入搜索内容", dialogText());
		search(list, "伤");
		FirstAidSearchActivity s = TestSupport.next(list, FirstAidSearchActivity.class);
		assertEquals("查找关于“伤”的相关急救", title(s));
		waitRows(s, "烧伤|烫伤|扭伤|割伤|咬伤|");
		click(s, "割伤");
		assertEquals("割伤", title(TestSupport.next(s, FirstAidDetailActivity.class)));
		search(s, "中暑");
		// A new keyword on the results screen empties the list at once, then shows only the new
		// matches.
		assertEquals(0, ((ListView) s.findViewById(android.R.id.list)).getCount());
		waitRows(s, "中暑|");

		// With an id extra, the search is limited to that class, so the same keyword finds nothing
		// here. Without an id, as in the last call, the search covers all classes.
		FirstAidSearchActivity urgent = open(FirstAidSearchActivity.class, "keywords", "伤", "id", 2);
		waitToast("没有找到相关结果");
		search(urgent, "哮喘");
		waitRows(urgent, "哮喘发作|");
		FirstAidSearchActivity all = open(FirstAidSearchActivity.class, "keywords", "中暑");
		waitRows(all, "中暑|");
	}
}
