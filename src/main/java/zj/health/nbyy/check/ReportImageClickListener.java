/*
 * Opens ReportFileListActivity for this report with the screen's applyNo and the item's name,
 * check time and apply type. That applyNo is what FileListItemClickListener later sends to fetch a
 * file.
 */
package zj.health.nbyy.check;

import android.content.Intent;
import android.view.View;

/** Opens the report's image files. */
class ReportImageClickListener implements View.OnClickListener {
	private final CheckDetail activity;

	ReportImageClickListener(CheckDetail activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.startActivity(new Intent(activity, ReportFileListActivity.class).putExtra("applyNo", activity.applyNo)
				.putExtra("itemName", activity.item.getItemName()).putExtra("checkTime", activity.item.getCheckTime())
				.putExtra("applyType", activity.item.getApplyType()));
	}
}
