/*
 * Robolectric tests of the health-lesson screens. The category list opens paged article lists.
 * News and weekly-issue lists open ArticleDetailActivity, and pushed tips or articles open
 * PushArticleActivity. Screens are started with the intents their predecessors record. Each test
 * waits until the list adapter holds the expected rows, because lists fill asynchronously from the
 * test server. Rows are tapped through the list's own item-click listener, and the test then
 * checks the started activity, the screen text, the web view content and the photo visibility.
 */
package zj.health.nbyy;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Robolectric;

import zj.health.nbyy.ui.FrontPageActivity;
import zj.health.nbyy.ui.article.ArticleCategoryListActivity;
import zj.health.nbyy.ui.article.ArticleDetailActivity;
import zj.health.nbyy.ui.article.ArticleListActivity;
import zj.health.nbyy.ui.article.CommonNewsListActivity;
import zj.health.nbyy.ui.article.PushArticleActivity;
import zj.health.nbyy.ui.article.WeeklyNewsListActivity;

/** Health lessons: categories, article lists, news lists, article detail, pushed articles. */
@RunWith(RobolectricTestRunner.class)
public class ArticleTest {
	/**
	 * Resets the shared test state, including the test server's data, before each test.
	 */
	@Before
	public void setUp() throws Exception {
		TestSupport.reset();
	}

	/**
	 * Every list screen here uses the platform list id, so one lookup serves all of them.
	 */
	private static ListView list(Activity a) {
		return a.findViewById(android.R.id.list);
	}

	/** Taps row pos of the activity's list; its listener starts the next screen. */
	private static void tap(Activity a, int pos) {
		ListView lv = list(a);
		// Builds the row's view from the adapter and passes pos as both position and id, so the
		// listener sees an ordinary tap on that row.
		lv.performItemClick(lv.getAdapter().getView(pos, null, lv), pos, pos);
	}

	/**
	 * Starts the screen and waits until its adapter exists and holds at least rows items, since
	 * the rows arrive after a server call.
	 */
	private static <T extends Activity> T listScreen(Class<T> type, Intent intent, int rows) {
		T a = TestSupport.start(type, intent);
		TestSupport.waitFor(() -> list(a).getAdapter() != null && list(a).getAdapter().getCount() >= rows);
		return a;
	}

	private static Intent intent(Class<?> type) {
		return new Intent(RuntimeEnvironment.getApplication(), type);
	}

	@Test
	public void healthLessonTileOpensCategoriesAndAPagedArticleList() {
		FrontPageActivity front = TestSupport.start(FrontPageActivity.class);
		front.findViewById(R.id.health_lesson).performClick();
		ArticleCategoryListActivity cats = TestSupport.next(front, ArticleCategoryListActivity.class);
		String screen = TestSupport.screenText(cats);
		// Checks that the nine category names are all shown.
		for (String c : new String[] { "健康课堂", "健康专题", "疾病防治", "热点新闻", "饮食保健", "健身美容", "妇婴保健", "中医中药", "心理健康" })
			assertTrue(c, screen.contains(c));

		tap(cats, 0);
		Intent next = shadowOf(cats).getNextStartedActivity();
		// The first category's list shows ten articles, one page, so the eleventh article is not
		// yet on screen.
		ArticleListActivity articles = listScreen(ArticleListActivity.class, next, 10);
		screen = TestSupport.screenText(articles);
		assertTrue(screen, screen.contains("健康专题") && screen.contains("春季养生七要点"));
		assertFalse(screen, screen.contains("健康体重"));
		// Scrolling to the end loads page 2 with the eleventh article; after it the "more" footer goes.
		ListView lv = list(articles);
		// The single footer is the "more" row that loads the next page.
		assertEquals(1, lv.getFooterViewsCount());
		// Selecting position 10, just past the ten articles, scrolls to the footer, which asks for
		// page 2; once no further page remains the footer is removed.
		lv.setSelection(10);
		TestSupport.waitFor(() -> lv.getFooterViewsCount() == 0);
		screen = TestSupport.screenText(articles);
		assertTrue(screen, screen.contains("健康体重"));

		// Another category lists only its own articles, on one page.
		tap(cats, 1);
		articles = listScreen(ArticleListActivity.class, shadowOf(cats).getNextStartedActivity(), 2);
		screen = TestSupport.screenText(articles);
		assertTrue(screen, screen.contains("疾病防治") && screen.contains("糖尿病的早期信号"));
		// Besides excluding the first category's articles, the second category's list has no "更多"
		// footer because its two articles fit on one page.
		assertFalse(screen, screen.contains("春季养生七要点") || screen.contains("更多"));
	}

