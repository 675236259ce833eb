/*
 * Builds per-printer reports for the devices that a group id and criteria resolve to: page usage
 * totals, device counter totals, error totals, and per-period error and usage series. Each public
 * getTotal* method resolves device ids through getMoIds, then calls calcValues once to get an end
 * day, an array of period start dates and an effective increment. It then runs one private
 * per-device fetch for every id. Each fetch looks up one stored row per start date by a ReportKey
 * of id, increment and date, and sums or collects its fields. The DAO and group-delegate fields
 * come from autowiring or the setters and must be set before any fetch runs.
 */
package com.galmerio.netadmin.device.reporting.delegate;

import com.galmerio.netadmin.device.dao.PrinterDao;
import com.galmerio.netadmin.device.group.delegate.DeviceGroupCriteriaDelegate;
import com.galmerio.netadmin.device.model.Printer;
import com.galmerio.netadmin.device.model.ReportCounter;
import com.galmerio.netadmin.device.model.ReportError;
import com.galmerio.netadmin.device.model.ReportKey;
import com.galmerio.netadmin.device.model.ReportUsage;
import com.galmerio.netadmin.device.reporting.dao.ReportCounterDao;
import com.galmerio.netadmin.device.reporting.dao.ReportErrorDao;
import com.galmerio.netadmin.device.reporting.dao.ReportUsageDao;
import com.galmerio.netadmin.device.reporting.vo.Counter;
import com.galmerio.netadmin.device.reporting.vo.INpdmReportConst;
import com.galmerio.netadmin.device.reporting.vo.ReportFetchCounterUsageValue;
import com.galmerio.netadmin.device.reporting.vo.ReportFetchErrorRateValue;
import com.galmerio.netadmin.device.reporting.vo.ReportFetchErrorValue;
import com.galmerio.netadmin.device.reporting.vo.ReportFetchUsageTrendValue;
import com.galmerio.netadmin.device.reporting.vo.ReportFetchUsageValue;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.transaction.TransactionConfiguration;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@TransactionConfiguration(transactionManager = "transactionManager", defaultRollback = false)
public class NpdmReportFetchDelegateImpl implements NpdmReportFetchDelegate
{
	/**
	 * The logger is named by the simple class name, not the fully qualified one, so logging
	 * configuration must refer to that short name.
	 */
	private static Logger LOG = Logger.getLogger( NpdmReportFetchDelegateImpl.class.getSimpleName() );

	public void setGroupCriteriaDelegate(DeviceGroupCriteriaDelegate groupCriteriaDelegate)
	{
		this.groupCriteriaDelegate = groupCriteriaDelegate;
	}

	public void setReportUsageDao(ReportUsageDao reportUsageDao)
	{
		this.reportUsageDao = reportUsageDao;
	}

	public void setReportCounterDao(ReportCounterDao reportCounterDao)
	{
		this.reportCounterDao = reportCounterDao;
	}

	public void setReportErrorDao(ReportErrorDao reportErrorDao)
	{
		this.reportErrorDao = reportErrorDao;
	}

	public void setPrinterDao(PrinterDao printerDao)
	{
		this.printerDao = printerDao;
	}

	/**
	 * Does no work and reports success every time; no setup is needed before the fetch methods are
	 * called.
	 */
	public boolean start() throws NpdmReportDelegateException
	{
		return true;
	}

	/**
	 * On any failure this logs and throws NpdmReportDelegateException with the failure as cause.
	 */
	public Collection getMoIds(String moGroupId, Collection criteria) throws NpdmReportDelegateException
	{
		try
		{
			// Each returned element is later turned into a device id with toString, so the
			// delegate's element type only needs a meaningful toString.
			return groupCriteriaDelegate.getCriteriaObjects(moGroupId, criteria);
		}
		catch (Exception ex)
		{
			LOG.error("getMoIds: " + moGroupId + " Error: " + ex.getMessage(), ex);
			throw new NpdmReportDelegateException("getMoIds: " + moGroupId, ex);
		}
	}

