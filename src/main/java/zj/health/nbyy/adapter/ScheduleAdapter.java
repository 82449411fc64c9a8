package zj.health.nbyy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import zj.health.nbyy.R;
import zj.health.nbyy.model.RegisteredInfo;

/**
 * Schedule rows in two lines: the date, period and doctor; the department and the slots left.
 */
public class ScheduleAdapter extends BaseAdapter {
	private final Context context;
	private final List items;

	public ScheduleAdapter(Context context, List items) {
		this.context = context;
		this.items = items;
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	static String period(String outTime) {
		return "A".equals(outTime) ? "上午" : "下午";
	}

	/** The two lines of a row. */
	String[] lines(Object item) {
		RegisteredInfo r = (RegisteredInfo) item;
		return new String[] { r.getClinicDate() + " " + period(r.getTimePeriod()) + " " + r.getDoctorName(),
				r.getDepartmentName() + "  剩余" + r.getRemainingCount() + "个号" };
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null)
			convertView = LayoutInflater.from(context).inflate(R.layout.list_item_two_lines, parent, false);
		String[] lines = lines(items.get(position));
		((TextView) convertView.findViewById(android.R.id.text1)).setText(lines[0]);
		((TextView) convertView.findViewById(android.R.id.text2)).setText(lines[1]);
		return convertView;
	}
}
