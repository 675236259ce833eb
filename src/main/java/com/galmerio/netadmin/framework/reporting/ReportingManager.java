/*
 * Manages report definitions (dictionaries), user subscriptions that run as scheduled jobs, and
 * email delivery of generated report files. Definitions are saved through the report delegate with
 * each parameter flattened to a string value plus its class name, and are rebuilt into typed
 * values when read back. A subscription loads a definition, schedules a job of the definition's
 * stored class with the parameters as job data, then saves one subscription row per user that
 * points at that job; reading subscriptions groups those rows back by job. Sending looks up the
 * emails subscribed to a definition and job and mails the files with translated text fetched from
 * a localization URL and cached in memory. The setters must supply the delegates, scheduler and
 * email sender before these operations run.
 */
package com.galmerio.netadmin.framework.reporting;

import com.galmerio.netadmin.framework.admin.delegates.AdminManagerDelegate;
import com.galmerio.netadmin.framework.core.NetAdmin;
import com.galmerio.netadmin.framework.delegate.FrameworkDelegate;
import com.galmerio.netadmin.framework.mail.EmailSender;
import com.galmerio.netadmin.framework.model.Module;
import com.galmerio.netadmin.framework.model.Report;
import com.galmerio.netadmin.framework.model.ReportDict;
import com.galmerio.netadmin.framework.model.ReportFile;
import com.galmerio.netadmin.framework.model.ReportParam;
import com.galmerio.netadmin.framework.model.ReportParamKey;
import com.galmerio.netadmin.framework.model.ReportSubscription;
import com.galmerio.netadmin.framework.model.ScheduleJob;
import com.galmerio.netadmin.framework.model.User;
import com.galmerio.netadmin.framework.reporting.delegate.ReportDelegate;
import com.galmerio.netadmin.framework.reporting.delegate.ReportDelegateException;
import com.galmerio.netadmin.framework.reporting.interfaces.IMessageGenerator;
import com.galmerio.netadmin.framework.reporting.interfaces.IReportingManager;
import com.galmerio.netadmin.framework.reporting.interfaces.KMReport;
import com.galmerio.netadmin.framework.reporting.interfaces.KMReportDetail;
import com.galmerio.netadmin.framework.reporting.interfaces.KMReportDictValue;
import com.galmerio.netadmin.framework.reporting.interfaces.KMReportException;
import com.galmerio.netadmin.framework.reporting.interfaces.KMReportSubscriptionValue;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMScheduleValue;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMScheduler;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ReportingManager implements IReportingManager {

    /**
     * In-memory cache of translated strings, keyed by the normalized key built in the private
     * getTranslation; it is filled lazily and never cleared, so a translation fetched once is
     * reused for the life of this instance.
     */
    private HashMap transMap = new HashMap();
    /**
     * Framework Delegate
     */
    private FrameworkDelegate frameworkDelegate;

    /**
     * Admin Manager Delegate
     */
    private AdminManagerDelegate adminManagerDelegate;

    /**
     * Report Delegate
     */
    private ReportDelegate reportDelegate;

    /**
     * Scheduler
     */
    private KMScheduler scheduler;

    /**
     * Email Sender
     */
    private EmailSender emailSender;

    private static final Log LOG = LogFactory.getLog(ReportingManager.class);

    /**
     * Collaborators are injected through these setters; the operations below dereference them
     * without null checks, so each must be set before the method that uses it is called.
     */
    public void setFrameworkDelegate(FrameworkDelegate frameworkDelegate) {
        this.frameworkDelegate = frameworkDelegate;
    }

    public void setAdminManagerDelegate(AdminManagerDelegate adminManagerDelegate) {
        this.adminManagerDelegate = adminManagerDelegate;
    }

    public void setReportDelegate(ReportDelegate reportDelegate) {
        this.reportDelegate = reportDelegate;
    }

    public void setScheduler(KMScheduler scheduler) {
        this.scheduler = scheduler;
    }

    public void setEmailSender(EmailSender emailSender) {
        this.emailSender = emailSender;
    }

    /**
     * Packs the arguments into a value object and delegates to the private overload. Only the job
     * class name is stored, so that registerReportSubscription can later load it with
     * Class.forName; a null jobClass throws NullPointerException here, outside the wrapping try
     * block.
     */
    public void registerReportDict(String reportDictId, String reportModule,
            String reportName, String reportFormat, Map jobMap, Class jobClass) throws KMReportException {
        KMReportDictValue reportDict = new KMReportDictValue();
        reportDict.setReportDictId(reportDictId);
        reportDict.setReportModule(reportModule);
        reportDict.setReportName(reportName);
        reportDict.setReportClass(jobClass.getName());
        reportDict.setReportFormat(reportFormat);
        reportDict.setParamMap(jobMap);

        registerReportDict(reportDict);
    }

    /**
     * @see com.galmerio.netadmin.framework.reporting.interfaces.IReportingManager#unRegisterReportDict(String)
     */
    public void unRegisterReportDict(String reportDictId) throws KMReportException {
        try {

            // Fetch report subscriptions
            Collection reportSubs = reportDelegate.getReportSubscriptions(reportDictId);

            // The iterator walks the in-memory collection fetched above, so it still yields each
            // subscription's schedule job after the delete call below.
            Iterator ite = reportSubs.iterator();

            // Delete report subscriptions, then their scheduler jobs
            reportDelegate.deleteReportSubscriptions(reportSubs);
            while (ite.hasNext()) {
                ReportSubscription value = (ReportSubscription) ite.next();
                // Several subscription rows can share one job (one row per user), so the same job
                // id may be passed to deleteJob more than once.
                scheduler.deleteJob(value.getScheduleJob().getId());
            }

            // Remove report dictionary
            removeReportDict(reportDictId);

        } catch (Exception ex) {
            throw new KMReportException("Failed to unregister report dict "
                    + reportDictId, ex);
        }
    }

    /**
     * Converts the value object into a ReportDict entity whose module is resolved by id and whose
     * parameters become ReportParam rows, then saves it in one delegate call.
     */
    private void registerReportDict(KMReportDictValue reportDict) throws KMReportException {
        try {
            ReportDict value = new ReportDict();
            value.setId(reportDict.getReportDictId());
            value.setReportName(reportDict.getReportName());
            value.setReportClass(reportDict.getReportClass());
            Module module = frameworkDelegate.getModuleById(reportDict.getReportModule());
            value.setModule(module);
            value.setReportFormat(reportDict.getReportFormat());

            Set<ReportParam> params = new HashSet<ReportParam>();
            Map paramMap = reportDict.getParamMap();
            Set keys = paramMap.keySet();

            for (Object key : keys) {
                Object valueObj = paramMap.get(key);

                ReportParam paramValue = new ReportParam();
                // Keys may be plain names or ready-made ReportParamKey objects; a plain name
                // "period" becomes the key (reportDictId, "period"). A key of any other type
                // leaves the parameter's key unset.
                if (key instanceof String) {
                    ReportParamKey paramKey = new ReportParamKey(reportDict.getReportDictId(), (String)key);
                    paramValue.setKey(paramKey);
                } else if (key instanceof ReportParamKey) {
                    paramValue.setKey((ReportParamKey)key);
                }

                paramValue.setReportDict(value);
                // Each value is stored as text plus its class name so generateParamValue can
                // rebuild it; for example Integer 5 is stored as "5" with "java.lang.Integer". A
                // null value throws here and the error is wrapped below.
                paramValue.setValue(valueObj.toString());
                paramValue.setValueClass(valueObj.getClass().getName());
                params.add(paramValue);
            }

            value.setReportParams(params);

            reportDelegate.saveReportDict(value);

        } catch (Exception ex) {
            throw new KMReportException("Failed to register report dict "
                    + reportDict.getReportName(), ex);
        }
    }

    private void removeReportDict(String reportDictId) throws KMReportException {
        try {
            reportDelegate.deleteReportDict(reportDictId);
        } catch (Exception ex) {
            throw new KMReportException("Failed to remove report dict "
                    + reportDictId, ex);
        }
    }

    @SuppressWarnings("unchecked")
	public KMReportSubscriptionValue registerReportSubscription(String reportDictId,
            String[] userId, String moGroupId, int notificationMethod, 
            KMScheduleValue schedule, String reportFormat, boolean persistent) throws KMReportException {

        try {
            // The parameters saved at registration, each rebuilt to its typed value, become the
            // job data handed to the scheduler.
            ReportDict reportDictValue = reportDelegate.getReportDict(reportDictId);
            Collection params = reportDelegate.getReportParams(reportDictId);
            HashMap map = new HashMap();
            Iterator paramIte = params.iterator();
            while (paramIte.hasNext()) {
                ReportParam paramValue = (ReportParam) paramIte.next();
                // Keyed by the plain name: the scheduler's job data and the stored job parameters
                // take String keys, as the report jobs read them.
                map.put(paramValue.getKey().getParamKey(), generateParamValue(paramValue.getValue(), paramValue.getValueClass()));
            }

            // Values specific to this subscription are put after the stored parameters, so a
            // stored parameter with one of these names is overwritten.
            map.put("moGroupId", moGroupId);
            map.put("userIds", "");
            map.put("reportFormat", reportFormat);

            Class reportClass;
            try {
                // A class that cannot be loaded becomes a KMReportException without the cause,
                // which the dedicated catch below rethrows unwrapped.
                reportClass = Class.forName(reportDictValue.getReportClass());
            } catch (Exception ex) {
                throw new KMReportException("Couldn't load report class " + 
                        reportDictValue.getReportClass());
            }

            // The millisecond suffix separates successive subscriptions to one definition, for
            // example "cpuReport.1700000000000".
            String jobName = reportDictId + "." + System.currentTimeMillis();
            String schJobId = scheduler.scheduleReportJob(jobName, reportClass, map, schedule, persistent);

            KMReportSubscriptionValue reportSub = new KMReportSubscriptionValue();
            reportSub.setReportDictId(reportDictId);
            reportSub.setMoGroupId(moGroupId);
            // The user ids are joined into one comma-separated string here and split again by
            // generateReportSubList when the rows are built.
            reportSub.setUserId(generateUserIds(userId));
            reportSub.setSchJobId(schJobId);
            reportSub.setReportFormat(reportFormat);
            reportSub.setNotificationMethod(notificationMethod);
            // Saving happens only after the scheduler has returned a job id, since every stored
            // row references that job.
            saveReportSubscription(reportSub);

            return reportSub;
        } catch (KMReportException re) {
            // Rethrown as is so that report exceptions raised above are not wrapped a second time
            // by the generic catch.
            throw re;
        } catch (Exception ex) {
            throw new KMReportException("Failed to register report " + reportDictId, ex);
        }
    }

    /**
     * Joins the ids with commas and no spaces, for example {"u1", "u2", "u3"} gives "u1,u2,u3"; an
     * empty array gives an empty string.
     */
    private String generateUserIds(String[] userId) {
        String userIds = "";
        for (int i=0; i<userId.length; i++) {
            if (i == 0) {
                userIds = userId[i];
            } else {
                userIds = userIds + "," + userId[i];
            }
        }
        return userIds;
    }

    /**
     * Reverses the string form written at registration using the stored class name: "5" with
     * "java.lang.Integer" gives Integer 5. Any other class name returns the string unchanged; a
     * malformed number throws NumberFormatException, and the Boolean case yields false for any
     * text other than "true" ignoring case.
     */
    private Object generateParamValue(String value, String className) {
        if (className.equals(Boolean.class.getName())) {
            return new Boolean(value);
        } else if (className.equals(Integer.class.getName())) {
            return new Integer(value);
        } else if (className.equals(Long.class.getName())) {
            return new Long(value);
        } else if (className.equals(Float.class.getName())) {
            return new Float(value);
        } else if (className.equals(Double.class.getName())) {
            return new Double(value);
        } else {
            return value;
        }
    }

    @SuppressWarnings("unchecked")
	private void saveReportSubscription(KMReportSubscriptionValue reportSub)
        throws Exception {
        try {

            // Every per-user row built from the value is saved in one delegate call; failures are
            // rethrown as KMReportException.
            reportDelegate.saveReportSubscriptions(generateReportSubList(reportSub));
            
            return;
        } catch (Exception ex) {
            throw new KMReportException("Failed to save report subscriptions...", ex);
        }
    }

    /**
     * One subscription row for each of the comma-separated user ids of the value.
     */
    @SuppressWarnings("unchecked")
	private Vector generateReportSubList(KMReportSubscriptionValue reportSub) throws Exception {
        // Used both for saving and for deleting, so a value matched by removeReportSubscription
        // must carry the same comma-separated user ids it was saved with.
        Vector reportSubscriptions = new Vector();
        ReportDict reportDict = reportDelegate.getReportDict(reportSub.getReportDictId());
        // One ScheduleJob and one User per id carry only their ids, so these rows reference
        // existing records by id rather than describing them fully.
        ScheduleJob scheduleJob = new ScheduleJob();
        scheduleJob.setId(reportSub.getSchJobId());
        // "u1,u2" yields two rows, each holding the same dictionary, job, MO group, notification
        // method and format.
        for (String userId : reportSub.getUserId().split(",")) {
            User user = new User();
            user.setId(userId);
            ReportSubscription value = new ReportSubscription();
            value.setReportDict(reportDict);
            value.setScheduleJob(scheduleJob);
            value.setUser(user);
            value.setMoGroupId(reportSub.getMoGroupId());
            value.setNotificationMethod(reportSub.getNotificationMethod());
            value.setReportFormat(reportSub.getReportFormat());
            reportSubscriptions.addElement(value);
        }

        return reportSubscriptions;
    }

    public void removeReportSubscription(KMReportSubscriptionValue reportSubscription)
            throws KMReportException {        
        try {

            // Builds the same per-user rows as registration and hands them to the delegate for
            // deletion; any failure becomes a KMReportException.
            reportDelegate.deleteReportSubscriptions(generateReportSubList(reportSubscription));
            
        } catch (Exception ex) {
            throw new KMReportException("Failed to remove report subscriptions...",
                    ex);
        }
    }

    @SuppressWarnings("unchecked")
	public Collection getReportSubscription(String reportDictId) throws KMReportException {
        try {
            Collection values = reportDelegate.getReportSubscriptions(reportDictId);

            HashMap map = new HashMap();
            HashMap notiMap = new HashMap();
            HashMap moGroupMap = new HashMap();
            HashMap formatMap = new HashMap();

            Iterator ite = values.iterator();
            while (ite.hasNext()) {
                ReportSubscription value = (ReportSubscription) ite.next();
                Vector userIds;
                if (map.containsKey(value.getScheduleJob().getId())) {
                    userIds = (Vector)map.get(value.getScheduleJob().getId());
                } else {
                    userIds = new Vector();
                    map.put(value.getScheduleJob().getId(), userIds);
                }
                // A user repeated within one job is listed only once.
                if (!userIds.contains(value.getUser().getId())) {
                    userIds.addElement(value.getUser().getId());
                }
                // All users in one job get the same notification during registration
                notiMap.put(value.getScheduleJob().getId(), new Integer(value.getNotificationMethod().intValue()));
                // These per-job maps keep the value from the last row read for each job, which
                // matches every row when they were registered together.
                moGroupMap.put(value.getScheduleJob().getId(), value.getMoGroupId());
                formatMap.put(value.getScheduleJob().getId(), value.getReportFormat());
            }

            Vector subs = new Vector();
            // The result follows HashMap key order, so the order of the returned subscriptions is
            // not defined.
            Set keys = map.keySet();
            ite = keys.iterator();
            while (ite.hasNext()) {
                String schJobId = ite.next().toString();
                KMReportSubscriptionValue sub = new KMReportSubscriptionValue();
                sub.setReportDictId(reportDictId);
                sub.setSchJobId(schJobId);
                Integer notiMethod = (Integer)notiMap.get(schJobId);
                sub.setNotificationMethod(notiMethod);
                sub.setReportFormat(formatMap.get(schJobId).toString());
                sub.setMoGroupId(moGroupMap.get(schJobId).toString());

                Vector users = (Vector)map.get(schJobId);
                String[] userArray = new String[users.size()];
                for (int i=0; i<userArray.length; i++) {
                    userArray[i] = users.elementAt(i).toString();
                }
                sub.setUserId(generateUserIds(userArray));

                subs.addElement(sub);
            }
            return subs;
        } catch (Exception ex) {
            throw new KMReportException("Failed to get report subscriptions...", ex);
        }
    }

    @SuppressWarnings("unchecked")
	public void sendReports(KMReportDetail[] reportDetails, String schJobId, 
            IMessageGenerator msgGenerator) throws KMReportException {

        // An empty array returns without sending anything; otherwise the first detail alone
        // supplies the report name and dictionary id for the whole batch.
        if (reportDetails.length < 1) {
            return;
        }

        reportDetails[0].getNotLocalizedReportName();
        String localizedReportName = reportDetails[0].getLocalizedReportName();
        String reportDictId = reportDetails[0].getReportDictId();
        Report reportValue = new Report();
        ReportDict reportDict = null;
		try {
			reportDict = this.reportDelegate.getReportDict(reportDictId);
		} catch (ReportDelegateException e) {
			e.printStackTrace();
		}
        reportValue.setReportDict(reportDict);
        // The report id follows the same dictionary-id-plus-milliseconds pattern as job names.
        reportValue.setId(reportDictId + "." + System.currentTimeMillis());
        reportValue.setCreateTime(new Timestamp(System.currentTimeMillis()));

        Vector reportFiles = new Vector();
        String[] filePaths = new String[reportDetails.length];
        for (int i=0; i<reportDetails.length; i++) {
            ReportFile fileValue = new ReportFile();
            fileValue.setReport(reportValue);
            fileValue.setFile(reportDetails[i].getReportFile());
            fileValue.setFormat(reportDetails[i].getReportFormat());
            reportFiles.addElement(fileValue);
            // Each detail's file path becomes one email attachment, in array order.
            filePaths[i] = reportDetails[i].getReportFile();
        }

        String message;
        try {
            getReportDictById(reportDictId);

            // Recipients are those subscribed to this dictionary through this particular job; with
            // none, the method returns before composing or sending mail.
            Collection emails = reportDelegate.getSubscribedEmails(reportDictId, schJobId);

            if (emails.size() < 1) {
                return;
            }

            LOG.debug("Report send to " + emails);
            String[] emailArray = new String[emails.size()];

            Iterator ite = emails.iterator();
            int i = 0;
            while (ite.hasNext()) {
                emailArray[i] = ite.next().toString();
                i++;
            }
            // Each translated fragment is looked up once and then served from transMap on later
            // sends.
            message = getTranslation("report_email_1") + "\n" + localizedReportName + "\n\n" + getTranslation("report_email_2");

            // The extra translated sentence is added only when more than one file is attached.
            if (reportDetails.length > 1) {
                message = message + " " + getTranslation("report_email_html");
            }

            emailSender.sendEmail(emailArray, getTranslation("Report") + " "
                    + localizedReportName, message, filePaths);

        } catch (Exception ex) {
            throw new KMReportException("Failed to send out reports...", ex);
        }
    }

    /**
     * Normalizes the key by turning spaces into underscores and lowercasing, so "Report" and
     * "report" share one cache entry; on a miss it fetches the translation for the
     * "administration" module in the JVM default locale and caches the result.
     */
    private String getTranslation(String key) throws Exception {
        key = key.replace(' ', '_').toLowerCase();
        if (transMap.containsKey(key)) {
            return transMap.get(key).toString();
        } else {
            String result = getTranslation("administration", Locale.getDefault().toString(), key);
            transMap.put(key, result);
            return result;
        }
    }

    /**
     * Returns the "report" subdirectory of the configured home directory, for example home
     * "/opt/na" gives "/opt/na/report"; if the home directory does not exist it returns null.
     */
    public String getReportDest() throws KMReportException {
        String currentDest = NetAdmin.getString("home");
        File file = new File(currentDest);
        if (file.exists()) {
            return file.getAbsolutePath() + File.separator + "report";
        }
        return null;
    }

    public KMReport getReportById(String reportId) throws KMReportException {
        return null;
    }

    public Collection getReportByName(String reportName) throws KMReportException {
        return null;
    }

    /**
     * The returned parameter map is keyed by ReportParamKey, unlike the plain-name keys of the job
     * data built in registerReportSubscription.
     */
    public KMReportDictValue getReportDictById(String reportDictId)
            throws KMReportException {

        try {
            ReportDict value = reportDelegate.getReportDict(reportDictId);
            Collection params = reportDelegate.getReportParams(reportDictId);
            HashMap map = new HashMap();
            Iterator paramIte = params.iterator();
            while (paramIte.hasNext()) {
                ReportParam paramValue = (ReportParam) paramIte.next();
                map.put(paramValue.getKey(), generateParamValue(paramValue.getValue(), paramValue.getValueClass()));
            }

            return transformValue(value, map);
        } catch (Exception ex) {
            throw new KMReportException(
                    "Failed to get report dictionary by ID...", ex);
        }
    }

    @SuppressWarnings("unchecked")
	public Collection getReportDictsByModule(String moduleId)
            throws KMReportException {

        try {
            // Parameters are taken from each loaded dictionary entity rather than fetched
            // separately as in getReportDictById.
            Collection<ReportDict> reportDicts = reportDelegate.getReportDictsByModule(moduleId);
            ArrayList<KMReportDictValue> dicts = new ArrayList<KMReportDictValue>();

            for (ReportDict value : reportDicts) {
                Collection<ReportParam> params = value.getReportParams();
                HashMap<ReportParamKey, Object> map = new HashMap<ReportParamKey, Object>();
                for (ReportParam paramValue : params) {
                    map.put(paramValue.getKey(), generateParamValue(paramValue.getValue(), paramValue.getValueClass()));
                }

                dicts.add(transformValue(value, map));
            }

            return dicts;
        } catch (Exception ex) {
            throw new KMReportException(
                    "Failed to get report subscriptions by MO Group...", ex);
        }
    }

    /**
     * Requests the localization URL with cmd, module_id, language and key query parameters, reads
     * the UTF-8 response line by line, and returns it joined with newlines and trimmed. The
     * parameters are appended as given, without URL encoding.
     */
    public String getTranslation(String moduleId, String language, String key) throws Exception {
        try {
            StringBuffer fullUrl = new StringBuffer();
            fullUrl.append(NetAdmin.getLocalizeUrl());
            fullUrl.append("?cmd=translate&module_id=");
            fullUrl.append(moduleId);
            fullUrl.append("&language=");
            fullUrl.append(language);
            fullUrl.append("&key=");
            fullUrl.append(key);

            URL url = new URL(fullUrl.toString());
            BufferedReader reader = new BufferedReader(new InputStreamReader(url.openStream(), "UTF8"));
            StringBuffer sb = new StringBuffer();
            try {
                String line = reader.readLine();
                while (line != null) {
                    sb.append(line).append("\n");
                    line=reader.readLine();
                }
            } finally {
                // Closed in finally so the connection stream is released even when reading fails.
                reader.close();
            }
            return sb.toString().trim();
        } catch (Exception ex) {
            // Any failure, including a malformed URL or connection error, is rethrown as a plain
            // Exception whose message is prefixed with the method name.
            throw new Exception("getTranslation: " + ex.getMessage(), ex);
        }
    }

    /**
     * Copies the entity fields into the value type and stores the module by id only; an entity
     * without a module throws NullPointerException at the module lookup.
     */
    private KMReportDictValue transformValue(ReportDict value, Map<ReportParamKey, Object> map) {
        KMReportDictValue kmValue = new KMReportDictValue();
        kmValue.setReportDictId(value.getId());
        kmValue.setReportName(value.getReportName());
        kmValue.setReportModule(value.getModule().getId());
        kmValue.setReportClass(value.getReportClass());
        kmValue.setReportFormat(value.getReportFormat());
        kmValue.setParamMap(map);

        return kmValue;
    }
}
