package zj.health.nbyy.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/** Files in a folder of the external storage, the folder given relative to its root. */
public class FileStorage {
	private final String dir;

	public FileStorage(Context context, String dir) {
		this.dir = dir;
	}

	public File getFile(String name) {
		return new File(Environment.getExternalStorageDirectory(), dir + name);
	}
}
