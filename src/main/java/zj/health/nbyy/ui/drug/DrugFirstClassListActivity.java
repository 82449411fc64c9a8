/*
 * Shows the first level of drug classes, loaded page by page from the server. onCreate resets the
 * shared "count" preference to 0, requests the first-class list and wires up the search button.
 * Each onListResponse appends ids and names to classList, and the matching relation ids to
 * relationList at the same index. It then hands a runnable to the UI thread. showClassList binds
 * the list only for the first level and refreshes it on later ones.
 */
package zj.health.nbyy.ui.drug;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.widget.BaseAdapter;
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
import zj.health.nbyy.model.DrugRelation;
import zj.health.nbyy.model.IdNameItem;
import zj.health.nbyy.ui.AbsListActivity;
import zj.health.nbyy.ui.ActivityManager;

public class DrugFirstClassListActivity extends AbsListActivity {
	EditText searchEdit;
	String keyword;
	ListView listView;
	int level;
	/**
	 * classList and relationList grow in step, so index i in one matches index i in the other.
	 */
	List classList=new ArrayList();
	List relationList=new ArrayList();
	int loadCount=0;
	private Button searchButton;
	private SharedPreferences prefs;

	void showClassList(){
		// Only the first response sets up and binds the list; later pages just refresh it with the
		// grown classList.
		if(level==1){
			this.initList(this, classList, listView);
			this.bindList();
		}
		this.refreshList(classList);
		listView.setOnItemClickListener(new FirstClassItemClickListener(this));
	}

	@Override
	public final void applyTitle(TextView titleLabel){
		titleLabel.setText("药物分类");
	}

	@Override
	public final void onListResponse(JSONObject jsonObject, int requestCode,int level,boolean isAllLoaded) {
		this.level=level;
		try{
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
			// Load-more stays enabled while the server reports that more pages remain.
			this.setLoadMore(!isAllLoaded);
			// Pages after the first also post message 1 to the inherited handler.
			if(level>1){
				Message msg = new Message();
				msg.what = 1;
				handler.sendMessage(msg);
			}

			this.runOnUiThread(new FirstClassLoadedRunnable(this,isAllLoaded));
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
		// Refresh reloads page 1 after the superclass handling.
		this.loadPage(1);
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityManager.getInstance().addActivity(this);       
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.common_list);
		searchEdit=(EditText)this.findViewById(android.R.id.edit);
		listView=(ListView)this.findViewById(android.R.id.list);
		prefs=this.getSharedPreferences("Drug_Info", Context.MODE_PRIVATE);
		// Resetting count to 0 starts a new numbering for the parent ids that each second-class
		// screen stores in this preference file.
		prefs.edit().putInt("count", 0).commit();

		this.requestList("api.drug.find_drug_first_class_android_list", new JSONObject());
		searchButton = (Button) this.findViewById(R.id.searchButton);
		searchButton.setOnClickListener(new FirstClassSearchClickListener(this));
		this.initTitleBar();
	}
	
}
