/*
 * Converts a stored report definition into a scheduled report run, and converts it back again.
 * generateParams flattens an NpdmReportDictValue into a map of boxed values under the PARAM_ keys.
 * generateValue rebuilds the value from a job context's map, whose keys may be ReportParamKey
 * wrappers or the plain strings. generateReports then takes one of two paths. For XML or CSV it
 * fetches the output over HTTP from the export servlet on the front-end base URL, through
 * generateReport. For any other format it lets NpdmReportEngine write files into a fresh per-run
 * directory. Either way the results come back as KMReportDetail entries carrying both the raw and
 * the localized report name.
 */
package com.galmerio.netadmin.device.reporting.interfaces;

import com.galmerio.netadmin.device.reporting.Localize;
import com.galmerio.netadmin.device.reporting.util.BeanContext;
import com.galmerio.netadmin.framework.model.ReportParamKey;
import com.galmerio.netadmin.framework.reporting.interfaces.IMessageGenerator;
import com.galmerio.netadmin.framework.reporting.interfaces.KMReportDetail;
import com.galmerio.netadmin.framework.reporting.interfaces.KMReportJob;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMJobContext;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Scheduled report job; reportMgr, getReportDest and requestOutput are inherited and not declared
 * in this class.
 */
public class NpdmReportJob extends KMReportJob {

	private static final Log LOG = LogFactory.getLog(NpdmReportJob.class.getSimpleName());

	/**
	 * Map keys written by generateParams and matched by generateValue, so renaming a string here
	 * stops maps stored under the old string from being read back.
	 */
	public static final String PARAM_NAME = "NPDM_REPORT_NAME";
	public static final String PARAM_TYPE = "NPDM_REPORT_TYPE";
	public static final String PARAM_SELECTED_DEVICE_ID = "NPDM_REPORT_SELECTED_DEVICE_ID";
	public static final String PARAM_SELECTED_DEVICE_COUNTER_ID = "NPDM_REPORT_SELECTED_DEVICE_COUNTER_ID";
	public static final String PARAM_SELECTED_PROPERTIES = "NPDM_REPORT_SELECTED_PROPERTIES";
	public static final String PARAM_SELECTED_DEVICE_ID_STR = "NPDM_REPORT_SELECTED_DEVICE_ID_STR";
	public static final String PARAM_SELECTED_DEVICE_COUNTER_ID_STR = "NPDM_REPORT_SELECTED_DEVICE_COUNTER_ID_STR";
	public static final String PARAM_SELECTED_PROPERTIES_STR = "NPDM_REPORT_SELECTED_PROPERTIES_STR";
	public static final String PARAM_SELECTED_DEVICE_COUNTER_GROUPS_ID_STR = "PARAM_SELECTED_DEVICE_COUNTER_GROUPS_ID_STR";
	public static final String PARAM_RANK = "NPDM_REPORT_RANK";
	public static final String PARAM_INCREMENT = "NPDM_REPORT_INCREMENT";
	public static final String PARAM_RANGE = "NPDM_REPORT_RANGE";
	public static final String PARAM_END_DATE = "NPDM_REPORT_END_DATE";
	public static final String PARAM_FORMAT = "NPDM_REPORT_FORMAT";
	public static final String PARAM_SELECTED_ERROR = "NPDM_SELECTED_ERROR";
	public static final String PARAM_ID = "NPDM_REPORT_ID";
	public static final String PARAM_SUBTOTAL_RANGE = "NPDM_REPORT_SUBTOTAL_RANGE";
	public static final String PARAM_SORT = "NPDM_REPORT_SORT";

	/**
	 * Shared by all instances; used only to add a suffix that keeps per-run directory names apart.
	 */
	private static Random random = new Random();

	/**
	 * Gives 0 to n-1; n must be positive or nextInt throws IllegalArgumentException.
	 */
	private static int generateRandom(int n) {
		return Math.abs(random.nextInt(n));
	}

	private NpdmMessageGenerator msgGenerator;

	/**
	 * A failure to obtain the reporting manager is logged rather than thrown, so the job is still
	 * created, possibly with reportMgr null.
	 */
	public NpdmReportJob() {
		try {
			reportMgr = BeanContext.getReportingManager();
			if (reportMgr == null) {
				LOG.error("ReportingManager is NULL");
			}
		} catch (Exception exc) {
			LOG.error(exc.getMessage(), exc);
		}

	}

