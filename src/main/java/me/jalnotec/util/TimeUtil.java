/*
 * Formats chat timestamps relative to the current day. formatChatTime parses the text and checks
 * it with isToday and isYesterday, which compare it against the millisecond ranges built by
 * getTodayRange and getYesterdayRange. It then picks a pattern from the result. All ranges use the
 * default time zone and the clock at the moment of the call.
 */
package me.jalnotec.util;

import com.easemob.util.TimeInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class TimeUtil {

	/**
	 * 获取昨天的开始和结束时间点
	 * @return TimeInfo
	 */
	public static TimeInfo getYesterdayRange() {

		/************昨天开始时间**************/
		
		//获取当前日历
		Calendar calendar1 = Calendar.getInstance();
		//设置为昨天
		calendar1.add(Calendar.DATE, -1);
		//设置小时为0
		calendar1.set(Calendar.HOUR_OF_DAY, 0);
		//设置分钟为0
		calendar1.set(Calendar.MINUTE, 0);
		//设置秒数为0
		calendar1.set(Calendar.SECOND, 0);
		//设置毫秒数为0
		calendar1.set(Calendar.MILLISECOND, 0);
		//获取昨天开始的日期
		Date date1 = calendar1.getTime();
		//获取昨天开始的时间 毫秒数
		long startTime = date1.getTime();
		
		/************昨天结束时间**************/

		//获取当前日历
		Calendar calendar2 = Calendar.getInstance();
		//设置为昨天 
		calendar2.add(Calendar.DATE, -1);

		// The date is already yesterday after the add above, so only the time fields move, to its
		// last millisecond.
		calendar2.set(Calendar.HOUR_OF_DAY, 23);
		calendar2.set(Calendar.MINUTE, 59);
		calendar2.set(Calendar.SECOND, 59);
		calendar2.set(Calendar.MILLISECOND, 999);

		Date date2 = calendar2.getTime();

		long endTime = date2.getTime();
		TimeInfo timeInfo = new TimeInfo();
		timeInfo.setStartTime(startTime);
		timeInfo.setEndTime(endTime);
		return timeInfo;
	}

	/**
	 * 文字显示时间格式
	 * @param time 时间字符串(yyyy-MM-dd HH:mm:ss)
	 * @return 用于显示的时间文本
	 */
	public static String formatChatTime(String time) {

		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date currentDate = null;
		try {
			// The parser uses the default locale and time zone; text not in this format is
			// returned unchanged.
			currentDate = dateFormat.parse(time);
		} catch (ParseException e) {
			
			e.printStackTrace();
			return time;
		}
		long timeStamp = currentDate.getTime();
		String pattern;
		if (isToday(timeStamp)) {//如果是当天
			Calendar aCalendar = GregorianCalendar.getInstance();
			aCalendar.setTime(currentDate);
			int hour = aCalendar.get(Calendar.HOUR_OF_DAY);

			// Hours 18 to 23 use hh, a 12-hour clock, so 20:15 prints as 晚上 08:15; hours 0 to 6
			// and 12 to 17 print a 24-hour time after 今天.
			if (hour > 17) {
				pattern = "晚上" + " " + "hh:mm";
			} else if (hour >= 0 && hour <= 6) {
				pattern = "今天" + " " + "HH:mm";
			} else if (hour > 11 && hour <= 17) {
				pattern = "今天" + " " + "HH:mm";
			} else {
				// Hours 7 to 11 print a 12-hour time with an extra space after 今天, so 09:05
				// becomes 今天  09:05.
				pattern = "今天" + " " + " hh:mm";
			}

		} else if (isYesterday(timeStamp)) {
			pattern = "昨天" + " " + "HH:mm";

		} else {
			// Older times show month, day and a 24-hour time, with no year.
			pattern = "M月d日" + " " + "HH:mm";

		}
		SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
		return format.format(currentDate);
	}

	/**
	 * 判断是否是我昨天的 时间
	 * @param timeStamp 时间毫秒数
	 * @return boolean 是否是昨天
	 */
	private static boolean isYesterday(long timeStamp) {

		TimeInfo timeInfo = getYesterdayRange();
		return (timeStamp > timeInfo.getStartTime() && timeStamp < timeInfo.getEndTime());
	}

	/**
	 * 获取当天的开始和结束时间点
	 * @return TimeInfo
	 */
	public static TimeInfo getTodayRange() {

		/************当天开始时间**************/

		//获取当前日历
		Calendar calendar1 = Calendar.getInstance();
		//设置小时为0
		calendar1.set(Calendar.HOUR_OF_DAY, 0);
		//设置分钟为0
		calendar1.set(Calendar.MINUTE, 0);
		//设置秒数为0
		calendar1.set(Calendar.SECOND, 0);
		//设置毫秒数为0
		calendar1.set(Calendar.MILLISECOND, 0);
		//获取今天开始的日期
		Date date = calendar1.getTime();
		//获取今天开始的时间 毫秒数
		long startTime = date.getTime();
		@SuppressWarnings("unused")
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss S");

		/************当天结束时间**************/

		//获取当前日历
		Calendar calendar2 = Calendar.getInstance();

		// Only the time fields change, so the end stays on the current date at its last
		// millisecond.
		calendar2.set(Calendar.HOUR_OF_DAY, 23);
		calendar2.set(Calendar.MINUTE, 59);
		calendar2.set(Calendar.SECOND, 59);
		calendar2.set(Calendar.MILLISECOND, 999);

		Date date2 = calendar2.getTime();

		long endTime = date2.getTime();
		TimeInfo timeInfo = new TimeInfo();
		timeInfo.setStartTime(startTime);
		timeInfo.setEndTime(endTime);
		return timeInfo;
	}

	/**
	 * 判断是否是我当天的 时间
	 * @param timeStamp 时间毫秒数
	 * @return boolean 是否是当天
	 */
	private static boolean isToday(long timeStamp) {

		TimeInfo timeInfo = getTodayRange();
		return (timeStamp > timeInfo.getStartTime() && timeStamp < timeInfo.getEndTime());

	}

}
