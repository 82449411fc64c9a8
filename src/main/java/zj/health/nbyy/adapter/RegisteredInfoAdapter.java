package zj.health.nbyy.adapter;

import android.content.Context;
import android.widget.ListView;

import java.util.List;

/**
 * Rows of the doctors' schedules on one date.
 */
public class RegisteredInfoAdapter extends ScheduleAdapter {
	public RegisteredInfoAdapter(Context context, List items, ListView listView) {
		super(context, items);
	}
}
