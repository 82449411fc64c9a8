/*
 * Shows a help page in a WebView. The "address" extra picks the string resource named "help_" plus
 * that value, and that resource's text is loaded as HTML.
 */
package zj.health.nbyy.ui.fullcheck;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import zj.health.nbyy.R;
import zj.health.nbyy.ui.AbsCommonActivity;

/**
 * A help page, chosen by the extra "address": the string resource help_<address>.
 */
public class WebAwareActivity extends AbsCommonActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.common_web_filterable_list);
		// getIdentifier returns 0 when no such string exists. A missing extra gives the name
		// "help_null", which then usually finds nothing.
		int page = getResources().getIdentifier("help_" + getIntent().getStringExtra("address"), "string",
				getPackageName());
		// When the resource is not found, an empty page is loaded instead of calling getString(0),
		// which would throw.
		String content = page == 0 ? "" : getString(page);
		((WebView) findViewById(R.id.web)).loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
	}

	/**
	 * All help pages share this one title.
	 */
	@Override
	public void applyTitle(TextView title) {
		title.setText(R.string.help_title);
	}
}
