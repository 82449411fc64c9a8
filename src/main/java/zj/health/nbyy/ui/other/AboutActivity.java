/*
 * Screen that shows the about_detail layout under the title 关于我们 ("About us"). It registers itself
 * with the ActivityManager singleton before the superclass onCreate runs.
 */
package zj.health.nbyy.ui.other;

import android.os.Bundle;
import android.widget.TextView;

import zj.health.nbyy.R;
import zj.health.nbyy.ui.AbsCommonActivity;
import zj.health.nbyy.ui.ActivityManager;

public class AboutActivity extends AbsCommonActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityManager.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);	
		setContentView(R.layout.about_detail);
		this.initTitleBar();
	}

	@Override
	public final void applyTitle(TextView title) {
		title.setText("关于我们");
	}
}
