package zj.health.nbyy.adapter;

import android.content.Context;

import java.util.List;

/**
 * Bookings found by the booking query.
 */
public class RegistQueryAdapter extends HisRegistListAdapter {
	public RegistQueryAdapter(Context context, List items) {
		super(context, items);
	}
}
