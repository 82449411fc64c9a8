package zj.health.nbyy.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

/**
 * Loads an image from the web into a file cache under the cache folder: a cached image is returned at
 * once, otherwise it is fetched in the background and handed to the callback on the UI thread.
 */
public class AsyncImageLoader {
	public interface ImageCallback {
		void imageLoaded(Drawable drawable, String url);
	}

	private final File dir;

	public AsyncImageLoader(Context context, String relativeDir) {
		dir = new File(context.getCacheDir(), relativeDir);
	}

	public Drawable loadDrawable(final String url, final ImageCallback callback) {
		if (url == null || url.length() == 0)
			return null;
		final File file = new File(dir, String.valueOf(url.hashCode()));
		if (file.exists())
			return Drawable.createFromPath(file.getPath());
		final Handler handler = new Handler(Looper.getMainLooper());
		new Thread() {
			public void run() {
				try {
					dir.mkdirs();
					InputStream in = new URL(url).openStream();
					FileOutputStream out = new FileOutputStream(file);
					byte[] b = new byte[4096];
					for (int n; (n = in.read(b)) > 0;)
						out.write(b, 0, n);
					out.close();
					in.close();
					final Drawable d = Drawable.createFromPath(file.getPath());
					handler.post(new Runnable() {
						public void run() {
							callback.imageLoaded(d, url);
						}
					});
				} catch (Exception e) {
					file.delete();
				}
			}
		}.start();
		return null;
	}
}