	@Test
	public void anArticleShowsItsTitleContentDateAndPhoto() {
		// The extras name the category by id 2 and give the heading text the list shows.
		ArticleListActivity articles = listScreen(ArticleListActivity.class,
				intent(ArticleListActivity.class).putExtra("id", 2).putExtra("name", "健康专题"), 10);
		tap(articles, 0);
		ArticleDetailActivity detail = TestSupport.next(articles, ArticleDetailActivity.class);
		String screen = TestSupport.screenText(detail);
		assertTrue(screen, screen.contains("健康专题") && screen.contains("春季养生七要点")
				&& screen.contains("2013-05-28") && screen.contains("掌握健康"));
		WebView web = detail.findViewById(R.id.web);
		// The article body goes to the web view unchanged, as data loaded with a base URL.
		assertEquals("<p>春季养生七要点：正文。</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);
		ImageView photo = detail.findViewById(R.id.article_photo);
		// The photo is loaded asynchronously, so the test waits for it to become visible before
		// checking its drawable.
		TestSupport.waitFor(() -> photo.getVisibility() == View.VISIBLE);
		assertNotNull(photo.getDrawable());
		// The list below the article stays hidden for a plain article; only a weekly issue shows
		// one.
		assertEquals(View.GONE, list(detail).getVisibility());

		// The download button opens the download_url string resource with ACTION_VIEW.
		detail.findViewById(R.id.download).performClick();
		Intent link = shadowOf(detail).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, link.getAction());
		assertEquals(detail.getString(R.string.download_url), link.getDataString());
	}

	@Test
	public void aWeeklyIssueListsItsArticlesBelowIt() {
		WeeklyNewsListActivity weekly = listScreen(WeeklyNewsListActivity.class,
				intent(WeeklyNewsListActivity.class).putExtra("name", "健康周刊"), 2);
		String screen = TestSupport.screenText(weekly);
		assertTrue(screen, screen.contains("健康周刊 第2期") && screen.contains("健康周刊 第1期"));
		// Weekly issues are one news type only: hospital-news items do not appear, and two issues
		// need no "more" footer.
		assertFalse(screen, screen.contains("义诊") || screen.contains("更多"));

		tap(weekly, 0);
		ArticleDetailActivity issue = TestSupport.next(weekly, ArticleDetailActivity.class);
		// An issue's detail fills and shows a list of its own articles under a divider line; an
		// article belonging to no issue is left out.
		TestSupport.waitFor(() -> list(issue).getVisibility() == View.VISIBLE);
		assertEquals(View.VISIBLE, issue.findViewById(R.id.line).getVisibility());
		screen = TestSupport.screenText(issue);
		assertTrue(screen, screen.contains("健康周刊 第2期") && screen.contains("科学饮水")
				&& screen.contains("糖尿病的早期信号") && screen.contains("早餐怎么吃"));
		assertFalse(screen, screen.contains("睡眠与健康"));

		// Row 2 of the issue's list opens that article, and a plain article shows no list.
		tap(issue, 2);
		ArticleDetailActivity article = TestSupport.next(issue, ArticleDetailActivity.class);
		screen = TestSupport.screenText(article);
		assertTrue(screen, screen.contains("健康周刊") && screen.contains("早餐怎么吃"));
		assertEquals(View.GONE, list(article).getVisibility());
	}

