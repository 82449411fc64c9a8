/*
 * Base activity that reports each pause and resume to StatsAgent after the superclass call.
 */
package zj.health.nbyy.ui;

import android.app.Activity;

import com.pelvofen.stats.StatsAgent;

public class BaseActivity extends Activity {
	@Override
	protected void onPause() {
		super.onPause();
		StatsAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatsAgent.onResume(this);
	}
}