	/**
	 * Sums the mono and color counters over every start date in selectedDays. A missing row is
	 * logged and skipped. A null or negative counter is logged and counts as zero. An exception on
	 * one day is logged and that day is skipped, so one bad row never drops the whole device.
	 * Example: mono values 10, null and -3 give a total of 10. selectedDays must have at least one
	 * element, because the last one is read for the start date.
	 */
	private ReportFetchUsageValue getUsage(String moId, int increment, long endTime, Date selectedDays[])
	{
		long totalMonoUsage = 0, totalColorUsage = 0, counterValue = 0;
		ReportKey pk;

		for (int i = 0; i < selectedDays.length; i++)
		{
			pk = new ReportKey(moId, increment, selectedDays[i]);
			try
			{
				ReportUsage result = reportUsageDao.getReportUsage(pk);
				if (result == null)
				{
					LOG.error("getUsage: getReportUsage: " + moId + "|" + increment + "|" + selectedDays[i] + ": ReportUsage is NULL");
					continue;
				}

				// Reset before each counter so a null counter adds zero rather than the previous
				// counter's value.
				counterValue = 0;
				if (result.getMonoCounter() == null)
				{
					LOG.error("getUsage: getReportUsage: " + moId + "|" + increment + "|" + selectedDays[i] + ": MonoCounter is NULL");
				}
				else
				{
					counterValue = result.getMonoCounter().longValue();
				}
				if (counterValue < 0)
				{
					LOG.error("getUsage: getReportUsage: " + moId + "|" + increment + "|" + selectedDays[i] + ": Negative Mono: " + counterValue);
					counterValue = 0;
				}
				totalMonoUsage += counterValue;

				// Same reset for color; without it a null color counter would re-add the mono
				// value.
				counterValue = 0;
				if (result.getColorCounter() == null)
				{
					LOG.error("getUsage: getReportUsage: " + moId + "|" + increment + "|" + selectedDays[i] + ": ColorCounter is NULL");
				}
				else
				{
					counterValue = result.getColorCounter().longValue();
				}
				if (counterValue < 0)
				{
					LOG.error("getUsage: getReportUsage: " + moId + "|" + increment + "|" + selectedDays[i] + ": Negative Color: " + counterValue);
					counterValue = 0;
				}
				totalColorUsage += counterValue;
			}
			catch (Exception ex)
			{
				LOG.error("getUsage: getReportUsage: " + moId + " Error: " + ex.getMessage(), ex);
			}
		}

		ReportFetchUsageValue ret = new ReportFetchUsageValue();
		ret.setMoId(moId);
		// calcValues fills selectedDays newest first, so the last element is the earliest period
		// and becomes the report start.
		ret.setStartDate(new Date(selectedDays[selectedDays.length - 1].getTime()));
		ret.setEndDate(new Date(endTime));
		ret.setMonoUsage(totalMonoUsage);
		ret.setColorUsage(totalColorUsage);
		return ret;
	}

	/**
	 * Accumulates every Counter enum value across the selected days into ret, which serves as both
	 * the running total and the result. The printer lookup sits outside the try, so a failure
	 * there propagates out of getTotalCounterUsage. Per-day DAO failures are only logged.
	 */
	private ReportFetchCounterUsageValue getCounterUsage(final String moId, final int increment, final long endTime, final Date selectedDays[])
	{
		final Printer printer = printerDao.getPrinter(moId);

		ReportFetchCounterUsageValue ret = new ReportFetchCounterUsageValue();
		ret.setPrinter(printer);
		ret.setMoId(moId);
		ret.setStartDate(new Date(selectedDays[selectedDays.length - 1].getTime()));
		ret.setEndDate(new Date(endTime));
		for (int i = 0; i < selectedDays.length; i++)
		{
			ReportKey pk = new ReportKey(moId, increment, selectedDays[i]);
			try
			{
				ReportCounter result = reportCounterDao.getReportCounter(pk);

				if (result != null)
				{
					for (Counter c : Counter.values())
					{
						// Reads the running total back from ret; on the first day it is null and
						// is treated as zero.
						Long currentValue = c.getValue(ret);
						if (currentValue == null)
						{
							currentValue = 0L;
						}

						if (currentValue < 0L)
						{
							LOG.error(MessageFormat.format("getCounterUsage(): Attempt to set negative value for the ReportCounter value={0}", currentValue));
							currentValue = 0L;
						}

						// The stored per-day value is an Integer and the running total is a Long.
						// A null value counts as zero and a negative one is logged and clamped to
						// zero, as in getUsage.
						Integer value = c.getValue(result);
						if (value == null)
						{
							value = 0;
						}

						if (value < 0)
						{
							LOG.error(MessageFormat.format("getCounterUsage(): Attempt to set negative value for the ReportCounter currentValue={0}", value));
							LOG.error("getCounterUsage(): result.getKey()=" + result.getKey());
							value = 0;
						}

						// The Integer is widened to long before adding. Example: a running total
						// of 120 plus a day value of 30 stores 150.
						c.setValue(ret, value + currentValue);
					}
				}
			}
			catch (Exception ex)
			{
				LOG.error("getCounterUsage: getReportCounter: " + moId + " Error: " + ex.getMessage(), ex);
			}
		}
		return ret;
	}

