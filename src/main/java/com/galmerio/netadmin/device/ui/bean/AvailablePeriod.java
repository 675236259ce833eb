/*
 * Counts how many whole day, week, month, quarter or year periods lie between the device manager
 * module's install time and now. The constructor reads the install time once and truncates it to
 * midnight. getMaxValue moves a calendar in the request locale back to the start of the current
 * period, then steps back one period at a time while the date is still after the install time.
 */
package com.galmerio.netadmin.device.ui.bean;

import com.galmerio.netadmin.device.reporting.vo.INpdmReportConst;
import com.galmerio.netadmin.device.ui.util.DelegateManager;
import com.galmerio.netadmin.framework.delegate.FrameworkDelegate;
import com.galmerio.netadmin.framework.model.Module;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;

public class AvailablePeriod {

	public enum PeriodType {
		DAY, WEEK, MONTH, QUARTER, YEAR
	};

	private Date installedTime;

	public AvailablePeriod() {
		// Use device manager module installation time as available start date.
		FrameworkDelegate frameworkDelegate = DelegateManager.getFrameworkDelegate();
		Module module = frameworkDelegate.getModuleById(DeviceMgnBean.MODULE_ID);
		Date installDate = module.getInstalledTime();
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(installDate);
		// Truncating to midnight lets period starts, also set to midnight, compare by day.
		cleanCalendarTime(calendar);
		installedTime = calendar.getTime();
	}

	public int getMaxValue(PeriodType periodType) {
		Calendar calendar = Calendar.getInstance(getLocale());
		calendar.setMinimalDaysInFirstWeek(1);
		cleanCalendarTime(calendar);

		int calField = 0;
		int calAmount = 0;

		switch (periodType) {
		case DAY:
			calField = Calendar.DATE;
			calAmount = -1;
			break;
		case WEEK: {
			int firstDayOfWeek = calendar.getFirstDayOfWeek();
			// Steps back day by day to the locale's first weekday, which is Sunday in a US locale.
			while (calendar.get(Calendar.DAY_OF_WEEK) != firstDayOfWeek) {
				calendar.add(Calendar.DATE, -1);
			}
			calField = Calendar.DATE;
			calAmount = -7;
			break;
		}
		case MONTH:
			calendar.set(Calendar.DATE, 1);
			calField = Calendar.MONTH;
			calAmount = -1;
			break;
		case QUARTER:
			// Steps back month by month until the month is one listed in
			// INpdmReportConst.FIRST_QUARTER_MONTHS.
			while (!INpdmReportConst.FIRST_QUARTER_MONTHS.contains(calendar.get(Calendar.MONTH))) {
				calendar.add(Calendar.MONTH, -1);
			}
			calendar.set(Calendar.DATE, 1);
			calField = Calendar.MONTH;
			calAmount = -3;
			break;
		case YEAR:
			calendar.set(Calendar.DATE, 1);
			calendar.set(Calendar.MONTH, Calendar.JANUARY);
			calField = Calendar.YEAR;
			calAmount = -1;
			break;
		}
		Date date = calendar.getTime();
		int availDateCount = 0;

		// Example with MONTH and an install on the 20th of last month: the 1st of this month is
		// after it, so the count is 1. The 1st of last month is not, so the loop stops at 1. An
		// install time equal to or after the current period start gives 0.
		while (date.after(installedTime)) {
			availDateCount++;
			calendar.add(calField, calAmount);
			date = calendar.getTime();
		}

		return availDateCount;
	}

	/**
	 * Clean calendar time to zero.
	 */
	private void cleanCalendarTime(Calendar calendar) {
		int[] fields = { Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND };
		for (int field : fields) {
			calendar.set(field, 0);
		}
	}

	private Locale getLocale() {
		FacesContext facesContext = FacesContext.getCurrentInstance();
		ExternalContext externalContext = facesContext.getExternalContext();
		Locale locale = externalContext.getRequestLocale();
		if (locale == null) {
			locale = Locale.getDefault();
		}
		return locale;
	}
}
