package zj.health.nbyy.check;

import zj.health.nbyy.util.MessageUtil;

/** The chosen file is not on the report server. */
class FileMissingRunnable implements Runnable {
	private final ReportFileListActivity activity;

	FileMissingRunnable(ReportFileListActivity activity) {
		this.activity = activity;
	}

	public void run() {
		MessageUtil.showMessage(activity, "文件不存在", false);
	}
}
