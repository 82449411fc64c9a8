package zj.health.nbyy.ui.info;

import android.view.View;

/**
 * Kept by the profile screen in a field that no view is given, so it is never clicked; the
 * request it would send (1001 or 1002) is not in the code.
 */
class DetailClickListener implements View.OnClickListener {
	DetailClickListener(UserInfoDetailActivity activity) {
	}

	public void onClick(View v) {
	}
}
