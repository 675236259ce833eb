/*
 * Builds report requests for the BIRT report engine (located through the birt.engine.home system
 * property), hands them off with ReportRequestValue.deployRequest, then learns the outcome by
 * polling the destination directory once a second for a status.txt or fail.txt marker file. The
 * job-driven generateReports derives the design from getReportDesign and the parameters from
 * getParams, while the manual one takes both from the caller, creates its own result directory
 * and, after success, polls the result URL over HTTP through actionGET until it answers 200. Both
 * waits are bounded by MAX_WAIT_CYCLE one-second cycles. The manual path also starts a background
 * thread that uses the singleton to run deleteOldReports, removing result entries older than
 * REPORT_OLD_PERIOD minutes.
 */
package com.galmerio.netadmin.device.reporting.interfaces;

import com.galmerio.netadmin.framework.core.NetAdmin;
import com.galmerio.netadmin.framework.reporting.interfaces.ReportRequestValue;
import com.galmerio.netadmin.framework.reporting.main.ReportEngine;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Locale;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class NpdmReportEngine {
    private static final Log LOG = LogFactory.getLog(NpdmReportEngine.class.
                                         getSimpleName());
    /**
     * Lazily created shared instance used by the cleanup thread; the constructor is public, so
     * other instances can still be created directly.
     */
    private static NpdmReportEngine instance = null;
    /**
     * Converted to milliseconds in deleteOldReports as 20 * 60 * 1000 = 1,200,000, which fits in
     * an int.
     */
    private final int REPORT_OLD_PERIOD = 20; //20min

    public NpdmReportEngine() {
    }

    /**
     * Synchronized on the class so two first callers cannot both see null and create separate
     * instances.
     */
    public synchronized static NpdmReportEngine getInstance() throws Exception {
        if (instance == null) {
            instance = new NpdmReportEngine();
        }
        return instance;
    }

    /**
     * Each unit is one Thread.sleep(1000) cycle, counted by the local waitTime in both
     * generateReports methods.
     */
    private final int MAX_WAIT_CYCLE = 300; // 5 min

    /**
     * Type 5 and any unknown code, for example 0 or 9, both map to the device properties design;
     * the name is resolved under birt/ReportEngine/report in the NetAdmin home.
     */
    public static String getReportDesign(int type) {
        switch (type) {
        case 1:
            return "NPDM_TotalUsage.rptdesign";
        case 2:
            return "DeviceCounterUsage.rptdesign";
        case 3:
            return "NPDM_TotalError.rptdesign";
        case 4:
            return "NPDM_ErrorRate.rptdesign";
        case 5:
            return "NPDM_DeviceProperties.rptdesign";
        default:
            return "NPDM_DeviceProperties.rptdesign";
        }
    }

    /**
     * Returns the listing of destDir on success; a timeout or a fail.txt marker raises
     * NpdmReportingException, and any other exception is wrapped in one.
     */
    public File[] generateReports(NpdmReportDictValue rdVal,
                                  String resultFileName, String format,
                                  Locale locale, String moGroupId,
                                  String destDir) throws Exception {
        LOG.info("generateReports: from job: " + rdVal.getId() + ", locale: " +
                 locale.toString());
        String netAdminHome = NetAdmin.getString("home");
        // This is a JVM-wide property, so it is reset on every call and seen by every thread.
        System.setProperty("birt.engine.home",
                           netAdminHome + "/birt/ReportEngine");
        ReportRequestValue request = new ReportRequestValue();
        request.setId(rdVal.getId());
        request.setName(resultFileName);
        request.setLocale(locale.toString());
        request.setFormat(format);
        request.setDestDir(destDir);
        String designPath =
            netAdminHome + "/birt/ReportEngine/report/" + getReportDesign(rdVal.getType());
        request.setDesignPath(new File(designPath).getAbsolutePath());
        request.setParams(getParams(resultFileName, rdVal, moGroupId,
                                    locale.toString()));
        // The request is only handed off here; its result is observed solely through the marker
        // files below, which is why the polling loop follows.
        ReportRequestValue.deployRequest(request);
        try {
            File status = new File(destDir + File.separator + "status.txt");
            File failStatus = new File(destDir + File.separator + "fail.txt");
            long waitTime = 0;
            // Polls once a second until one of the two marker files appears. MAX_WAIT_CYCLE counts
            // seconds, so 300 gives about 5 minutes.
            while (!status.exists() && !failStatus.exists() &&
                   waitTime < MAX_WAIT_CYCLE) {
                Thread.sleep(1000);
                waitTime++;
            }
            if (waitTime >= MAX_WAIT_CYCLE) {
                throw new NpdmReportingException("NpdmReportEngine waited timeout for report generation results...");
            } else {
                // status.txt means success; it is deleted before listing so it does not appear
                // among the returned files.
                if (status.exists()) {
                    status.delete();
                    return (new File(destDir)).listFiles();
                } else {
                    throw new NpdmReportingException("Error happened while generating report... Please see detail at " +
                                                     failStatus.getAbsolutePath());
                }
            }
        } catch (Exception ex) {
            // Our own exceptions pass through unchanged so their specific messages survive;
            // anything else, such as an InterruptedException from the sleep, is wrapped.
            if (ex instanceof NpdmReportingException) {
                throw ex;
            } else {
                throw new NpdmReportingException("NpdmReportEngine failed to check report generation results...",
                                                 ex);
            }
        }
    }

    public static HashMap getParams(String resultFileName,
                                    NpdmReportDictValue rdVal,
                                    String moGroupId, String locale) {
        HashMap map = new HashMap();
        // all parameter names must be equal to parameter names defined in design file
        String deviceIdIds = rdVal.getSelectedDeviceIdStr();
        String devicePropIds = rdVal.getSelectedPropertiesStr();
        // Rank codes 1, 2 and 3 become "0", "1" and "2" (rank 2 gives "1"); any other rank keeps
        // "0".
        String rank = "0";
        switch (rdVal.getRank()) {
        case 1:
            rank = "0";
            break;
        case 2:
            rank = "1";
            break;
        case 3:
            rank = "2";
            break;
        }

        String rankNameKey = "total_pages";
        // For counter usage reports the key is the first ";"-separated counter id, so "219;305"
        // gives "219". Because split always returns at least one element for a non-null string, an
        // empty counter string replaces the "219" default with "".
        if (rdVal.getType() == 2) {
            rankNameKey = "219";
            String[] cntArr = rdVal.getSelectedDeviceCounterIdStr().split(";");
            if (cntArr != null && cntArr.length > 0) {
                rankNameKey = cntArr[0];
            }
        } else {
            // Other report types pick the name key from the rank; an unmatched rank keeps
            // "total_pages".
            switch (rdVal.getRank()) {
            case 1:
                rankNameKey = "monochrome";
                break;
            case 2:
                rankNameKey = "color";
                break;
            case 3:
                rankNameKey = "total_pages";
                break;
            }
        }
        // selected errors bit mask -> ";"-delimited error name keys
        String errors = "";
        // Names are appended in the order of these checks, not in bit order: a mask of 0x1A (8,
        // 0x10 and 2) gives "paper_jam;cover_open;add_toner". Bits not tested here are ignored.
        if ((rdVal.getSelectedErrors() & 8L) !=
            0) {
            // The separator is added only when something is already present, so the list never
            // starts with ";".
            errors += (errors.length() > 0 ? ";" : "") + "paper_jam";
        }
        if ((rdVal.getSelectedErrors() & 0x10L) !=
            0) {
            errors += (errors.length() > 0 ? ";" : "") + "cover_open";
        }
        if ((rdVal.getSelectedErrors() &
             0x80L) != 0) {
            errors += (errors.length() > 0 ? ";" : "") + "not_connected";
        }
        if ((rdVal.getSelectedErrors() &
             0x40L) != 0) {
            errors += (errors.length() > 0 ? ";" : "") + "needs_attention";
        }
        if ((rdVal.getSelectedErrors() & 0x20L) !=
            0) {
            errors += (errors.length() > 0 ? ";" : "") + "off_line";
        }
        if ((rdVal.getSelectedErrors() & 1L) !=
            0) {
            errors += (errors.length() > 0 ? ";" : "") + "add_paper";
        }
        if ((rdVal.getSelectedErrors() & 2L) !=
            0) {
            errors += (errors.length() > 0 ? ";" : "") + "add_toner";
        }
        if ((rdVal.getSelectedErrors() & 4L) !=
            0) {
            errors += (errors.length() > 0 ? ";" : "") + "add_staples";
        }
        if ((rdVal.getSelectedErrors() & 0x100L) !=
            0) {
            errors += (errors.length() > 0 ? ";" : "") + "low_paper";
        }
        if ((rdVal.getSelectedErrors() & 0x200L) !=
            0) {
            errors += (errors.length() > 0 ? ";" : "") + "low_toner";
        }
        long sort = rdVal.getSort();
        LOG.info("getParams: sort: " + sort);
        String sortBy = "";
        // The sort value is a report id looked up as a Property; when no property matches, sortBy
        // stays empty.
        Property property = Property.getByReportId(sort);
        if (property != null) {
            sortBy = String.valueOf(property.getId());
        }
        // Turned into a string here and parsed back into an Integer when put in the map, so the
        // map holds the same number as rdVal.getRange().
        String range = String.valueOf(rdVal.getRange());
        String rangeType = "";
        // Increment code 5 and any unlisted code leave rangeType empty.
        switch (rdVal.getIncrement()) {
        case 1:
            rangeType = "days";
            break;
        case 2:
            rangeType = "weeks";
            break;
        case 3:
            rangeType = "months";
            break;
        case 4:
            rangeType = "years";
            break;
        case 6:
            rangeType = "quarters";
            break;
        }
        // These four parameters are fixed and do not depend on rdVal.
        String subTotalType = "none";
        Integer subTotal = new Integer(1);
        String endDate = "01-01-2004";
        String reportFormat = rdVal.getFormat();
        map.put("deviceIdIds", deviceIdIds);
        String deviceCounterIds = rdVal.getSelectedDeviceCounterIdStr();
        map.put("deviceCounterIds", deviceCounterIds);
        map.put("devicePropIds", devicePropIds);
        map.put("rankBy", rank); // rank by <int> 0-monochrome 1-color 2-colrmode/ All counters in list
        map.put("rankByNameKey", rankNameKey);
        map.put("errors", errors); // error list delimeted by ";" <String> errorName[;errorName]
        // The same ";"-delimited error list is sent under both parameter names.
        map.put("errorsNamesKeys", errors);
        map.put("sortBy", sortBy);
        map.put("range", new Integer(range));
        map.put("rangeType", rangeType);
        map.put("subTotalType", subTotalType);
        map.put("subTotal", subTotal);
        map.put("endDate", endDate);
        map.put("reportFormat", reportFormat);
        map.put("rptLocale", locale);
        map.put("moGroupId", moGroupId);
        map.put("rptName", resultFileName);
        return map;
    }


    /**
     * Manual path: the caller supplies the parameter map and design file name, and resultFileFull
     * is the URL path later requested from the local HTTP server.
     */
    public File[] generateReports(HashMap params, String designFileName,
                                  String format,
                                  String resultUniqueDirName,
                                  String resultFileName, Locale locale,
                                  String resultFileFull, String reportDictId) throws Exception {
        LOG.info("generateReports: manually: " + reportDictId + ", locale: " + locale.toString());
        String netAdminHome = NetAdmin.getString("home");
        System.setProperty("birt.engine.home",
                           netAdminHome + "/birt/ReportEngine");
        // mkdir creates only the last directory level, and its result is not checked, so a failure
        // surfaces later as missing marker files or a timeout.
        String destDir =
            NetAdmin.getString("war_deployment_dir") + "/birt/report_result/" +
            resultUniqueDirName;
        File destDirFile = new File(destDir);
        if (!destDirFile.exists()) {
            destDirFile.mkdir();
        }
        String designPath =
            netAdminHome + "/birt/ReportEngine/report/" + designFileName;

        // All steps sit inside this try, so every failure, including the timeout and the fail.txt
        // case, reaches the caller wrapped in the generic "failed to check" exception with the
        // original as its cause.
        ReportRequestValue request = null;
        try {
            request = new ReportRequestValue();
            request.setId(reportDictId);
            request.setName(resultFileName);
            request.setLocale(locale.toString());
            request.setFormat(format);
            request.setDestDir(destDir);
            request.setDesignPath(new File(designPath).getAbsolutePath());
            request.setParams(params);
            ReportRequestValue.deployRequest(request);
            File status = new File(destDir + File.separator + "status.txt");
            File failStatus = new File(destDir + File.separator + "fail.txt");
            long waitTime = 0;
            while (!status.exists() && !failStatus.exists() &&
                   waitTime < MAX_WAIT_CYCLE) {
                Thread.sleep(1000);
                waitTime++;
            }
            // The counter, not the file check, decides a timeout here, just as in the job-driven
            // method.
            if (waitTime >= MAX_WAIT_CYCLE) {
                throw new Exception("ReportEngine waited timeout for report generation results...");
            } else {
                if (status.exists()) {
                    status.delete();
                    // action GET to resultFileFull
                    int state = -1;
                    // This second wait shares the waitTime budget already used waiting for
                    // status.txt, so the whole call stays within about MAX_WAIT_CYCLE seconds. If
                    // the GET never answers 200 in that remaining time, the directory listing is
                    // still returned.
                    while (waitTime < MAX_WAIT_CYCLE) {
                        // Each non-200 answer costs one second of the shared budget; if status.txt
                        // appeared after 250 cycles, at most about 50 GET attempts remain.
                        state = actionGET(resultFileFull);
                        if (state == 200) {
                            break;
                        } else {
                            LOG.info("generateReports 298: waitTime: " + waitTime + " state: " + state);
                            Thread.sleep(1000);
                            waitTime++;
                        }
                    }
                    return (new File(destDir)).listFiles();
                } else {
                    throw new Exception("Error happened while generating report... Please see detail at " +
                                        failStatus.getAbsolutePath());
                }
            }
        } catch (Exception ex) {
            throw new Exception("ReportEngine failed to check report generation results...",
                                ex);
        } finally {
            // Started from finally, so cleanup runs after every manual call, whether it succeeded,
            // failed or timed out; errors are only logged, never thrown to the caller.
            Thread tr = new Thread(new Runnable() {
                    public void run() {
                        try {
                            NpdmReportEngine.getInstance().
                                    deleteOldReports();
                        } catch (Exception e) {
                            LOG.error("generateReports 298: deleteOldReports: " +
                                      e.getMessage(), e);
                        }
                    }
                });
            tr.start();
        }
    }

    /**
     * Looks only at the direct entries of report_result and removes each file or directory last
     * modified more than 20 minutes ago. That cutoff is now minus 1,200,000 ms, and
     * ReportEngine.deleteDir does the removal.
     */
    public void deleteOldReports() {
        String reportDestDirPath =
            NetAdmin.getString("war_deployment_dir") +
            "/birt/report_result";

        File reportDestDir = new File(reportDestDirPath);
        if (reportDestDir.exists()) {
            File[] allReportFiles = reportDestDir.listFiles();
            for (int i = 0; i < allReportFiles.length; i++) {
                File reportFile = allReportFiles[i];
                if (reportFile.lastModified() <
                    System.currentTimeMillis() -
                    REPORT_OLD_PERIOD * 60 * 1000) {
                    ReportEngine.deleteDir(reportFile);
                }
            }
        }
    }

    /**
     * Requests the given path from localhost on the NetAdmin HTTP port and returns the response
     * code, or -1 when any exception occurs, such as a refused connection; the caller treats both
     * -1 and non-200 codes as not yet ready.
     */
    private int actionGET(String file) {
        int status = -1;
        HttpURLConnection conn = null;
        try {
            URL url =
                new URL("http", "localhost", NetAdmin.getPortHTTP(), file);
            conn = (HttpURLConnection)url.openConnection();
            conn.setRequestMethod("GET");
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setUseCaches(false);
            status = conn.getResponseCode();
        } catch (Exception e) {
            LOG.error("actionGET: " + e.getMessage());
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return status;
    }

}
