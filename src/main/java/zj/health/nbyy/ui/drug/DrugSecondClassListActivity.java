/*
 * Shows the next level below a chosen drug class, using the class id and relation id from the
 * intent. onCreate hides the search bar, records the parent ids in the "Drug_Info" preferences
 * under a running count, and requests the next-class list. onListResponse reads the response flag
 * and appends rows to classList. When the flag is not 0 it adds relation ids to relationList as
 * well. showClassList binds the list on the first level and refreshes it afterwards.
 */
package zj.health.nbyy.ui.drug;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.nbyy.R;
import zj.health.nbyy.adapter.ClassListAdapter;
import zj.health.nbyy.model.DrugRelation;
import zj.health.nbyy.model.IdNameItem;
import zj.health.nbyy.ui.AbsListActivity;
import zj.health.nbyy.ui.ActivityManager;

public class DrugSecondClassListActivity extends AbsListActivity {
	ListView listView;
	int level;
	int loadCount=0;
	List classList=new ArrayList();
	/**
	 * Filled only when the flag is non-zero; rows from flag 0 responses add nothing here.
	 */
	List relationList=new ArrayList();
	private SharedPreferences prefs;
	/**
	 * The flag of this level's last response: 0 when its rows are drugs.
	 */
	int resultFlag ;

	void showClassList(){
		if(level==1){
			this.initList(this, classList, listView);
			this.bindList();
		}
		this.refreshList(classList);
		listView.setOnItemClickListener(new SecondClassItemClickListener(this));
	}

	@Override
	public final void applyTitle(TextView titleLabel){
		titleLabel.setText(this.getIntent().getStringExtra("name"));
	}
	
	@Override
	public final void onListResponse(JSONObject jsonObject, int requestCode,int level,boolean isAllLoaded) {
		this.level=level;
		try{
			resultFlag=jsonObject.getInt("flag");
			if(resultFlag==0){
				JSONArray array=jsonObject.optJSONArray("list");
				// An empty page with flag 0 forces isAllLoaded to true, which turns load-more off
				// below.
				if(array.length() == 0){
					isAllLoaded=true;
				}
				for (int i=0;i<array.length();i++){
					JSONObject item=(JSONObject) array.get(i);
					IdNameItem classItem=new IdNameItem();
					classItem.id=item.getInt("id");
					classItem.name=item.getString("name");
					this.classList.add(classItem);
				}
				
			}else{
				// Rows under a non-zero flag must carry an integer "relationId". getInt throws
				// otherwise, and the catch drops the rest of the page.
				JSONArray array=jsonObject.optJSONArray("list");
				for (int i=0;i<array.length();i++){
					JSONObject item=(JSONObject) array.get(i);
					IdNameItem classItem=new IdNameItem();
					DrugRelation drugRelation=new DrugRelation();
					classItem.id=item.getInt("id");
					classItem.name=item.getString("name");
					drugRelation.relationId=item.getInt("relationId");
					this.classList.add(classItem);
					this.relationList.add(drugRelation);
				}
			}
			this.setLoadMore(!isAllLoaded);
			if(level>1){
				Message msg = new Message();
				msg.what = 1;
				handler.sendMessage(msg);
			}
			// Unlike the first-class screen, this runnable is not given the isAllLoaded value.
			this.runOnUiThread(new SecondClassLoadedRunnable(this));
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	@Override
	protected final BaseAdapter createAdapter(){
		return new ClassListAdapter(this,classList);
	}
	
	@Override
	protected final void onRefresh(){
		super.onRefresh();
		this.loadPage(1);
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityManager.getInstance().addActivity(this);              
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.common_list);
		LinearLayout searchLayout=(LinearLayout)this.findViewById(R.id.search);
		searchLayout.setVisibility(View.GONE);
		listView=(ListView)this.findViewById(android.R.id.list);

		try {
			Intent intent=this.getIntent();
			// Missing extras fall back to 0 for both the class id and the relation id sent in the
			// request.
			int classId=intent.getIntExtra("id", 0);
			int parentRelationId=intent.getIntExtra("relationId", 0);
			prefs=this.getSharedPreferences("Drug_Info", Context.MODE_PRIVATE);
			int countID=prefs.getInt("count", 0);
			// Both branches store the old count plus one, so the first screen after a reset writes
			// 1.
			if(countID == 0){
				prefs.edit().putInt("count", 1).commit(); 
			}else{
				prefs.edit().putInt("count", countID + 1).commit(); 
			}

			// The parent ids go under keys suffixed with the count read before the increment.
			// After DrugFirstClassListActivity resets count to 0, the first screen stores
			// father_id0 and father_reration_id0 and sets count to 1; the next stores father_id1,
			// and so on.
			prefs.edit().putInt("father_id"+countID, classId).commit();
			prefs.edit().putInt("father_reration_id"+countID, parentRelationId).commit();
			JSONObject jsonObject=new JSONObject();
			jsonObject.put("classId", classId);
			jsonObject.put("relationId", parentRelationId);
			this.requestList("api.drug.find_drug_next_class_list", jsonObject);
		} catch (Exception e) {
			
		}
		// Any exception above is swallowed without output, so the title bar is set up even when no
		// request was sent.
		this.initTitleBar();
	}
}