	/**
	 * Adds up ten error categories over the selected days into separate long totals. Days with no
	 * row add nothing, and a failing lookup is logged and skipped, so totals cover only the rows
	 * that were read.
	 */
	private ReportFetchErrorValue getError(String moId, int increment, long endTime, Date selectedDays[])
	{
		long totalAddPaper = 0;
		long totalAddToner = 0;
		long totalAddStaples = 0;
		long totalPaperJam = 0;
		long totalCoverOpen = 0;
		long totalOffLine = 0;
		long totalNeedsAttention = 0;
		long totalNotConnected = 0;
		long totalLowPaper = 0;
		long totalLowToner = 0;

		ReportKey pk;

		for (int i = 0; i < selectedDays.length; i++)
		{
			ReportError result;

			pk = new ReportKey(moId, increment, selectedDays[i]);
			try
			{
				result = reportErrorDao.getReportError(pk);
				if (result != null)
				{
					totalAddPaper += result.getAddPaper();
					totalAddToner += result.getAddToner();
					totalAddStaples += result.getAddStaples();
					totalPaperJam += result.getPaperJam();
					totalCoverOpen += result.getCoverOpen();
					totalOffLine += result.getOffline();
					totalNeedsAttention += result.getNeedsAttention();
					totalNotConnected += result.getNotConnected();
					totalLowPaper += result.getLowPaper();
					totalLowToner += result.getLowToner();
				}
			}
			catch (Exception ex)
			{
				LOG.error("getError: getReportError: " + moId + " Error: " + ex.getMessage(), ex);
			}
		}

		ReportFetchErrorValue ret = new ReportFetchErrorValue();
		ret.setMoId(moId);
		ret.setStartDate(new Date(selectedDays[selectedDays.length - 1].getTime()));
		ret.setEndDate(new Date(endTime));
		ret.setAddPaper(totalAddPaper);
		ret.setAddToner(totalAddToner);
		ret.setAddStaples(totalAddStaples);
		ret.setPaperJam(totalPaperJam);
		ret.setCoverOpen(totalCoverOpen);
		ret.setOffLine(totalOffLine);
		ret.setNeedsAttention(totalNeedsAttention);
		ret.setNotConnected(totalNotConnected);
		ret.setLowPaper(totalLowPaper);
		ret.setLowToner(totalLowToner);
		return ret;
	}

	/**
	 * Returns one error-total value per device, in the iteration order of the resolved ids. A
	 * failure in getMoIds propagates as NpdmReportDelegateException. The calcValues result is
	 * computed once and shared by every device.
	 */
	public Collection getTotalError(String moGroupId, Collection criteria, int increment, int range, Date endDate) throws NpdmReportDelegateException
	{
		Collection moIds = getMoIds(moGroupId, criteria);
		ReportFetchErrorValue curr;
		Object values[] = calcValues(increment, range, endDate);
		Date endDay = (Date) values[0];
		Date selectedDays[] = (Date[]) values[1];
		int newIncrement = ((Integer) values[2]).intValue();

		final List<ReportFetchErrorValue> res = new ArrayList<ReportFetchErrorValue>(moIds.size());
		for (final Object o : moIds)
		{
			curr = getError(o.toString(), newIncrement, endDay.getTime(), selectedDays);
			res.add(curr);
		}
		return res;
	}

