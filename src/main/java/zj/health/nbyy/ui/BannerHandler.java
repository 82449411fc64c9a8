package zj.health.nbyy.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Turns the banner to its next picture at each message.
 */
class BannerHandler extends Handler {
	private final FrontPageActivity activity;

	BannerHandler(FrontPageActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (activity.gallery != null)
			activity.gallery.setSelection(activity.gallery.getSelectedItemPosition() + 1, true);
	}
}
