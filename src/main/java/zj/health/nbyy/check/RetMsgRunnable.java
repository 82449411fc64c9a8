package zj.health.nbyy.check;

import android.view.View;

import org.json.JSONObject;

/** No report: hides the report and shows the server's message in its place. */
class RetMsgRunnable implements Runnable {
	private final CheckDetail activity;
	private final JSONObject params;

	RetMsgRunnable(CheckDetail activity, JSONObject params) {
		this.activity = activity;
		this.params = params;
	}

	public void run() {
		activity.scrollView.setVisibility(View.GONE);
		activity.buttonLayout.setVisibility(View.GONE);
		activity.retMsgLayout.setVisibility(View.VISIBLE);
		activity.retMsgText.setText(params.optString("ret_msg"));
	}
}