	/**
	 * Keeps each period's error counts as separate doubles instead of summing them, in
	 * newest-first order. A day with no row adds no element, so list length equals the number of
	 * rows found and may be less than selectedDays.length. This method has no try/catch, so a DAO
	 * exception escapes through getTotalErrorRate.
	 */
	private ReportFetchErrorRateValue getErrorRate(String moId, int increment, long endTime, Date selectedDays[])
	{
		ReportFetchErrorRateValue ret = new ReportFetchErrorRateValue();
		ReportKey pk;
		ReportError result;

		for (int i = 0; i < selectedDays.length; i++)
		{
			pk = new ReportKey(moId, increment, selectedDays[i]);
			result = reportErrorDao.getReportError(pk);
			if (result != null)
			{
				ret.getAddPaperList().addElement(toDouble(result.getAddPaper()));
				ret.getAddTonerList().addElement(toDouble(result.getAddToner()));
				ret.getAddStaplesList().addElement(toDouble(result.getAddStaples()));
				ret.getPaperJamList().addElement(toDouble(result.getPaperJam()));
				ret.getCoverOpenList().addElement(toDouble(result.getCoverOpen()));
				ret.getOffLineList().addElement(toDouble(result.getOffline()));
				ret.getNeedsAttentionList().addElement(toDouble(result.getNeedsAttention()));
				ret.getNotConnectedList().addElement(toDouble(result.getNotConnected()));
				ret.getLowPaperList().addElement(toDouble(result.getLowPaper()));
				ret.getLowTonerList().addElement(toDouble(result.getLowToner()));
			}
		}

		ret.setMoId(moId);
		ret.setStartDate(new Date(selectedDays[selectedDays.length - 1].getTime()));
		ret.setEndDate(new Date(endTime));
		return ret;
	}

	/**
	 * A null value counts as zero, as in getUsage.
	 */
	private static Double toDouble(Number n)
	{
		return new Double(n == null ? 0 : n.doubleValue());
	}

	/**
	 * Same flow as getTotalError, but each device gets per-period error lists instead of totals.
	 */
	public Collection getTotalErrorRate(String moGroupId, Collection criteria, int increment, int range, Date endDate) throws NpdmReportDelegateException
	{
		Collection moIds = getMoIds(moGroupId, criteria);
		ReportFetchErrorRateValue curr;
		Object values[] = calcValues(increment, range, endDate);
		Date endDay = (Date) values[0];
		Date selectedDays[] = (Date[]) values[1];
		int newIncrement = ((Integer) values[2]).intValue();

		final List<ReportFetchErrorRateValue> res = new ArrayList<ReportFetchErrorRateValue>(moIds.size());
		for (final Object o : moIds)
		{
			curr = getErrorRate(o.toString(), newIncrement, endDay.getTime(), selectedDays);
			res.add(curr);
		}
		return res;
	}

	/**
	 * Same flow as getTotalError, with getUsage building the mono and color totals per device.
	 */
	public Collection getTotalUsage(String moGroupId, Collection criteria, int increment, int range, Date endDate) throws NpdmReportDelegateException
	{
		Collection moIds = getMoIds(moGroupId, criteria);
		ReportFetchUsageValue curr;
		Object values[] = calcValues(increment, range, endDate);
		Date endDay = (Date) values[0];
		Date selectedDays[] = (Date[]) values[1];
		int newIncrement = ((Integer) values[2]).intValue();
		final List<ReportFetchUsageValue> res = new ArrayList<ReportFetchUsageValue>(moIds.size());
		for (final Object o : moIds)
		{
			curr = getUsage(o.toString(), newIncrement, endDay.getTime(), selectedDays);
			res.add(curr);
		}
		return res;
	}

	/**
	 * Same flow as getTotalError, but each device also gets its Printer record and totals for all
	 * Counter values.
	 */
	public Collection getTotalCounterUsage(String moGroupId, Collection criteria, int increment, int range, Date endDate) throws NpdmReportDelegateException
	{
		Collection moIds = getMoIds(moGroupId, criteria);
		ReportFetchCounterUsageValue curr;
		Object values[] = calcValues(increment, range, endDate);
		Date endDay = (Date) values[0];
		Date selectedDays[] = (Date[]) values[1];
		int newIncrement = ((Integer) values[2]).intValue();

		final List<ReportFetchCounterUsageValue> res = new ArrayList<ReportFetchCounterUsageValue>(moIds.size());
		for (final Object o : moIds)
		{
			curr = getCounterUsage(o.toString(), newIncrement, endDay.getTime(), selectedDays);
			res.add(curr);
		}
		return res;
	}

