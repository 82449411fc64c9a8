/*
 * Starts UpdataService with the link held by the prompt and MessageUtil's latest version. It then
 * closes the prompt at once, since the download does not wait for this screen.
 */
package zj.health.nbyy.ui.other;

import android.content.Intent;
import android.view.View;

import com.pelvofen.updata.manager.service.UpdataService;

import zj.health.nbyy.util.MessageUtil;

/**
 * Downloads the new version in the background and closes the prompt.
 */
class UpdateConfirmListener implements View.OnClickListener {
	private final UpdateActivity activity;

	UpdateConfirmListener(UpdateActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.startService(new Intent(activity, UpdataService.class).putExtra("url", activity.updateLink)
				.putExtra("version", MessageUtil.latestVersion));
		activity.finish();
	}
}
