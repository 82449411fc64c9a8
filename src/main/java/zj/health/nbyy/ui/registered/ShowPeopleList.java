/*
 * Lists the people from earlier registrations, loaded from the PeopleStore database. Each stored
 * record, cast to CachedRecord, becomes an IdNameItem holding only its name, and ClassListAdapter
 * displays these. If no records come back, message 100 goes to PeopleListHandler, and no adapter
 * or click listeners are attached. Otherwise the item click and long-click listeners receive this
 * activity. The store is opened in onCreate and closed in onDestroy. The back key sets result 999
 * and finishes.
 */
package zj.health.nbyy.ui.registered;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

import zj.health.nbyy.R;
import zj.health.nbyy.adapter.ClassListAdapter;
import zj.health.nbyy.db.dao.PeopleStore;
import zj.health.nbyy.file.record.CachedRecord;
import zj.health.nbyy.ui.AbsCommonActivity;
import zj.health.nbyy.ui.ActivityManager;
import zj.health.nbyy.model.IdNameItem;

public class ShowPeopleList extends AbsCommonActivity {
	/**
	 * Item i here is built from record i of peopleList, so list positions match store records.
	 */
	List itemList;
	ClassListAdapter peopleAdapter;
	Calendar calendar = Calendar.getInstance();
	ListView listView;
	int index = 0;
	JSONObject params = new JSONObject();
	List peopleList = new ArrayList();
	List timeList = new ArrayList();
	PeopleStore peopleStore;
	Button settingsButton;

	@Override
	protected void onCreate(Bundle state) {
		ActivityManager.getInstance().addActivity(this);
		super.onCreate(state);
		setContentView(R.layout.common_list);

		settingsButton = (Button) findViewById(R.id.settings);
		settingsButton.setVisibility(View.GONE);

		LinearLayout searchLayout = (LinearLayout) findViewById(R.id.search);
		searchLayout.setVisibility(View.GONE);

		// The store stays open for deleting and is closed at destroy, or at once on failure. In
		// that case peopleList stays empty and the empty-list path below runs.
		peopleStore = new PeopleStore(this);
		try {
			peopleStore.open();
			peopleList = peopleStore.queryAll();

		} catch (Exception e) {
			e.printStackTrace();
			peopleStore.close();
		}

		listView = (ListView) findViewById(android.R.id.list);

		itemList = doCoversion(peopleList);
		peopleAdapter = new ClassListAdapter(this, itemList);

		// handler is a field initialised when the activity is constructed, so it is already set
		// here even though it is declared further down.
		if (peopleList.size() <= 0) {
			Message msg = new Message();
			msg.what = 100;
			// The adapter is created even for an empty list but is only attached when there are
			// records.
			handler.sendMessage(msg);
		} else {
			listView.setAdapter(peopleAdapter);
			listView.setOnItemClickListener(new PeopleItemClickListener(this));
			listView.setOnItemLongClickListener(new PeopleItemLongClickListener(
					this));
		}

		initTitleBar();
	}

	/**
	 * Every element must be a CachedRecord, or the cast throws. An empty input gives an empty
	 * list, and input order is kept.
	 */
	List doCoversion(List data) {

		List itemList = new ArrayList();
		for (int i = 0; i < data.size(); i++) {
			IdNameItem item = new IdNameItem();
			item.name = ((CachedRecord) data.get(i)).getName();
			itemList.add(item);
		}

		return itemList;
	}

	private Handler handler = new PeopleListHandler(this);

	@Override
	public final void applyTitle(TextView textTitle) {
		textTitle.setText("历史挂号人列表");
	}

	@Override
	protected void onDestroy() {
		peopleStore.close();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Result code 999 tells the calling activity that this screen was left with the back
			// key.
			this.setResult(999);
			finish();
			break;
		}
		// Returning false without calling super means finish here is what closes the screen.
		return false;
	}
}
