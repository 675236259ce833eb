/*
 * Backs a page for adding, changing and deleting report subscriptions of a device group. The
 * constructor fills localized choice lists, and template and format lists come from the report
 * subscription manager, sorted by localized name so the two lists line up by index. Report info
 * travels as a semicolon-separated string of key=value pairs (act, gid, rcp, rdi, sch, sji, orp).
 * getReportInfo builds that string from the tree beans, and setReportInfo parses it into
 * subscription values and a cron schedule, calls create, edit or delete, and rebuilds the group
 * report tree. The recipient and format getters read the reportInfo field, so they reflect the
 * last getReportInfo call.
 */
package com.galmerio.netadmin.device.ui.bean;

import com.galmerio.netadmin.device.reporting.interfaces.NpdmReportDictValue;
import com.galmerio.netadmin.device.ui.util.DelegateManager;
import com.galmerio.netadmin.device.ui.util.StringCompare;
import com.galmerio.netadmin.device.ui.util.StringUtils;
import com.galmerio.netadmin.framework.model.User;
import com.galmerio.netadmin.framework.reporting.ReportSubscriptionManager;
import com.galmerio.netadmin.framework.reporting.interfaces.KMReportDictValue;
import com.galmerio.netadmin.framework.reporting.interfaces.KMReportSubscriptionValue;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMCronSchedule;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMCronScheduleFormat;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMScheduleValue;
import com.galmerio.netadmin.framework.security.DESCrypto;
import com.galmerio.netadmin.framework.security.delegate.UserDelegate;
import com.galmerio.netadmin.util.ui.local.LocalizeString;
import com.galmerio.netadmin.util.ui.local.LocalizeTime;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;

import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 *  Contains methods to access overall report info for group
 */

public class AddGroupReportBean {

	/**
	 * Logger named by the simple class name.
	 */
	private static final Log LOG = LogFactory
	.getLog(AddGroupReportBean.class.getSimpleName());
	/**
	 * Comma-separated "reportDictId$groupId" pairs stored by setRdi and read through getRdiArr
	 * while setDeleteReport runs.
	 */
	private String rdi = "";

	/**
	 * Choice lists are filled once in the constructor and handed out as-is by the getters.
	 */
	String[] schedules;
	String[] scheduleDays;
	String[] scheduleWeekDays;
	String[] scheduleTimes;
	String[] scheduleYearMonths;
	String[] scheduleQuarterMonths;
	/**
	 * Last string built by getReportInfo; parseRecipientInfo, parseRecipientName, getFormat and
	 * getExistingValue all parse this value.
	 */
	String reportInfo = "";
	/**
	 * email1, email2 and pager hold "userId:email1:address"-style entries for the first recipient,
	 * and are reset to empty when there is no recipient.
	 */
	String email1 = "";
	String email2 = "";
	String pager = "";

	/**
	 * Set in the constructor; getTemplates and getFormats null rmDelegate on failure and fetch it
	 * again on their next call.
	 */
	UserDelegate userDelegate;
	ReportSubscriptionManager rmDelegate;

	/**
	 * 
	 * Class constructor
	 */
	public AddGroupReportBean() {
		initScheduleTimes();
		initScheduleYearMonths();
		initScheduleQuarterMonths();

		// The trailing semicolon lets the localized sch_days text join as further entries, so the
		// split yields "1" to "30" followed by the bundle's entries.
		String days = "1;2;3;4;5;6;7;8;9;10;11;12;13;14;15;16;17;18;19;20;21;22;23;24;25;26;27;28;29;30;";

		schedules = LocalizeString.getString(
				SubscriptionLocalizeBean.BUNDLE_SUBSCRIPTION, "sch_mwd",
		null).split(";");
		scheduleDays = (days + LocalizeString.getString(
				SubscriptionLocalizeBean.BUNDLE_SUBSCRIPTION, "sch_days",
		null)).split(";");
		scheduleWeekDays = LocalizeString.getString(
				SubscriptionLocalizeBean.BUNDLE_SUBSCRIPTION, "sch_wkds",
		null).split(";");

		// A lookup failure is only logged, and the delegate fields stay null.
		try {
			userDelegate = DelegateManager.getUserDelegate();
			rmDelegate = DelegateManager.getReportSubscriptionManager();
		} catch (Exception e) {
			LOG.error("Constructor: ", e);
		}
	}

