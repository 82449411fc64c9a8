/*
 * Searches drugs by keyword and shows the matches in a list with an optional footer. onCreate
 * takes the keyword from the "keywords" extra, puts it in the search box and starts a search;
 * onSearch does the same for a new query. searchDrugs clears results and sends the drug_search
 * request, and onPageLoaded appends the parsed items to results. showResults sets one shared
 * ClassListAdapter on the list on its first call and only notifies it on later calls.
 */
package zj.health.nbyy.ui.drug;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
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
import zj.health.nbyy.ui.AbsSearchActivity;
import zj.health.nbyy.ui.ActivityManager;

public class DrugSearchActivity extends AbsSearchActivity {
	private EditText searchEdit;
	ListView listView;
	String keyword;
	View footerView;
	/**
	 * Stays 0 until the adapter has been set on the list once; showResults then increments it so
	 * that later calls only notify.
	 */
	int adapterState=0;
	List results=new ArrayList();
	ClassListAdapter adapter;

	void showResults(boolean withFooter){
		listView=(ListView)this.findViewById(android.R.id.list);
		// Any earlier footer is removed first, so at most one footer is attached at a time.
		if(footerView!=null){
			listView.removeFooterView(footerView);
			footerView=null;
		}
		if(withFooter){
			// The footer is inflated with the list as parent but not attached, then added through
			// addFooterView. Its click listener receives this activity.
			footerView=LayoutInflater.from(this.getBaseContext())
					.inflate(R.layout.common_hospital_list_item, listView, false);
			footerView.setOnClickListener(new SearchMoreClickListener(this));
			listView.addFooterView(footerView);
		}else{
			footerView=null;
		}
		if(adapter==null) adapter=new ClassListAdapter(this, results);
		if(adapterState==0){
			listView.setAdapter(adapter);
			adapterState++;
		}else{
			adapter.notifyDataSetChanged();
		}
		listView.setOnItemClickListener(new SearchItemClickListener(this));
	}

	@Override
	public final void applyTitle(TextView titleLabel){
		titleLabel.setText("药物查询");
	}
	
	@Override
	public final void onSearch(String query) {
		keyword=query;
		this.searchDrugs();
	}
	@Override
	public final void onPageLoaded(JSONObject jsonObject, int requestCode,int page,boolean hasMore) {
		try{
			JSONArray array=jsonObject.optJSONArray("list");
			// A missing or empty "list" is turned into IllegalArgumentException. The catch below
			// can then tell "no results" apart from a parse failure, because only that exception
			// type leads to SearchEmptyRunnable.
			if(array==null) 
				throw new IllegalArgumentException();
			int count=array.length();
			if(count==0) 
				throw new IllegalArgumentException();
			List newItems=new ArrayList();
			for (int i=0;i<count;i++){
				JSONObject item=(JSONObject) array.get(i);
				IdNameItem classItem=new IdNameItem();
				classItem.id=item.getInt("id");
				classItem.name=item.getString("name");
				newItems.add(classItem);
			}
			results.addAll(newItems);
			this.runOnUiThread(new SearchLoadedRunnable(this,hasMore));
		}catch(Exception e){
			e.printStackTrace();
			if(e instanceof IllegalArgumentException)
				this.runOnUiThread(new SearchEmptyRunnable(this));
		}
	}
	
    

	private void searchDrugs(){
		try {
			// A null keyword, as when there is no "keywords" extra, sends nothing and leaves
			// results as they are.
			if(keyword!=null){
				this.showProgress();
				// onPageLoaded only appends, so clearing before the request keeps old matches from
				// mixing with the new ones.
				results.clear();
				if(adapter!=null) adapter.notifyDataSetChanged();
				JSONObject jsonObject=new JSONObject();
				jsonObject.put("keyword",keyword);
				this.requestList("api.drug.drug_search", jsonObject);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityManager.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.common_list);
		keyword=this.getIntent().getStringExtra("keywords");
		searchEdit =(EditText) this.findViewById(android.R.id.edit);

		searchEdit.setText(keyword);
		this.searchDrugs();
        this.bindViews();
		this.initTitleBar();
	}

}
