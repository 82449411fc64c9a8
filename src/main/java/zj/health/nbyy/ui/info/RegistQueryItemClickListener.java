package zj.health.nbyy.ui.info;

/**
 * A booking found was picked: its details.
 */
class RegistQueryItemClickListener extends HisRegistItemClickListener {
	RegistQueryItemClickListener(UserRegisteredQueryActivity activity) {
		super(activity, activity.recordList);
	}
}
