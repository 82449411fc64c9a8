package zj.health.nbyy.ui.drug;

/** Opens and closes the storage section. */
class StorageTitleClickListener extends SectionTitleClickListener {
	StorageTitleClickListener(DrugDetailActivity activity) {
		super(activity.storageView);
	}
}
