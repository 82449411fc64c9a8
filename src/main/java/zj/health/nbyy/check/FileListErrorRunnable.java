/*
 * Shows the server's retInfo text on the report file screen through MessageUtil, passing false as
 * its last argument; a missing retInfo shows no text.
 */
package zj.health.nbyy.check;

import org.json.JSONObject;

import zj.health.nbyy.util.MessageUtil;

/** The report server found no files: says why. */
class FileListErrorRunnable implements Runnable {
	private final ReportFileListActivity activity;
	private final JSONObject params;

	FileListErrorRunnable(ReportFileListActivity activity, JSONObject params) {
		this.activity = activity;
		this.params = params;
	}

	public void run() {
		MessageUtil.showMessage(activity, params.optString("retInfo"), false);
	}
}
