/*
 * A form for fetching a lab report, where the user types or scans a code and enters the patient's
 * name. The scan button starts CaptureActivity for request 1000. onActivityResult puts the
 * returned barcode into the field, sets barcodeType and presses the query button. The query button
 * checks that both fields are filled, then opens FullcheckGetDetailActivity with queryType,
 * queryValue and name. Tapping the help text opens WebAwareActivity with an address extra.
 */
package zj.health.nbyy.ui.fullcheck;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import zj.health.nbyy.R;
import zj.health.nbyy.ui.AbsCommonActivity;
import zj.health.nbyy.ui.ActivityManager;
import zj.health.nbyy.util.MessageUtil;

public class FullcheckGetMainActivity extends AbsCommonActivity {
	
	private Button scanButton;
	private Button queryButton;
	
	LinearLayout userNameLayout;
	EditText queryValueEdit, nameEdit;
	
	private TextView helpView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
        ActivityManager.getInstance().addActivity(this);
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fullcheck_get_main);

		helpView = (TextView) findViewById(R.id.help);
		
		userNameLayout = (LinearLayout) findViewById(R.id.user_name);
		
		scanButton = (Button) findViewById(R.id.barcode_scanning);
		scanButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Intent intent = new Intent(FullcheckGetMainActivity.this, CaptureActivity.class);
				FullcheckGetMainActivity.this.startActivityForResult(intent, 1000);
			}
		});
		
		helpView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(FullcheckGetMainActivity.this,
						WebAwareActivity.class);
				intent.putExtra("address", "huayandan");
				FullcheckGetMainActivity.this.startActivity(intent);
			}
		});
		
		queryButton = (Button)findViewById(R.id.query_submit);
		queryValueEdit = (EditText)findViewById(R.id.query_value);
		nameEdit = (EditText)findViewById(R.id.name);
		
		queryButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				final String queryValue = queryValueEdit.getText().toString();
				final String name = nameEdit.getText().toString();
				
				// The code field is checked before the name, so when both are empty only the first
				// prompt is shown.
				if (queryValue == null || queryValue.length() == 0) {

					MessageUtil.showMessage(FullcheckGetMainActivity.this, "请填入 化验单条形码或报告号 信息", false);
					return;
				} else if(name == null || name.length() == 0) {
					MessageUtil.showMessage(FullcheckGetMainActivity.this, "请填写 就诊人姓名", false);
					return;
				}
				
				Intent intent = new Intent(FullcheckGetMainActivity.this, FullcheckGetDetailActivity.class);
				// With mode at 0 the queryType is barcodeType; any other mode sends "bgh".
				intent.putExtra("queryType", mode == 0 ? barcodeType : "bgh");
				intent.putExtra("queryValue", queryValue);
				intent.putExtra("name", name);
				FullcheckGetMainActivity.this.startActivity(intent);
			}
		});

		initTitleBar();
	}

	@Override
	public void applyTitle(TextView title) {
		title.setText("化验取单");
	}
	
    int mode = 0;

	/**
	 * The queryType value sent while mode is 0; each scan sets it to the same value again.
	 */
	String barcodeType = "TXM";
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		
		// A cancelled scan leaves the fields untouched.
		if (resultCode == RESULT_OK) {
			// The barcode result is only read for the scan request, 1000.
			if (requestCode == 1000) {
				String barcode = intent.getStringExtra("barcode");

				queryValueEdit.setText(barcode);
				barcodeType = "TXM";
				
				// A scan submits the form at once. The click still runs the empty-field checks, so
				// a blank name stops it at the name prompt.
				runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						FullcheckGetMainActivity.this.queryButton.callOnClick();
					}
				});
			}
		}
	}
}
