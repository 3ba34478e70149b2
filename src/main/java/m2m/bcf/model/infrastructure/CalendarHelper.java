package m2m.bcf.model.infrastructure;

import java.util.Calendar;

public class CalendarHelper
{
	/**
	 * The month is zero-based as in java.util.Calendar, and the time of day is set to 00:00:00.000. A
	 * new Calendar holding that instant is returned.
	 */
	public static Calendar createCalendar(int year, int month, int dayOfMonth)
	{
		Calendar calendar = Calendar.getInstance();
		calendar.set(year, month, dayOfMonth, 0, 0, 0);
		calendar.set(Calendar.MILLISECOND, 0);

		Calendar result = Calendar.getInstance();
		result.setTimeInMillis(calendar.getTimeInMillis());
		return result;
	}
}
