/*
 * Pages through diseases for a body part or a disease class, chosen by the "disease_channel"
 * extra. Channel "1" queries by body id with 15 per page and channel "3" by class id; any other
 * value sends no request. onListResponse appends each page's id-name items, sets whether more can
 * load and posts a UI update. showItems sets the list up on the first page and only refreshes it
 * afterwards, and further pages are asked for through onLoadMore.
 */
package zj.health.nbyy.ui.disease;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zj.health.nbyy.R;
import zj.health.nbyy.adapter.ClassListAdapter;
import zj.health.nbyy.model.IdNameItem;
import zj.health.nbyy.ui.AbsListActivity;
import zj.health.nbyy.ui.ActivityManager;

public class DiseaseCommonListActivity extends AbsListActivity {
	/**
	 * Gathers items across every page and nothing here clears it, so page 2 is added below page 1.
	 */
	List items = new ArrayList();
	int pendingCount = 0;
	int pageNo;
	ListView listView;
	EditText searchEdit;
	String searchKeyword;
	private String channel;
	private Button searchButton;

	static void showItems(DiseaseCommonListActivity activity) {
		// The list view is only set up for the first page
		if (activity.pageNo == 1) {
			activity.initList(activity, activity.items, activity.listView);
			activity.bindList();
		}
		activity.refreshList(activity.items);
		activity.listView.setOnItemClickListener(new CommonListItemClickListener(activity));
	}

	@Override
	public final void onListResponse(JSONObject json, int requestCode,
			int page, boolean lastPage) {
		// Recorded before parsing so that showItems can tell whether this is the first page.
		this.pageNo = page;
		try {
			// Both channels read the same "list" shape, and an unknown channel adds nothing but
			// still posts the update.
			if ("1".equals(this.channel)) {
				JSONArray list = json
						.getJSONArray("list");
				for (int i = 0; i < list.length(); i++) {
					IdNameItem item = new IdNameItem();
					item.id = list.getJSONObject(i)
							.optInt("id");
					item.name = list.getJSONObject(i)
							.optString("name");
					this.items.add(item);
				}
			}

			if ("3".equals(this.channel)) {
				JSONArray list = json
						.getJSONArray("list");
				for (int i = 0; i < list.length(); i++) {
					IdNameItem item = new IdNameItem();
					item.id = list.getJSONObject(i)
							.optInt("id");
					item.name = list.getJSONObject(i)
							.optString("name");
					this.items.add(item);
				}
			}
			// A true lastPage means no further pages, so hasMore is its negation.
			if (!lastPage) {
				setLoadMore(true);
			} else {
				setLoadMore(false);
			}

			// Only pages after the first send a message with what = 1 to the inherited handler.
			if (this.pageNo > 1) {
				Message msg = new Message();
				msg.what = 1;
				this.handler.sendMessage(msg);
			}

			runOnUiThread(new CommonListUpdater(this));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected final BaseAdapter createAdapter() {
		return new ClassListAdapter(this, this.items);
	}

	@Override
	protected final void onLoadMore() {
		// The superclass step runs first, then the next page is requested.
		super.onLoadMore();
		requestNextPage();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ActivityManager.getInstance().addActivity(this);

		setContentView(R.layout.common_list);

		LinearLayout search = (LinearLayout) findViewById(R.id.search);
		search.setVisibility(View.GONE);

		this.listView = ((ListView) findViewById(android.R.id.list));
		TextView title = (TextView) findViewById(R.id.title);
		String channel = null;
		Intent intent = getIntent();

		try {
			channel = getIntent().getStringExtra("disease_channel");
			this.channel = channel;
			if ("1".equals(channel)) {
				JSONObject params = new JSONObject();
				String name = intent.getStringExtra("name");
				title.setText(name);
				params.put("humanBodyId",
						intent.getIntExtra("id", 0));
				// Only the body channel sends a page size and a starting page of 1, while the
				// class channel sends classId alone.
				params.put("pageSize", 15);
				params.put("pageNo", 1);

				requestList("api.disease.find.body", params);
			}

			if ("3".equals(channel)) {
				JSONObject params = new JSONObject();
				String name = intent.getStringExtra("name");
				title.setText(name);
				params.put("classId", intent.getIntExtra("id", 0));
				requestList("api.disease.find_disease_list", params);
			}
			handleResponse(new JSONObject(), 0);

			searchButton = (Button) findViewById(R.id.searchButton);
			searchButton
					.setOnClickListener(new CommonListSearchListener(this));

		} catch (JSONException e) {
			e.printStackTrace();
		}

		initTitleBar();

	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
