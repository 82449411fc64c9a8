/*
 * Lists 15 days that can be booked. The first is InformationActivity.registDate with the server's
 * registDay label. After it come the 14 following days, each formatted with
 * RegisteredDepartmentList.dateFormat and followed by its Chinese weekday name. The calendar is
 * parsed from registDate in "yyyy-MM-dd" form when the activity is constructed. WeekListAdapter
 * shows the rows, and WeekItemClickListener receives this activity for taps.
 */
package zj.health.nbyy.ui.registered;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import zj.health.nbyy.R;
import zj.health.nbyy.adapter.WeekListAdapter;
import zj.health.nbyy.ui.AbsCommonActivity;
import zj.health.nbyy.ui.ActivityManager;
import zj.health.nbyy.ui.info.InformationActivity;
import zj.health.nbyy.util.DateUtil;

public class WeekTimeList extends AbsCommonActivity {
	List items = new ArrayList();
	/**
	 * This is a field initialiser, so registDate must already be set, as RegisteredType does,
	 * before this activity is created.
	 */
	Calendar calendar = DateUtil.toCalendar(
			InformationActivity.registDate,
			"yyyy-MM-dd");

	ListView listView;
	int index = 0;
	/**
	 * Index 0 is Sunday, matching Calendar.DAY_OF_WEEK minus 1. For example, Wednesday is 4,
	 * giving index 3.
	 */
	public static String[] weekdayNames = { "星期日", "星期一", "星期二", "星期三", "星期四",
			"星期五", "星期六" };
	LinearLayout searchLayout;

	@Override
	protected void onCreate(Bundle state) {
		ActivityManager.getInstance().addActivity(this);
		super.onCreate(state);
		setContentView(R.layout.common_list);

		searchLayout = (LinearLayout) findViewById(R.id.search);
		searchLayout.setVisibility(View.GONE);

		// The first row uses the server's day label as given, not a computed weekday.
		items.add(InformationActivity.registDate + "   "
				+ InformationActivity.registDay);

		initTitleBar();

		for (int i = 0; i < 14; i++) {
			// The day is advanced before formatting, so the loop gives day+1 through day+14. If
			// registDate is a Saturday, the second row is the following Sunday, labelled by index
			// 0.
			calendar.add(Calendar.DAY_OF_MONTH, 1);
			items.add(RegisteredDepartmentList.dateFormat.format(calendar
					.getTime())
					+ "   " + weekdayNames[calendar.get(Calendar.DAY_OF_WEEK) - 1]);
		}

		listView = (ListView) findViewById(android.R.id.list);
		WeekListAdapter adapter = new WeekListAdapter(this, items);
		if (index == 0) {
			listView.setAdapter(adapter);
			index++;
		} else {
			adapter.notifyDataSetChanged();
		}

		listView.setOnItemClickListener(new WeekItemClickListener(this));
	}

	@Override
	public final void applyTitle(TextView textTitle) {
		textTitle.setText("可预约时间段");
	}
}
