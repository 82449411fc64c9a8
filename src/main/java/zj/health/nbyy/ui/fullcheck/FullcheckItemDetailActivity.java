/*
 * Shows one result row passed in by FullcheckGetDetailActivity. The name, value and range extras
 * go into three EditTexts, and the state extra picks an icon.
 */
package zj.health.nbyy.ui.fullcheck;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import zj.health.nbyy.R;
import zj.health.nbyy.ui.AbsCommonActivity;
import zj.health.nbyy.ui.ActivityManager;

public class FullcheckItemDetailActivity extends AbsCommonActivity{

	private EditText nameEdit, valueEdit, rangeEdit;
	private ImageView stateImage;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
        
		ActivityManager.getInstance().addActivity(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_get_detail);
        
        nameEdit = (EditText) findViewById(R.id.report_name);
        valueEdit = (EditText) findViewById(R.id.report_value);
        rangeEdit = (EditText) findViewById(R.id.report_range);
        stateImage = (ImageView) findViewById(R.id.report_state);
        
        nameEdit.setText(getIntent().getStringExtra("name"));
        valueEdit.setText(getIntent().getStringExtra("value"));
        rangeEdit.setText(getIntent().getStringExtra("range"));
        
        // equals is called on each literal, so a missing (null) state just falls through. Any
        // state other than these four exact strings leaves the image as the layout sets it.
        if ("L".equals(getIntent().getStringExtra("state"))) {
        	stateImage.setImageResource(R.drawable.lower);
        } else if ("H".equals(getIntent().getStringExtra("state"))) {
        	stateImage.setImageResource(R.drawable.height);
        } else if ("阴".equals(getIntent().getStringExtra("state"))) {
        	stateImage.setImageResource(R.drawable.moon);
        } else if ("阳".equals(getIntent().getStringExtra("state"))) {
        	stateImage.setImageResource(R.drawable.sun);
        }
        
        initTitleBar();
	}

	@Override
	public void applyTitle(TextView title) {
		title.setText("化验单小项");
	}

}
