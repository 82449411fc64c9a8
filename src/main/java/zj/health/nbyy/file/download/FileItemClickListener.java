/*
 * Handles a tap according to the current tab. In the downloaded tab the position indexes
 * activity.filePaths; in the downloading tab it indexes downloadedItems, whose URLs key the state
 * map that DownloadCallback updates.
 */
package zj.health.nbyy.file.download;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.File;
import java.util.Map;

/**
 * Downloaded tab: opens a folder, a PDF or a picture. Downloading tab: starts or pauses the
 * download.
 */
class FileItemClickListener implements AdapterView.OnItemClickListener {
	private final DownloadActivity activity;

	FileItemClickListener(DownloadActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (activity.showingDownloaded) {
			File file = new File((String) activity.filePaths.get(position));
			// A folder replaces the list with its contents. A file whose name ends in .pdf, in any
			// case, opens as a PDF. Any other file goes to the image viewer with its path below
			// downloadDir, e.g. downloadDir + "/a/b.jpg" gives "a/b.jpg".
			if (file.isDirectory()) {
				activity.loadFileList(file.getPath());
				activity.refreshFileList();
			} else if (file.getName().toLowerCase().endsWith(".pdf"))
				activity.startActivity(DownloadActivity.openPdf(file.getPath()));
			else
				activity.startActivity(new Intent(activity, ShowImgActivity.class).putExtra("name",
						file.getPath().substring(DownloadActivity.downloadDir.length() + 1)));
			return;
		}
		Map record = (Map) DownloadActivity.downloadedItems.get(position);
		// A running download is paused; a paused, failed or new one is started again from its
		// first byte.
		if ("1".equals(DownloadActivity.downloadStates.get(record.get("url"))))
			activity.downloadCallback.pause((String) record.get("url"));
		else
			activity.downloadCallback.start(record);
		DownloadActivity.downloadAdapter.notifyDataSetChanged();
	}
}
