/*
 * Opens MainActivity with the report item's URL as the "url" extra, reading the item when the
 * button is clicked rather than when the listener is built.
 */
package zj.health.nbyy.check;

import android.content.Intent;
import android.view.View;

/** Opens the report's web page. */
class WebReportClickListener implements View.OnClickListener {
	private final CheckDetail activity;

	WebReportClickListener(CheckDetail activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.startActivity(new Intent(activity, MainActivity.class).putExtra("url", activity.item.getUrl()));
	}
}
