package zj.health.nbyy.ui.other;

import android.widget.CompoundButton;

import com.lanrelor.push.PushUtil;

import zj.health.nbyy.ui.PushSettings;

/**
 * Saves the push switch for tips; the push client runs while either kind is on.
 */
class PushTipListener implements CompoundButton.OnCheckedChangeListener {
	final OtherListActivity activity;

	PushTipListener(OtherListActivity activity) {
		this.activity = activity;
	}

	public void onCheckedChanged(CompoundButton button, boolean checked) {
		save(checked);
		if (PushSettings.isPushTipEnabled(activity) || PushSettings.isHealthPushEnabled(activity))
			PushUtil.startPush(activity);
		else
			PushUtil.stopPush(activity);
	}

	void save(boolean checked) {
		PushSettings.setPushTipEnabled(activity, checked);
	}
}
