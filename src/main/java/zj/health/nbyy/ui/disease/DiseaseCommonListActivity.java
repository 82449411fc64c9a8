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

/**
 * Paged disease list for a body part (channel "1") or a disease class (channel "3"). The channel
 * comes from the "disease_channel" extra.
 */
public class DiseaseCommonListActivity extends AbsListActivity {
	List items = new ArrayList();
	int pendingCount = 0;
	int pageNo;
	ListView listView;
	EditText searchEdit;
	String searchKeyword;
	private String channel;
	private Button searchButton;

	/**
	 * The list view and footer are set up only for page 1; later pages only refresh the items.
	 */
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
	public final void onListResponse(JSONObject paramJSONObject, int paramInt1,
			int paramInt2, boolean paramBoolean) {
		// pageNo is taken from the response before parsing, so showItems sees the page just
		// received.
		this.pageNo = paramInt2;
		try {
			// Both channels read the same "list" array of id and name. Any other channel adds
			// nothing but still updates hasMore.
			if ("1".equals(this.channel)) {
				JSONArray localJSONArray1 = paramJSONObject
						.getJSONArray("list");
				for (int i = 0; i < localJSONArray1.length(); i++) {
					IdNameItem localIdNameItem2 = new IdNameItem();
					localIdNameItem2.id = localJSONArray1.getJSONObject(i)
							.optInt("id");
					localIdNameItem2.name = localJSONArray1.getJSONObject(i)
							.optString("name");
					// Items accumulate across pages and are never cleared here.
					this.items.add(localIdNameItem2);
				}
			}

			if ("3".equals(this.channel)) {
				JSONArray localJSONArray1 = paramJSONObject
						.getJSONArray("list");
				for (int i = 0; i < localJSONArray1.length(); i++) {
					IdNameItem localIdNameItem2 = new IdNameItem();
					localIdNameItem2.id = localJSONArray1.getJSONObject(i)
							.optInt("id");
					localIdNameItem2.name = localJSONArray1.getJSONObject(i)
							.optString("name");
					this.items.add(localIdNameItem2);
				}
			}
			// A true paramBoolean means no further pages, so hasMore is its negation.
			if (!paramBoolean) {
				setLoadMore(true);
			} else {
				setLoadMore(false);
			}

			// Only pages after the first send the what = 1 message to the handler.
			if (this.pageNo > 1) {
				Message msg = new Message();
				msg.what = 1;
				this.handler.sendMessage(msg);
			}

			runOnUiThread(new CommonListUpdater(this));
		} catch (JSONException localJSONException) {
			localJSONException.printStackTrace();
		}
	}

	@Override
	protected final BaseAdapter createAdapter() {
		return new ClassListAdapter(this, this.items);
	}

	@Override
	protected final void onLoadMore() {
		super.onLoadMore();
		requestNextPage();
	}

	@Override
	protected void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);

		ActivityManager.getInstance().addActivity(this);

		setContentView(R.layout.common_list);

		LinearLayout search = (LinearLayout) findViewById(R.id.search);
		search.setVisibility(View.GONE);

		this.listView = ((ListView) findViewById(android.R.id.list));
		TextView title = (TextView) findViewById(R.id.title);
		String str1 = null;
		Intent intent = getIntent();

		try {
			str1 = getIntent().getStringExtra("disease_channel");
			this.channel = str1;
			if ("1".equals(str1)) {
				JSONObject localJSONObject1 = new JSONObject();
				String str2 = intent.getStringExtra("name");
				title.setText(str2);
				localJSONObject1.put("humanBodyId",
						intent.getIntExtra("id", 0));
				// Body-part requests ask for pages of 15 starting at page 1; the class request
				// below sends only classId.
				localJSONObject1.put("pageSize", 15);
				localJSONObject1.put("pageNo", 1);

				requestList("api.disease.find.body", localJSONObject1);
			}

			if ("3".equals(str1)) {
				JSONObject localJSONObject2 = new JSONObject();
				String str3 = intent.getStringExtra("name");
				title.setText(str3);
				localJSONObject2.put("classId", intent.getIntExtra("id", 0));
				requestList("api.disease.find_disease_list", localJSONObject2);
			}
			handleResponse(new JSONObject(), 0);

			searchButton = (Button) findViewById(R.id.searchButton);
			searchButton
					.setOnClickListener(new CommonListSearchListener(this));

		} catch (JSONException localJSONException) {
			localJSONException.printStackTrace();
		}

		initTitleBar();

	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