	/**
	 * Get hours of day
	 */
	private void initScheduleTimes() {
		// One localized label for each hour, index 0 to 23.
		scheduleTimes = new String[24];

		for (int i = 0; i < 24; i++)
			scheduleTimes[i] = LocalizeTime.getHourOfDay(i);
	}

	/**
	 * Get months of quarters
	 */
	private void initScheduleQuarterMonths() {

		// Indexes 0 to 2 are passed to getMonthsOfQuarters, giving three entries.
		scheduleQuarterMonths = new String[3];

		for (int i = 0; i < 3; i++)
			scheduleQuarterMonths[i] = LocalizeTime.getMonthsOfQuarters(i);
	}

	/**
	 * Get months of year
	 */
	private void initScheduleYearMonths() {

		// One label per month, index 0 to 11.
		scheduleYearMonths = new String[12];

		for (int i = 0; i < 12; i++) {
			scheduleYearMonths[i] = LocalizeTime.getMonthOfYear(i);
		}
	}

	/**
	 * Returns the device manager report templates as "id:name" entries,
	 * sorted by localized report name.
	 */
	public String[] getTemplates() {
		// Entries are joined as "id:name;id:name" and then split, so an empty result or a failure
		// gives a one-element array holding "".
		String templates = "";

		try {
			// Fetches the manager again when an earlier failure cleared it.
			if (rmDelegate == null)
				rmDelegate = DelegateManager.getReportSubscriptionManager();

			Collection<KMReportDictValue> rdvList = rmDelegate
			.getReportDictsByModule(DeviceMgnBean.MODULE_ID);

			// Sorting here matches getFormats, so index i names the same template in both arrays.
			rdvList = sortByReportName(rdvList);

			Iterator<KMReportDictValue> it = rdvList.iterator();
			while (it.hasNext()) {
				KMReportDictValue rdv = it.next();
				if (templates.length() > 0)
					templates += ";";
				templates += rdv.getReportDictId() + ":"
				+ rdv.getReportName();
			}
		} catch (Exception e) {
			// Cleared so that the next call retries the lookup.
			rmDelegate = null;
			LOG.error(e.getMessage(), e);
		}
		return templates.split(";");
	}

	/**
	 * Returns the report formats of the device manager report templates,
	 * in the same order as the templates.
	 */
	public String[] getFormats() {
		// Formats are joined with ':', and any ';' inside a format becomes ',', so each template
		// stays one entry; for example "pdf;csv" turns into "pdf,csv".
		String formats = "";

		try {
			if (rmDelegate == null)
				rmDelegate = DelegateManager.getReportSubscriptionManager();

			Collection<KMReportDictValue> rdvList = rmDelegate
			.getReportDictsByModule(DeviceMgnBean.MODULE_ID);

			rdvList = sortByReportName(rdvList);

			Iterator<KMReportDictValue> it = rdvList.iterator();
			boolean first = true;
			while (it.hasNext()) {
				KMReportDictValue rdv = it.next();
				String fmt = rdv.getReportFormat();
				if (fmt == null)
					fmt = "";

				fmt = fmt.replaceAll(";", ",");

				formats += (first ? "" : ":") + fmt;
				first = false;
			}
		} catch (Exception e) {
			rmDelegate = null;
			LOG.error(e.getMessage(), e);
		}
		// The limit of -1 keeps trailing empty entries, so a template without a format still takes
		// a slot; formats "pdf", null and "csv" give "pdf::csv", which splits to ["pdf", "",
		// "csv"].
		return formats.split(":", -1);
	}

