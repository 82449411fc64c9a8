/*
 * Health record menu built on AbsSearchActivity with its search bar hidden. onCreate registers
 * with ActivityManager, lists six IdNameItem entries with ids 1 to 6 through a ClassListAdapter,
 * and gives clicks to PersonInfoItemClickListener. applyTitle supplies the title text.
 * isProfileIncomplete checks the static logged-in user's identity fields.
 */
package zj.health.nbyy.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import zj.health.nbyy.R;
import zj.health.nbyy.adapter.ClassListAdapter;
import zj.health.nbyy.model.IdNameItem;

public class PersonInfoListActivity extends AbsSearchActivity {
	List items;
	LinearLayout searchLayout;
	private ListView listView;
	Handler handler;

	public PersonInfoListActivity() {
		super();
		items = new ArrayList();
		handler = new PersonInfoHandler(this);
	}

	/**
	 * True if the id card or the treatment card is null or empty. For example, an id card "" gives
	 * true whatever the treatment card is. currentUser must be non-null, or the first call throws
	 * NullPointerException.
	 */
	public static boolean isProfileIncomplete() {
		return FrontPageActivity.currentUser.getIdCard() == null
				|| FrontPageActivity.currentUser.getIdCard().equals("")
				|| FrontPageActivity.currentUser.getTreatmentCard() == null
				|| FrontPageActivity.currentUser.getTreatmentCard().equals("");
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		ActivityManager.getInstance().addActivity(this);
		setContentView(R.layout.common_list);
		initTitleBar();
		searchLayout = (LinearLayout) findViewById(R.id.search);
		// The search bar in this layout stays hidden.
		searchLayout.setVisibility(View.GONE);
		listView = (ListView) findViewById(android.R.id.list);
		IdNameItem outpatientItem = new IdNameItem();
		outpatientItem.id = 1;
		outpatientItem.name = "我的门诊记录";
		items.add(outpatientItem);
		IdNameItem staysItem = new IdNameItem();
		staysItem.id = 2;
		// The name is set after add; the list holds the same object, so the entry still shows it.
		items.add(staysItem);
		staysItem.name = "我的住院记录";
		IdNameItem labsItem = new IdNameItem();
		labsItem.id = 3;
		labsItem.name = "我的化验记录";
		items.add(labsItem);
		IdNameItem checksItem = new IdNameItem();
		checksItem.id = 4;
		checksItem.name = "我的检查记录";
		items.add(checksItem);
		IdNameItem bookingsItem = new IdNameItem();
		bookingsItem.id = 5;
		bookingsItem.name = "我的预约历史";
		items.add(bookingsItem);
		IdNameItem downloadsItem = new IdNameItem();
		downloadsItem.id = 6;
		downloadsItem.name = "下载管理";
		items.add(downloadsItem);
		// Items keep their order of addition, from id 1 to id 6.
		listView.setAdapter(new ClassListAdapter(this, items));
		listView.setOnItemClickListener(new PersonInfoItemClickListener(this));
	}

	/**
	 * Overrides the base class's title hook with a fixed title.
	 */
	@Override
	public final void applyTitle(TextView titleView) {
		titleView.setText("健康档案");
	}
}
