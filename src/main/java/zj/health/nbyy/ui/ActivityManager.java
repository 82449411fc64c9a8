/*
 * Process-wide singleton that tracks added activities through weak references and shuts the app
 * down. exitApp first closes every non-null entry in FileCacheRegistry.entries, then finishes each
 * tracked activity that is still alive, then ends the process.
 */
package zj.health.nbyy.ui;

import android.app.Activity;
import android.app.Application;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import zj.health.nbyy.file.cache.store.FileCacheEntry;
import zj.health.nbyy.file.cache.store.FileCacheRegistry;

public class ActivityManager extends Application {
	private static ActivityManager instance;
	private List activities = new LinkedList();

	/**
	 * The first call creates the instance with new; later calls return that same object.
	 */
	public static ActivityManager getInstance() {
		if (instance == null) {
			instance = new ActivityManager();
		}

		return instance;
	}

	/** Held weakly, so that closed screens can be collected. */
	public final void addActivity(Activity activity) {
		activities.add(new WeakReference<Activity>(activity));
	}

	public final void exitApp() {
		// Close every registered file entry, then finish all tracked activities
		for (Integer key : (Set<Integer>) FileCacheRegistry.entries.keySet()) {
			if (FileCacheRegistry.entries.get(key) != null) {
				((FileCacheEntry) FileCacheRegistry.entries.get(key)).close();
			}
		}

		for (WeakReference<Activity> ref : (List<WeakReference<Activity>>) activities) {
			Activity activity = ref.get();
			if (activity != null) {
				activity.finish();
			}
		}
		// Ends the process with status 0 once the cleanup above is done.
		System.exit(0);
	}
}
