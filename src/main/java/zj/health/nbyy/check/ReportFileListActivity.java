/*
 * Lists and downloads the image files of one check request. onCreate takes applyNo, itemName,
 * checkTime and applyType from the intent or the saved bundle and sends a paged api.ftp.file.list
 * request. onResponse adds each page's rows to files and posts FileListLoadedRunnable, and
 * showList binds files with ReportFileAdapter and FileListItemClickListener. handleResponse
 * handles a download reply and opens DownloadActivity when the file is ready. onSaveInstanceState
 * keeps the four request fields, so a recreated screen repeats the same query.
 */
package zj.health.nbyy.check;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zj.health.nbyy.R;
import zj.health.nbyy.adapter.ReportFileAdapter;
import zj.health.nbyy.file.download.DownloadActivity;
import zj.health.nbyy.model.ReportFile;
import zj.health.nbyy.ui.AbsSearchActivity;
import zj.health.nbyy.ui.ActivityManager;

public class ReportFileListActivity extends AbsSearchActivity {
	
	private LinearLayout searchLayout;
	ListView listView;
	/**
	 * Only added to, one row at a time in arrival order across pages, and never cleared.
	 */
	List files = new ArrayList();
	String applyNo = "";
	String itemName = "";
	String checkTime = "";
	String applyType = "";
	
	// 绑定列表适配器和点击事件
	static void showList(ReportFileListActivity activity) {
		ReportFileAdapter adapter = new ReportFileAdapter(activity, activity.files);
		activity.listView.setAdapter(adapter);
		activity.listView.setOnItemClickListener(new FileListItemClickListener(activity));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityManager.getInstance().addActivity(this);
		setContentView(R.layout.common_list);
		Intent p_intent = getIntent();
		// This first read is replaced below, by the intent again on a fresh start or by the bundle
		// on restore.
		applyNo = p_intent.getStringExtra("applyNo");
		searchLayout = (LinearLayout) findViewById(R.id.search);
		searchLayout.setVisibility(View.GONE);
		listView = (ListView) findViewById(android.R.id.list);
		
		if (savedInstanceState == null) {
			Intent intent = getIntent();
			applyNo = intent.getStringExtra("applyNo");
			itemName = intent.getStringExtra("itemName");
			checkTime = intent.getStringExtra("checkTime");
			applyType = intent.getStringExtra("applyType");
		} else {
			applyNo = savedInstanceState.getString("applyNo");
			itemName = savedInstanceState.getString("itemName");
			checkTime = savedInstanceState.getString("checkTime");
			applyType = savedInstanceState.getString("applyType");
		}
		// The paged request below asks for at most 50 files per page, each page arriving in
		// onResponse.
		JSONObject jObject = new JSONObject();
		try {
			jObject.put("applyNo", applyNo);
			jObject.put("itemName", itemName);
			jObject.put("checkTime", checkTime);
			jObject.put("applyType", applyType);
			jObject.put("pageSize", 50);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		//ftp获取文件列表
		sendRequest(5, "api.ftp.file.list", jObject);
		initTitleBar();
	}
	@Override
	public void applyTitle(TextView view) {
		view.setText("检查单图片列表");
	}
	
	@Override
	public void onResponse(JSONObject jsonObject, int what, int page, boolean eof) {
		try {
			JSONObject params = jsonObject.optJSONObject("return_params");
			// A retCode of "-1" is the error case: FileListErrorRunnable gets the whole params
			// object and the list in that reply is ignored; a missing return_params throws and is
			// only logged.
			if("-1".equals(params.optString("retCode"))){
				runOnUiThread(new FileListErrorRunnable(this,params));
				return;
			}
			JSONArray array = params.optJSONArray("list");
			
			if(array != null && array.length() > 0) {
				for(int i = 0; i < array.length(); ++i) {
					JSONObject row = array.optJSONObject(i);
					ReportFile item = new ReportFile(row);
					files.add(item);
				}
			}
			// Posted once for every page that is not an error, including pages with no rows.
			runOnUiThread(new FileListLoadedRunnable(this));
			
		} catch(Exception ex) {
			ex.printStackTrace();
		}
	}
	
	@Override
	public void handleResponse(JSONObject jsonObject, int what) {

		try {
			JSONObject params = jsonObject.optJSONObject("return_params");
			// Only a status of exactly "1" opens the download; any other value, or no status,
			// since optString then gives an empty string, posts FileMissingRunnable.
			if (params.optString("status").equals("1")) {
				// DownloadActivity gets the server's url, the showname as its name, and a type
				// fixed at "1".
				Intent intent = new Intent(this, DownloadActivity.class);
				intent.putExtra("url", params.optString("url"));
				intent.putExtra("name", params.optString("showname"));
				intent.putExtra("type", "1");

				startActivity(intent);
			} else {
				runOnUiThread(new FileMissingRunnable(this));
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Only these four strings are saved; files is rebuilt by the request that onCreate sends
		// again.
		super.onSaveInstanceState(outState);
		outState.putString("applyNo", applyNo);
		outState.putString("itemName", itemName);
		outState.putString("checkTime", checkTime);
		outState.putString("applyType", applyType);
	}
	
}
