/*
 * Runs ReportFileListActivity.showList for the given screen, so the loaded file list can be shown
 * from a posted Runnable.
 */
package zj.health.nbyy.check;

/** Shows the loaded report files. */
class FileListLoadedRunnable implements Runnable {
	private final ReportFileListActivity activity;

	FileListLoadedRunnable(ReportFileListActivity activity) {
		this.activity = activity;
	}

	public void run() {
		ReportFileListActivity.showList(activity);
	}
}
