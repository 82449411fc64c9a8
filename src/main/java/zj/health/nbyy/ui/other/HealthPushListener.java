package zj.health.nbyy.ui.other;

import zj.health.nbyy.ui.PushSettings;

/**
 * Saves the push switch for health articles.
 */
class HealthPushListener extends PushTipListener {
	HealthPushListener(OtherListActivity activity) {
		super(activity);
	}

	@Override
	void save(boolean checked) {
		PushSettings.setHealthPushEnabled(activity, checked);
	}
}
