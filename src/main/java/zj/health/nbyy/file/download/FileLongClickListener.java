/*
 * On a long press, asks for confirmation and then deletes either the downloaded file, reloading
 * its folder, or the pending download. A pending download leaves the list, is marked paused so a
 * running thread stops, and loses its database row.
 */
package zj.health.nbyy.file.download;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

import java.io.File;
import java.util.Map;

/** Asks whether to delete the pressed file (downloaded tab) or download (downloading tab). */
class FileLongClickListener implements AdapterView.OnItemLongClickListener {
	private final DownloadActivity activity;

	FileLongClickListener(DownloadActivity activity) {
		this.activity = activity;
	}

	public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
		// The tab is captured now because the dialog's button runs later, after the user may have
		// switched tabs.
		final boolean downloaded = activity.showingDownloaded;
		// A folder in the downloaded tab cannot be deleted here; returning false leaves the long
		// press unhandled.
		if (downloaded && !new File((String) activity.filePaths.get(position)).isFile())
			return false;
		new AlertDialog.Builder(activity).setMessage("确定删除吗？").setNegativeButton("取消", null)
				.setPositiveButton("删除", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						if (downloaded) {
							File f = new File((String) activity.filePaths.get(position));
							f.delete();
							activity.loadFileList(f.getParent());
							activity.refreshFileList();
						} else {
							Map record = (Map) DownloadActivity.downloadedItems.remove(position);
							activity.downloadCallback.pause((String) record.get("url"));
							activity.downloadDao.deleteByUrl((String) record.get("url"));
							DownloadActivity.downloadAdapter.notifyDataSetChanged();
						}
					}
				}).show();
		return true;
	}
}
