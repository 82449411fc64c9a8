package zj.health.nbyy.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Dates as the server takes them.
 */
public class DateUtil {
	/** A date written as digits (19800101 or 1980-01-01) as yyyy-MM-dd; anything else as it is. */
	public static String format(String date) {
		String digits = date == null ? "" : date.replaceAll("\\D", "");
		if (digits.length() < 8)
			return date == null ? "" : date;
		return digits.substring(0, 4) + "-" + digits.substring(4, 6) + "-" + digits.substring(6, 8);
	}

	public static String format(Date date, String pattern) {
		return new SimpleDateFormat(pattern).format(date);
	}

	/** The date in the text, read with the pattern; today when it cannot be read. */
	public static Calendar toCalendar(String text, String pattern) {
		Calendar calendar = Calendar.getInstance();
		try {
			calendar.setTime(new SimpleDateFormat(pattern).parse(text));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return calendar;
	}
}
