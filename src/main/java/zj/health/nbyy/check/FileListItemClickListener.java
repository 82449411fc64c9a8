/*
 * On a tap, sends the api.ftp.file.download request through the activity with the screen's applyNo
 * and the tapped ReportFile's fileName.
 */
package zj.health.nbyy.check;

import android.view.View;
import android.widget.AdapterView;

import org.json.JSONObject;

import zj.health.nbyy.model.ReportFile;

/** Asks the report server for the tapped file's download address. */
class FileListItemClickListener implements AdapterView.OnItemClickListener {
	private final ReportFileListActivity activity;

	FileListItemClickListener(ReportFileListActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		try {
			ReportFile file = (ReportFile) activity.files.get(position);
			activity.request("api.ftp.file.download", new JSONObject().put("applyNo", activity.applyNo)
					.put("fileName", file.fileName));
		} catch (Exception e) {
			// JSONObject.put declares JSONException; any failure here, the cast included, is
			// printed and the tap does nothing.
			e.printStackTrace();
		}
	}
}