	/**
	 * Collects mono and color usage per period as doubles, newest first, skipping days with no
	 * row. Unlike getUsage, a null counter becomes 0.0 but a negative counter is kept as is. There
	 * is no try/catch, so DAO failures propagate to the caller.
	 */
	private ReportFetchUsageTrendValue getUsageTrend(String moId, int increment, long endTime, Date selectedDays[])
	{
		ReportFetchUsageTrendValue ret = new ReportFetchUsageTrendValue();
		ReportKey pk;
		ReportUsage result;

		for (int i = 0; i < selectedDays.length; i++)
		{
			pk = new ReportKey(moId, increment, selectedDays[i]);
			result = reportUsageDao.getReportUsage(pk);

			if (result != null)
			{
				ret.getMonoUsageList().addElement(toDouble(result.getMonoCounter()));
				ret.getColorUsageList().addElement(toDouble(result.getColorCounter()));
			}
		}

		ret.setMoId(moId);
		ret.setStartDate(new Date(selectedDays[selectedDays.length - 1].getTime()));
		ret.setEndDate(new Date(endTime));

		return ret;
	}

	/**
	 * Same flow as getTotalError, with getUsageTrend building per-period mono and color lists.
	 */
	public Collection getTotalUsageTrend(String moGroupId, Collection criteria, int increment, int range, Date endDate) throws NpdmReportDelegateException
	{
		Collection moIds = getMoIds(moGroupId, criteria);
		ReportFetchUsageTrendValue curr;
		Object values[] = calcValues(increment, range, endDate);
		Date endDay = (Date) values[0];
		Date selectedDays[] = (Date[]) values[1];
		int newIncrement = ((Integer) values[2]).intValue();

		final List<ReportFetchUsageTrendValue> res = new ArrayList<ReportFetchUsageTrendValue>(moIds.size());
		for (final Object o : moIds)
		{
			curr = getUsageTrend(o.toString(), newIncrement, endDay.getTime(), selectedDays);
			res.add(curr);
		}
		return res;
	}

	/**
     * Calculates the end day, the report start days and the effective increment.
     * 
     * @param increment
     *            (1 - day, 2 - week, 3 - month, 4 - year, 6 - current quarter)
     * @param range
     *            from 1 to n
     * @return <code>Object[]</code><br>
     *         Array consists of three objects:
     *         <li><b>Date</b> end date which is max date before current time
     *         <li><b>Date[]</b> selectedDays array - specifies Start dates for report keys to retrieve report statistics
     *         <li><b>Integer</b> increment (1- day, 2- week, 3- month; 4- year) - in some cases increment value may be different from original. For example: calculation for current quarter always
     *         specifies 3 month increment
     */
    public Object[] calcValues(int increment, int range, Date endDate)
	{
		// Sized from range. A negative range throws NegativeArraySizeException. The quarterly case
		// replaces this array with one three times larger.
		Date selectedDays[] = new Date[range];
		// Copied so the later setTime calls change only the returned end day, never the caller's
		// endDate.
		Date endDay = new Date(endDate.getTime());
		// The calendar starts at the current time cut back to midnight today. Only the daily case
		// and the default case use the endDate argument; the other cases derive the end day from
		// today alone.
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);

