/*
 * Shows the first level of full-check classes. onCreate hides the search strip, sends the
 * first-class list request with empty parameters, and wires the search button to open
 * FullCheckSearchActivity with the typed keyword. onDataLoaded turns each row of
 * fullcheckFirstClassList into an IdNameItem in categories. It then binds a ClassListAdapter on
 * the UI thread, and tapping a row opens FullCheckSecondCategoryListActivity with that row's id
 * and name.
 */
package zj.health.nbyy.ui.fullcheck;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import zj.health.nbyy.util.MessageUtil;

public class FullCheckCategoryListActivity extends AbsCommonActivity {

	EditText searchEdit;
	ListView listView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

        ActivityManager.getInstance().addActivity(this);
		
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.common_list);
		
        LinearLayout search = (LinearLayout) findViewById(R.id.search);
        search.setVisibility(View.GONE);
        
		searchEdit = (EditText) findViewById(android.R.id.edit);
		listView = (ListView) findViewById(android.R.id.list);

		// The request carries no parameters, and its reply is handled in onDataLoaded.
		request("api.fullcheck.find_fullcheck_first_class_list", new JSONObject());
        
        searchButton = (Button)findViewById(R.id.searchButton);
        
        searchButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {

				keyword = searchEdit.getText().toString();
				Intent intent = new Intent(FullCheckCategoryListActivity.this, FullCheckSearchActivity.class);
				intent.putExtra("keywords", keyword);
				startActivity(intent);
			}
		});
        
        initTitleBar();
	}

	private Button searchButton;
	String keyword;

	/**
	 * Raw list of IdNameItem that onDataLoaded fills and hands to the adapter; rows are only ever
	 * added to it.
	 */
	List categories = new ArrayList();

	@Override
	public final void onMessage(int type, Message m) {
		// -1: no reply; 9999: the server refused. Both carry their text in m.obj.
		if (type == -1 || type == 9999)
			MessageUtil.showMessage(this, (String) m.obj, false);
	}

	@Override
	public void applyTitle(TextView title) {
		title.setText(R.string.title_full_check_category);
	}

	@Override
	public void onDataLoaded(JSONObject result, int method) {
		
		try {
			// optJSONArray gives null when the key is missing, so array.length() then throws a
			// NullPointerException, which the catch below prints; the list stays unbound.
			JSONArray array = result.optJSONArray("fullcheckFirstClassList");
				
			for (int i = 0; i < array.length(); i++) {
				// A row that is not a JSON object, or that lacks classId or className, throws here
				// and aborts the whole load, including rows already added.
				JSONObject row = (JSONObject) array.get(i);
				IdNameItem item = new IdNameItem();
				
				item.id = row.getInt("classId");
				item.name = row.getString("className");
				categories.add(item);
			}
			
			// The adapter and listener are set through runOnUiThread because views may only be
			// touched on the UI thread.
			runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
			        listView.setAdapter(new ClassListAdapter(FullCheckCategoryListActivity.this, categories));
			        listView.setOnItemClickListener(new OnItemClickListener() {

			        	@Override
			        	public void onItemClick(AdapterView<?> adapterView, View view,
			        			int position, long id) {
			        		
			        		Intent intent = new Intent(FullCheckCategoryListActivity.this, FullCheckSecondCategoryListActivity.class);
			        		// The id is whatever the adapter reports for the row, cast to int
			        		// because FullCheckSecondCategoryListActivity reads it back with
			        		// getIntExtra.
			        		intent.putExtra("id", (int) id);
			        		// The name is String.valueOf of the adapter item, so it depends on
			        		// that item's toString; the next screen shows it as its title.
			        		intent.putExtra("name", String.valueOf(adapterView.getItemAtPosition(position)));
			        		startActivity(intent);
			        	}});
				}});	
		} catch (Exception e) {
			
			e.printStackTrace();
		}		
	}
}
