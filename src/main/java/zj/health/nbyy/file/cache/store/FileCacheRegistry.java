package zj.health.nbyy.file.cache.store;

import java.util.HashMap;
import java.util.Map;

/**
 * The open cache files, by id; all are closed when the app exits.
 */
public class FileCacheRegistry {
	public static Map entries = new HashMap();
}
