/*
 * Shows the personal-centre title over the common list layout. It registers itself with
 * ActivityManager and sets up the title bar, but loads no data and never reads pageIndex.
 */
package zj.health.nbyy.ui.info;

import android.os.Bundle;
import android.widget.TextView;

import zj.health.nbyy.R;
import zj.health.nbyy.ui.AbsCommonActivity;
import zj.health.nbyy.ui.ActivityManager;

public class UserInfoActivity extends AbsCommonActivity {
	int pageIndex = 0;

	@Override
	public final void applyTitle(TextView titleView) {
		titleView.setText("个人中心");
	}

	@Override
	protected void onCreate(Bundle bundle) {
		ActivityManager.getInstance().addActivity(this);
		super.onCreate(bundle);
		setContentView(R.layout.common_list);

		initTitleBar();

	}

}