	/**
	 * Primitive fields are boxed as Integer or Long; generateValue casts to exactly these types,
	 * so changing a box type here must be matched there.
	 */
	public static Map generateParams(NpdmReportDictValue value) {

		Map params = new HashMap();

		params.put(PARAM_ID, value.getId());
		params.put(PARAM_NAME, value.getName());
		params.put(PARAM_TYPE, new Integer(value.getType()));
		params.put(PARAM_SELECTED_DEVICE_ID, new Long(value.getSelectedDeviceId()));
		params.put(PARAM_SELECTED_DEVICE_COUNTER_ID, new Long(value.getSelectedDeviceCounterId()));
		params.put(PARAM_SELECTED_PROPERTIES, new Long(value.getSelectedProperties()));

		params.put(PARAM_SELECTED_DEVICE_ID_STR, value.getSelectedDeviceIdStr());
		params.put(PARAM_SELECTED_DEVICE_COUNTER_ID_STR, value.getSelectedDeviceCounterIdStr());
		params.put(PARAM_SELECTED_PROPERTIES_STR, value.getSelectedPropertiesStr());
		params.put(PARAM_SELECTED_DEVICE_COUNTER_GROUPS_ID_STR, value.getSelectedDeviceCounterGroupsIdStr());

		params.put(PARAM_RANK, new Integer(value.getRank()));
		params.put(PARAM_INCREMENT, new Integer(value.getIncrement()));
		params.put(PARAM_RANGE, new Integer(value.getRange()));
		// A null end date is stored as 0, and generateValue turns that back into new Date(0), the
		// epoch, not into null.
		params.put(PARAM_END_DATE, new Long(value.getEndDate() == null ? 0 : value.getEndDate().getTime()));
		params.put(PARAM_FORMAT, value.getFormat());
		params.put(PARAM_SELECTED_ERROR, new Long(value.getSelectedErrors()));
		params.put(PARAM_SUBTOTAL_RANGE, new Integer(value.getSubtotalRange()));
		params.put(PARAM_SORT, new Long(value.getSort()));
		return params;
	}

