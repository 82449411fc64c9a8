/*
 * Shows a fixed list of rescue drugs held in presetDrugs instead of fetching them from the server.
 * onCreate parses that JSON text into IdNameItem entries stored in resultList. It then hands a
 * runnable to the UI thread and wires up the search button. showDrugList puts resultList into a
 * ClassListAdapter and attaches the item click listener.
 */
package zj.health.nbyy.ui.drug;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import zj.health.nbyy.R;
import zj.health.nbyy.adapter.ClassListAdapter;
import zj.health.nbyy.model.IdNameItem;
import zj.health.nbyy.ui.AbsCommonActivity;
import zj.health.nbyy.ui.ActivityManager;

public class DrugRescueListActivity extends AbsCommonActivity {

	EditText searchEdit;
	String keyword;
	ListView listView;
	private Button searchButton;
	/**
	 * A JSON array of objects, each with an integer "id" and a "name"; parseDrugs drops any entry
	 * whose id is -1.
	 */
	private static String presetDrugs="[{\"id\":50,\"name\":\"肾上腺素\"}, {\"id\":89376,\"name\":\"重酒石酸去甲肾上腺素\"}, {\"id\":2528,\"name\":\"异丙肾上腺素\"}, {\"id\":1572,\"name\":\"多巴酚丁胺\"}, {\"id\":1531,\"name\":\"多巴胺\"}, {\"id\":54601,\"name\":\"间羟胺\"}, {\"id\":54483,\"name\":\"西地兰\"}, {\"id\":217,\"name\":\"胺碘酮\"}, {\"id\":3446,\"name\":\"利多卡因\"}, {\"id\":54233,\"name\":\"异搏定\"}, {\"id\":5368,\"name\":\"硝普钠\"}, {\"id\":1387,\"name\":\"硝酸甘油\"}, {\"id\":3699,\"name\":\"硫酸镁\"}, {\"id\":54747,\"name\":\"碳酸氢钠\"}, {\"id\":52050,\"name\":\"甲强龙\"}, {\"id\":52103,\"name\":\"艾司洛尔\"}, {\"id\":1995,\"name\":\"呋塞米\"}, {\"id\":526,\"name\":\"阿托品\"}, {\"id\":-1,\"name\":\"钙剂\"}, {\"id\":3548,\"name\":\"洛贝林\"}, {\"id\":4098,\"name\":\"尼可刹米\"}, {\"id\":3758,\"name\":\"甘露醇\"}, {\"id\":89224,\"name\":\"硝酸异山梨酯\"}, {\"id\":6862,\"name\":\"乌拉地尔\"}, {\"id\":53812,\"name\":\"地西泮\"}, {\"id\":4471,\"name\":\"氯化钾\"}, {\"id\":89228,\"name\":\"氨茶碱 \"}, {\"id\":50179,\"name\":\"丙戊酸钠\"}, {\"id\":88211,\"name\":\"氢化可的松\"}]";
	List resultList;
	/**
	 * Rebuilds resultList from scratch and also returns it. optInt and optString are used, so an
	 * entry without "id" gets 0 and one without "name" gets an empty string. A bad element only
	 * prints its stack trace, and the loop goes on.
	 */
	private List parseDrugs(JSONArray rawDrugs) {
		resultList = new ArrayList();

		for (int i = 0; i < rawDrugs.length(); i++) {
			try {
				IdNameItem item = new IdNameItem();
				item.id = rawDrugs.getJSONObject(i).optInt("id");
				item.name = rawDrugs.getJSONObject(i).optString("name");
				if (item.id != -1) {
					resultList.add(item);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		return resultList;
	}

	void showDrugList(){
		listView.setAdapter(new ClassListAdapter(this, resultList));
		listView.setOnItemClickListener(new RescueItemClickListener(this));
	}

	@Override
	public final void applyTitle(TextView titleLabel){
		titleLabel.setText("抢救药物");
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityManager.getInstance().addActivity(this);
		this.setContentView(R.layout.common_list);
		listView=(ListView)this.findViewById(android.R.id.list);
		searchEdit =(EditText) this.findViewById(android.R.id.edit);
		
		try {
			// If the text fails to parse, parseDrugs is never reached and resultList stays null.
			JSONArray drugs = new JSONArray(presetDrugs);
			parseDrugs(drugs);
		} catch (JSONException e1) {
			
			e1.printStackTrace();
		}
		// onCreate already runs on the UI thread, so runOnUiThread runs the runnable at once
		// rather than posting it.
		this.runOnUiThread(new RescueLoadedRunnable(this));
		this.searchButton = (Button) this.findViewById(R.id.searchButton);
		this.searchButton.setOnClickListener(new RescueSearchClickListener(this));

		this.initTitleBar();
	}

}
