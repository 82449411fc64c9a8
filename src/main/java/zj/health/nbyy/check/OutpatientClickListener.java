package zj.health.nbyy.check;

/** Opens the user's outpatient check reports. */
class OutpatientClickListener extends InpatientClickListener {
	OutpatientClickListener(ReportType activity) {
		super(activity, "MZH");
	}
}