	@Test
	public void newsOfOneTypeOpenTheirDetail() {
		// News type 1 lists only its own items, and the weekly issues are left out.
		CommonNewsListActivity news = listScreen(CommonNewsListActivity.class,
				intent(CommonNewsListActivity.class).putExtra("id", 1).putExtra("name", "医院新闻"), 2);
		String screen = TestSupport.screenText(news);
		assertTrue(screen, screen.contains("医院新闻") && screen.contains("医院开展义诊活动") && screen.contains("新门诊楼启用"));
		assertFalse(screen, screen.contains("健康周刊"));
		tap(news, 1);
		ArticleDetailActivity detail = TestSupport.next(news, ArticleDetailActivity.class);
		screen = TestSupport.screenText(detail);
		assertTrue(screen, screen.contains("医院新闻") && screen.contains("新门诊楼启用") && screen.contains("2013-05-10"));
	}

	/**
	 * hospital_id, id and class_id go in as long extras, and class_id picks a tip (0) or an
	 * article (2).
	 */
	private static Intent push(long hospital, long id, long classId) {
		return intent(PushArticleActivity.class).putExtra("hospital_id", hospital).putExtra("id", id)
				.putExtra("class_id", classId);
	}

	@Test
	public void aPushedTipOrArticleShowsUnderItsHeading() {
		// A controller is kept so that a second push can be delivered to the same activity with
		// newIntent.
		ActivityController<PushArticleActivity> c = Robolectric.buildActivity(PushArticleActivity.class, push(1, 1, 0)).setup();
		PushArticleActivity a = c.get();
		TestSupport.waitFor(() -> TestSupport.screenText(a).contains("多喝水"));
		String screen = TestSupport.screenText(a);
		assertTrue(screen, screen.contains("健康贴士") && screen.contains("示例医疗中心") && screen.contains("每天饮水1500毫升以上。"));
		// A tip shows its heading, hospital and text but no photo.
		assertEquals(View.GONE, a.findViewById(R.id.article_photo).getVisibility());

		// The new intent makes the running activity load article 1 instead, with the article
		// heading, its department and a photo.
		c.newIntent(push(1, 1, 2));
		TestSupport.waitFor(() -> TestSupport.screenText(a).contains("春季养生七要点"));
		screen = TestSupport.screenText(a);
		assertTrue(screen, screen.contains("健康资讯") && screen.contains("健康教育科"));
		ImageView photo = a.findViewById(R.id.article_photo);
		TestSupport.waitFor(() -> photo.getDrawable() != null);
		assertEquals(View.VISIBLE, photo.getVisibility());

		// Back starts the front page and finishes the push screen.
		a.findViewById(R.id.back).performClick();
		TestSupport.next(a, FrontPageActivity.class);
		assertTrue(a.isFinishing());
	}

	@Test
	public void wrongPushIdsShowNothingAndBackFromCategoriesGoesToTheFrontPage() throws Exception {
		// Tip 1 is of hospital 1: asked for under hospital 2 the server refuses and nothing shows.
		PushArticleActivity a = TestSupport.start(PushArticleActivity.class, push(2, 1, 0));
		// No server reply arrives to wait on, so the test waits a fixed 500 ms and then checks
		// that only the heading is shown.
		long end = System.currentTimeMillis() + 500;
		TestSupport.waitFor(() -> System.currentTimeMillis() > end);
		String screen = TestSupport.screenText(a);
		assertTrue(screen, screen.contains("健康贴士"));
		assertFalse(screen, screen.contains("多喝水"));
		ArticleCategoryListActivity cats = TestSupport.start(ArticleCategoryListActivity.class);
		// Back from the category list starts the front page with FLAG_ACTIVITY_CLEAR_TOP rather
		// than only finishing.
		cats.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Intent back = shadowOf(cats).getNextStartedActivity();
		assertEquals(FrontPageActivity.class.getName(), back.getComponent().getClassName());
		assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
	}
}
