package zj.health.nbyy.ui.drug;

/** Opens and closes the storage section. */
class StorageHeaderClickListener extends SectionTitleClickListener {
	StorageHeaderClickListener(CommonDrugDetailActivity activity) {
		super(activity.storageView);
	}
}