		switch (increment)
		{
		case 1:
			// selected days
			// going back for the range

			// let's check endDay (to prevent a day later than yesterday)
			calendar.add(Calendar.DAY_OF_MONTH, -1); // minus a day
			// Midnight yesterday, the latest end day the daily case allows.
			Date prevDay = new Date(calendar.getTimeInMillis());

			if (endDay.after(prevDay))
			{
				// if greater than 00:00 yesterday
				endDay = prevDay;
			}
			// The walk back starts from endDay's own time of day. That is midnight when clamped,
			// but keeps endDate's time when endDate is earlier.
			calendar.setTimeInMillis(endDay.getTime());

			// Example: today at midnight with a future endDate and range 3 gives an end day of
			// yesterday and start dates of yesterday, the day before and the day before that.
			for (int i = 0; i < range; i++)
			{
				selectedDays[i] = new Date(calendar.getTimeInMillis());
				calendar.add(Calendar.DATE, -1);
			}
			break;

		case 2:
			// Weekly, weeks starting on default calendar
			// first day of week (doesn't matter what it's
			// value)
			int firstDayOfWeek = calendar.getFirstDayOfWeek();
			// let's seek back for first day of week
			while (calendar.get(Calendar.DAY_OF_WEEK) != firstDayOfWeek)
			{
				// Walks back to the first day of the current week using the default calendar's
				// first-day-of-week setting, so the week boundary depends on the JVM locale.
				calendar.add(Calendar.DATE, -1);
			}
			// now let's fix endDate - set it to day before current
			// week first day
			calendar.add(Calendar.DATE, -1);
			// The end day becomes the last day of the previous week, which leaves the current
			// partial week out of the report.
			endDay.setTime(calendar.getTimeInMillis());
			// and set calendar back to seek for first days for range
			// of other weeks
			calendar.add(Calendar.DATE, 1);

			// going back week by week
			for (int i = 0; i < range; ++i)
			{
				// Example: range 2 gives the start of last week, then the start of the week before
				// it.
				calendar.add(Calendar.DATE, -7);
				selectedDays[i] = new Date(calendar.getTimeInMillis());
			}
			break;

		case 3:
			// selected months
			// first let's seek back to the last day of the previous month
			calendar.set(Calendar.DATE, 1); // going to the first day of month
			// Goes back from the first of this month to the last day of the previous month, which
			// becomes the end day, so the current month is excluded.
			calendar.add(Calendar.DAY_OF_MONTH, -1); // minus a day
			// now let's fix endDate
			endDay.setTime(calendar.getTimeInMillis());
			// and set calendar back to seek first month days for
			// range of months
			calendar.add(Calendar.DATE, 1);

			for (int i = 0; i < range; i++)
			{
				// Example: range 3 gives the first days of each of the three months before the
				// current one, newest first.
				calendar.add(Calendar.MONTH, -1);
				selectedDays[i] = new Date(calendar.getTimeInMillis());
			}// selected months
			break;

		case 4:
			// selected years
			// first let's seek back to the last day of the previous year
			calendar.set(Calendar.DATE, 1); // going to the first day of month
			calendar.set(Calendar.MONTH, Calendar.JANUARY); // going to the first month
			// The first of January minus a day gives the last day of the previous year as the end
			// day, excluding the current year.
			calendar.add(Calendar.DAY_OF_MONTH, -1); // minus a day
			// now let's fix endDate
			endDay.setTime(calendar.getTimeInMillis());
			calendar.add(Calendar.DATE, 1);

			for (int i = 0; i < range; i++)
			{
				// Each step gives the first of January of one earlier year, newest first.
				calendar.add(Calendar.YEAR, -1);
				selectedDays[i] = new Date(calendar.getTimeInMillis());
			}
			break;

		case 6:
			// Quarterly: seek back to the first month of the current quarter
			while (!INpdmReportConst.FIRST_QUARTER_MONTHS.contains(calendar.get(Calendar.MONTH)))
			{
				// Walks back month by month until the month is in FIRST_QUARTER_MONTHS. This loop
				// ends only if that set contains at least one month reachable this way.
				calendar.add(Calendar.MONTH, -1);
			}

			// now let's seek back to the last day of the previous month
			calendar.set(Calendar.DATE, 1); // going to the first day of month
			calendar.add(Calendar.DAY_OF_MONTH, -1); // minus a day
			// now let's fix endDate
			endDay.setTime(calendar.getTimeInMillis());
			calendar.add(Calendar.DATE, 1);

			// Three months for each quarter in the range:
			selectedDays = new Date[3 * range];
			for (int i = 0; i < selectedDays.length; i++)
			{
				calendar.add(Calendar.MONTH, -1);
				// Example: range 2 gives six monthly start dates, the three months of each of the
				// two quarters before the current one, newest first.
				selectedDays[i] = new Date(calendar.getTimeInMillis());
			}

			// The new increment is one month:
			increment = 3;
			break;

		default:
			// Any other increment returns a copy of endDate, the increment unchanged, and an array
			// of range null dates.
			break;
		}

		// Callers read this array by position and cast its elements: the end day, the start dates,
		// and the increment autoboxed to Integer.
		return new Object[] { endDay, selectedDays, increment };
	}

	/**
	 * The fetch methods use these fields without null checks, so each must be injected before a
	 * report is requested.
	 */
	@Autowired
	private DeviceGroupCriteriaDelegate groupCriteriaDelegate;
	@Autowired
    private ReportUsageDao reportUsageDao;
	@Autowired
	private ReportCounterDao reportCounterDao;
	@Autowired
	private ReportErrorDao reportErrorDao;
	@Autowired
	private PrinterDao printerDao;
}
