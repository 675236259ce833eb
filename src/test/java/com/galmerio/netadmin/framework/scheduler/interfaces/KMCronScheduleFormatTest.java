/*
 * Checks KMCronScheduleFormat in both directions: parseParam fills a KMCronSchedule from a
 * parameter, and formatParam turns a schedule back into one. getScheduleType classifies a cron,
 * and formatLong builds text through an ILocalCronScheduleText.
 */
package com.galmerio.netadmin.framework.scheduler.interfaces;

import static org.junit.Assert.assertEquals;

import com.galmerio.netadmin.framework.scheduler.interfaces.types.KMCronScheduleType;

import org.junit.Test;

/**
 * The schedule parameters the report pages store ("type,month,day,hour") become cron expressions
 * and come back unchanged, and each reads as text through the localized words.
 */
public class KMCronScheduleFormatTest {

	/** Words that show which method gave them. */
	private static final ILocalCronScheduleText TEXTS = new ILocalCronScheduleText() {
		// Each method echoes its argument, and getScheduleBase leaves [1] and [2] in place, so the
		// expected texts show which slot formatLong filled and with what.
		public String getHourName(int hour) { return "at " + hour + "h"; }
		public String getQuarterMonthsNames(int month) { return "quarter-from-" + month; }
		public String getYearMonthName(int month) { return "month-" + month; }
		public String getWeekDayName(int day) { return "weekday-" + day; }
		public String getFirstOrLastWeekDay(int position) { return "first-or-last-" + position; }
		public String getLastDayOfMonth() { return "last-day"; }
		public String getScheduleBase(int index) { return "base" + index + "([1]/[2])"; }
	};

	private static KMCronSchedule parse(String param) {
		KMCronSchedule cron = new KMCronSchedule();
		new KMCronScheduleFormat(cron).parseParam(param);
		return cron;
	}

	private static void check(String param, String cronText, String longText) {
		// The schedule is rebuilt from its cron text, so formatParam and formatLong are tested on
		// what a cron string alone gives back, not on the parsed object.
		KMCronSchedule cron = new KMCronSchedule(parse(param).toString());
		assertEquals(cronText, cron.toString());
		assertEquals(param, new KMCronScheduleFormat(cron).formatParam());
		assertEquals(longText, new KMCronScheduleFormat(cron).formatLong(TEXTS));
	}

	@Test
	public void paramsBecomeCronAndTextAndBack() {
		check("0,0,0,6", "0 0 6 * * ?", "base0([1]/[2]) at 6h");
		// The weekly day field 2 becomes weekday 3 in the cron, while the text gets the field as
		// given.
		check("1,0,2,7", "0 0 7 ? * 3", "base1(weekday-2/[2]) at 7h");
		check("2,0,14,8", "0 0 8 15 * ?", "base2(15/[2]) at 8h");
		check("2,0,30,9", "0 0 9 L * ?", "base2(last-day/[2]) at 9h");
		// Type 3 with month 1 gives the months 2,5,8,11, every third month starting from the
		// second.
		check("3,1,40,10", "0 0 10 ? 2,5,8,11 3L", "base3(quarter-from-1/first-or-last-10) at 10h");
		check("4,11,31,11", "0 0 11 ? 12 1#1", "base4(month-11/first-or-last-1) at 11h");
		// A minute of 30 has no place in the four fields, and this cron is expected to get no
		// type.
		assertEquals(KMCronScheduleType.UNDEFINED,
				new KMCronScheduleFormat(new KMCronSchedule("0 30 6 * * ?")).getScheduleType().getTypeCode());
	}

	@Test
	public void aQuarterIsEveryThirdMonthFromItsFirst() {
		assertEquals("1,4,7,10", parse("3,0,0,0").getSelectedMonth());
		assertEquals("3,6,9,12", parse("3,2,0,0").getSelectedMonth());
		// The months given out of order still read as quarterly; in 1,4,8,10, the 8 breaks the
		// step of three.
		KMCronSchedule cron = new KMCronSchedule("0 0 0 1 12,3,9,6 ?");
		assertEquals(KMCronScheduleType.QUARTERLY, new KMCronScheduleFormat(cron).getScheduleType().getTypeCode());
		assertEquals(KMCronScheduleType.UNDEFINED,
				new KMCronScheduleFormat(new KMCronSchedule("0 0 0 1 1,4,8,10 ?")).getScheduleType().getTypeCode());
	}

	@Test
	public void aDayOfMonthReplacesAnEarlierLastWeekday() {
		// The same schedule is parsed twice, and the second parse must replace what day 40 set,
		// leaving day 15.
		KMCronSchedule cron = parse("2,0,40,9");
		new KMCronScheduleFormat(cron).parseParam("2,0,14,9");
		assertEquals("0 0 9 15 * ?", cron.toString());
		assertEquals("2,0,14,9", new KMCronScheduleFormat(cron).formatParam());
	}
}
