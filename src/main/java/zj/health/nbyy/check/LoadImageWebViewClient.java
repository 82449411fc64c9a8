package zj.health.nbyy.check;

/** Keeps the report's links in LoadImageActivity's web view. */
class LoadImageWebViewClient extends ReportWebViewClient {
	LoadImageWebViewClient(LoadImageActivity activity) {
		super(activity);
	}
}