	/**
	 * Sorts the report dictionaries by their localized report name.
	 */
	private List<KMReportDictValue> sortByReportName(
			Collection<KMReportDictValue> col) {
		// Sorts a new list, so the order of the collection passed in is not changed.
		List<KMReportDictValue> list = new ArrayList(col);

		Locale curLocale = this.getLocale();

		Collator collator = Collator.getInstance(curLocale);

		// Compares by localized name and falls back to the stored name when localization returns
		// null or empty, then orders by StringCompare.byDigit with the request-locale collator.
		Collections.sort(list, new Comparator<KMReportDictValue>() {

			private SubscriptionLocalizeBean subLocBean = new SubscriptionLocalizeBean();

			public int compare(KMReportDictValue rdv1, KMReportDictValue rdv2) {

				String notLocalized1 = rdv1.getReportName();
				String localized1 = SubscriptionLocalizeBean.getLocalizedString(notLocalized1);
				if (localized1 == null || localized1.length() < 1)
					localized1 = notLocalized1;

				String notLocalized2 = rdv2.getReportName();
				String localized2 = SubscriptionLocalizeBean.getLocalizedString(notLocalized2);
				if (localized2 == null || localized2.length() < 1)
					localized2 = notLocalized2;

				return StringCompare.byDigit(localized1, localized2, false, collator);
			}
		});
		return list;
	}

	/**
	 * setFormat
	 * 
	 * @param format
	 */
	public void setFormat(String format) {

	}

	/**
	 * getSchedules
	 * 
	 * @return
	 */
	public String[] getSchedules() {
		return schedules;
	}

	/**
	 * setSchedule
	 * 
	 * @param schedule
	 */
	public void setSchedule(String schedule) {

	}

	/**
	 * getScheduleDays
	 * 
	 * @return
	 */
	public String[] getScheduleDays() {
		return scheduleDays;
	}

	/**
	 * setScheduleDays
	 * 
	 * @param scheduleDay
	 */
	public void setScheduleDays(String scheduleDay) {

	}

	/**
	 * getScheduleWeekDays
	 * 
	 * @return
	 */
	public String[] getScheduleWeekDays() {
		return scheduleWeekDays;
	}

	/**
	 * setScheduleWeekDays
	 * 
	 * @param scheduleWeekDay
	 */
	public void setScheduleWeekDays(String scheduleWeekDay) {

	}

	/**
	 * getScheduleTimes
	 * 
	 * @return
	 */
	public String[] getScheduleTimes() {
		return scheduleTimes;
	}

	/**
	 * setScheduleTime
	 * 
	 * @param scheduleTime
	 */
	public void setScheduleTime(String scheduleTime) {

	}

	/**
	 * getScheduleQuarterMonths
	 * 
	 * @return
	 */
	public String[] getScheduleQuarterMonths() {
		return scheduleQuarterMonths;
	}

	/**
	 * getScheduleYearMonths
	 * 
	 * @return
	 */
	public String[] getScheduleYearMonths() {
		return scheduleYearMonths;
	}

	/**
	 * getReportInfo
	 * 
	 * @return
	 */
	public String getReportInfo() {
		// Each of the three beans may be absent, and the part it contributes is then skipped.
		TreeBackingBean gtBean = (TreeBackingBean) TreeBackingBean.getBeanInstance("treeBackingBean");
		GroupReportTreeBean rtBean = (GroupReportTreeBean) TreeBackingBean.getBeanInstance("groupReportTreeBean");
		AddGroupReportRecipientTreeBean rrBean = (AddGroupReportRecipientTreeBean) TreeBackingBean.getBeanInstance("addGroupReportRecipientTreeBean");

		// Rebuilt on every call, as "gid=<node>;" followed by the report tree's current report
		// info.
		reportInfo = "";

		if (gtBean != null)
			reportInfo += "gid=" + gtBean.getCurNodeId() + ";";
		if (rtBean != null)
			reportInfo += rtBean.getCurReportInfo();

		// email1:email2:pager
		String userId = this.parseRecipientInfo("");
		if (userId != null && userId.length() > 0) {
			try {
				// If the user lookup fails, the three fields keep their earlier values.
				User usrv = userDelegate.getUser(userId);
				email1 = userId + ":email1:" + usrv.getEmailOne();
				email2 = userId + ":email2:" + usrv.getEmailTwo();
				pager = userId + ":pager:" + usrv.getPager();
			} catch (Exception e) {
				LOG.error(
						"getReportInfo: " + e.getMessage(),
						e);
			}
		} else {
			email1 = "";
			email2 = "";
			pager = "";
		}

		// The recipient tree is cleared each time the info is read.
		if (rrBean != null)
			rrBean.clearTree();

		return reportInfo;
	}

