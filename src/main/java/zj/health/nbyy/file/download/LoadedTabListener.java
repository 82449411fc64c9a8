/*
 * Switches to the downloaded tab. It lists downloadDir's contents through the activity, sets
 * showingDownloaded so that taps open files, and highlights this tab's button.
 */
package zj.health.nbyy.file.download;

import android.view.View;

/** The downloaded tab: the files in the download folder. */
class LoadedTabListener implements View.OnClickListener {
	private final DownloadActivity activity;

	LoadedTabListener(DownloadActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.loadFileList(DownloadActivity.downloadDir);
		activity.refreshFileList();
		activity.showingDownloaded = true;
		LoadingTabListener.select(activity, activity.alreadyLoadingButton, activity.isLoadingButton);
	}
}
