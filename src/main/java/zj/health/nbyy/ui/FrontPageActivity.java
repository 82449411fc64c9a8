/*
 * Home screen with a Gallery banner of three pictures sized to the screen width, a caption and
 * three dots that follow the selected banner, menu panels that each get a MenuClickListener and
 * MenuTouchListener, and a login area. onResume shows either the user name or the login button,
 * based on InformationActivity.loggedIn and currentUser. onStart starts a BannerRotateTask thread.
 * Back presses use the static backPressCount, which onResume resets: the first press shows a
 * toast, and the second calls ActivityManager.exitApp.
 */
package zj.health.nbyy.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import com.pelvofen.updata.manager.UpdataConfig;

import zj.health.nbyy.R;
import zj.health.nbyy.model.NoticeInfo;
import zj.health.nbyy.model.UserInfo;
import zj.health.nbyy.ui.info.InformationActivity;

public class FrontPageActivity extends AbsRequestActivity implements
		AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener {
	/**
	 * Set from bannerImages.length, so it is 3. It is the modulus that maps a gallery position to
	 * a banner index.
	 */
	int bannerCount;
	ArrayList bannerList;
	BannerAdapter bannerAdapter;
	/**
	 * Added to the position before the modulus; with 300 and a count of 3 it leaves the index
	 * unchanged, since 300 % 3 == 0.
	 */
	int bannerOffset;
	/**
	 * Static and created in the static block, so every instance shares and overwrites the same
	 * three drawables in onCreate.
	 */
	static Drawable[] bannerImages;
	public static UserInfo currentUser;
	Gallery gallery;
	FrameLayout topFrame;
	Context context;
	TextView titleText;
	NoticeInfo noticeA;
	NoticeInfo noticeB;
	NoticeInfo noticeC;
	/**
	 * Static counter of back presses since the last onResume; 1 means the next back press exits.
	 */
	public static int backPressCount;

	private Button userLoginButton;
	private TextView userNameText;
	private LinearLayout loginLayout;
	private LinearLayout moreLayout;
	private Button moreButton;

	private LinearLayout symptomCheckLayout;
	private LinearLayout healthEncyclopediaLayout;
	private LinearLayout personInfoLayout;
	private LinearLayout healthLessonLayout;
	private LinearLayout hospitalNavigateLayout;
	private LinearLayout orderNumberLayout;
	private LinearLayout checkLayout;
	private ImageView dotOne;
	private ImageView dotTwo;
	private ImageView dotThree;
	private Resources resources;

	/**
	 * Passes this activity to BannerHandler so the handler can refer back to it.
	 */
	Handler handler;

	static {
		FrontPageActivity.bannerImages = new Drawable[3];
		FrontPageActivity.backPressCount = 0;
	}

	public FrontPageActivity() {
		super();
		noticeA = null;
		noticeB = null;
		noticeC = null;
		// Reads the static array, which the static initializer has already created with length 3.
		bannerCount = FrontPageActivity.bannerImages.length;
		bannerList = null;
		bannerOffset = 300;
		resources = null;
		handler = new BannerHandler(this);
	}

	@Override
	public void onCreate(Bundle bundle) {
		// Registers with ActivityManager so that exitApp can finish this screen.
		ActivityManager.getInstance().addActivity(this);
		super.onCreate(bundle);
		setContentView(R.layout.bg_fontpage);
		// Initialization runs on each onCreate of the home screen.
		UpdataConfig.init();
		StartupHelper.init(this, false);
		context = this;
		gallery = (Gallery) findViewById(R.id.gallery);
		gallery.setHorizontalFadingEdgeEnabled(false);
		topFrame = (FrameLayout) findViewById(R.id.front_top_frame);
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		int screenWidth = displayMetrics.widthPixels;
		// Banner frame keeps a 540x236 aspect ratio
		int frameHeight = (screenWidth * 236) / 540;
		// Example: a 1080-pixel-wide screen gives a frame height of 1080 * 236 / 540 = 472.
		ViewGroup.LayoutParams frameParams = topFrame
				.getLayoutParams();
		frameParams.width = screenWidth;
		frameParams.height = frameHeight;
		topFrame.setLayoutParams(frameParams);
		bannerAdapter = new BannerAdapter(this);
		gallery.setAdapter(bannerAdapter);
		gallery.setOnItemSelectedListener(this);
		gallery.setOnItemClickListener(this);
		titleText = (TextView) findViewById(R.id.front_title);
		dotOne = (ImageView) findViewById(R.id.scroll2);
		dotTwo = (ImageView) findViewById(R.id.scroll3);
		dotThree = (ImageView) findViewById(R.id.scroll4);
		resources = getResources();
		// Fills the shared banner array; index i here matches caption case i in onItemSelected.
		FrontPageActivity.bannerImages[0] = resources
				.getDrawable(R.drawable.title_picture_1);
		FrontPageActivity.bannerImages[1] = resources
				.getDrawable(R.drawable.title_picture_2);
		FrontPageActivity.bannerImages[2] = resources
				.getDrawable(R.drawable.title_picture_3);
		bannerList = new ArrayList();
		symptomCheckLayout = (LinearLayout) findViewById(R.id.symptom_check);
		healthEncyclopediaLayout = (LinearLayout) findViewById(R.id.health_baike);
		personInfoLayout = (LinearLayout) findViewById(R.id.person_info);
		healthLessonLayout = (LinearLayout) findViewById(R.id.health_lesson);
		hospitalNavigateLayout = (LinearLayout) findViewById(R.id.hos_navigate);
		orderNumberLayout = (LinearLayout) findViewById(R.id.order_number);
		checkLayout = (LinearLayout) findViewById(R.id.check);
		userNameText = (TextView) findViewById(R.id.login_user_name);
		loginLayout = (LinearLayout) findViewById(R.id.LinearLayout_login);
		userLoginButton = (Button) findViewById(R.id.user_login);
		moreButton = (Button) findViewById(R.id.more);
		moreLayout = (LinearLayout) findViewById(R.id.LinearLayout_more);
		// The more panel and the more button get different listener types.
		moreLayout.setOnClickListener(new MoreClickListener(this));
		moreButton.setOnClickListener(new MoreButtonListener(this));
		symptomCheckLayout.setOnClickListener(new MenuClickListener(this));
		symptomCheckLayout.setOnTouchListener(new MenuTouchListener(this));
		personInfoLayout.setOnClickListener(new MenuClickListener(this));
		personInfoLayout.setOnTouchListener(new MenuTouchListener(this));
		healthEncyclopediaLayout
				.setOnClickListener(new MenuClickListener(this));
		healthEncyclopediaLayout.setOnTouchListener(new MenuTouchListener(this));
		healthLessonLayout.setOnClickListener(new MenuClickListener(this));
		healthLessonLayout.setOnTouchListener(new MenuTouchListener(this));
		hospitalNavigateLayout.setOnClickListener(new MenuClickListener(this));
		hospitalNavigateLayout.setOnTouchListener(new MenuTouchListener(this));
		orderNumberLayout.setOnClickListener(new MenuClickListener(this));
		orderNumberLayout.setOnTouchListener(new MenuTouchListener(this));
		checkLayout.setOnClickListener(new MenuClickListener(this));
		checkLayout.setOnTouchListener(new MenuTouchListener(this));
		// The login layout, login button and user-name text all share the same click listener type
		// as the menu panels.
		loginLayout.setOnClickListener(new MenuClickListener(this));
		userLoginButton.setOnClickListener(new MenuClickListener(this));
		userNameText.setOnClickListener(new MenuClickListener(this));
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
	}

	@Override
	public void onItemSelected(AdapterView parent, View view, int position, long id) {
		// Maps the position to a banner index and sets the caption and dot images; for example,
		// position 4 gives (4 + 300) % 3 = 1, the second caption with the middle dot black.
		// Exactly one of the three branches matches, because the remainder is 0, 1 or 2.
		if ((position + bannerOffset) % bannerCount == 0) {
			titleText.setText("示例医疗中心百年院庆");
			dotOne.setImageResource(R.drawable.scroll_ad_dot_black);
			dotTwo.setImageResource(R.drawable.scroll_ad_dot_white);
			dotThree.setImageResource(R.drawable.scroll_ad_dot_white);
		}

		if ((position + bannerOffset) % bannerCount == 1) {
			titleText.setText("微信公众号上线啦");
			dotOne.setImageResource(R.drawable.scroll_ad_dot_white);
			dotTwo.setImageResource(R.drawable.scroll_ad_dot_black);
			dotThree.setImageResource(R.drawable.scroll_ad_dot_white);
		}

		if ((position + bannerOffset) % bannerCount == 2) {
			titleText.setText("让爱心传递文明，让奉献精彩人生");
			dotOne.setImageResource(R.drawable.scroll_ad_dot_white);
			dotTwo.setImageResource(R.drawable.scroll_ad_dot_white);
			dotThree.setImageResource(R.drawable.scroll_ad_dot_black);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back pressed twice in a row exits the app
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The first back press only warns and increments the counter; the next one, before any
			// onResume reset, exits. Other keys fall through to return false.
			if (FrontPageActivity.backPressCount == 1) {
				ActivityManager.getInstance().exitApp();
			} else {
				Toast.makeText(this, "请再按一次退出", Toast.LENGTH_LONG).show();
				FrontPageActivity.backPressCount++;
			}
		}

		return false;
	}

	@Override
	public void onNothingSelected(AdapterView parent) {
	}

	@Override
	protected void onResume() {
		// Resets the counter, so a back press after coming back to this screen only warns again.
		FrontPageActivity.backPressCount = 0;

		// When loggedIn is true, currentUser must be non-null.
		if (InformationActivity.loggedIn) {
			userNameText.setVisibility(View.VISIBLE);
			userNameText.setText(currentUser.getUserName());
			userLoginButton.setVisibility(View.GONE);
		} else {
			// The logged-out branch also sets the login button's background.
			userLoginButton.setBackgroundResource(R.drawable.user_unlogin_bg);
			userNameText.setVisibility(View.GONE);
			userLoginButton.setVisibility(View.VISIBLE);
		}

		super.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Each onStart, including a return from another screen, starts one more BannerRotateTask
		// thread.
		System.out.println("onStart()");
		(new Thread(new BannerRotateTask(this))).start();
	}
}
