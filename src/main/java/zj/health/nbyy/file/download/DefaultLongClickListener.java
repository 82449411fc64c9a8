package zj.health.nbyy.file.download;

/** The same deletion, when the manager was opened without a file to add. */
class DefaultLongClickListener extends FileLongClickListener {
	DefaultLongClickListener(DownloadActivity activity) {
		super(activity);
	}
}
