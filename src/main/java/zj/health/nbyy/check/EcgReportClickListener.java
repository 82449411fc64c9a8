/*
 * Opens DownloadActivity for the report's URL with type "1" and names the file after the last path
 * segment. For example ".../ecg/r1.pdf" gives "r1.pdf", and a URL with no slash is used whole.
 */
package zj.health.nbyy.check;

import android.content.Intent;
import android.view.View;

import zj.health.nbyy.file.download.DownloadActivity;

/** Downloads the ECG report's file. */
class EcgReportClickListener implements View.OnClickListener {
	private final CheckDetail activity;

	EcgReportClickListener(CheckDetail activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		String url = activity.item.getUrl();
		activity.startActivity(new Intent(activity, DownloadActivity.class).putExtra("type", "1").putExtra("url", url)
				.putExtra("name", url.substring(url.lastIndexOf('/') + 1)));
	}
}
