/*
 * A thread that streams the URL's body into dest in 8 KB chunks. A progress message goes out only
 * when the whole percent rises, so each value from 1 to 100 is sent at most once. The file is
 * closed before the done message is sent.
 */
package com.pelvofen.updata.manager.service;

import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the package to its file, telling the handler the percent done (1), the end (2) or a
 * failure (3).
 */
class DownloadTask extends Thread {
	private final Handler handler;
	private final File dest;
	private final String url;

	DownloadTask(UpdataService service, Handler handler, File dest, String url) {
		this.handler = handler;
		this.dest = dest;
		this.url = url;
	}

	@Override
	public void run() {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			long total = conn.getContentLength();
			InputStream in = conn.getInputStream();
			OutputStream out = new FileOutputStream(dest);
			byte[] buf = new byte[8192];
			long done = 0;
			int last = 0;
			for (int n; (n = in.read(buf)) > 0;) {
				out.write(buf, 0, n);
				done += n;
				// When the length is unknown, getContentLength gives -1, so the percent stays 0
				// and no progress is sent. With a known length, 40000 of 80000 bytes gives 4000000
				// / 80000 = 50.
				int percent = total > 0 ? (int) (done * 100 / total) : 0;
				if (percent > last) {
					last = percent;
					handler.sendMessage(handler.obtainMessage(1, percent, 0));
				}
			}
			out.close();
			in.close();
			handler.sendEmptyMessage(2);
		} catch (Exception e) {
			e.printStackTrace();
			handler.sendEmptyMessage(3);
		}
	}
}