	/**
	 * setReportInfo
	 * 
	 * @param reportInfo
	 */
	public void setReportInfo(String reportInfo) {

		// Logs the result of DESCrypto.encrypt, not the raw info text.
		LOG.info("setReportInfo: reportInfo: "
				+ DESCrypto.encrypt(reportInfo));

		try {
			// The action is read before the orp part is cut off, so it comes from the first act=
			// token.
			String action = this.parseParam(reportInfo, "act");

			ArrayList<KMReportSubscriptionValue> oldList = null;

			// check if there is old report info
			int i = reportInfo.indexOf("orp=");
			if (i >= 0) {
				// get old report info
				oldList = createReportSubscriptionValueList(
						"act=del;"
						+ reportInfo.substring(i + "orp=".length()),
						action);

				// remove orp part
				reportInfo = reportInfo.substring(0, i);
			}

			String schedule = this.parseParam(reportInfo, "sch");

			ArrayList<KMReportSubscriptionValue> subList = createReportSubscriptionValueList(
					reportInfo, action);

			// A null schedule still yields a value that holds an empty cron schedule.
			KMScheduleValue sv = constructKMScheduleValueFromParam(schedule);

			// An empty list sends nothing to the manager and leaves the tree as it is.
			if (subList.size() > 0) {
				// Any action containing "add" creates, while mod and del must match the whole
				// string, ignoring case.
				if (action.indexOf("add") != -1)
					rmDelegate.createReportSubscriptions(subList, sv);
				else if ("mod".equalsIgnoreCase(action))
					rmDelegate.editReportSubscriptions(oldList, subList, sv);
				else if ("del".equalsIgnoreCase(action))
					rmDelegate.deleteReportSubscriptions(subList);


				// rebuild tree
				GroupReportTreeBean grTree = (GroupReportTreeBean) TreeBackingBean
				.getBeanInstance("groupReportTreeBean");
				if (grTree != null) {
					grTree.rebuildTree();

					// After an exact add or mod, the tree selection moves to the node of the last
					// subscription in the list.
					if ("add".equalsIgnoreCase(action) || "mod".equalsIgnoreCase(action)) {
						// set current node id
						KMReportSubscriptionValue rsv = subList.get(subList
								.size() - 1);
						grTree.setCurNodeId(grTree.getNodeIdByReportDictId(rsv
								.getReportDictId(), rsv.getUserId(), rsv
								.getMoGroupId()));
					}
				}
			}

		} catch (Exception e) {
			LOG.error("setReportInfo: " + e.getMessage(), e);
			// The failure is also shown on the page through showError.
			showError("The report subscription could not be saved.", e);
		}
	}

	/**
	 * constructKMScheduleValueFromParam
	 * 
	 * @param schedule
	 * @return
	 */
	private static KMScheduleValue constructKMScheduleValueFromParam(
			String schedule) {

		// Makes sure a cron schedule exists for KMCronScheduleFormat to fill.
		KMScheduleValue sv = new KMScheduleValue();
		KMCronSchedule cs = sv.getCronSchedule();
		if (cs == null) {
			cs = new KMCronSchedule();
			sv.setCronSchedule(cs);
		}

		if (schedule != null) {
			new KMCronScheduleFormat(cs).parseParam(schedule);
		}

		return sv;
	}

