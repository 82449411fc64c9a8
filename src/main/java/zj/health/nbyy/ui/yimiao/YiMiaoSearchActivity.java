/*
 * On create, runs one list query and shows its results as IdNameItem rows through
 * ClassListAdapter. onPageLoaded turns the reply's "list" array into items, appends them to
 * results and posts an UpdateListRunnable. Any failure, including an empty array, posts a
 * ShowErrorRunnable instead. SearchClickListener receives this activity and can reach keyword and
 * searchBacterins, which are package-visible.
 */
package zj.health.nbyy.ui.yimiao;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import zj.health.nbyy.ui.ActivityManager;

/**
 * Lists vaccines by keyword or, when the intent carries "year", by date and scope; both requests
 * end in onPageLoaded.
 */
public class YiMiaoSearchActivity extends zj.health.nbyy.ui.AbsCommonActivity
{
	EditText searchEdit;
	private Button searchButton;
	ListView listView;
	/**
	 * Shared with every adapter built in updateList; only searchBacterins empties it.
	 */
	List results = new ArrayList();
	String keyword;
	/**
	 * 0 until updateList first sets an adapter, then 1.
	 */
	int adapterCount = 0;
	View footerView;

	/** 查询 */
	final void searchBacterins()
	{
		try
		{
			// With no keyword, nothing is sent and the progress indicator is not shown.
			if (keyword != null)
			{
				showProgress();
				// Old results are dropped before the request because onPageLoaded appends rather
				// than replaces.
				this.results.clear();
				JSONObject params = new JSONObject();
				params.put("keyword", keyword);
				requestList("api.bacterin.find_bacterin_list", params);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/** Binds the current results to the list view. */
	static void updateList(YiMiaoSearchActivity activity)
	{
		activity.listView = (ListView) activity.findViewById(android.R.id.list);
		if (activity.footerView != null)
		{
			activity.listView.removeFooterView(activity.footerView);
			activity.footerView = null;
		}
		activity.footerView = null;
		// Each call builds a new adapter over the same results list.
		ClassListAdapter adapter = new ClassListAdapter(activity, activity.results);
		// Both branches install a fresh ClassListAdapter; only the first call raises adapterCount
		// from 0 to 1.
		if (activity.adapterCount == 0)
		{
			System.out.println("1111111111111111111111");
			activity.listView.setAdapter(adapter);
			activity.adapterCount++;
		}
		else
		{
			System.out.println("22222222");
			activity.listView.setAdapter(new ClassListAdapter(activity, activity.results));
		}
		// The click listener is attached again on every refresh.
		activity.listView.setOnItemClickListener(new ResultClickListener(activity));
	}

	@Override
	public final void applyTitle(TextView textView)
	{
		textView.setText("疫苗查询");
	}

	@Override
	public final void onPageLoaded(JSONObject json, int requestCode, int page, boolean hasMore)
	{
		try
		{
			// A missing or non-array "list" gives null here, so length() throws and the catch
			// posts the error.
			JSONArray array = json.optJSONArray("list");
			int count = array.length();
			if (count == 0)
				throw new IllegalArgumentException("empty full check list");
			// Items are collected separately and appended only after the whole array parses, so a
			// bad entry adds nothing from this page.
			List adapterData = new ArrayList();

			for (int i = 0; i < count; i++)
			{
				JSONObject item = (JSONObject) array.get(i);
				// Rows with "name" use bacterinId and name. Other rows use bacterinName, and with
				// scope 3 the date is added too: bacterinName "A" and inoculationDate "B" give
				// "A(B)".
				if (item.has("name"))
				{
					IdNameItem idName = new IdNameItem();
					idName.id = item.getInt("bacterinId");
					idName.name = item.getString("name");
					adapterData.add(idName);
				}
				else
				{
					if (scope == 3)
					{
						IdNameItem idName = new IdNameItem();
						idName.id = item.getInt("bacterinId");
						idName.name = item.getString("bacterinName") + "("
								+ item.getString("inoculationDate") + ")";
						adapterData.add(idName);
					}
					else
					{
						IdNameItem idName = new IdNameItem();
						idName.id = item.getInt("bacterinId");
						idName.name = item.getString("bacterinName");
						adapterData.add(idName);
					}
				}
			}
			// Results are appended, not replaced; searchBacterins clears them before each keyword
			// query.
			results.addAll(adapterData);
			this.runOnUiThread(new UpdateListRunnable(this));
		}
		catch (Exception e)
		{
			e.printStackTrace();
			this.runOnUiThread(new ShowErrorRunnable(this));
		}
	}

	/**
	 * These are filled only on the date path, so scope stays 0 for keyword searches and any row
	 * there without "name" uses bacterinName alone.
	 */
	private int year;
	private int month;
	private int day;
	private int scope;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		ActivityManager.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.common_list);
		searchEdit = (EditText) findViewById(android.R.id.edit);
		initTitleBar();
		Intent intent = getIntent();
		// A "year" extra selects the date query, which sends year, month, day and scope; otherwise
		// the "keywords" extra drives a keyword search.
		if (intent.hasExtra("year"))
		{
			year = intent.getIntExtra("year", 0);
			month = intent.getIntExtra("month", 0);
			day = intent.getIntExtra("day", 0);
			// The "flag" extra becomes scope and decides how item names are built in
			// onPageLoaded.
			scope = intent.getIntExtra("flag", 0);
			JSONObject params = new JSONObject();
			try
			{
				params.put("year", year);
				params.put("month", month);
				params.put("day", day);
				params.put("scope", scope);
				requestList("api.bacterin.find_inoculation_list_android",
						params);
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
		}
		else
		{
			// The extra is shown in the search box before searching; a missing extra leaves
			// keyword null, and searchBacterins then sends nothing.
			keyword = intent.getStringExtra("keywords");
			searchEdit.setText(keyword);
			searchBacterins();
		}
		searchButton = (Button) findViewById(R.id.searchButton);
		searchButton.setOnClickListener(new SearchClickListener(this));
	}
}
