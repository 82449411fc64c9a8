package zj.health.nbyy.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import zj.health.nbyy.R;

/**
 * Adds the title bar (R.id.title, R.id.back, R.id.settings) and the loading indicator.
 */
public abstract class AbsCommonActivity extends AbsRequestActivity {
	protected TextView headerTitle;
	protected Button backButton;
	protected Button rightButton;
	private boolean titleBarReady;
	private ProgressDialog progress;

	/** Binds the header views once and applies the title; safe to call again. */
	public void initTitleBar() {
		if (!titleBarReady) {
			titleBarReady = true;
			headerTitle = (TextView) findViewById(R.id.title);
			backButton = (Button) findViewById(R.id.back);
			rightButton = (Button) findViewById(R.id.settings);
			// A listener the screen set before the title bar was bound stays.
			if (backButton != null && !backButton.hasOnClickListeners())
				backButton.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						finish();
					}
				});
			if (rightButton != null && !rightButton.hasOnClickListeners())
				rightButton.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						onSettingsClick(v);
					}
				});
		}
		if (headerTitle != null)
			applyTitle(headerTitle);
	}

	@Override
	protected void onPostCreate(Bundle bundle) {
		super.onPostCreate(bundle);
		if (!titleBarReady)
			initTitleBar();
	}

	/** Sets the header's text; does nothing by default. */
	public void applyTitle(TextView title) {
	}

	public void onSettingsClick(View view) {
	}

	public void showProgress() {
		if (progress == null || !progress.isShowing())
			progress = ProgressDialog.show(this, null, getString(R.string.loading), true, true);
	}

	public void hideProgress() {
		if (progress != null && progress.isShowing())
			progress.dismiss();
	}
}
