/*
 * Reuses OutPatientClickListener, passing FullCheckType.class as its target class.
 */
package zj.health.nbyy.ui.info;

import zj.health.nbyy.info_fullcheck.FullCheckType;

/**
 * Opens the lab records.
 */
class FullCheckClickListener extends OutPatientClickListener {
	FullCheckClickListener(InformationActivity activity) {
		super(activity, FullCheckType.class);
	}
}
