/*
 * Switches to the downloading tab by putting the shared download adapter back on the list and
 * clearing showingDownloaded, so the click listeners act on pending downloads.
 */
package zj.health.nbyy.file.download;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;

import zj.health.nbyy.R;

/** The downloading tab: the downloads not yet finished. */
class LoadingTabListener implements View.OnClickListener {
	private final DownloadActivity activity;

	LoadingTabListener(DownloadActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.listView.setAdapter(DownloadActivity.downloadAdapter);
		activity.showingDownloaded = false;
		select(activity, activity.isLoadingButton, activity.alreadyLoadingButton);
	}

	/**
	 * Marks one tab button selected in title_select and the other unselected in black; both tab
	 * listeners use it.
	 */
	static void select(DownloadActivity activity, Button on, Button off) {
		on.setSelected(true);
		on.setTextColor(activity.getResources().getColor(R.color.title_select));
		off.setSelected(false);
		off.setTextColor(Color.BLACK);
	}
}
