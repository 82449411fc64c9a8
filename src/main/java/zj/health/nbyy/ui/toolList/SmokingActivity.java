/*
 * Shows the smoking-harm self-test form. After registration and title-bar setup, the submit button
 * is handed to a SmokingTestListener holding this activity, which handles the click. The title is
 * fixed to the smoking self-test label.
 */
package zj.health.nbyy.ui.toolList;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import zj.health.nbyy.R;
import zj.health.nbyy.ui.AbsCommonActivity;
import zj.health.nbyy.ui.ActivityManager;

public class SmokingActivity extends AbsCommonActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityManager.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.smoking_test);
		initTitleBar();
	
		Button smokeBtn=(Button)findViewById(R.id.smoke_btn);
		smokeBtn.setOnClickListener(new SmokingTestListener(this));
	}
	
	@Override
	public final void applyTitle(TextView t) {
		t.setText("吸烟危害自测");
	}
}
