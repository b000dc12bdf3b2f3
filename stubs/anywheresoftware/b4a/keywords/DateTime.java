// Stand-in for the Basic-to-Android runtime's DateTime keywords: now, and dates in the set format.
package anywheresoftware.b4a.keywords;

import java.text.SimpleDateFormat;

public class DateTime {
	private static String dateFormat = "MM/dd/yyyy";

	public static void setDateFormat(String format) {
		dateFormat = format;
	}

	public static long getNow() {
		return System.currentTimeMillis();
	}

	public static String Date(long ticks) {
		return new SimpleDateFormat(dateFormat, java.util.Locale.ITALY).format(new java.util.Date(ticks));
	}
}
