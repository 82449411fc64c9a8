/*
 * Screen with notes on self-service registration. It registers with ActivityManager, shows the
 * about_notice layout, and gives 自助挂号注意事项 as its title text.
 */
package zj.health.nbyy.ui.other;

import android.os.Bundle;
import android.widget.TextView;

import zj.health.nbyy.R;
import zj.health.nbyy.ui.AbsCommonActivity;
import zj.health.nbyy.ui.ActivityManager;

/**
 * @category自助挂号注意事项
 * 
 */
public class RegesitNoticeAboutActivity extends AbsCommonActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityManager.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_notice);
		this.initTitleBar();
	}

	@Override
	public final void applyTitle(TextView title) {
		title.setText("自助挂号注意事项");
	}
}
