/*
 * Backs a JSF wizard and list view for the multiset policies of the device group currently
 * selected in the session's DeviceMgnBean. onLoadWizard captures that group; getPolicyList reads,
 * sorts and lists the group's policies; and the page drives add, edit and delete by setting
 * policyAction and selectedRows and then calling setExecute, reading any message once through
 * getExecute. A template is either an XML or ZIP file under the multiset folder of the NetAdmin
 * home or an upload, and each choice is validated by loading its feature list, which is cached for
 * isOverwriteSupported and getLocalizedFeatures. Saving stores a DeviceGroupPolicy row and, for
 * one-time or recurring triggers, a scheduler job whose id is kept on that row. All wizard state
 * lives in instance fields, so later calls read what earlier setters left.
 */
package com.galmerio.netadmin.device.ui.bean.multiset;

import com.galmerio.netadmin.device.model.DeviceGroupPolicy;
import com.galmerio.netadmin.device.model.PolicyKey;
import com.galmerio.netadmin.device.multiset.interfaces.MultiSetServiceApi;
import com.galmerio.netadmin.device.multiset.policy.MsetPolicyJob;
import com.galmerio.netadmin.device.multiset.policy.MsetPolicyManager;
import com.galmerio.netadmin.device.service.stubs.devicemultiset.MultiSetFeature;
import com.galmerio.netadmin.device.ui.bean.DeviceMgnBean;
import com.galmerio.netadmin.device.ui.core.LVColumnItem;
import com.galmerio.netadmin.device.ui.util.DelegateManager;
import com.galmerio.netadmin.device.ui.util.StringCompare;
import com.galmerio.netadmin.framework.core.NetAdmin;
import com.galmerio.netadmin.framework.model.ScheduleJob;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMCronSchedule;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMCronScheduleFormat;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMJobValue;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMScheduleValue;
import com.galmerio.netadmin.framework.scheduler.interfaces.types.KMCronScheduleType;
import com.galmerio.netadmin.framework.security.DESCrypto;
import com.galmerio.netadmin.util.ui.local.LocalizeString;
import com.galmerio.netadmin.util.ui.local.LocalizeTime;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.Collator;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.fileupload.DefaultFileItem;
import org.apache.commons.io.FilenameUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class MsetPolicyWizardBean {
	private static final Log LOG = LogFactory.getLog(MsetPolicyWizardBean.class.getSimpleName());
	private static final String BUNDLE_COMMON = "com.galmerio.netadmin.device.ui.common";
	private static final String BUNDLE_MULTISET = "com.galmerio.netadmin.device.ui.multiset";
	/**
	 * Fixed once at class load from NetAdmin's home; the trailing separator on MULTISET_HOME lets
	 * callers append a bare file name, as saveMsetTemplateFile and the edit path do.
	 */
	private static final String NETADMIN_HOME = NetAdmin.getNetAdminHome();
	private static final String MULTISET_HOME = NETADMIN_HOME + File.separator + "multiset"
			+ File.separator;

	/**
	 * Control character U+001F that getPolicyList puts between policy names in policyNames, so "A"
	 * and "B" become "A", U+001F, "B".
	 */
	private static final char SEP_UNIT = '\u001F';

	/**
	 * Range codes are the option values of getRecurringTypes and are parsed back by addPolicy;
	 * populateScheduleRecurring maps cron schedule types onto them.
	 */
	public static final int RECURRING_RANGE_DAILY = 1;
	public static final int RECURRING_RANGE_WEEKLY = 2;
	public static final int RECURRING_RANGE_MONTHLY = 3;
	/**
	 * Value 31 in the monthly day list means the last day of the month: addPolicy turns it into
	 * cron "L" and populateScheduleRecurring turns "L" back into 31, so the list offers days 1 to
	 * 30 plus this option.
	 */
	public static final int SELECTED_DAY_LAST = 31;

	/**
	 * Column ids are used in string form as LVColumnItem ids, width map keys and sortColumn
	 * values; getPolicyList sorts by name only when sortColumn parses to 200.
	 */
	public static final int COL_POLICY_NAME = 200;
	public static final int COL_TEMPLATE_FILE = 300;

	/**
	 * Table width carried after the column widths in the comma-joined string used by
	 * getColumnWidth and setColumnWidth.
	 */
	private String tableWidth = "";
	private ArrayList<LVColumnItem> columns;

	/**
	 * Builds both list columns at construction, so the column list holds two items before any
	 * getter runs.
	 */
	public MsetPolicyWizardBean() {
		columns = new ArrayList<LVColumnItem>();
		initLVColumns();
	}

	public ArrayList<LVColumnItem> getColumns() {
		return columns;
	}

	public void setColumns(ArrayList<LVColumnItem> columns) {
		this.columns = columns;
	}

	private void initLVColumns() {
		// Initializes columns for the policy list view
		LinkedHashMap<String, String> map = readColumnWidths("POLICY_LIST_VIEW");
		// Both columns get the same flag string "true" and take their widths from
		// readColumnWidths, keyed by the column id in string form.
		columns.add(new LVColumnItem("" + COL_POLICY_NAME, LocalizeString.getString(BUNDLE_MULTISET,
				"policy_name", null), "", "policy_name", "true", map.get(""
				+ COL_POLICY_NAME)));
		columns.add(new LVColumnItem("" + COL_TEMPLATE_FILE, LocalizeString.getString(
				BUNDLE_MULTISET, "policy_template_file", null), "", "policy_template_file", "true",
				map.get("" + COL_TEMPLATE_FILE)));
	}

	/**
	 * Copies the current group id and label from the session's DeviceMgnBean, which getPolicyList,
	 * saves and deletes all rely on, and then refills the schedule dropdowns. Returns false and
	 * keeps the previous group when that bean is missing.
	 */
	public boolean onLoadWizard() {
		DeviceMgnBean deviceMgn = (DeviceMgnBean) DeviceMgnBean.findBeanInSession("deviceMgn");
		if (deviceMgn == null) {
			LOG.error("onLoadWizard: DeviceMgnBean is NULL");
			return false;
		}
		curGroupId = deviceMgn.getCurGroupId();
		curGroupText = deviceMgn.getCurGroupText();
		populateScheduleUI();
		return true;
	}

	/**
	 * Returns fixed widths, 300 for the name column and 250 for the template column, whatever list
	 * view is named.
	 */
	private LinkedHashMap<String, String> readColumnWidths(String listView) {
		LinkedHashMap<String, String> retVal = new LinkedHashMap<String, String>();
		retVal.put("" + COL_POLICY_NAME, "300");
		retVal.put("" + COL_TEMPLATE_FILE, "250");
		return retVal;
	}

	/**
	 * Joins each column width and then tableWidth with commas; for example, widths 300 and 250
	 * with an empty tableWidth give "300,250,". With no columns it returns an empty string.
	 */
	public String getColumnWidth() {
		if (columns.size() <= 0)
			return "";
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < columns.size(); i++) {
			sb.append(columns.get(i).getWidth());
			sb.append(",");
		}
		sb.append(tableWidth);
		return sb.toString();
	}

	/**
	 * Expects exactly one more part than there are columns, the last part being the table width.
	 * String.split drops trailing empty parts, so "300,250," yields two parts and is ignored,
	 * while "300,250,800" sets both widths and tableWidth "800". A null value throws.
	 */
	public void setColumnWidth(String newValue) {
		String columnWs[] = newValue.split(",");
		if (columnWs.length != columns.size() + 1) {
			LOG.error("columnWs.length = " + columnWs.length + ", columns.size() = " + columns.size());
			return;
		}
		for (int i = 0; i < columns.size(); i++) {
			columns.get(i).setWidth(columnWs[i]);
		}
		tableWidth = "" + columnWs[columns.size()];
	}

	/**
	 * Fetches the policies of curGroupId, sorts them in place by the selected column and
	 * direction, and maps each one to a Policy row. It also rebuilds policyNames from the same
	 * sorted list, so getPolicyNames reflects the last call to this method.
	 */
	public ArrayList<Policy> getPolicyList() {
		StringBuilder sb = new StringBuilder();
		ArrayList<Policy> policyList = new ArrayList<Policy>();
		List<DeviceGroupPolicy> deviceGroupPolicies = DelegateManager.getDeviceGroupPolicyDelegate()
				.get(curGroupId);
		try {
			// A sort failure, such as a sortColumn that is not a number, is logged and the list
			// keeps its fetched order.
			Collections.sort(deviceGroupPolicies, new Comparator<DeviceGroupPolicy>() {
				// Parsed once when the comparator is built; any value other than 200 sorts by
				// template file name.
				private int sortCol = Integer.parseInt(sortColumn);
				private Locale locale = LocalizeString.getLocale(FacesContext.getCurrentInstance());
				private Collator collator = Collator.getInstance(locale);

				@Override
				public int compare(DeviceGroupPolicy o1, DeviceGroupPolicy o2) {
					int result = 0;
					if (COL_POLICY_NAME == sortCol) {
						result = StringCompare.byDigit(o1.getKey().getPolicyName(), o2.getKey()
								.getPolicyName(), true, collator);
					} else {
						result = StringCompare.byDigit(o1.getTemplateFileName(),
								o2.getTemplateFileName(), true, collator);
					}
					// Descending order negates the comparison, so a result of 1 becomes -1.
					return ascending ? result : -result;
				}
			});
		} catch (Exception ex) {
			LOG.error("getPolicyList: sorting error: " + ex.getMessage(), ex);
		}
		for (DeviceGroupPolicy dgPolicy : deviceGroupPolicies) {
			policyList.add(new Policy(dgPolicy.getKey().getPolicyName(), dgPolicy
					.getTemplateFileName()));
			// The separator goes only between names, so one policy gives its bare name and no
			// policies give an empty string.
			if (sb.length() > 0)
				sb.append(SEP_UNIT);
			sb.append(dgPolicy.getKey().getPolicyName());
		}
		policyNames = sb.toString();
		return policyList;
	}

	// test sorting
	public static void main(String[] args) throws Exception {
		// Prints a fixed sample list sorted with StringCompare.byDigit under an English collator,
		// the same comparison getPolicyList applies to its columns.
		System.out.println("START");

		List<String> policies = new ArrayList<String>();
		policies.add("Policy C");
		policies.add("A policy");
		policies.add("3");
		policies.add("test");
		policies.add("a a");
		policies.add("Policy A");
		policies.add("asdf");
		policies.add("1");

		Collections.sort(policies, new Comparator<String>() {
			private Locale locale = Locale.ENGLISH;
			private Collator collator = Collator.getInstance(locale);

			@Override
			public int compare(String o1, String o2) {
				return StringCompare.byDigit(o1, o2, true, collator);
			}
		});

		for (String pol : policies) {
			System.out.println("> " + pol);
		}

		System.out.println("FINISH");
	}

	/**
	 * Last value built by getPolicyList; it stays empty until that method has run.
	 */
	public String getPolicyNames() {
		return policyNames;
	}

	/**
	 * Inner, non-static row type for the policy list, holding the name and template file name of
	 * one DeviceGroupPolicy.
	 */
	public class Policy {
		private String name = "";
		private String templateFile = "";

		public Policy(String name, String templateFile) {
			this.name = name;
			this.templateFile = templateFile;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getTemplateFile() {
			return templateFile;
		}

		public void setTemplateFile(String templateFile) {
			this.templateFile = templateFile;
		}
	}

	// sort helpers start
	private String sortColumn = "" + COL_POLICY_NAME;
	/**
	 * Sort state read by getPolicyList's comparator; sorting starts on the policy name column in
	 * ascending order.
	 */
	private boolean ascending = true;

	public String getSortColumn() {
		return sortColumn;
	}

	/**
	 * Null or empty values are logged and ignored, keeping the previous column.
	 */
	public void setSortColumn(String newValue) {
		if (newValue == null || newValue.isEmpty()) {
			LOG.error("setSortColumn: incorrect new value: " + newValue);
			return;
		}
		sortColumn = newValue;
	}

	public boolean isAscending() {
		return ascending;
	}

	public void setAscending(boolean newValue) {
		ascending = newValue;
	}
	// sort helpers end

	// //
	// template file management
	// //
	private String serverTemplateFile = "";
	/**
	 * Holds an upload as a DefaultFileItem; while it is set, it takes precedence over
	 * serverTemplateFile in getTemplateFile and saveTemplateFile.
	 */
	private Object localTemplateFile = null;

	/**
	 * Features of the last validated template; reset to null at the start of each validation, so a
	 * failed check leaves no stale list behind.
	 */
	private List<MultiSetFeature> multiSetFeatures = null;
	private String policyNames = "";

	public String getServerTemplateFile() {
		LOG.info("getServerTemplateFile: " + serverTemplateFile);
		return serverTemplateFile;
	}

	/**
	 * Stores the path only when validation returns OK, and then drops any upload so the server
	 * file is used. The outcome name, such as "OK" or "FILE_ERROR", is written to uploadResult
	 * either way.
	 */
	public void setServerTemplateFile(String serverTemplateFile) {
		RESULT result = validateServerTemplate(serverTemplateFile);
		if (RESULT.OK.equals(result)) {
			this.serverTemplateFile = serverTemplateFile;
			this.localTemplateFile = null;
		}
		uploadResult = result.toString();
	}

	public Object getLocalTemplateFile() {
		return localTemplateFile;
	}

	/**
	 * Keeps the object only if it validates. Unlike setServerTemplateFile, it leaves
	 * serverTemplateFile as it was; getTemplateFile ignores that value while an upload is held.
	 */
	public void setLocalTemplateFile(Object localTemplateFile) {
		RESULT result = validateLocalTemplate(localTemplateFile);
		if (RESULT.OK.equals(result))
			this.localTemplateFile = localTemplateFile;
		uploadResult = result.toString();
	}

	/**
	 * Refuses paths outside the multiset folder, then reads the whole file into one array sized by
	 * its length and validates those bytes. A single read that returns fewer bytes than the file
	 * length counts as FILE_ERROR, and I/O failures give EXCEPTION.
	 */
	private RESULT validateServerTemplate(String serverTemplateFile) {
		File file = new File(serverTemplateFile);
		try {
			if (!isInMultisetHome(file)) {
				LOG.error("validateServerTemplate: Template file is not in the multiset folder");
				return RESULT.FILE_ERROR;
			}
		} catch (IOException ex) {
			LOG.error("validateServerTemplate: Resolve Template File: " + ex.getMessage(), ex);
			return RESULT.EXCEPTION;
		}
		InputStream inputStream = null;
		byte[] templateBytes = new byte[(int) file.length()];
		try {
			inputStream = new FileInputStream(file);
			int checkLength = inputStream.read(templateBytes);
			if (checkLength != file.length()) {
				LOG.error("validateServerTemplate: Template file cannot be read");
				return RESULT.FILE_ERROR;
			}
			return validateTemplate(templateBytes);
		} catch (Exception ex) {
			LOG.error("validateTemplateFile: Read Template File: " + ex.getMessage(), ex);
			return RESULT.EXCEPTION;
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
				}
			}
		}
	}

	/**
	 * Compares canonical paths, so "..", "." and symbolic links are resolved before the prefix
	 * test. The separator appended to the base means a sibling folder such as multiset2 does not
	 * count as inside multiset.
	 */
	private static boolean isInMultisetHome(File file) throws IOException {
		String base = new File(MULTISET_HOME).getCanonicalPath();
		if (!base.endsWith(File.separator))
			base = base + File.separator;
		return file.getCanonicalPath().startsWith(base);
	}

	/**
	 * Only a DefaultFileItem is accepted; null or any other type gives RESULT.NULL. The item's
	 * full content is validated.
	 */
	private RESULT validateLocalTemplate(Object localTemplateFile) {
		if (localTemplateFile == null
				|| !(localTemplateFile instanceof DefaultFileItem)) {
			LOG.error("validateTemplateFile: localTemplateFile is NULL or not a instance of DefaultFileItem");
			return RESULT.NULL;
		}
		DefaultFileItem fileItem = (DefaultFileItem) localTemplateFile;
		return validateTemplate(fileItem.get());
	}

	/**
	 * Treats the bytes as a ZIP when a first entry can be read. With no entry, getNextEntry
	 * returns null and the getName call throws, so the method returns false, as it does for any
	 * other read error.
	 */
	private boolean isZIP(byte[] templateBytes) {
		try {
			ZipInputStream zipStream = new ZipInputStream(
					new ByteArrayInputStream(templateBytes));
			ZipEntry entry = zipStream.getNextEntry();
			entry.getName();
		} catch (Exception e) {
			return false;
		}
		return true;
	}

	/**
	 * Asks MsetPolicyManager for the template's features. A ConnectException maps to
	 * AGENT_NOT_CONNECTED and any other exception to EXCEPTION. If no features come back, the
	 * bytes are probed so that a readable archive reports INVALID_ZIP and anything else reports
	 * INVALID_XML.
	 */
	private RESULT validateTemplate(byte[] templateBytes) {
		multiSetFeatures = null;
		try {
			multiSetFeatures = MsetPolicyManager.loadFeaturesFromTemplate(templateBytes);
		} catch (ConnectException ex) {
			LOG.error("validateTemplate: loadFeaturesFromTemplate: "
					+ "The conected agent is not exist");
			return RESULT.AGENT_NOT_CONNECTED;
		} catch (Exception ex) {
			LOG.error("validateTemplate: loadFeaturesFromTemplate: "
					+ ex.getMessage());
			return RESULT.EXCEPTION;
		}
		if (multiSetFeatures == null || multiSetFeatures.isEmpty()) {
			boolean isZIP = isZIP(templateBytes);
			if (isZIP)
				return RESULT.INVALID_ZIP;
			else
				return RESULT.INVALID_XML;
		}
		return RESULT.OK;
	}

	/**
	 * Returns true as soon as any cached feature is address book, document box, user list, network
	 * groups or VMB. Returns false when none of them is present or nothing is cached.
	 */
	public boolean isOverwriteSupported() {
		if (multiSetFeatures == null || multiSetFeatures.isEmpty()) {
			LOG.error("isOverwriteSupported: False: multiSetFeatures is NULL or empty");
			return false;
		}
		for (MultiSetFeature feature : multiSetFeatures) {
			switch (feature) {
				case ADDRESS_BOOK:
				case DOCUMENT_BOX:
				case USER_LIST:
				case NETWORK_GROUPS:
				case VMB:
					LOG.info("isOverwriteSupported: True: " + feature);
					return true;
				default:
					break;
			}
		}
		return false;
	}

	/**
	 * Looks up each cached feature under the key "mset_" plus its value, falling back to the raw
	 * value when the bundle gives null or an empty string, and keeps the cached order. Returns an
	 * empty list when no features are cached.
	 */
	public List<String> getLocalizedFeatures() {
		List<String> localizedFeatures = new ArrayList<String>();
		String localized = null;
		if (multiSetFeatures == null) {
			LOG.error("getLocalizedFeatures: multiSetFeatures is NULL. action: " + policyAction
					+ " templ: " + serverTemplateFile);
			return localizedFeatures;
		}
		for (MultiSetFeature feature : multiSetFeatures) {
			localized = LocalizeString.getString(BUNDLE_MULTISET, "mset_" + feature.value(), null);
			if (localized == null || localized.isEmpty()) {
				localized = feature.value();
			}
			localizedFeatures.add(localized);
		}
		return localizedFeatures;
	}

	/**
	 * Name of the last RESULT from a template setter, or empty after resetData.
	 */
	private String uploadResult = "";

	public String getUploadResult() {
		LOG.info("getUploadResult: " + uploadResult);
		return uploadResult;
	}

	public void setUploadResult(String uploadResult) {
		this.uploadResult = uploadResult;
	}

	/**
	 * Lists .xml and .zip files in the multiset folder, matching extensions in any case, as
	 * options whose value is the absolute path and whose label is the bare name. Returns an empty
	 * list when the folder is missing.
	 */
	public ArrayList<SelectItem> getServerFiles() {
		ArrayList<SelectItem> result = new ArrayList<SelectItem>();

		File files = new File(MULTISET_HOME);
		if (files.exists()) {
			FilenameFilter ff = new FilenameFilter() {
				@Override
				public boolean accept(File dir, String name) {
					if (!(name.toLowerCase().endsWith(".xml") || name.toLowerCase()
							.endsWith(".zip"))) {
						return false;
					} else {
						return true;
					}
				}
			};
			File fileList[] = files.listFiles(ff);

			for (File file : fileList) {
				SelectItem si = new SelectItem(file.getAbsolutePath(), file.getName());
				result.add(si);
			}
		}

		return result;
	}

	/**
	 * Puts a ':' after each .xml or .zip name, giving for example "a.xml:b.zip:". Unlike
	 * getServerFiles, the extension test here is case-sensitive, so "A.XML" is left out.
	 */
	public String getServerFilesAsString() {
		String result = "";
		String separator = ":";

		File files = new File(MULTISET_HOME);
		if (files.exists()) {
			FilenameFilter ff = new FilenameFilter() {
				@Override
				public boolean accept(File dir, String name) {
					if (!(name.endsWith(".xml") || name.endsWith(".zip"))) {
						return false;
					} else {
						return true;
					}
				}
			};
			File fileList[] = files.listFiles(ff);

			for (File file : fileList) {
				String si = file.getName();
				result = result + si + separator;

			}
		}

		return result;
	}

	// /////////////////////
	// Scheduling
	// /////////////////////

	public String selectSchedule = "";

	public void setSelectSchedule(String s) {
		selectSchedule = s;
		LOG.info("Scheduled to run --> " + selectSchedule);
	}

	public String getSelectSchedule() {
		return selectSchedule;
	}

	private String wizTime = "";

	public void setWizTime(String value) {
		wizTime = value;
	}

	public String getWizTime() {
		return wizTime;
	}

	private String wizDay = "";

	public void setWizDay(String value) {
		wizDay = value;
	}

	public String getWizDay() {
		return wizDay;
	}

	private String wizMonth = "";

	public void setWizMonth(String value) {
		wizMonth = value;
	}

	public String getWizMonth() {
		return wizMonth;
	}

	private String wizYear = "";

	public void setWizYear(String value) {
		wizYear = value;
	}

	public String getWizYear() {
		return wizYear;
	}

	public List<SelectItem> wizDayList = null;

	public void setWizDayList(List<SelectItem> alist) {
		wizDayList = alist;
	}

	public List<SelectItem> getWizDayList() {
		return wizDayList;
	}

	public List<SelectItem> wizMonthList = null;

	public void setWizMonthList(List<SelectItem> alist) {
		wizMonthList = alist;
	}

	public List<SelectItem> getWizMonthList() {
		return wizMonthList;
	}

	public List<SelectItem> wizYearList = null;

	public void setWizYearList(List<SelectItem> alist) {
		wizYearList = alist;
	}

	public List<SelectItem> getWizYearList() {
		return wizYearList;
	}

	/**
	 * One-time start in the form "HH:mm dd MM yy", with the month as a number; addPolicy parses
	 * it, and getLocalizedScheduledDTS splits it on spaces into four parts.
	 */
	public String wizTimeFull = "";

	public void setWizTimeFull(String s) {
		wizTimeFull = s;
	}

	public String getWizTimeFull() {
		return wizTimeFull;
	}

	private String localizedWizTime = "";

	public void setLocalizedWizTime(String localizedWizTime) {
		this.localizedWizTime = localizedWizTime;
		LOG.info("Localized WizTime: " + localizedWizTime);
	}

	/**
	 * Replaces every ":00 " with a space, so "8:00:00 AM" becomes "8:00 AM".
	 */
	public String getLocalizedWizTime() {
		return localizedWizTime.replaceAll(":00 ", " ");
	}

	/**
	 * Get the scheduled date in locale sensitive format
	 * 
	 * @return Scheduled date in locale sensitive format
	 */
	public String getLocalizedScheduledDTS() {
		// wizard time format: "time day month year", month as a number
		String[] tArray = this.wizTimeFull.split(" ");
		// Any other shape of wizTimeFull, including empty, skips formatting and returns
		// localizedWizTime as stored, without the stripping done by getLocalizedWizTime.
		if (tArray.length == 4) {
			String time = tArray[0];
			String day = tArray[1];
			String month = tArray[2];
			String year = tArray[3];
			// time
			String hour = "0";
			String minute = "0";
			String[] tiArray = time.split(":");
			// Without exactly one ':' in the time part, the time defaults to 00:00.
			if (tiArray.length == 2) {
				hour = tiArray[0];
				minute = tiArray[1];
			}

			FacesContext context = FacesContext.getCurrentInstance();
			// Uses the browser's request locale and falls back to the JVM default.
			Locale locale = context.getExternalContext().getRequestLocale();
			if (locale == null) {
				locale = Locale.getDefault();
			}

			Calendar calendar = Calendar.getInstance();
			// Calendar months are zero-based, so month "6" becomes index 5; seconds keep the
			// current clock values because this set call leaves them untouched. A non-numeric part
			// throws NumberFormatException.
			calendar.set(Integer.parseInt(year), Integer.parseInt(month) - 1, Integer.parseInt(day), // day
					Integer.parseInt(hour), Integer.parseInt(minute)); // hour, minute

			String locDate = "";
			// Any locale whose language is Japanese gets the FULL date style; all others get LONG.
			if (locale == Locale.JAPAN || locale == Locale.JAPANESE
					|| "ja".equalsIgnoreCase(locale.getLanguage())) {
				locDate = DateFormat.getDateInstance(DateFormat.FULL, locale).format(
						calendar.getTime());
			} else {
				locDate = DateFormat.getDateInstance(DateFormat.LONG, locale).format(
						calendar.getTime());
			}
			// Falls back to the LONG style if the chosen style produced an empty string.
			if (locDate.isEmpty())
				locDate = DateFormat.getDateInstance(DateFormat.LONG, locale).format(
						calendar.getTime());
			String locTime = DateFormat.getTimeInstance(DateFormat.SHORT, locale).format(
					calendar.getTime());
			return locDate + " " + locTime;
		}
		return localizedWizTime;
	}

	// recurring
	public SelectItem[] getRecurringTypes() {
		// Options in the order monthly, weekly, daily, with the RECURRING_RANGE codes as values;
		// each label falls back to an English word when the bundle returns null.
		ArrayList<SelectItem> types = new ArrayList<SelectItem>();
		String text = "";

		text = LocalizeString.getString(BUNDLE_COMMON, "monthly", null);
		if (text == null)
			text = "monthly";
		types.add(new SelectItem("" + RECURRING_RANGE_MONTHLY, text));

		text = LocalizeString.getString(BUNDLE_COMMON, "weekly", null);
		if (text == null)
			text = "weekly";
		types.add(new SelectItem("" + RECURRING_RANGE_WEEKLY, text));

		text = LocalizeString.getString(BUNDLE_COMMON, "daily", null);
		if (text == null)
			text = "daily";
		types.add(new SelectItem("" + RECURRING_RANGE_DAILY, text));

		SelectItem[] items = new SelectItem[types.size()];
		for (int i = 0; i < types.size(); i++) {
			items[i] = types.get(i);
		}

		return items;
	}

	/**
	 * Defaults to monthly, matching resetData; addPolicy parses the value as an integer.
	 */
	private String recurringType = "" + RECURRING_RANGE_MONTHLY;

	public String getRecurringType() {
		return recurringType;
	}

	public void setRecurringType(String newValue) {
		recurringType = newValue;
	}

	/**
	 * Days 1 to 30 appear as plain numbers, followed by value 31 labelled as the last day, for 31
	 * options in all.
	 */
	public SelectItem[] getRecurringDaysM() {
		ArrayList<SelectItem> days = new ArrayList<SelectItem>();

		for (int i = 1; i < SELECTED_DAY_LAST; i++) {
			days.add(new SelectItem(i + "", i + ""));
		}
		String lastday = LocalizeString.getString(BUNDLE_COMMON, "lastday", null);
		if (lastday == null)
			lastday = "last day";
		days.add(new SelectItem("" + SELECTED_DAY_LAST, lastday));

		SelectItem[] items = new SelectItem[days.size()];
		for (int i = 0; i < days.size(); i++) {
			items[i] = days.get(i);
		}

		return items;
	}

	/**
	 * Weekday options run from "1" for Sunday to "7" for Saturday; addPolicy passes the value
	 * unchanged to KMCronSchedule.setSelectedDayOfWeek.
	 */
	public SelectItem[] getRecurringDaysW() {
		ArrayList<SelectItem> days = new ArrayList<SelectItem>();
		String text = "";

		text = LocalizeString.getString(BUNDLE_COMMON, "sundays", null);
		if (text == null)
			text = "Sundays";
		days.add(new SelectItem("1", text));

		text = LocalizeString.getString(BUNDLE_COMMON, "mondays", null);
		if (text == null)
			text = "Mondays";
		days.add(new SelectItem("2", text));

		text = LocalizeString.getString(BUNDLE_COMMON, "tuesdays", null);
		if (text == null)
			text = "Tuesdays";
		days.add(new SelectItem("3", text));

		text = LocalizeString.getString(BUNDLE_COMMON, "wednesdays", null);
		if (text == null)
			text = "Wednesdays";
		days.add(new SelectItem("4", text));

		text = LocalizeString.getString(BUNDLE_COMMON, "thursdays", null);
		if (text == null)
			text = "Thursdays";
		days.add(new SelectItem("5", text));

		text = LocalizeString.getString(BUNDLE_COMMON, "fridays", null);
		if (text == null)
			text = "Fridays";
		days.add(new SelectItem("6", text));

		text = LocalizeString.getString(BUNDLE_COMMON, "saturdays", null);
		if (text == null)
			text = "Saturdays";
		days.add(new SelectItem("7", text));

		SelectItem[] items = new SelectItem[days.size()];
		for (int i = 0; i < days.size(); i++) {
			items[i] = days.get(i);
		}

		return items;
	}

	private String recurringDayM = "1";

	public String getRecurringDayM() {
		return recurringDayM;
	}

	public void setRecurringDayM(String newValue) {
		recurringDayM = newValue;
	}

	private String recurringDayW = "1";

	public String getRecurringDayW() {
		return recurringDayW;
	}

	public void setRecurringDayW(String newValue) {
		recurringDayW = newValue;
	}

	/**
	 * Hours 0 to 23 as values, with labels from LocalizeTime.getHourOfDay.
	 */
	public SelectItem[] getRecurringTimes() {
		ArrayList<SelectItem> times = new ArrayList<SelectItem>();

		for (int i = 0; i < 24; i++) {
			times.add(new SelectItem(i + "", LocalizeTime.getHourOfDay(i)));
		}

		SelectItem[] items = new SelectItem[times.size()];
		for (int i = 0; i < times.size(); i++) {
			items[i] = times.get(i);
		}

		return items;
	}

	/**
	 * Default hour 8, matching resetData.
	 */
	private String recurringTime = "8";

	public String getRecurringTime() {
		return recurringTime;
	}

	public void setRecurringTime(String newValue) {
		recurringTime = newValue;
	}

	/**
	 * Ordinals are stored as a policy's trigger type and read back with values()[...], so
	 * reordering or inserting constants changes the meaning of saved policies.
	 */
	public static enum TRIGGER {
		ADDING,
		ONETIME,
		RECURRING
	}

	/**
	 * Each constant's name becomes uploadResult, so renaming one changes the text the page
	 * receives.
	 */
	enum RESULT {
		OK,
		INVALID_XML,
		INVALID_ZIP,
		NULL,
		FILE_ERROR,
		EXCEPTION,
		AGENT_NOT_CONNECTED,
	}

	// policy properties
	private String triggerType = "";

	/**
	 * An unset or empty trigger reads as ADDING.
	 */
	public String getTriggerType() {
		if (triggerType == null || triggerType.isEmpty())
			return TRIGGER.ADDING.toString();
		return triggerType;
	}

	public void setTriggerType(String triggerType) {
		this.triggerType = triggerType;
	}

	private String policyName = "";

	public String getPolicyName() {
		return policyName;
	}

	public void setPolicyName(String policyName) {
		this.policyName = policyName;
	}

	private boolean overwrite = true;

	public boolean isOverwrite() {
		return overwrite;
	}

	public void setOverwrite(boolean overwrite) {
		this.overwrite = overwrite;
	}

	/**
	 * Prefers the uploaded item's base name, then the base name of serverTemplateFile, so a full
	 * path shows only its last segment.
	 */
	public String getTemplateFile() {
		if (localTemplateFile != null && localTemplateFile instanceof DefaultFileItem) {
			DefaultFileItem fileItem = (DefaultFileItem) localTemplateFile;
			return FilenameUtils.getName(fileItem.getName());
		}
		if (serverTemplateFile != null) {
			return FilenameUtils.getName(serverTemplateFile);
		}
		return "";
	}

	public void setTemplateFile(String templateFile) {
	}

	/**
	 * Returns the group label captured by onLoadWizard.
	 */
	public String getGroupName() {
		return curGroupText;
	}

	public void setGroupName(String groupName) {
	}

	// policy actions
	private String curGroupId = "";
	private String curGroupText = "";

	/**
	 * Names the policy picked in the list: the one being edited for edit, or one or more names
	 * separated by '$' for delete.
	 */
	private String selectedRows = "";
	private String policyAction = "";
	/**
	 * One-time message for the page; setExecute sets it on failures and getExecute clears it.
	 */
	private String executeResult = "";

	public String getSelectedRows() {
		return selectedRows;
	}

	public void setSelectedRows(String selectedRows) {
		this.selectedRows = selectedRows;
	}

	public String getPolicyAction() {
		return policyAction;
	}

	public void setPolicyAction(String policyAction) {
		this.policyAction = policyAction;
	}

	/**
	 * Returns the pending message and clears it, so a second read gives an empty string.
	 */
	public String getExecute() {
		String originalResult = new String(executeResult);
		executeResult = "";
		return originalResult;
	}

	/**
	 * Dispatches on execute: "init" prepares the wizard, "save" stores it and "delete" removes the
	 * selected policies, with policyAction choosing add or edit for the first two. Failures are
	 * logged; only a missing policy on edit init and addPolicy errors during save reach
	 * executeResult.
	 */
	public void setExecute(String execute) {
		// The group id appears in the log only in its DESCrypto-encrypted form.
		LOG.info("setExecute: " + execute + " > " + policyAction + ": "
				+ DESCrypto.encrypt(curGroupId) + "@" + selectedRows + " ...");

		if ("init".equalsIgnoreCase(execute)) {
			if ("add".equalsIgnoreCase(policyAction)) {
				// Add starts from default field values and today's date in the schedule lists.
				resetData();
				populateScheduleUI();
			} else if ("edit".equalsIgnoreCase(policyAction)) {
				PolicyKey pk = new PolicyKey();
				pk.setMoGroupId(curGroupId);
				pk.setPolicyName(selectedRows);
				DeviceGroupPolicy dgPolicy = DelegateManager.getDeviceGroupPolicyDelegate().get(pk);
				if (dgPolicy == null) {
					LOG.error("setExecute: " + execute + " > " + policyAction + ": "
							+ DESCrypto.encrypt(curGroupId) + "@" + selectedRows + ": POLICY_NOT_FOUND");
					executeResult = "POLICY_NOT_FOUND";
					return;
				}
				// Loads the stored row into the wizard. The row keeps only the template's file
				// name, so it is joined to MULTISET_HOME before validation to rebuild the feature
				// cache.
				this.policyName = selectedRows;
				this.overwrite = dgPolicy.getOverwrite();
				this.serverTemplateFile = dgPolicy.getTemplateFileName();
				this.localTemplateFile = null;

				// initialize multiSetFeatures
				RESULT result = validateServerTemplate(MULTISET_HOME + serverTemplateFile);
				// A failed validation is only logged; the edit continues with no cached features.
				if (RESULT.OK != result) {
					LOG.error("setExecute: init: edit: multiSetFeatures cannot be loaded: "
							+ result.name());
				}

				// read schedule data
				TRIGGER trigger = TRIGGER.values()[dgPolicy.getTriggerType()];
				this.triggerType = trigger.toString();

				// Builds the dropdowns and today's defaults first, so the stored schedule loaded
				// next overrides them.
				populateScheduleUI();
				switch (trigger) {
					case ADDING:
						// no scheduling
						break;
					case ONETIME:
						populateScheduleOneTime(dgPolicy.getTriggerJobId());
						break;
					case RECURRING:
						populateScheduleRecurring(dgPolicy.getTriggerJobId());
						break;
					default:
						LOG.error("setExecute: Populate Schedule: trigger: " + trigger.toString());
						return;
				}
			}
		} else if ("save".equalsIgnoreCase(execute)) {
			if ("add".equalsIgnoreCase(policyAction)) {
				// A clash with an existing name stops the save without setting executeResult.
				if (this.getPolicy(curGroupId, policyName) != null) {
					LOG.error("Save Add Policy: the " + policyName
							+ " policy is already exist in the database");
					return;
				}

				// save uploaded file
				this.serverTemplateFile = saveTemplateFile(localTemplateFile, serverTemplateFile);

				try {
					this.addPolicy(triggerType, curGroupId, policyName, overwrite,
							serverTemplateFile, wizTimeFull, recurringType, recurringTime,
							recurringDayW, recurringDayM);
				} catch (Exception e) {
					LOG.error("setExecute: save: add: addPolicy: " + e.getMessage(), e);
					// the page shows why, such as addPolicy's message for an empty name
					executeResult = e.getMessage();
					return;
				}
			} else if ("edit".equalsIgnoreCase(policyAction)) {
				// check the name has been changed
				if (!policyName.equals(selectedRows) && this.getPolicy(curGroupId, policyName) != null) {
					LOG.error("Save Edit Policy: the " + policyName
							+ " policy is already exist in the database");
					return;
				}

				// The old job or cron schedule is read before deletion so restorePolicy can put it
				// back if the new row cannot be added. A read failure is logged and leaves only
				// the row to restore.
				DeviceGroupPolicy oldPolicy = this.getPolicy(curGroupId, selectedRows);
				ScheduleJob oldJob = null;
				KMScheduleValue oldSchedule = null;
				try {
					if (oldPolicy != null && TRIGGER.ONETIME.ordinal() == oldPolicy.getTriggerType())
						oldJob = DelegateManager.getScheduleManager().getScheduleJobDelegate()
								.getScheduleJob(oldPolicy.getTriggerJobId());
					else if (oldPolicy != null && TRIGGER.RECURRING.ordinal() == oldPolicy.getTriggerType())
						oldSchedule = DelegateManager.getScheduleManager().getScheduleValue(
								oldPolicy.getTriggerJobId());
				} catch (Exception e) {
					LOG.error("setExecute: save: edit: read old schedule: " + e.getMessage(), e);
				}

				try {
					// Removing the old row and its job first lets the new row reuse the same name;
					// if removal throws, the save stops before anything is added.
					this.deletePolicy(curGroupId, selectedRows);
				} catch (Exception e) {
					LOG.error("setExecute: save: edit: deletePolicy: " + e.getMessage(), e);
					return;
				}

				// save uploaded file
				this.serverTemplateFile = saveTemplateFile(localTemplateFile, serverTemplateFile);

				try {
					this.addPolicy(triggerType, curGroupId, policyName, overwrite,
							serverTemplateFile, wizTimeFull, recurringType, recurringTime,
							recurringDayW, recurringDayM);
				} catch (Exception e) {
					LOG.error("setExecute: save: edit: addPolicy: " + e.getMessage(), e);
					restorePolicy(oldPolicy, oldJob, oldSchedule);
					// the page shows why, such as addPolicy's message for an empty name
					executeResult = e.getMessage();
					return;
				}

				// Asks the framework's UI servlet to reload its job view, only after a successful
				// edit save.
				reloadJobView();
			}
		} else if ("delete".equalsIgnoreCase(execute)) {
			// The regex "[$$$]" is a character class holding only '$', so it splits on each single
			// dollar sign; "A$$B" gives "A", "" and "B", and the empty part is skipped below.
			String[] policyNames = selectedRows.split("[$$$]");
			for (String policyName : policyNames) {
				try {
					if (!"".equals(policyName))
						deletePolicy(curGroupId, policyName);
				} catch (Exception e) {
					// The first failed deletion stops the loop, leaving later names in place.
					LOG.error("setExecute: delete: deletePolicy: " + e.getMessage(), e);
					return;
				}
			}
		} else {
			LOG.error("setPolicyAction: wrong action: " + policyAction);
		}
	}

	/**
	 * Returns null both when no row matches and when the lookup throws, so callers cannot tell the
	 * two cases apart.
	 */
	private DeviceGroupPolicy getPolicy(String groupId, String policyName) {
		try {
			PolicyKey key = new PolicyKey();
			key.setMoGroupId(groupId);
			key.setPolicyName(policyName);
			return DelegateManager.getDeviceGroupPolicyDelegate().get(key);
		} catch (Exception ex) {
			LOG.error("getPolicy: " + ex.getMessage(), ex);
		}
		return null;
	}

	/**
	 * With no DefaultFileItem, returns the base name of the server path, or an empty string when
	 * that path is null. With an upload, copies it through saveMsetTemplateFile and returns its
	 * base name only when that reports OK.
	 */
	private String saveTemplateFile(Object localTemplateFile, String serverTemplateFile) {
		if (localTemplateFile == null || !(localTemplateFile instanceof DefaultFileItem)) {
			if (serverTemplateFile != null)
				return FilenameUtils.getName(serverTemplateFile);
			return "";
		}
		DefaultFileItem fileItem = (DefaultFileItem) localTemplateFile;
		// An upload that was not saved gives null, which addPolicy refuses.
		if (MultiSetServiceApi.SaveResult.OK != saveMsetTemplateFile(fileItem))
			return null;
		return FilenameUtils.getName(fileItem.getName());
	}

	/**
	 * Checks the inputs, schedules a job for one-time or recurring triggers, and then stores the
	 * DeviceGroupPolicy row with the current user's id. Every failure throws an Exception whose
	 * message setExecute passes to the page.
	 */
	private void addPolicy(String triggerType, String groupId, String policyName,
			boolean overwrite, String templateFileName, String wizTimeFull, String recurringType,
			String recurringTime, String recurringDayW, String recurringDayM)
			throws Exception {

		// An empty name and a null template name are refused before anything is scheduled.
		if (policyName == null || policyName.isEmpty()) {
			LOG.error("addPolicy: Policy name is NULL or empty");
			throw new Exception("addPolicy: Policy name is NULL or empty");
		}
		if (templateFileName == null) {
			LOG.error("addPolicy: Template file was not saved");
			throw new Exception("addPolicy: Template file was not saved");
		}

		// triggerType must be exactly a TRIGGER name. Empty or unknown text throws
		// IllegalArgumentException, which setExecute catches, logs and shows.
		TRIGGER trigger = TRIGGER.valueOf(triggerType);

		DeviceGroupPolicy dgPolicy = new DeviceGroupPolicy();

		PolicyKey key = new PolicyKey();
		key.setMoGroupId(groupId);
		key.setPolicyName(policyName);
		dgPolicy.setKey(key);
		dgPolicy.setOverwrite(overwrite);
		dgPolicy.setTemplateFileName(templateFileName);
		dgPolicy.setTriggerType(trigger.ordinal());

		// The scheduler gets the bare UUID and the MultiSetPolicy group, while the row stores both
		// joined as "uuid|MultiSetPolicy"; restorePolicy splits on '|' to recover the two parts.
		String jobId = UUID.randomUUID().toString();
		String resultedJobId = jobId + "|" + KMJobValue.JobGroup.MultiSetPolicy.name();
		// The same empty data map is passed to the scheduled job.
		HashMap jobMap = new HashMap();
		switch (trigger) {
			// ADDING schedules nothing and leaves the row's trigger job id unset.
			case ADDING:
				break;
			case ONETIME: {
				// The start string must match "HH:mm dd MM yy", for example time "14:05" followed
				// by a two-digit day, month and year separated by spaces. SimpleDateFormat parses
				// leniently by default, so out-of-range fields roll over instead of failing.
				SimpleDateFormat df = new SimpleDateFormat("HH:mm dd MM yy");
				Date startTime = null;
				try {
					startTime = df.parse(wizTimeFull);
				} catch (ParseException e) {
					LOG.error("addPolicy: ParseException: wizTimeFull: " + wizTimeFull);
					throw new Exception("Parsing error for: " + wizTimeFull);
				}
				// The job id is set on the row before scheduling; if scheduling throws, the
				// exception leaves the method and the row is never added.
				dgPolicy.setTriggerJobId(resultedJobId);
				try {
					DelegateManager.getScheduleManager().scheduleJob(jobId,
							KMJobValue.JobGroup.MultiSetPolicy.name(), MsetPolicyJob.class, jobMap, startTime,
							true);
				} catch (Exception ex) {
					LOG.error("addPolicy: scheduleJob onetime: " + groupId + ", "
							+ policyName + ", " + ex.getMessage(), ex);
					throw new Exception("Schedulling one time job error for "
							+ groupId + ", " + policyName);
				}
			}
				break;
			case RECURRING: {
				KMCronSchedule cronSchedule = new KMCronSchedule();
				// A non-numeric range throws NumberFormatException, which also reaches
				// setExecute's handler.
				int recurringRange = Integer.parseInt(recurringType);
				if (RECURRING_RANGE_DAILY == recurringRange) {
					cronSchedule.setSelectedHour(recurringTime);
				} else if (RECURRING_RANGE_WEEKLY == recurringRange) {
					cronSchedule.setSelectedDayOfWeek(recurringDayW);
					cronSchedule.setSelectedHour(recurringTime);
				} else if (RECURRING_RANGE_MONTHLY == recurringRange) {
					int recurringDayMnum = Integer.parseInt(recurringDayM);
					// The last-day option 31 becomes the cron last-day marker "L"; any other day
					// number passes through as text.
					if (SELECTED_DAY_LAST == recurringDayMnum) {
						cronSchedule.setSelectedDayOfMonth("L");
					} else {
						cronSchedule.setSelectedDayOfMonth(recurringDayM);
					}
					cronSchedule.setSelectedHour(recurringTime);
				} else {
					LOG.error("addPolicy: Create Scheduled Job: recurring: " + recurringRange);
					throw new Exception("Recurring Range error: " + recurringRange);
				}
				dgPolicy.setTriggerJobId(resultedJobId);
				try {
					DelegateManager.getScheduleManager().scheduleCronJob(jobId,
							KMJobValue.JobGroup.MultiSetPolicy.name(), MsetPolicyJob.class, jobMap, cronSchedule,
							true);
				} catch (Exception ex) {
					LOG.error("addPolicy: scheduleJob recurring: " + groupId + ", "
							+ policyName + ", " + ex.getMessage(), ex);
					throw new Exception("Schedulling Recurring cron job error for "
							+ groupId + ", " + policyName);
				}
			}
				// Records the raw wizard choices; for example, monthly on the last day at 8 gives
				// "3|8|1|31", where the unused weekly day keeps its default.
				dgPolicy.setTriggerParams(recurringType + "|" + recurringTime + "|"
						+ recurringDayW + "|" + recurringDayM);
				break;
			default:
				LOG.error("setExecute: Create Scheduled Job: trigger: " + trigger.toString());
				return;
		}
		// Uses the id of the session user profile that DeviceMgnBean provides.
		dgPolicy.setUserId(DeviceMgnBean.getUserProfile().getId());

		try {
			// A failure here is rethrown with the group and policy name in its message.
			DelegateManager.getDeviceGroupPolicyDelegate().add(dgPolicy);
		} catch (Exception ex) {
			LOG.error("addPolicy: " + groupId + ", " + policyName + ", "
					+ ex.getMessage(), ex);
			throw new Exception("Add policy error for " + groupId + ", "
					+ policyName);
		}
	}

	/**
	 * Loads the row to find its trigger, deletes its scheduler job when it has one, and then
	 * removes the row. A missing row or any failure throws.
	 */
	private void deletePolicy(String groupId, String policyName)
			throws Exception {

		PolicyKey pkOld = new PolicyKey();
		pkOld.setMoGroupId(groupId);
		pkOld.setPolicyName(policyName);
		DeviceGroupPolicy dgPolicyOld = DelegateManager.getDeviceGroupPolicyDelegate().get(pkOld);
		if (dgPolicyOld == null) {
			LOG.error("deletePolicy: DeviceGroupPolicy not found: " + groupId + ", "
					+ policyName);
			throw new Exception("DeviceGroupPolicy not found for " + groupId + ", "
					+ policyName);
		}
		String triggerJobIdOld = dgPolicyOld.getTriggerJobId();
		// Uses the same ordinal lookup as edit init; a stored value outside the enum throws before
		// anything is deleted.
		TRIGGER triggerOld = TRIGGER.values()[dgPolicyOld.getTriggerType()];
		switch (triggerOld) {
			case ADDING:
				// no scheduler
				break;
			// ONETIME falls through to RECURRING, so both delete the job under the stored trigger
			// job id.
			case ONETIME:
				// delete old scheduled job
			case RECURRING:
				try {
					DelegateManager.getScheduleManager().deleteJob(triggerJobIdOld);
				} catch (Exception ex) {
					LOG.error("deletePolicy: Edit: One Time: deleteJob Old: " + triggerJobIdOld + ", "
							+ ex.getMessage(), ex);
					throw new Exception("Delete scheduled job error for " + triggerJobIdOld);
				}
				break;
			default:
				LOG.error("deletePolicy: Edit Delete Old Scheduled Job: trigger: "
						+ triggerOld.toString());
				throw new Exception("Delete scheduled job error for " + triggerJobIdOld
						+ " and trigger: " + triggerOld.toString());
		}
		try {
			DelegateManager.getDeviceGroupPolicyDelegate().remove(dgPolicyOld);
		} catch (Exception ex) {
			LOG.error("deletePolicy: Edit: Delete Old policy: " + groupId + ", "
					+ policyName + ", " + ex.getMessage(), ex);
			throw new Exception("Delete Policy error for " + groupId + ", "
					+ policyName);
		}
	}

	/**
	 * Rollback for a failed edit save: re-adds the old row and reschedules its job from the saved
	 * start time or cron schedule, using the two halves of the stored "uuid|group" job id. Any
	 * error is logged and swallowed. A null row means there is nothing to restore.
	 */
	private void restorePolicy(DeviceGroupPolicy dgPolicy, ScheduleJob job, KMScheduleValue schedule) {
		if (dgPolicy == null)
			return;
		try {
			DelegateManager.getDeviceGroupPolicyDelegate().add(dgPolicy);
			// Splits the stored job id on a literal bar into the job name and group.
			String[] jobKey = String.valueOf(dgPolicy.getTriggerJobId()).split("\\|");
			if (job != null)
				DelegateManager.getScheduleManager().scheduleJob(jobKey[0], jobKey[1],
						MsetPolicyJob.class, new HashMap(), job.getStartTime(), true);
			else if (schedule != null)
				DelegateManager.getScheduleManager().scheduleCronJob(jobKey[0], jobKey[1],
						MsetPolicyJob.class, new HashMap(), schedule.getCronSchedule(), true);
		} catch (Exception ex) {
			LOG.error("restorePolicy: " + ex.getMessage(), ex);
		}
	}

	/**
	 * Fills the recurring fields from the stored cron schedule: the range code follows the
	 * schedule type, the weekly or monthly day is copied where it applies, and the hour is copied
	 * in every case. A lookup failure is logged and leaves the fields at their previous values.
	 */
	private void populateScheduleRecurring(String jobId) {
		try {
			KMScheduleValue scheduleValue = DelegateManager.getScheduleManager().getScheduleValue(
					jobId);
			KMCronSchedule cronSchedule = scheduleValue.getCronSchedule();
			KMCronScheduleFormat cronScheduleFormat = new KMCronScheduleFormat(cronSchedule);
			KMCronScheduleType cronScheduleType = cronScheduleFormat.getScheduleType();
			int typeCode = cronScheduleType.getTypeCode();
			// type codes: 0 daily, 1 weekly, 2 monthly
			switch (typeCode) {
				case KMCronScheduleType.DAILY:
					recurringType = String.valueOf(RECURRING_RANGE_DAILY);
					break;
				case KMCronScheduleType.WEEKLY:
					recurringType = String.valueOf(RECURRING_RANGE_WEEKLY);
					recurringDayW = cronSchedule.getSelectedDayOfWeek();
					break;
				case KMCronScheduleType.MONTHLY:
					recurringType = String.valueOf(RECURRING_RANGE_MONTHLY);
					recurringDayM = cronSchedule.getSelectedDayOfMonth();
					// Maps the cron marker "L" back to the last-day option 31.
					if (recurringDayM != null && "L".equals(recurringDayM))
						recurringDayM = String.valueOf(SELECTED_DAY_LAST);
					break;
				default:
					LOG.error("Not Supported: " + typeCode);
			}
			// The hour is copied for every schedule type, including unsupported ones.
			recurringTime = cronSchedule.getSelectedHour();
		} catch (Exception ex) {
			LOG.error("loadScheduleRecurringInfo: " + ex.getMessage(), ex);
		}
		LOG.info("populateScheduleRecurring: jobId: " + jobId + " [" + recurringType + "|"
				+ recurringTime + "|" + recurringDayW + "|" + recurringDayM + "]");
	}

	/**
	 * Reads the one-time job's start and writes it into the wizard fields: the time as zero-padded
	 * "HH:mm", so 9:05 becomes "09:05"; the day unpadded; the month as a localized name; and the
	 * year as a number.
	 */
	private void populateScheduleOneTime(String jobId) {
		ScheduleJob scheduleJob = DelegateManager.getScheduleManager().getScheduleJobDelegate().getScheduleJob(
				jobId);
		Locale locale = LocalizeString.getLocale(FacesContext.getCurrentInstance());
		Calendar calendar = Calendar.getInstance(locale);
		calendar.setTime(scheduleJob.getStartTime());
		int minute = calendar.get(Calendar.MINUTE);
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		StringBuilder time = new StringBuilder();
		if (hour < 10)
			time.append('0');
		time.append(hour).append(':');
		if (minute < 10)
			time.append('0');
		time.append(minute);
		setWizTime(time.toString());
		setWizDay("" + calendar.get(Calendar.DAY_OF_MONTH));
		String[] monthArr = LocalizeString
				.getString(BUNDLE_MULTISET, "mset_months", null).split(";");
		// mset_months must list at least twelve ';'-separated names, indexed from 0 for January as
		// Calendar.MONTH is.
		setWizMonth(monthArr[calendar.get(Calendar.MONTH)]);
		setWizYear("" + calendar.get(Calendar.YEAR));
	}

	/**
	 * Copies the upload into the multiset folder, creating that single directory if it is absent,
	 * and refuses names that already exist or are too long. Returns OK only after the whole stream
	 * has been written.
	 */
	private MultiSetServiceApi.SaveResult saveMsetTemplateFile(DefaultFileItem fileItem) {
		File dir = new File(MULTISET_HOME);
		if (!dir.exists()) {
			boolean isDirCreated = dir.mkdir();
			LOG.info("saveMsetTemplateFile: MULTISET_HOME: isDirCreated: " + isDirCreated);
			if (!isDirCreated)
				return MultiSetServiceApi.SaveResult.NO_DIRECTORY;
		}
		String fileName = FilenameUtils.getName(fileItem.getName());
		// For example, a 40-character home path and a 220-character name give 40 - 3 + 220 = 257,
		// which is over 255, so the upload is refused.
		if (MULTISET_HOME.length() - 3 + fileName.length() > 255) {
			LOG
					.error("saveMsetTemplateFile: file name length is exceed 255 characters: "
							+ fileName);
			return MultiSetServiceApi.SaveResult.ERROR_MAX_FILE_NAME_LENGTH;
		}
		File file = new File(MULTISET_HOME + fileName);
		// An existing file is never overwritten, so uploading a name already on the server fails
		// and saveTemplateFile returns null.
		if (file.exists()) {
			LOG.error("saveMsetTemplateFile: Multiset file is already exists: "
					+ file.getAbsolutePath());
			return MultiSetServiceApi.SaveResult.FILE_EXISTS;
		} else {
			InputStream inputStream = null;
			OutputStream outputStream = null;
			try {
				// read this file into InputStream
				inputStream = fileItem.getInputStream();
				// write the inputStream to a FileOutputStream
				outputStream = new FileOutputStream(file);
				int read = 0;
				// Copies in 1024-byte chunks until read returns -1.
				byte[] bytes = new byte[1024];
				while ((read = inputStream.read(bytes)) != -1) {
					outputStream.write(bytes, 0, read);
				}
				LOG.info("saveMsetTemplateFile: Multiset file was saved: "
						+ file.getAbsolutePath());
			} catch (Exception ex) {
				LOG.error("saveMsetTemplateFile: " + ex.getMessage(), ex);
				return MultiSetServiceApi.SaveResult.CANNOT_SAVE;
			} finally {
				if (inputStream != null) {
					try {
						inputStream.close();
					} catch (IOException e) {
					}
					inputStream = null;
				}
				if (outputStream != null) {
					try {
						outputStream.close();
					} catch (IOException e) {
					}
					outputStream = null;
				}
			}
		}
		return MultiSetServiceApi.SaveResult.OK;
	}

	/**
	 * Puts every wizard field back to its default for a new policy; the group, sort state and
	 * cached features are not touched.
	 */
	private void resetData() {
		this.selectedRows = "";
		this.uploadResult = "";
		this.serverTemplateFile = "";
		this.localTemplateFile = null;
		this.triggerType = "";
		this.wizTime = "";
		this.wizDay = "";
		this.wizMonth = "";
		this.wizYear = "";
		this.wizTimeFull = "";
		this.recurringType = "" + RECURRING_RANGE_MONTHLY;
		this.recurringDayM = "1";
		this.recurringDayW = "1";
		this.recurringTime = "8";
		this.policyName = "";
		this.overwrite = true;
	}

	/**
	 * Rebuilds the day, month and year dropdowns from ';'-separated bundle strings and preselects
	 * today's day, month name and year. Clears wizTimeFull, so any one-time start chosen earlier
	 * has to be set again.
	 */
	private void populateScheduleUI() {
		Date date = new Date();
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);

		setWizDay("" + calendar.get(Calendar.DAY_OF_MONTH));
		setWizYear("" + calendar.get(Calendar.YEAR));

		wizDayList = new ArrayList<SelectItem>();
		wizMonthList = new ArrayList<SelectItem>();
		wizYearList = new ArrayList<SelectItem>();

		wizTimeFull = "";

		// setting up day combo box
		String days = LocalizeString.getString(BUNDLE_MULTISET, "mset_days", null);
		String[] noOfdays = days.split(";");
		for (int i = 0; i < noOfdays.length; i++) {
			SelectItem day = new SelectItem();
			String val = noOfdays[i];
			day.setLabel(val);
			day.setValue(val);
			wizDayList.add(day);
		}

		// setting up month combo box
		String months = LocalizeString.getString(BUNDLE_MULTISET, "mset_months", null);
		String[] monthArr = months.split(";");
		for (int i = 0; i < monthArr.length; i++) {
			SelectItem month = new SelectItem();
			String val = monthArr[i];
			month.setLabel(val);
			month.setValue(val);
			wizMonthList.add(month);
		}

		// Preselects the current month's label, so mset_months needs a name for each of the twelve
		// months.
		setWizMonth(monthArr[calendar.get(Calendar.MONTH)]);

		// setting up year combo box
		String years = LocalizeString.getString(BUNDLE_MULTISET, "mset_years", null);
		int curYear = Calendar.getInstance().get(Calendar.YEAR);

		String yearArr[] = years.split(";");
		for (int i = 0; i < yearArr.length; i++) {
			SelectItem year = new SelectItem();
			String val = yearArr[i];
			// Each year entry must be an integer, or NumberFormatException is thrown. Only years
			// from the current one onward are offered, so entries for last year, this year and
			// next year leave two options.
			int inYear = Integer.parseInt(val);
			if (inYear >= curYear) {
				year.setLabel(val);
				year.setValue(val);
				wizYearList.add(year);
			}
		}
	}

	/**
	 * Sends a GET to the framework's UIHandlerServlet with the command job_view_reload and ignores
	 * the returned status.
	 */
	public static void reloadJobView() {
		actionGET("/fwk-web/servlet/UIHandlerServlet?command=job_view_reload");
	}

	/**
	 * Sends a GET back to this server using the current request's scheme and the local host name
	 * it came in on, but NetAdmin's HTTP port. Returns the response code, or -1 on any exception,
	 * and never reads the body. An active JSF request is required for FacesContext.
	 */
	private static int actionGET(String pathParameters) {
		int status = -1;
		HttpURLConnection conn = null;
		try {
			FacesContext context = FacesContext.getCurrentInstance();
			HttpServletRequest request = (HttpServletRequest) context.getExternalContext().getRequest();
			URL url = new URL(request.getScheme(), request.getLocalName(),
					NetAdmin.getPortHTTP(), pathParameters);
			conn = (HttpURLConnection) url.openConnection();
			conn.setRequestMethod("GET");
			conn.setDoOutput(true);
			conn.setDoInput(true);
			conn.setUseCaches(false);
			// getResponseCode sends the request and waits for the status line; the disconnect in
			// finally releases the connection on success and on failure.
			status = conn.getResponseCode();
		} catch (Exception ex) {
			LOG.error("actionGET: " + ex.getMessage());
		} finally {
			if (conn != null)
				conn.disconnect();
		}
		return status;
	}
}
