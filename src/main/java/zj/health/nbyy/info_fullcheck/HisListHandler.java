package zj.health.nbyy.info_fullcheck;

/**
 * Hands the list of stays' messages to its onMessage.
 */
class HisListHandler extends ReportDetailHandler {
	HisListHandler(LivingHisList activity) {
		super(activity);
	}
}