	/**
	 * createReportSubscriptionValueList
	 * 
	 * @param reportInfo
	 * @return
	 */
	@SuppressWarnings("unchecked")
	ArrayList<KMReportSubscriptionValue> createReportSubscriptionValueList(
			String reportInfo, String requestAction) {
		// Builds one value for each recipient and report dict pair; rcp "{u1,u2}" with rdi
		// "{r1:pdf}" gives two values.
		ArrayList<KMReportSubscriptionValue> rsvList = new ArrayList<KMReportSubscriptionValue>();

		String action = parseParam(reportInfo, "act");
		String groupId = parseParam(reportInfo, "gid");
		String rcpList = parseParam(reportInfo, "rcp");
		String rdList = parseParam(reportInfo, "rdi");
		String schJobId = parseParam(reportInfo, "sji");

		// Recipient tokens that contain :email1:, :email2: or :pager are notification markers and
		// are skipped below.
		StringTokenizer rst = new StringTokenizer(rcpList, ",");
		Collection<KMReportSubscriptionValue> curList = null;
		boolean isDeleteAction = "del".equalsIgnoreCase(action);

		// if delete then get current report subscription list for the group
		if (isDeleteAction) {
			try {
				curList = rmDelegate
				.getReportSubscriptionsByMoGroup(groupId);
			} catch (Exception e) {
				LOG.error(
						"createReportSubscriptionValueList: getReportSubscriptionsByMoGroup: "
						+ e.getMessage(), e);

			}
		}

		while (rst.hasMoreTokens()) {
			String userId = rst.nextToken();
			// skip user email info
			if (userId.indexOf(":email1:") >= 0 ||
					userId.indexOf(":email2:") >= 0 ||
					userId.indexOf(":pager") >= 0)
				continue;
			userId = StringUtils.replaceBraces(userId);

			// notification method bits: 1 = email1, 2 = email2, 4 = pager
			int notifMethod = 0;

			// For example, rcp containing ",u1:email1:a,u1:pager:b" gives user u1 the value 1|4 =
			// 5.
			if (rcpList.indexOf("," + userId + ":email1:") >= 0)
				notifMethod = notifMethod | 1;
			if (rcpList.indexOf("," + userId + ":email2:") >= 0)
				notifMethod = notifMethod | 2;
			if (rcpList.indexOf("," + userId + ":pager:") >= 0)
				notifMethod = notifMethod | 4;

			StringTokenizer rdst = new StringTokenizer(rdList, ",");
			while (rdst.hasMoreTokens()) {
				String rdId = rdst.nextToken();
				rdId = StringUtils.replaceBraces(rdId);

				String gId = groupId;
				// Only when both the parsed act and the request action are del do rdi entries
				// carry "id$group"; "r1:pdf$7" gives rdId "r1:pdf" and group "7", which overrides
				// gid.
				if (isDeleteAction && requestAction.equalsIgnoreCase("del")) {
					String idAndGroup[] = rdId.split("\\$");
					rdId = idAndGroup[0];
					if (idAndGroup.length > 1)
						gId = idAndGroup[1];
				}

				// The format is the text after the first ':'. With no ':', indexOf returns -1 and
				// the format is the whole id: "r1:pdf" gives "r1" and "pdf", while "r1" gives "r1"
				// for both.
				String format = rdId.substring(rdId.indexOf(":") + 1);
				if (rdId.indexOf(":") >= 0)
					rdId = rdId.substring(0, rdId.indexOf(":"));

				KMReportSubscriptionValue rsv = new KMReportSubscriptionValue();

				rsv.setReportDictId(rdId);
				rsv.setUserId(userId);
				rsv.setNotificationMethod(notifMethod);
				rsv.setReportFormat(format);

				rsv.setMoGroupId(gId);

				// if delete action, find schJobId from the current subscription
				// list
				if (isDeleteAction) {
					// Defaults to the sji parameter and is replaced by the job id of the first
					// current subscription whose user and dict id match, ignoring case.
					String rsvJobId = schJobId;
					for (Iterator<KMReportSubscriptionValue> it = curList
							.iterator(); it.hasNext();) {
						KMReportSubscriptionValue delrsv = it.next();
						String reportDictId = delrsv.getReportDictId();
						String uId = delrsv.getUserId();
						if (uId != null && uId.equalsIgnoreCase(userId) &&
								reportDictId != null && reportDictId.equalsIgnoreCase(rdId)) {
							rsvJobId = delrsv.getSchJobId();
							break;
						}
					}

					rsv.setSchJobId(rsvJobId);
				}

				rsvList.add(rsv);
			}
		}
		return rsvList;
	}

