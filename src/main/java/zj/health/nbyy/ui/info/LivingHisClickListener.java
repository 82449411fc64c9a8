/*
 * Reuses OutPatientClickListener, passing MyLivingHisList.class as its target class.
 */
package zj.health.nbyy.ui.info;

import zj.health.nbyy.myliving.MyLivingHisList;

/**
 * Opens the hospital stays.
 */
class LivingHisClickListener extends OutPatientClickListener {
	LivingHisClickListener(InformationActivity activity) {
		super(activity, MyLivingHisList.class);
	}
}