	/**
	 * Each key is matched against the PARAM_ constants; keys that match none are ignored and leave
	 * the field at its default.
	 */
	public static NpdmReportDictValue generateValue(Map params) {

		NpdmReportDictValue value = new NpdmReportDictValue();
		Set keySet = params.keySet();
		String key = "";

		Object obj = null;
		for (Iterator iter = keySet.iterator(); iter.hasNext();) {
			obj = iter.next();
			// Wrapped keys are unwrapped with getParamKey, and the value is read with the wrapper
			// itself as the lookup key.
			if (obj instanceof ReportParamKey) {
				key = ((ReportParamKey) obj).getParamKey();

				if (PARAM_ID.equals(key)) {
					value.setId(params.get((obj)).toString());
				} else if (PARAM_NAME.equals(key)) {
					value.setName(params.get((obj)).toString());
				} else if (PARAM_TYPE.equals(key)) {
					value.setType(((Integer) params.get((obj))).intValue());
				} else if (PARAM_SELECTED_DEVICE_ID.equals(key)) {
					value.setSelectedDeviceId(((Long) params.get((obj))).longValue());
				} else if (PARAM_SELECTED_DEVICE_COUNTER_ID.equals(key)) {
					value.setSelectedDeviceCounterId(((Long) params.get((obj))).longValue());
				} else if (PARAM_SELECTED_PROPERTIES.equals(key)) {
					value.setSelectedProperties(((Long) params.get((obj))).longValue());
				} else if (PARAM_SELECTED_DEVICE_ID_STR.equals(key)) {
					value.setSelectedDeviceIdStr(((String) params.get((obj))));
				} else if (PARAM_SELECTED_DEVICE_COUNTER_ID_STR.equals(key)) {
					value.setSelectedDeviceCounterIdStr(((String) params.get((obj))));
				} else if (PARAM_SELECTED_DEVICE_COUNTER_GROUPS_ID_STR.equals(key)) {
					value.setSelectedDeviceCounterGroupsIdStr(((String) params.get((obj))));
				} else if (PARAM_SELECTED_PROPERTIES_STR.equals(key)) {
					value.setSelectedPropertiesStr(((String) params.get((obj))));
				} else if (PARAM_RANK.equals(key)) {
					value.setRank(((Integer) params.get((obj))).intValue());
				} else if (PARAM_INCREMENT.equals(key)) {
					value.setIncrement(((Integer) params.get((obj))).intValue());
				} else if (PARAM_RANGE.equals(key)) {
					value.setRange(((Integer) params.get((obj))).intValue());
				} else if (PARAM_END_DATE.equals(key)) {
					value.setEndDate(new Date(((Long) params.get((obj))).longValue()));
				} else if (PARAM_FORMAT.equals(key)) {
					value.setFormat(params.get((obj)).toString());
				} else if (PARAM_SELECTED_ERROR.equals(key)) {
					value.setSelectedErrors(((Long) params.get((obj))).longValue());
				} else if (PARAM_SUBTOTAL_RANGE.equals(key)) {
					value.setSubtotalRange(((Integer) params.get((obj))).intValue());
				} else if (PARAM_SORT.equals(key)) {
					value.setSort(((Long) params.get((obj))).longValue());
				}
			} else {
				// On a plain key every field is read by its string constant, so each PARAM_ entry
				// must be present with the boxed type generateParams uses, or toString or unboxing
				// throws NullPointerException and a wrong type throws ClassCastException.
				value.setId(params.get(PARAM_ID).toString());
				value.setName(params.get(PARAM_NAME).toString());
				value.setType(((Integer) params.get(PARAM_TYPE)).intValue());
				value.setSelectedDeviceId(((Long) params.get(PARAM_SELECTED_DEVICE_ID)).longValue());
				value.setSelectedDeviceCounterId(((Long) params.get(PARAM_SELECTED_DEVICE_COUNTER_ID)).longValue());
				value.setSelectedProperties(((Long) params.get(PARAM_SELECTED_PROPERTIES)).longValue());

				value.setSelectedDeviceCounterIdStr(((String) params.get(PARAM_SELECTED_DEVICE_COUNTER_ID_STR)));
				value.setSelectedDeviceCounterGroupsIdStr(((String) params.get(PARAM_SELECTED_DEVICE_COUNTER_GROUPS_ID_STR)));
				value.setSelectedDeviceIdStr(((String) params.get(PARAM_SELECTED_DEVICE_ID_STR)));
				value.setSelectedPropertiesStr(((String) params.get(PARAM_SELECTED_PROPERTIES_STR)));

				value.setRank(((Integer) params.get(PARAM_RANK)).intValue());
				value.setIncrement(((Integer) params.get(PARAM_INCREMENT)).intValue());
				value.setRange(((Integer) params.get(PARAM_RANGE)).intValue());
				value.setEndDate(new Date(((Long) params.get(PARAM_END_DATE)).longValue()));
				value.setFormat(params.get(PARAM_FORMAT).toString());
				value.setSelectedErrors(((Long) params.get(PARAM_SELECTED_ERROR)).longValue());
				value.setSubtotalRange(((Integer) params.get(PARAM_SUBTOTAL_RANGE)).intValue());
				value.setSort(((Long) params.get(PARAM_SORT)).longValue());
			}

		}
		return value;
	}

