package zj.health.nbyy.ui.yimiao;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/** Opens a menu row's screen by position, since two rows share one id. */
class ItemClickListener implements AdapterView.OnItemClickListener {
	private static final Class[] SCREENS = { YiMiaoFirstActivity.class, YiMiaoSecondActivity.class,
			YiMiaoAboutActivity.class };
	private final YiMiaoActivity activity;

	ItemClickListener(YiMiaoActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.startActivity(new Intent(activity, SCREENS[position]));
	}
}
