/*
 * Displays a finished test's outcome: it reads the string extra "result" from the launching intent
 * and puts it unchanged into the result TextView, under a fixed survey-result title.
 */
package zj.health.nbyy.ui.toolList;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import zj.health.nbyy.R;
import zj.health.nbyy.ui.AbsCommonActivity;
import zj.health.nbyy.ui.ActivityManager;

public class ResultActivity extends AbsCommonActivity {
	/**
	 * Set once in onCreate; nothing else in this class reads it.
	 */
	private TextView resultView ;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Registered with the shared manager before the base onCreate runs, as on the other tool
		// screens.
		ActivityManager.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.test_result);
		initTitleBar();
		Intent intent = getIntent();
		String result = intent.getStringExtra("result");

		resultView =(TextView)findViewById(R.id.test_sult);
		resultView.setText(result);
	}
	@Override
	public final void applyTitle(TextView t) {
		t.setText("调查结果");
	}
	
	
}
