/*
 * Shows each pending download map as a two-line row: its name, then a status read from
 * DownloadActivity's shared state and progress maps, keyed by the record's URL.
 */
package zj.health.nbyy.file.adapter;

import android.content.Context;

import java.util.List;
import java.util.Map;

import zj.health.nbyy.adapter.TwoLineAdapter;
import zj.health.nbyy.file.download.DownloadActivity;

/** The downloads not yet finished: file name, then how far it got. */
public class FileListAdapter extends TwoLineAdapter {
	public FileListAdapter(Context context, List records) {
		super(context, records);
	}

	protected String firstLine(Object item) {
		return (String) ((Map) item).get("name");
	}

	protected String secondLine(Object item) {
		Object url = ((Map) item).get("url");
		Object state = DownloadActivity.downloadStates.get(url);
		// State "1" (running) shows the percentage, e.g. "正在下载 40%"; "2" is paused, "3" is failed,
		// and no state means not yet started.
		if ("1".equals(state))
			return "正在下载 " + DownloadActivity.downloadProgress.get(url) + "%";
		if ("2".equals(state))
			return "已暂停，点击继续";
		if ("3".equals(state))
			return "下载失败，点击重试";
		return "点击开始下载";
	}
}
