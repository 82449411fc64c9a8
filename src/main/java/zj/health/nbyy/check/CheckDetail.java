/*
 * Shows one check report. onCreate fills a code-to-label table, takes barcode, applyNo, source and
 * name from the intent or the saved bundle, and sends api.checkReport.get keyed by the barcode.
 * handleResponse turns the returned list into the item model and posts a runnable to the UI
 * thread. setupViews reads item to fill the five text views and chooses the memo button's action
 * from source. onSaveInstanceState writes the four strings back, so a recreated activity reuses
 * them instead of the intent.
 */
package zj.health.nbyy.check;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zj.health.nbyy.R;
import zj.health.nbyy.model.CheckReportDetail;
import zj.health.nbyy.ui.AbsCommonActivity;
import zj.health.nbyy.ui.ActivityManager;

public class CheckDetail extends AbsCommonActivity {

	private TextView titleView;
	private TextView subtitleView;
	private TextView itemNameView;
	private TextView checkTimeView;
	private TextView sourceView;
	private Button memoButton;
	private String barcode;
	ScrollView scrollView;
	String applyNo;
	String source;
	String name;
	LinearLayout buttonLayout;
	TextView retMsgText;
	CheckReportDetail item;
	RelativeLayout retMsgLayout;

	// 区分检查类型
	static final Map<String, String> sourceLabels = new HashMap<String, String>();
	
	/**
	 * Must run only after handleResponse has set item, since every getter call on a null item
	 * would throw; source must be non-null because of the equals checks below, and a code missing
	 * from sourceLabels shows null text.
	 */
	public void setupViews() {
		titleView = (TextView) findViewById(R.id.text1);
		titleView.setText(item.getTitle());
		subtitleView = (TextView) findViewById(R.id.text2);
		subtitleView.setText(item.getSubtitle());
		itemNameView = (TextView) findViewById(R.id.text3);
		itemNameView.setText(item.getItemName());
		checkTimeView = (TextView) findViewById(R.id.text4);
		checkTimeView.setText(item.getCheckTime());
		sourceView = (TextView) findViewById(R.id.text5);
		sourceView.setText(sourceLabels.get(source));
		memoButton = (Button) findViewById(R.id.leaving_memo);
		// Example: source "13" gets ReportImageClickListener, "20" gets EcgReportClickListener,
		// and "15", "16" or "17" get WebReportClickListener; any other code hides the button with
		// GONE, so it takes no layout space.
		if (source.equals("15") || source.equals("16") || source.equals("17")) {
			memoButton.setText("查看网页版报告");
			memoButton.setOnClickListener(new WebReportClickListener(this));
		} else if (source.equals("13")) {
			memoButton.setText("下载报告单图片");
			memoButton.setOnClickListener(new ReportImageClickListener(this));
		} else if (source.equals("20")) {
			memoButton.setText("下载心电图报告单");
			memoButton.setOnClickListener(new EcgReportClickListener(this));
		} else {
			memoButton.setVisibility(View.GONE);
		}
	}
	
	@Override
	public void applyTitle(TextView view) {
		view.setText("检查报告详情");
	}


	@Override
	public void handleResponse(JSONObject jsonObject, int what) {
		// optJSONObject gives null when return_params is absent, so the next call throws and the
		// catch only logs it; no runnable is posted in that case.
		try {
			JSONObject response = jsonObject.optJSONObject("return_params");
			JSONArray list = response.optJSONArray("list");
			if (list != null && list.length() > 0) {
				// Each row replaces item, so with several rows only the last is kept, and an empty
				// or missing list leaves item unchanged.
				for(int i = 0; i < list.length(); ++i) {
					JSONObject row = list.optJSONObject(i);
					item =  new CheckReportDetail(row);
				}
			}
			// optInt yields 0 when ret_code is missing or not numeric, which also leads to the
			// RetMsgRunnable branch.
			if (response.optInt("ret_code") == 0) {
				runOnUiThread(new RetMsgRunnable(this,response));
		
			} else {
				runOnUiThread(new DetailViewsRunnable(this));
			}
		} catch(Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	protected void onCreate(android.os.Bundle savedInstanceState) {
		
		// Registered with ActivityManager before super.onCreate, while the list screens register
		// after it.
		ActivityManager.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.check_detail);
		sourceLabels.put("12", "CR");
		sourceLabels.put("16", "内窥镜检查");
		sourceLabels.put("13", "DX");
		sourceLabels.put("20", "心电类检查");
		sourceLabels.put("21", "其他特殊检查");
		sourceLabels.put("19", "RF");
		sourceLabels.put("17", "病理检查");
		sourceLabels.put("14", "MR");
		sourceLabels.put("15", "彩色多普勒超声");
		sourceLabels.put("11", "CT");
		sourceLabels.put("23", "重点实验室检查");
		sourceLabels.put("14", "泌尿科检查");
		// A null bundle means a fresh start, so values come from the intent; otherwise the copies
		// stored by onSaveInstanceState are used, and any missing key or extra gives null.
		if (savedInstanceState == null) {
			Intent intent = getIntent();
			barcode = intent.getStringExtra("barcode");
			Intent p_intent = getIntent();
			applyNo = p_intent.getStringExtra("applyNo");
			source = p_intent.getStringExtra("source");
			name = p_intent.getStringExtra("name");
			
		} else {
			applyNo = savedInstanceState.getString("applyNo");
			source = savedInstanceState.getString("source");
			name = savedInstanceState.getString("name");
			barcode = savedInstanceState.getString("barcode");
			
		}
		// If barcode is null, org.json's put removes queryvalue instead of storing a null.
		JSONObject jObject = new JSONObject();
		try {
			jObject.put("querytype", "TXM");
			jObject.put("queryvalue", barcode);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		scrollView = (ScrollView) findViewById(R.id.detail);
		buttonLayout = (LinearLayout) findViewById(R.id.button_linear);
		retMsgText = (TextView) findViewById(R.id.ret_msg);
		retMsgLayout = (RelativeLayout) findViewById(R.id.ret_msg_relative);
		request("api.checkReport.get", jObject);
		initTitleBar();
		
	}
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Only the four request strings are saved; item is not, and the request in onCreate
		// fetches it again after recreation.
		super.onSaveInstanceState(outState);
		outState.putString("barcode", barcode);
		outState.putString("applyNo", applyNo);
		outState.putString("source", source);
		outState.putString("name", name);
	}
}
