/*
 * start marks the URL as running, resets its progress and runs download on a new thread. The
 * thread's outcome is applied on the UI thread, where null means finished and any other value
 * becomes the new state. pause only sets the shared state, which the copy loop checks between
 * reads.
 */
package zj.health.nbyy.file.storage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import zj.health.nbyy.file.download.DownloadActivity;

/**
 * Downloads a file into the download folder on its own thread, keeping its state ("1" running,
 * "2" paused, "3" failed) and percentage in DownloadActivity's maps; a finished download leaves the
 * list and its record is deleted.
 */
public class DownloadCallback {
	private final DownloadActivity activity;

	public DownloadCallback(DownloadActivity activity) {
		this.activity = activity;
	}

	public void pause(String url) {
		DownloadActivity.downloadStates.put(url, "2");
	}

	public void start(final Map record) {
		final String url = (String) record.get("url");
		DownloadActivity.downloadStates.put(url, "1");
		DownloadActivity.downloadProgress.put(url, Integer.valueOf(0));
		new Thread(new Runnable() {
			public void run() {
				// Failed is the default, so any exception, such as a network or file error, leaves
				// the download in state "3".
				String state = "3";
				try {
					state = download(url, (String) record.get("name"));
				} catch (Exception e) {
					e.printStackTrace();
				}
				final String result = state;
				activity.runOnUiThread(new Runnable() {
					public void run() {
						if (result != null)
							DownloadActivity.downloadStates.put(url, result);
						else {
							DownloadActivity.downloadStates.remove(url);
							// The record is removed by object rather than by position, so this
							// still works if rows shifted while the thread ran.
							DownloadActivity.downloadedItems.remove(record);
							DownloadDao.getInstance(activity).deleteByUrl(url);
						}
						DownloadActivity.downloadAdapter.notifyDataSetChanged();
					}
				});
			}
		}).start();
	}

	/** Returns null when done, or "2" when paused on the way. */
	private String download(String url, String name) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		int length = conn.getContentLength();
		File dir = new File(DownloadActivity.downloadDir);
		dir.mkdirs();
		File part = new File(dir, name + ".part");
		InputStream in = conn.getInputStream();
		FileOutputStream out = new FileOutputStream(part);
		byte[] buf = new byte[8192];
		int done = 0;
		for (int n; (n = in.read(buf)) > 0;) {
			// The pause check runs before each write, so pausing discards the chunk just read.
			if ("2".equals(DownloadActivity.downloadStates.get(url)))
				break;
			out.write(buf, 0, n);
			done += n;
			// For example, 4096 of 16384 bytes gives 25; when the server gives no length (-1), the
			// progress stays at 0.
			DownloadActivity.downloadProgress.put(url, Integer.valueOf(length > 0 ? done * 100 / length : 0));
			refresh();
		}
		out.close();
		in.close();
		// A paused download's partial file is deleted, so resuming starts over from the first
		// byte.
		if ("2".equals(DownloadActivity.downloadStates.get(url))) {
			part.delete();
			return "2";
		}
		part.renameTo(new File(dir, name));
		return null;
	}

	private void refresh() {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				if (DownloadActivity.downloadAdapter != null)
					DownloadActivity.downloadAdapter.notifyDataSetChanged();
			}
		});
	}
}
