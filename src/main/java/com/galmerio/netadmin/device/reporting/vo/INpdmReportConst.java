package com.galmerio.netadmin.device.reporting.vo;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * Constants shared by the NPDM reports.
 */
public interface INpdmReportConst {

	/**
	 * The months a quarter starts with, as zero-based Calendar.MONTH values.
	 */
	List<Integer> FIRST_QUARTER_MONTHS = Arrays.asList(Calendar.JANUARY, Calendar.APRIL, Calendar.JULY, Calendar.OCTOBER);
}
