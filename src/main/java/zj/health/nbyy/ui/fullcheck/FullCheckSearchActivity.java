/*
 * Searches check items by keyword, limited to a class when an id extra is given, and loads the
 * results page by page. onCreate reads the id and keywords extras, puts the keyword into the
 * search box and runs searchFullCheck. searchFullCheck resets paging, clears results and sends the
 * search request. onSearch stores a new keyword, runs the search again and refreshes the title.
 * onPageLoaded appends rows and updates the footer and adapter. An empty page or a failed one is
 * reported with a toast.
 */
package zj.health.nbyy.ui.fullcheck;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.nbyy.R;
import zj.health.nbyy.adapter.ClassListAdapter;
import zj.health.nbyy.model.IdNameItem;
import zj.health.nbyy.ui.AbsSearchActivity;
import zj.health.nbyy.ui.ActivityManager;

public class FullCheckSearchActivity extends AbsSearchActivity {

	String keyword;
	private int classId;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

        ActivityManager.getInstance().addActivity(this);
		
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.common_list);
		
        Intent intent = getIntent();
        // This is 0 when the screen is opened without an id, as it is from the first-level screen
        // or from FullCheckListActivity.
        classId = intent.getIntExtra("id", 0);
		keyword = intent.getStringExtra("keywords");
		
		searchEdit = (EditText) findViewById(android.R.id.edit);
		searchEdit.setText(keyword);
		searchFullCheck();

		bindViews();

        initTitleBar();
	}

	private EditText searchEdit;
	
	private void searchFullCheck() {
		
		try {
			// With a null keyword no request is sent and the list stays as it is; an empty string
			// is still sent.
			if (keyword != null) {
				
				// Paging is reset and results cleared before the request, so a new keyword's pages
				// do not append to the old keyword's rows.
				resetPaging();
				
				results.clear();
				
				JSONObject params = new JSONObject();
				params.put("classId", classId);
				params.put("keyword", keyword);
				requestList("api.fullcheck.search_fullcheck", params);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void applyTitle(TextView title) {
		// Built from the keyword searched last; onSearch applies it again.
		title.setText("查找关于“" + keyword + "”的相关化验单");
	}

	@Override
	public void onSearch(String keyword) {
		this.keyword = keyword;
		searchFullCheck();
		initTitleBar();
	}
	
	/**
	 * Every row from the current search. It is cleared by searchFullCheck and grown by
	 * onPageLoaded, and the first adapter is built on it.
	 */
	List results = new ArrayList();

	@Override
	public void onPageLoaded(JSONObject result, int method, int page, boolean hasMore) {
		try {
			JSONArray array = result.optJSONArray("fullcheckList");
			
			int size = array.length();
			if (size == 0) {
				// An empty page takes the catch path, which tells "no results" apart from a parse
				// failure.
				throw new IllegalArgumentException("empty full check list");
			}
			
			int i;
			List items = new ArrayList();
			for (i = 0; i < size; i++) {
				JSONObject row = (JSONObject) array.get(i);
				
				IdNameItem item = new IdNameItem();
				item.id = row.getInt("id");
				item.name = row.getString("itemName");
				items.add(item);
			}
			
			// Rows are appended only after the whole page parses, so one bad row keeps the entire
			// page out.
			this.results.addAll(items);
			
			runOnUiThread(new Runnable() {
				@Override
				public void run() {

					// The list view is looked up here rather than in onCreate, on each page.
					listView = (ListView) findViewById(android.R.id.list);

					if (footerView != null) {
						listView.removeFooterView(footerView);
						footerView = null;
					}
					
					if (hasMore) {
						footerView = LayoutInflater.from(getBaseContext())
								.inflate(R.layout.common_hospital_list_item, listView, false);
						footerView.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// loads the next page; the footer is not handled as a list item
								requestNextPage();
							}});
				        listView.addFooterView(footerView);
					} else {
						footerView = null;
					}
					
					ClassListAdapter adapter = new ClassListAdapter(FullCheckSearchActivity.this, results);
					// 0 until the first page is bound; later pages and searches only notify
					// listAdapter.
					if (adapterCount == 0) {
				        listView.setAdapter(listAdapter = adapter);
				        adapterCount++;
					} else {
						listAdapter.notifyDataSetChanged();
					}

					listView.setOnItemClickListener(new OnItemClickListener() {

						@Override
						public void onItemClick(AdapterView<?> adapterView,
								View view, int position, long id) {
							Intent intent = new Intent(FullCheckSearchActivity.this, FullCheckDetailActivity.class);
							intent.putExtra("id", (int)id);
							intent.putExtra("name", String.valueOf(adapterView.getItemAtPosition(position)));

							startActivity(intent);
						}});
				}});
		} catch(Exception e) {
			
			e.printStackTrace();
			// Only the empty-page throw is an IllegalArgumentException, so it alone gets the "no
			// results" text. A missing array, a bad row or a failed cast all get the second text.
			final String text = e instanceof IllegalArgumentException ? "抱歉，未找到结果" : "搜索超时，请重新搜索";

			runOnUiThread(new Runnable() {
				@Override
				public void run() {

					// This refreshes the list after results were cleared. For example, a search
					// showing 5 rows followed by a new search whose page is empty leaves results
					// empty, and this call empties the list on screen.
					if (listAdapter != null) listAdapter.notifyDataSetChanged();
					Toast.makeText(FullCheckSearchActivity.this, text, Toast.LENGTH_LONG).show();
				}});
		}
	}

	ListView listView;
	View footerView;

	int adapterCount = 0;
	ClassListAdapter listAdapter;
}
