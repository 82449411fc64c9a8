/*
 * Help screen on getting the medical order number. It shows the full_check_help layout under the
 * title 如何获取医嘱号码 and registers with ActivityManager before super.onCreate.
 */
package zj.health.nbyy.ui.other;

import android.os.Bundle;
import android.widget.TextView;

import zj.health.nbyy.R;
import zj.health.nbyy.ui.AbsCommonActivity;
import zj.health.nbyy.ui.ActivityManager;

public class FullCheckHelpActivity extends AbsCommonActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityManager.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.full_check_help);
		this.initTitleBar();
	}

	@Override
	public final void applyTitle(TextView title) {
		title.setText("如何获取医嘱号码");
	}
}
