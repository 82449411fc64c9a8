/*
 * Shows a paged list of first-aid items for one class. onCreate calls requestList for
 * "api.firstaid.find_firstaid_list" with the intent's "id" as classId. Each page arrives in
 * onListResponse, which parses firstaidList, turns load-more on or off, appends the page to items
 * and posts FirstAidListUpdateRunnable. If the page fails to parse, it posts
 * FirstAidListErrorRunnable instead. createAdapter gives the base class a ClassListAdapter over
 * the same items list. onCreateDialog builds dialog 1000 for an empty list and dialog 1001 for an
 * empty search input.
 */
package zj.health.nbyy.ui.firstaid;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.nbyy.R;
import zj.health.nbyy.adapter.ClassListAdapter;
import zj.health.nbyy.model.IdNameItem;
import zj.health.nbyy.ui.AbsListActivity;
import zj.health.nbyy.ui.ActivityManager;

/**
 * 急救项目列表
 */
public class FirstAidListActivity extends AbsListActivity {
	ListView listView;
	EditText searchInput;
	List items = new ArrayList();
	int adapterState = 0;
	ProgressBar progressBar;
	String title;
	private int pageCount;
	private Button searchButton;

	// Sets the adapter on first load, otherwise notifies a data change.
	static void showItems(FirstAidListActivity activity) {
		// Only the first call puts an adapter on the list; adapterState changing from 0 to 1 marks
		// that. Later calls only notify.
		ClassListAdapter adapter = new ClassListAdapter(activity, activity.items);
		if (activity.adapterState == 0) {
			activity.listView.setAdapter(adapter);
			activity.adapterState++;
		} else {
			adapter.notifyDataSetChanged();
		}
		activity.listView.setOnItemClickListener(new FirstAidItemClickListener(activity));
	}
	
	@Override
	public final void applyTitle(TextView titleTextView) {
		titleTextView.setText(getIntent().getStringExtra("name"));
	}

	@Override
	public final void onListResponse(JSONObject json, int requestCode, int page, boolean lastPage) {
		// Keeps the number of the most recent page.
		pageCount = page;
		try {
			JSONArray list = json.optJSONArray("firstaidList");
			int length = list.length();
			// An empty page counts as a failure: the throw sends control to the catch, which posts
			// the error runnable instead of the update.
			if (length == 0) throw new IllegalArgumentException("empty first aid list");
			// Entries go into itemList first, so a page with a bad entry (no id or title) adds
			// none of its items to items.
			List itemList = new ArrayList();
			for (int i = 0; i < length; ++i) {
				JSONObject entry = (JSONObject) list.get(i);
				IdNameItem item = new IdNameItem();
				item.id = entry.getInt("id");
				item.name = entry.getString("title");
				itemList.add(item);
			}
			// Load-more stays on until the last page; for example, lastPage false gives
			// setLoadMore(true).
			setLoadMore(!lastPage);
			items.addAll(itemList);
			runOnUiThread(new FirstAidListUpdateRunnable(this, lastPage));
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new FirstAidListErrorRunnable(this));
		}
	}

	@Override
	protected final BaseAdapter createAdapter() {
		// The adapter wraps the same items list, so pages appended in onListResponse appear once
		// it is notified.
		return new ClassListAdapter(this, items);
	}

	@Override
	protected final void onRefresh() {
		super.onRefresh();
		// The base refresh runs first, then FirstAidRefreshRunnable is posted on the UI thread.
		runOnUiThread(new FirstAidRefreshRunnable(this));
	}


	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityManager.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.common_list);
		searchInput = (EditText) findViewById(android.R.id.edit);
		listView = (ListView)findViewById(android.R.id.list);
		// Defaults to 0 when the intent has no "id".
		int id = getIntent().getIntExtra("id", 0);
		try {
			JSONObject params = new JSONObject();
			params.put("classId", id);
			requestList("api.firstaid.find_firstaid_list", params);
		} catch (Exception e) {
			
		}
		searchButton = (Button) findViewById(R.id.searchButton);
		searchButton.setOnClickListener(new FirstAidSearchClickListener(this));
		
		initTitleBar();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
        // Dialog 1000 joins the prefix string, the intent's "name" and the postfix string into one
        // message. It cannot be cancelled, so it closes only through the OK button's
        // EmptyListDialogListener.
        if (id == 1000) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setIcon(android.R.drawable.ic_dialog_alert)
            		.setTitle(R.string.dlg_error);
            builder.setMessage(new StringBuffer().append(getString(R.string.dlg_empty_prefix))
            		.append(getIntent().getStringExtra("name")).append(getString(R.string.dlg_first_aid_empty_postfix)).toString());
            builder.setCancelable(false);
            builder.setPositiveButton(R.string.btn_ok, new EmptyListDialogListener(this));
            dialog = builder.create();
        } else if (id == 1001) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setIcon(android.R.drawable.ic_dialog_alert)
            		.setTitle(R.string.dlg_error);
            builder.setMessage(R.string.error_search_content_empty);
            builder.setCancelable(false);
            builder.setPositiveButton(R.string.btn_ok, new EmptySearchDialogListener(this));
            dialog = builder.create();
        } else dialog = super.onCreateDialog(id);
        return dialog;
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		
	}
}
