/*
 * Shows one booking from the shared HisRegistListActivity.registList, picked by the "position"
 * intent extra, and can send a cancel request for it. onCreate fills the fields from the Booking
 * and shows the memo button for status "N". When a result other than 1001 comes back with data,
 * onActivityResult builds api.registered.cancel parameters from the same Booking plus the returned
 * "reason" extra. The reply reaches handleResponse, which passes its retCode to DetailUpdateTask
 * on the UI thread. The list screen must have filled registList and statusLabels before this
 * screen opens.
 */
package zj.health.nbyy.ui.his_regist;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

import zj.health.nbyy.R;
import zj.health.nbyy.model.Booking;
import zj.health.nbyy.ui.AbsSearchActivity;
import zj.health.nbyy.ui.ActivityManager;
import zj.health.nbyy.ui.FrontPageActivity;

public class HisRegistDetailActivity extends AbsSearchActivity {
	
	private EditText nameField;
	private EditText deptNameField;
	private EditText doctorNameField;
	private EditText titleField;
	private EditText feeField;
	private EditText dateField;
	private EditText periodField;
	private EditText statusField;	
	private EditText numberField;
	
	/**
	 * Booking being shown; set in onCreate and reused by onActivityResult for the cancel
	 * parameters.
	 */
	Booking record;
	Context context;
    Button memoButton;	
    
    Calendar calendar = Calendar.getInstance();
 
	@Override
	public final void applyTitle(TextView v) {
		v.setText("预约详情");
	}
	
	@Override 
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		switch(keyCode) {
		// Back opens a fresh list screen, whose onCreate sends the history request again, and then
		// finishes this screen.
		case KeyEvent.KEYCODE_BACK:
			Intent intent = new Intent(this, HisRegistListActivity.class);
			startActivity(intent);
			finish();
		}
		return false;
	}
    
	@Override
    public final void handleResponse(JSONObject json, int requestCode) {
    	try {
	    	// If return_params is missing, obj is null and optString throws; the catch prints the
	    	// exception and no update task is posted.
	    	JSONObject obj = json.optJSONObject("return_params");
	    	final String retCode = obj.optString("retCode");

	    	// Posted with runOnUiThread so the task runs on the UI thread whichever thread
	    	// delivered the response.
	    	runOnUiThread(new DetailUpdateTask(this, retCode));
    	} catch(Exception ex) {
    		ex.printStackTrace();
    	}
    }

	/**
	 * Dialog button listeners bound to this activity, created with the instance before onCreate
	 * runs.
	 */
	DialogInterface.OnClickListener confirmListener = new ConfirmDialogListener(this);
	
	DialogInterface.OnClickListener cancelListener = new CancelDialogListener(this);
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    	
    	ActivityManager.getInstance().addActivity(this);
    	
        setContentView(R.layout.regist_detail);
        
        context = this;
       
        // Defaults to -1 when the extra is absent; the value indexes the list screen's registList.
        int position = getIntent().getIntExtra("position", -1);
    	record = (Booking) HisRegistListActivity.registList.get(position);
    	    	
    	memoButton = (Button)findViewById(R.id.regist_memo);
    	// The memo button is made visible only for status N; other statuses keep the layout's own
    	// visibility, though the click listener is attached either way.
    	if(record.getStatus().equals("N")) {
    		memoButton.setVisibility(View.VISIBLE);
    	}
    	memoButton.setOnClickListener(new MemoClickListener(this));
    	
    	nameField = (EditText)findViewById(R.id.text1);
    	nameField.setText(record.getName());
    	
    	deptNameField = (EditText)findViewById(R.id.text2);
    	deptNameField.setText(record.getDeptName());
    	
    	doctorNameField = (EditText)findViewById(R.id.text3);
    	doctorNameField.setText(record.getDoctorName());
    	
    	titleField = (EditText)findViewById(R.id.text4);
    	titleField.setText(record.getTitle());
    	
    	feeField = (EditText)findViewById(R.id.text5);
    	feeField.setText(record.getFee());
    	
    	dateField = (EditText)findViewById(R.id.text6);
    	
    	numberField = (EditText)findViewById(R.id.text10);
    	numberField.setText(record.getScheduleNum());
    	
		dateField.setText(record.getScheduleDate());
    	
    	periodField = (EditText)findViewById(R.id.text7);
    	// OutTime "A" shows morning; any other value, including an empty one, shows afternoon.
    	if(record.getOutTime().equals("A"))
    		periodField.setText("上午");
    	else
    		periodField.setText("下午");
    	
    	statusField = (EditText)findViewById(R.id.text8);
    	// The label comes from the list screen's status map; a status code not in the map yields
    	// null.
    	statusField.setText((CharSequence) HisRegistListActivity.statusLabels.get(record.getStatus()));
    	
    	EditText verifyCodeField = (EditText) findViewById(R.id.text9);
    	verifyCodeField.setText(record.getVerifyCode());
        
        initTitleBar();
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	
    		// Result code 1001 or no reply (the screen was left without either button) skips the
    		// cancel; requestCode is not checked.
    		if(resultCode != 1001 && data != null) {
    			//执行取消预约操作
    			JSONObject paramJson = new JSONObject();
    			try {
    				// Every parameter except the fixed resSource and cancelWay values and the
    				// returned reason comes from the shown Booking or the current user.
    				paramJson.put("schedulDate", record.getScheduleDate());
    				paramJson.put("memberId", FrontPageActivity.currentUser.getMemberId());
    				paramJson.put("departmentId", record.getDepartmentId());
    				paramJson.put("doctorId", record.getDoctorId());
    				paramJson.put("outTime", record.getOutTime());
    				paramJson.put("resSource", "2");
    				paramJson.put("scheduleNum", record.getScheduleNum());
    				paramJson.put("scheduleVercode", record.getVerifyCode());
    				paramJson.put("phone", record.getPhone());
    				paramJson.put("cancelWay", "1");
    				paramJson.put("cancelReason", data.getStringExtra("reason"));
    			}catch(JSONException je) {
    				je.printStackTrace();
    			}
    			request("api.registered.cancel", paramJson);
    		}
    }
}