	/**
	 * getAllReportInfo
	 * 
	 * @return
	 */
	public String getAllReportInfo() {
		GroupReportTreeBean rtBean = (GroupReportTreeBean) TreeBackingBean.getBeanInstance("groupReportTreeBean");
		// Returns an empty string when no group report tree bean exists.
		if (rtBean == null)
			return "";

		return rtBean.getAllReportInfo();
	}

	/**
	 * setAllReportInfo
	 * 
	 * @param reportInfo
	 */
	public void setAllReportInfo(String reportInfo) {

	}

	/**
	 * getOtherReportInfo
	 * 
	 * @return
	 */
	public String getOtherReportInfo() {
		GroupReportTreeBean rtBean = (GroupReportTreeBean) TreeBackingBean.getBeanInstance("groupReportTreeBean");
		if (rtBean == null)
			return "";

		// Asks the tree for the report info of its currently selected node.
		return rtBean.getAllReportInfo(rtBean.getCurNodeId());
	}

	/**
	 * setOtherReportInfo
	 * 
	 * @param reportInfo
	 */
	public void setOtherReportInfo(String reportInfo) {

	}

	/**
	 * parseParam
	 * 
	 * @param param
	 * @param id
	 * @return
	 */
	String parseParam(String param, String id) {

		// Returns the value of the first token that starts with "id=", or null if there is none;
		// parseParam("act=del;gid=5;", "gid") gives "5".
		StringTokenizer st = new StringTokenizer(param, ";");
		while (st.hasMoreTokens()) {
			String token = st.nextToken();
			String s = id + "=";
			if (token.startsWith(s))
				return token.substring(s.length());
		}

		return null;
	}
	
	/**
	 * Stores the pairs used by setDeleteReport; getRdi returns "" whatever was set.
	 */
	public void setRdi(String rdi)
	{
		this.rdi = rdi;
	}
	
	public String getRdi()
	{
		return "";
	}
	/**
	 * Splits on ',' and then each entry on '$'; an entry without exactly one '$' leaves both cells
	 * null, so "r1$5,r2" gives [["r1","5"],[null,null]].
	 */
	private String[][] getRdiArr()
	{		
		if (rdi==null || rdi.trim().isEmpty())
			return null;
		String[] arr1 = rdi.split("[,]");
		String[][] result = new String[arr1.length][2];
		for (int i = 0 ; i < arr1.length; i++)
		{
			String[] arr2 = arr1[i].split("\\$");
			if (arr2.length==2)
			{
				result[i][0] = arr2[0];
				result[i][1] = arr2[1];
			}
		}
		
		// A value such as "," splits to no entries and returns null.
		if (result.length==0)
			return null;
		
		return result;
	}
	
