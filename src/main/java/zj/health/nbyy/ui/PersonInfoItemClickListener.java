/*
 * Item-click listener for the personal centre list. It opens the screen for the tapped record
 * kind, or sends the incomplete-profile message when the ID card or treatment card is missing.
 */
package zj.health.nbyy.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import zj.health.nbyy.check.ReportType;
import zj.health.nbyy.file.download.DownloadActivity;
import zj.health.nbyy.info_fullcheck.FullCheckType;
import zj.health.nbyy.model.IdNameItem;
import zj.health.nbyy.myliving.MyLivingHisList;
import zj.health.nbyy.ui.healthRecords.OutPataentRecordsListActivity;
import zj.health.nbyy.ui.info.MyHisRegesitListActivity;

/** Opens the tapped record kind by its id, once the profile holds the ID card and treatment card. */
class PersonInfoItemClickListener implements AdapterView.OnItemClickListener {
	private final PersonInfoListActivity activity;

	PersonInfoItemClickListener(PersonInfoListActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Instead of opening anything, an incomplete profile sends empty message 0 to the screen's
		// handler.
		if (PersonInfoListActivity.isProfileIncomplete()) {
			activity.handler.sendEmptyMessage(0);
			return;
		}
		Class<?> target = null;
		// Dispatch uses the row's IdNameItem id rather than its position, so the row order does
		// not matter. Ids 1 to 6 map to the outpatient records, stay history, FullCheckType,
		// ReportType, registration history and download screens.
		switch (((IdNameItem) activity.items.get(position)).id) {
		case 1:
			target = OutPataentRecordsListActivity.class;
			break;
		case 2:
			target = MyLivingHisList.class;
			break;
		case 3:
			target = FullCheckType.class;
			break;
		case 4:
			target = ReportType.class;
			break;
		case 5:
			target = MyHisRegesitListActivity.class;
			break;
		case 6:
			target = DownloadActivity.class;
			break;
		default:
			break;
		}
		// Ids outside 1 to 6 leave target null, so the tap opens nothing.
		if (target != null)
			activity.startActivity(new Intent(activity, target));
	}
}
