/*
 * A form where the user types a reason for cancelling a booking. It reads the booking's code from
 * the intent extra "verfyCode" and hands its two buttons to CancelClickListener and
 * OkClickListener. On Back it reports result 1001 and finishes, and
 * HisRegistDetailActivity.onActivityResult treats 1001 as leaving the booking uncancelled.
 */
package zj.health.nbyy.ui.his_regist;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import zj.health.nbyy.R;
import zj.health.nbyy.ui.AbsSearchActivity;
import zj.health.nbyy.ui.ActivityManager;

public class CancelReasonActivity extends AbsSearchActivity {
	
	private Button cancelButton;
	private Button okButton;
	
	EditText verifyCodeEdit;
	EditText reasonEdit;
	String verifyCode;
	
	/**
	 * Result reported on Back; the detail screen sends no cancel request when it receives 1001.
	 */
	int resultCode=1001;

	@Override
	public final void applyTitle(TextView v) {
		v.setText("取消预约");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		ActivityManager.getInstance().addActivity(this);
    	
		setContentView(R.layout.regist_cancle_detail);
		verifyCodeEdit = (EditText) findViewById(R.id.text1);
		reasonEdit = (EditText) findViewById(R.id.text2);
		verifyCode=getIntent().getStringExtra("verfyCode");
		
    	cancelButton = (Button) findViewById(R.id.btn_cancel);
    	cancelButton.setOnClickListener(new CancelClickListener(this));
    	okButton = (Button) findViewById(R.id.btn_ok);
    	okButton.setOnClickListener(new OkClickListener(this));
    	
    	initTitleBar();
	}
	
	@Override 
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		switch(keyCode) {
		// Back reports 1001 so the caller skips the cancel; false is returned for every key,
		// including Back after finishing.
		case KeyEvent.KEYCODE_BACK:
			resultCode = 1001;
			setResult(resultCode);
			CancelReasonActivity.this.finish();
		}
		return false;
	}
	
}