	public void setDeleteReport(String reportId) {
		LOG.info("setDeleteReport: " + reportId);
		// A null or blank id does nothing.
		if (reportId == null || reportId.trim().isEmpty())
			return;

		GroupReportTreeBean rtBean = (GroupReportTreeBean) TreeBackingBean.getBeanInstance("groupReportTreeBean");
		if (rtBean == null) {
			LOG.error("setDeleteReport: GroupReportTreeBean is NULL");
			return;
		}

		try {
			// Locks the tree bean so that the selection set here is the one getReportInfo reads,
			// as far as other code also locks this bean.
			synchronized (rtBean) {
				rtBean.setCurNodeId(reportId);

				// getReportInfo fills in email information for the selected node
				String reportInfo = this.getReportInfo();

				String action = "act=del;";
				String key = "rdi={";
				// When setRdi supplied pairs, rdi={...} keeps only the entries that match a pair,
				// each tagged with its group. "rdi={r1:pdf,r2:csv}" with rdi "r2:csv$9" becomes
				// "rdi={r2:csv$9}", and with no match the list is left unchanged.
				String[][] rdiArr2 = getRdiArr();
				if (rdiArr2!=null)
				{
					int rdiPos1 = reportInfo.indexOf(key);
					int rdiPos2 = reportInfo.indexOf("}",rdiPos1);				
					String[] rdiArr1 = reportInfo.substring(rdiPos1+key.length(),rdiPos2).split("[,]");
					String newRdi="";
					boolean first = true;
					for ( int i = 0 ; i < rdiArr1.length; i++ )
					{
						for (int j = 0;j< rdiArr2.length; j++)
						{
							if (rdiArr1[i].equals(rdiArr2[j][0]))
							{
								newRdi += (first ? "" :",")+rdiArr2[j][0] + "$" +rdiArr2[j][1];
								first = false;
							}
						}
					}	
					if (!newRdi.isEmpty())
						reportInfo = reportInfo.substring(0,rdiPos1+key.length()) + newRdi+reportInfo.substring(rdiPos2);
				}
					
				

				// Putting act=del first means parseParam finds this action before any act in the
				// tree's info.
				reportInfo = action + reportInfo;

				// The request action becomes del, so createReportSubscriptionValueList applies the
				// $group suffixes.
				this.setReportInfo(reportInfo);
			}
		} catch (Exception e) {
			LOG.error("setDeleteReport: " + e.getMessage(), e);
			showError("The report subscription could not be deleted.", e);
		}
	}

