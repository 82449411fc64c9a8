/*
 * Shows the second-level classes under the first-level class passed in as the id extra. onCreate
 * requests them with that id as classId. onDataLoaded turns each row into an IdNameItem and binds
 * the list, and tapping a row opens FullCheckListActivity. The search button opens
 * FullCheckSearchActivity with the typed keyword and this screen's own id, so that search sends
 * this class as classId.
 */
package zj.health.nbyy.ui.fullcheck;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.nbyy.R;
import zj.health.nbyy.adapter.ClassListAdapter;
import zj.health.nbyy.model.IdNameItem;
import zj.health.nbyy.ui.AbsCommonActivity;
import zj.health.nbyy.ui.ActivityManager;

public class FullCheckSecondCategoryListActivity extends AbsCommonActivity {

	EditText searchEdit;
	ListView listView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

        ActivityManager.getInstance().addActivity(this);
		
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.common_list);
		
		searchEdit = (EditText) findViewById(android.R.id.edit);
		listView = (ListView) findViewById(android.R.id.list);
		
		try {
			// A missing extra gives 0, and the request is still sent with classId 0.
			int id = getIntent().getIntExtra("id", 0);
			
			JSONObject params = new JSONObject();
			params.put("classId", id);
			request("api.fullcheck.find_fullcheck_second_class_list", params);
		} catch (Exception e) {
		}

        searchButton = (Button)findViewById(R.id.searchButton);
        
        searchButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {

				keyword = searchEdit.getText().toString();
				Intent intent = new Intent(FullCheckSecondCategoryListActivity.this, FullCheckSearchActivity.class);
				// This is the first-level class id this screen was opened with, not the id of any
				// row.
				intent.putExtra("id", getIntent().getIntExtra("id", 0));
				intent.putExtra("keywords", keyword);
				startActivity(intent);
			}
		});
        
        initTitleBar();
	}

	private Button searchButton;
	String keyword;
	
	/**
	 * Rows from every load are added here and never removed.
	 */
	List classes = new ArrayList();
	int adapterCount = 0;

	@Override
	public void applyTitle(TextView title) {
		title.setText(getIntent().getStringExtra("name"));
	}

	@Override
	public void onDataLoaded(JSONObject result, int method) {

		try {
			// A missing fullcheckSecondClassList gives null, and the loop then throws a
			// NullPointerException, which the catch prints.
			JSONArray array = result.optJSONArray("fullcheckSecondClassList");
				
			for (int i = 0; i < array.length(); i++) {
				JSONObject _class = (JSONObject) array.get(i);
				
				IdNameItem item = new IdNameItem();
				item.id = _class.getInt("classId");
				item.name = _class.getString("className");
				classes.add(item);
			}

			runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					ClassListAdapter adapter = new ClassListAdapter(FullCheckSecondCategoryListActivity.this, classes);
					if (adapterCount == 0) {
				        listView.setAdapter(adapter);
				        adapterCount++;
					} else {
						adapter.notifyDataSetChanged();
					}
			        listView.setOnItemClickListener(new ListView.OnItemClickListener() {
			        	
						@Override
						public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
							
	                		Intent intent = new Intent(FullCheckSecondCategoryListActivity.this, FullCheckListActivity.class);
	                		// The row's id becomes the id extra that FullCheckListActivity sends
	                		// as classId.
	                		intent.putExtra("id", (int) id);
	                		// The name becomes the list screen's title and part of its empty-list
	                		// dialog message.
	                		String name = String.valueOf(adapterView.getItemAtPosition(position));
	                		intent.putExtra("name", name);
	        		        startActivity(intent);
	        		        }});
				}});	
		} catch (Exception e) {
			
			e.printStackTrace();
		}		
	}
}
