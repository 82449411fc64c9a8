package zj.health.nbyy.ui.other;

import android.os.Bundle;

import zj.health.nbyy.R;
import zj.health.nbyy.ui.AbsCommonActivity;
import zj.health.nbyy.ui.ActivityManager;

/**
 * Shows the shared "other" layout but wires none of its rows and never calls initTitleBar.
 */
public class GiveMePointActivity extends AbsCommonActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityManager.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);	
		setContentView(R.layout.other);
	}

}
