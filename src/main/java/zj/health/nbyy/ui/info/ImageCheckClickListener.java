/*
 * Reuses OutPatientClickListener, passing ReportType.class as its target class.
 */
package zj.health.nbyy.ui.info;

import zj.health.nbyy.check.ReportType;

/**
 * Opens the check reports.
 */
class ImageCheckClickListener extends OutPatientClickListener {
	ImageCheckClickListener(InformationActivity activity) {
		super(activity, ReportType.class);
	}
}