	public KMReportDetail[] generateReports(KMJobContext context, Locale locale) throws Exception {
		// The stored name serves as a key into the locale's strings; a null or blank lookup falls
		// back to the stored name itself.
		String notLocalizedReportName = (String) context.get(PARAM_NAME);
		String localizedReportName = Localize.getString(locale, notLocalizedReportName);
		if (localizedReportName == null || localizedReportName.trim().length() < 1) {
			localizedReportName = notLocalizedReportName;
		}
		// The wrapped map is the one generateValue decodes, so the context must carry the PARAM_
		// entries under plain or ReportParamKey keys.
		NpdmReportDictValue value = generateValue(context.getWrappedMap());
		String type = context.get("reportFormat").toString();
		// The directory name joins the report id, the nanosecond clock and a number from 0 to 98,
		// e.g. dest/42.123456789.7; it is created on both branches but written to only by the
		// engine branch.
		File f = new File(getReportDest() + File.separator + value.getId() + "." + System.nanoTime() + "." + generateRandom(99));
		f.mkdir();

		String moGroupId = context.get("moGroupId").toString();
		String reportFormat = context.get("reportFormat").toString();
		KMReportDetail[] reportDetail = null;
		// The format test ignores case, so "csv" also takes the servlet path.
		if (reportFormat.equalsIgnoreCase("XML") || reportFormat.equalsIgnoreCase("CSV")) {
			String url = "/npdm-web/servlet/ExportXMLCSVServlet";
			url = url + "?reportDictId=" + value.getId();
			url = url + "&reportDesigne=" + NpdmReportEngine.getReportDesign(value.getType());
			url = url + "&__format=" + reportFormat;
			// Prepares report configured parameters string.
			HashMap params = NpdmReportEngine.getInstance().getParams(localizedReportName, value, moGroupId, locale.toString());
			Set keys = params.keySet();
			// Parameter order follows HashMap iteration and is unspecified. Values are
			// URL-encoded before being appended.
			for (Iterator iter = keys.iterator(); iter.hasNext();) {
				String element = (String) iter.next();
				url = url + "&" + element + "=" + URLEncoder.encode(String.valueOf(params.get(element)), "UTF-8");
			}
			String fileName = "CSV_NPDM_Report";
			// Spaces in the localized name become underscores for the download name, e.g. "Top
			// Devices" gives Top_Devices; a blank name keeps the default.
			if (localizedReportName != null && !"".equals(localizedReportName)) {
				fileName = localizedReportName.replace(" ", "_");
			}
			// generateReport always returns a single-element array, so index 0 is the only entry
			// to label with the report names.
			reportDetail = generateReport(url, context, fileName, reportFormat, "." + reportFormat, value.getId());
			reportDetail[0].setNotLocalizedReportName(notLocalizedReportName);
			reportDetail[0].setLocalizedReportName(localizedReportName);
		} else {

		// The engine writes its files under the per-run directory, and one detail entry is built
		// for each returned file, in the same order.
		File[] files = NpdmReportEngine.getInstance().generateReports(value, localizedReportName, type, locale, moGroupId, f.getAbsolutePath());
		reportDetail = new KMReportDetail[files.length];
		for (int i = 0; i < reportDetail.length; i++) {
			reportDetail[i] = new KMReportDetail();
			reportDetail[i].setReportDictId(value.getId());
			reportDetail[i].setNotLocalizedReportName(notLocalizedReportName);
			reportDetail[i].setLocalizedReportName(localizedReportName);
			reportDetail[i].setReportFile(files[i].getAbsolutePath());
			// The entry's format is taken from the stored definition, not from the context's
			// reportFormat that chose this branch.
			reportDetail[i].setReportFormat(value.getFormat());
		}
		}
		return reportDetail;
	}

	public KMReportDetail[] generateReport(String fullUrl, KMJobContext context, String fileName, String format, String formatExt, String dicId) throws Exception {

		// Spaces in the URL are replaced by %20.
		String reportUrl = fullUrl.replaceAll(" ", "%20");
		// getUrl prefixes the front-end base, so fullUrl must be a path beginning with a slash, as
		// the one built in generateReports does.
		URL url = new URL(getUrl(reportUrl));

		// The output stream comes from the detail that the base class hands out for this file name
		// and format; all fetched bytes are copied into it.
		KMReportDetail detail = requestOutput(context, fileName, format, formatExt);
		OutputStream out = detail.getOutputStream();
		try {
			InputStream in = url.openStream();
			try {
				byte[] buf = new byte[1024];
				int len;
				// Copies in 1 KB blocks until read returns -1 at end of stream.
				while ((len = in.read(buf)) > 0) {
					out.write(buf, 0, len);
				}
			} finally {
				in.close();
			}
		} finally {
			// The nested finally blocks close the input before the output, and close the output
			// even when opening the URL fails.
			out.close();
		}
		KMReportDetail[] details = new KMReportDetail[1];

		// Only the dictionary id is set here; callers add the report names to the returned entry.
		detail.setReportDictId(dicId);
		details[0] = detail;

		return details;
	}

	public String getUrl(String url) {
		// Plain concatenation with the configured front-end base; no separator is added between
		// the two parts.
		return Localize.getFEUrl() + url;
	}

	protected IMessageGenerator getMessageGenerator() {
		// Created on first request and reused by later calls on the same job.
		if (msgGenerator == null) {
			msgGenerator = new NpdmMessageGenerator();
		}
		return msgGenerator;
	}

}