	// a subscription that could not be stored is shown on the page
	private static void showError(String summary, Exception e) {
		// Adds a page-wide error message (null client id) with the summary and the exception text
		// as detail.
		FacesContext.getCurrentInstance().addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR, summary, String.valueOf(e)));
	}

	/**
	 * not implemented
	 * 
	 * @return
	 */
	public String getDeleteReport() {
		return "";
	}

	/**
	 * parseRecipientInfo
	 * 
	 * @param key
	 * @return
	 */
	public String parseRecipientInfo(String key) {
		// Removes the first and last characters of rcp (the braces) and splits on ','. An empty
		// key returns the first entry; otherwise it returns the first entry containing the key.
		if (reportInfo.length() == 0)
			return "";

		String rcp = this.parseParam(reportInfo, "rcp");
		if (rcp == null)
			return "";

		rcp = rcp.substring(1, rcp.length() - 1);
		String[] rcpArr = rcp.split(",");
		if (key.length() == 0)
			return rcpArr[0];

		for (int i = 0; i < rcpArr.length; i++) {
			if (rcpArr[i].indexOf(key) >= 0)
				return rcpArr[i];
		}

		return "";
	}

	/**
	 * getFormat
	 * @return
	 */
	public String getFormat()
	{
		if (reportInfo.length() == 0)
			return "";

		String rdiValue = this.parseParam(reportInfo, "rdi");
		if (rdiValue == null)
			return "";

		// After the braces are removed, the part after ':' is returned only when there is exactly
		// one ':'; "{r1:pdf}" gives "pdf", while "{r1:pdf,r2:csv}" gives "".
		rdiValue = rdiValue.substring(1, rdiValue.length() - 1);
		String[] rdiArr = rdiValue.split(":");
		if (rdiArr.length == 2)
			return rdiArr[1];
		else
			return "";
	}
	
	/**
	 * getExistingValue
	 * @return
	 */
	public String getExistingValue()
	{
		if (reportInfo.length() == 0)
			return "";

		String rdiValue = this.parseParam(reportInfo, "rdi");
		if (rdiValue == null)
			return "";

		// Same parsing as getFormat, but returns the part before ':'; "{r1:pdf}" gives "r1".
		rdiValue = rdiValue.substring(1, rdiValue.length() - 1);
		String[] rdiArr = rdiValue.split(":");
		if (rdiArr.length == 2)
			return rdiArr[0];
		else
			return "";
	}
	
	public String getRecipient() {
		// Display name of the first recipient.
		return parseRecipientName("");
	}
	
	public String getEmail1() {
		return email1;
	}
	
	public String getEmail2() {
		return email2;
	}
	
	public String getPager() {
		return pager;
	}

	/**
	 * Delegates to the static SubscriptionLocalizeBean lookup.
	 */
	public String getLocalizedLabel(String value)
	{
		SubscriptionLocalizeBean subLocBean = new SubscriptionLocalizeBean();		
		return SubscriptionLocalizeBean.getLocalizedString(value);
	} 

	/**
	 * Returns the display name of the recipient matching the key,
	 * or of the first recipient if the key is empty.
	 */
	public String parseRecipientName(String key) {
		// Maps the matching id to a display name through idNameMapR, and falls back to the raw id
		// when the map is absent or has no entry.
		if (reportInfo.length() == 0)
			return "";

		String name = "";
		String rcp = this.parseParam(reportInfo, "rcp");
		if (rcp == null)
			return "";

		rcp = rcp.substring(1, rcp.length() - 1);
		String[] rcpArr = rcp.split(",");
		if (key.length() == 0) {
			name = rcpArr[0];
			
			if (AddGroupReportRecipientTreeBean.idNameMapR != null) {
				name = (String) AddGroupReportRecipientTreeBean.idNameMapR
				.get(name);
			}
			if (name == null)
				name = rcpArr[0];

			return name;
		}
		
		for (int i = 0; i < rcpArr.length; i++) {
			if (rcpArr[i].indexOf(key) >= 0) {
				name = rcpArr[i];

				if (AddGroupReportRecipientTreeBean.idNameMapR != null) {
					name = (String) AddGroupReportRecipientTreeBean.idNameMapR
					.get(name);
				}
				if (name == null)
					name = rcpArr[i];

				return name;
			}
		}

		return "";
	}
	/**
	 * Returns the report template id for the given template name.
	 */
	public String getTemplId(String templName) {
		// First looks for an exact name among all report dicts, then compares the name against
		// four localized bundle names, each mapped to a fixed id.
		String tempId = "";
		String localizedName1 = null;
		String localizedName2 = null;
		String localizedName3 = null;
		String localizedName4 = null;

		try {
			Collection<?> rdvList = DelegateManager
			.getNpdmReportingManager().getAllReportDicts();
			Iterator<?> it = rdvList.iterator();
			while (it.hasNext()) {
				NpdmReportDictValue rdv = (NpdmReportDictValue) it.next();
				if( rdv.getName().equals(templName) ){
					tempId = rdv.getId();
					
					break;
				}
			}
		} catch (Exception ex) {
			LOG.error("getTemplId: " + ex.getMessage(),
					ex);
		}

		// The fallback runs when the search found no match or failed; a name that matches none of
		// the four leaves "".
		if (tempId == "") {
			localizedName1 = LocalizeString.getString(SubscriptionLocalizeBean.BUNDLE_REPORT, "usage_totalss", null);
			localizedName2 = LocalizeString.getString(SubscriptionLocalizeBean.BUNDLE_REPORT, "error_totals", null);
			localizedName3 = LocalizeString.getString(SubscriptionLocalizeBean.BUNDLE_REPORT, "error_rates", null);
			localizedName4 = LocalizeString.getString(SubscriptionLocalizeBean.BUNDLE_REPORT, "device_prop", null);			

			if (localizedName1 != null && localizedName1.equals(templName))
				tempId = "NPDM.report.usage_totals_last_1_month";

			else if (localizedName2 != null && localizedName2.equals(templName))
				tempId = "NPDM.report.error_totals_last_1_month";

			else if (localizedName3 != null && localizedName3.equals(templName))
				tempId = "NPDM.report.error_rates_last_12_months";

			else if (localizedName4 != null && localizedName4.equals(templName))
				tempId = "NPDM.report.inventory";
		}

		return tempId;
	}
	
	/**
	 * Returns the request locale, or the default locale if none is set.
	 */
	private Locale getLocale(){
		
		// Needs a current FacesContext, since sortByReportName calls this during each template or
		// format request.
		FacesContext context = FacesContext.getCurrentInstance();
		Locale locale = context.getExternalContext().getRequestLocale();
		
		if (locale == null)
			locale = Locale.getDefault();
		
		return locale;
	}
}
