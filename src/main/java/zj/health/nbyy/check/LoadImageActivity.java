/*
 * Shows a report page in a WebView. onCreate sets the layout and background and loads a fixed
 * report address. It then enables multiple windows and zoom controls, sets the initial scale and
 * attaches LoadImageWebViewClient, which is built with this activity when the field is
 * initialised.
 */
package zj.health.nbyy.check;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import zj.health.nbyy.R;
import zj.health.nbyy.ui.AbsSearchActivity;

public class LoadImageActivity extends AbsSearchActivity{
	private WebView webView;
	
	@Override
	public void applyTitle(TextView textView) {
		textView.setText("报告单详情");
	}
	
	WebViewClient webClient = new LoadImageWebViewClient(this);
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		webView = (WebView) findViewById(R.id.web);
		webView.setBackgroundColor(getResources().getColor(R.color.bg_question));
		// loadUrl runs here, before the settings and client below are applied; MainActivity
		// configures first and loads last.
		webView.loadUrl("http://www.hospital.example:8801/eWorldIDMIS/Interface/ReportDetails.aspx?ORDERID=8d2d43ac-d586-4229-9c5d-a0ba00e976bb");
		webView.getSettings().setSupportMultipleWindows(true);
		webView.getSettings().setBuiltInZoomControls(true);
		// setInitialScale takes a percentage, so 70 opens the page at 70% of its size.
		webView.setInitialScale(70);
		webView.setWebViewClient(webClient);
	}
}
