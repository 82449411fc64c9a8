/*
 * Opens whatever address arrives in the url extra in a WebView, set up like LoadImageActivity but
 * with each setting and the ReportWebViewClient applied before loadUrl.
 */
package zj.health.nbyy.check;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import zj.health.nbyy.R;
import zj.health.nbyy.ui.AbsSearchActivity;

/**
 * Silences deprecation warnings for the class, such as the one for Resources.getColor(int) in
 * onCreate.
 */
@SuppressWarnings("deprecation")
public class MainActivity extends AbsSearchActivity {

	private WebView webView;

	@Override
	public void applyTitle(TextView textView) {
		textView.setText("报告单详情");
	}
	
	WebViewClient webClient = new ReportWebViewClient(this);
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		webView = (WebView) findViewById(R.id.web);
		webView.setBackgroundColor(getResources().getColor(R.color.bg_question));
		webView.getSettings().setSupportMultipleWindows(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.setInitialScale(70);
		webView.setWebViewClient(webClient);
		// No check is made on the extra; the string the caller stored under url is passed straight
		// to loadUrl.
		String inputUrl = getIntent().getStringExtra("url");
		webView.loadUrl(inputUrl);
		
	}

}
