/*
 * Wraps one Closeable so it can be closed without a checked exception; an IOException is printed
 * and goes no further.
 */
package zj.health.nbyy.file.cache.store;

import java.io.Closeable;
import java.io.IOException;

/**
 * An open cache file.
 */
public class FileCacheEntry {
	private final Closeable file;

	public FileCacheEntry(Closeable file) {
		this.file = file;
	}

	public void close() {
		try {
			file.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
