/*
 * Item-click listener for the stay list that opens LivingDetail and passes the tapped row's index
 * as the "position" extra.
 */
package zj.health.nbyy.myliving;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/** Opens the tapped stay. */
class HisListItemClickListener implements AdapterView.OnItemClickListener {
	private final MyLivingHisList list;

	HisListItemClickListener(MyLivingHisList list) {
		this.list = list;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// LivingDetail uses this index to look the stay up in MyLivingHisList.admissions.
		list.startActivity(new Intent(list, LivingDetail.class).putExtra("position", position));
	}
}
