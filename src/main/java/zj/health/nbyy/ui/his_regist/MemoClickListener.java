/*
 * Click handler that builds a new confirmation dialog on each click. Its buttons use the detail
 * activity's confirmListener and cancelListener fields, so those must be set before the first
 * click.
 */
package zj.health.nbyy.ui.his_regist;

import android.app.AlertDialog;
import android.view.View;

/**
 * Asks whether to cancel the booking.
 */
class MemoClickListener implements View.OnClickListener {
	private final HisRegistDetailActivity activity;

	MemoClickListener(HisRegistDetailActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		new AlertDialog.Builder(activity).setMessage("确定要取消该预约吗？")
				.setPositiveButton("确定", activity.confirmListener)
				.setNegativeButton("取消", activity.cancelListener).show();
	}
}
