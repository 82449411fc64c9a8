/*
 * Lists the check items of one class, page by page. onCreate sends the list request with the
 * classId extra through sendRequest, and onPageLoaded receives each page. Each page's rows are
 * appended to items. On the UI thread the "more" footer is rebuilt, the adapter is set on the
 * first page and only notified after that, and tapping a row opens FullCheckDetailActivity. An
 * empty or unparsable page shows dialog 1000, whose OK button closes the screen. onSearch hands a
 * keyword to FullCheckSearchActivity.
 */
package zj.health.nbyy.ui.fullcheck;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.nbyy.R;
import zj.health.nbyy.adapter.ClassListAdapter;
import zj.health.nbyy.model.IdNameItem;
import zj.health.nbyy.ui.AbsSearchActivity;
import zj.health.nbyy.ui.ActivityManager;

public class FullCheckListActivity extends AbsSearchActivity {
	@Override
	public void applyTitle(TextView title) {
		title.setText(getIntent().getStringExtra("name"));
	}

	@Override
	public void onSearch(String keyword) {

		// No id extra is set here, so FullCheckSearchActivity sends classId 0.
		Intent intent = new Intent(FullCheckListActivity.this, FullCheckSearchActivity.class);
		intent.putExtra("keywords", keyword);
		
		startActivity(intent);
	}

	ListView listView;
	View footerView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
        ActivityManager.getInstance().addActivity(this);
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.common_list);

		listView = (ListView) findViewById(android.R.id.list);
		
		try {	
			// A missing extra gives 0, which is still sent as classId.
			int classId = getIntent().getIntExtra("id", 0);
			
			JSONObject params = new JSONObject();
			params.put("classId", classId);
			
			sendRequest(1, "api.fullcheck.find_fullcheck_list", params);
		} catch (Exception e) {
		}
		
		bindViews();
	}

    @Override
    protected Dialog onCreateDialog(int id) {
    	
    	Dialog dialog = null;
		AlertDialog.Builder builder;

        // Id 1000 is shown from onPageLoaded's catch. Its message joins the prefix string, the
        // name extra and the postfix string. It cannot be cancelled, so OK is the only way out,
        // and OK finishes the activity.
        switch(id) {
        case 1000:
    		builder = new AlertDialog.Builder(this);
    		builder.setIcon(android.R.drawable.ic_dialog_alert).setTitle(
    				R.string.dlg_error);
    		builder.setMessage(getString(R.string.dlg_empty_prefix) + getIntent().getStringExtra("name") + getString(R.string.dlg_full_check_empty_postfix));
    		builder.setCancelable(false);
    		builder.setPositiveButton(R.string.btn_ok, new DialogInterface.OnClickListener() {
    			@Override
    			public void onClick(DialogInterface dialog, int which) {
    				finish();
    			}});
    		dialog = builder.create();
            break;
        case 1001:
    		builder = new AlertDialog.Builder(this);
    		builder.setIcon(android.R.drawable.ic_dialog_alert).setTitle(
    				R.string.dlg_error);
    		// Id 1001 has a fixed message, and its OK button only dismisses the dialog.
    		builder.setMessage(R.string.error_search_content_empty);
    		builder.setCancelable(false);
    		builder.setPositiveButton(R.string.btn_ok, new DialogInterface.OnClickListener() {
    			@Override
    			public void onClick(DialogInterface dialog, int which) {
    			}});
    		dialog = builder.create();
            break;
        default:
        	dialog = super.onCreateDialog(id);
            break;
        }
        
        return dialog;		
    }
    
	/**
	 * Holds every page loaded so far. The first adapter is built on this list, and later pages are
	 * added to it before notifyDataSetChanged.
	 */
	List items = new ArrayList();
	/**
	 * Stays 0 until the first page is bound. After that the existing listAdapter is notified
	 * instead of replaced, so setAdapter does not reset the scroll position.
	 */
	int adapterCount = 0;
	ClassListAdapter listAdapter;

	@Override
	public void onPageLoaded(JSONObject result, int method, int page, boolean hasMore) {
		try {
			// A missing fullcheckList gives null here; array.length() then throws a
			// NullPointerException and ends in dialog 1000.
			JSONArray array = result.optJSONArray("fullcheckList");
			
			int size = array.length();
			if (size == 0) {
				// An empty page is thrown into the same catch so the dialog shows. This holds for
				// a later page too: an empty page 2 shows the dialog, and OK closes the whole
				// screen.
				throw new IllegalArgumentException("empty full check list");
			}
			
			int i;
			// This local list hides the field. Rows are collected here first and appended only
			// after all of them parse, so one bad row keeps the whole page out.
			List items = new ArrayList();
			for (i = 0; i < size; i++) {
				JSONObject row = (JSONObject) array.get(i);
				
				IdNameItem item = new IdNameItem();
				item.id = row.getInt("id");
				item.name = row.getString("itemName");
				items.add(item);
			}
			
			this.items.addAll(items);
			
			runOnUiThread(new Runnable() {
				@Override
				public void run() {

					// The old footer is removed before deciding again, so the list never carries
					// more than one footer.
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
					
					// A fresh adapter is built every time, but it is kept only on the first page;
					// later pages go through listAdapter.
					ClassListAdapter adapter = new ClassListAdapter(FullCheckListActivity.this, FullCheckListActivity.this.items);
					if (adapterCount == 0) {
				        listView.setAdapter(listAdapter = adapter);
				        adapterCount++;
					} else {
						listAdapter.notifyDataSetChanged();
					}
				        
			        // The listener is set again on every page; each one behaves the same.
			        listView.setOnItemClickListener(new OnItemClickListener() {

						@Override
						public void onItemClick(AdapterView<?> adapterView,
								View view, int position, long id) {
							Intent intent = new Intent(FullCheckListActivity.this, FullCheckDetailActivity.class);
							// The id is cast to int because FullCheckDetailActivity reads it back
							// with getIntExtra.
							intent.putExtra("id", (int)id);
							intent.putExtra("name", String.valueOf(adapterView.getItemAtPosition(position)));

							startActivity(intent);
						}});
				}});
		} catch(Exception e) {
			
			e.printStackTrace();

			runOnUiThread(new Runnable() {
				@Override
				public void run() {

					showDialog(1000);
				}});
		}
	}
}
