package com.galmerio.netadmin.device.ui.bean;

import com.galmerio.netadmin.device.reporting.interfaces.NpdmReportEngine;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Random;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Collects report parameters and hands them to NpdmReportEngine. GenerateReportSource returns the
 * path the result is written to.
 */
public class ReportParams {

    private static final Log LOG = LogFactory.getLog("ReportParams");

    private static Random random = new Random();

    // generate random int in given range
    private static int generateRandom(int n) {
        // Returns 0 to n-1. n must be positive or nextInt throws IllegalArgumentException.
        return (Math.abs(random.nextInt(n)));
    }

    // a design name must be relative and must not step out of its folder
    private static void checkRelativeName(String name) {
        // A missing design name passes; only given names are checked.
        if (name == null) {
            return;
        }
        // A colon anywhere is rejected, which also covers drive-letter paths such as "C:x".
        if (new File(name).isAbsolute() || name.startsWith("/")
                || name.startsWith("\\") || name.indexOf(':') >= 0) {
            throw new IllegalArgumentException("Invalid report design: " + name);
        }
        // Splits on both slash and backslash so ".." is caught whichever separator is used. Only
        // whole segments count, so "a/../b" fails but "a..b" passes.
        String[] parts = name.split("[/\\\\]");
        for (int i = 0; i < parts.length; i++) {
            if ("..".equals(parts[i])) {
                throw new IllegalArgumentException("Invalid report design: " + name);
            }
        }
    }

    // a format is used as a file extension and must not contain separators
    private static void checkFormat(String fmt) {
        // A null format passes here and ends up in the result path as the extension "null".
        if (fmt != null && (fmt.indexOf('/') >= 0 || fmt.indexOf('\\') >= 0
                || fmt.indexOf(':') >= 0)) {
            throw new IllegalArgumentException("Invalid report format: " + fmt);
        }
    }

    // Storage for all possible report parameters. Some of them are not used.

    String reportDictId = null; // Report type dictionary ID.
    String reportDesigne = null; // report file name

    String reportType = null;
    String moGroupId = null;
    String deviceIdIds = null; // devices to be included into report
    String rankBy = null; // Rank by
    String rankByNameKey = null;
    String errors = null; // Report bean: selected error codes
    String errorsNamesKeys = null;
    String devicePropIds = null; // Report bean: selected properties
    String sortBy = null; // Sort by calculation
    String sortByDP = null; // sort direction for property screen
    String sortByLU = null; // sort direction for LastUpdated
    String rptLocale = null;

    int range = 0; // DetailReport bean; range for device readiness
    // reports.
    String rangeType = null; // DetailReport bean: range type for
    // device readiness reports.

    String subTotalType = null;
    int subTotal = 0;

    String endDate = null; // end Date value

    String format = null;
    String reportName = null; // name of report

    String deviceCounterIds = null;


    public String getReportName() {
        return reportName;
    }

    public void setReportName(String reportName) {
        this.reportName = reportName;
    }


    public String getReportDictId() {
        return reportDictId;
    }

    public void setReportDictId(String reportDictId) {
        this.reportDictId = reportDictId;
    }

    public String getReportDesigne() {
        return reportDesigne;
    }

    public void setReportDesigne(String reportDesigne) {
        this.reportDesigne = reportDesigne;
    }

    public String getReportType() {
        return reportType;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }

    public String getDeviceIdIds() {
        return deviceIdIds;
    }

    public void setDeviceIdIds(String deviceIdIds) {
        this.deviceIdIds = deviceIdIds;
    }

    public String getDevicePropIds() {
        return devicePropIds;
    }

    public void setDevicePropIds(String devicePropIds) {
        this.devicePropIds = devicePropIds;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getErrors() {
        return errors;
    }

    public void setErrors(String errors) {
        this.errors = errors;
    }

    public String getErrorsNamesKeys() {
        return errorsNamesKeys;
    }

    public void setErrorsNamesKeys(String errorsNamesKeys) {
        this.errorsNamesKeys = errorsNamesKeys;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getMoGroupId() {
        return moGroupId;
    }

    public void setMoGroupId(String moGroupId) {
        this.moGroupId = moGroupId;
    }

    public int getRange() {
        return range;
    }

    public void setRange(int range) {
        this.range = range;
    }

    public String getRangeType() {
        return rangeType;
    }

    public void setRangeType(String rangeType) {
        this.rangeType = rangeType;
    }

    public String getRankBy() {
        return rankBy;
    }

    public void setRankBy(String rankBy) {
        this.rankBy = rankBy;
    }

    public String getRankByNameKey() {
        return rankByNameKey;
    }

    public void setRankByNameKey(String rankByNameKey) {
        this.rankByNameKey = rankByNameKey;
    }

    public String getRptLocale() {
        return rptLocale;
    }

    public void setRptLocale(String rptLocale) {
        this.rptLocale = rptLocale;
    }

    public String getSortBy() {
        return sortBy;
    }

    public void setSortBy(String sortBy) {
        this.sortBy = sortBy;
    }

    public String getSortByDP() {
        return sortByDP;
    }

    public void setSortByDP(String sortBy) {
        this.sortByDP = sortBy;
    }

    public String getSortByLU() {
        return sortByLU;
    }

    public void setSortByLU(String sortBy) {
        this.sortByLU = sortBy;
    }

    public int getSubTotal() {
        return subTotal;
    }

    public void setSubTotal(int subTotal) {
        this.subTotal = subTotal;
    }

    public String getSubTotalType() {
        return subTotalType;
    }

    public void setSubTotalType(String subTotalType) {
        this.subTotalType = subTotalType;
    }

    public String getDeviceCounterIds() {
        return deviceCounterIds;
    }

    public void setDeviceCounterIds(String deviceCounterIds) {
        this.deviceCounterIds = deviceCounterIds;
    }

    /**
     * SimpleDateFormat is not thread-safe, so each instance keeps its own rather than sharing a
     * static one.
     */
    protected final SimpleDateFormat dateFormat = new SimpleDateFormat("MMddyy");

    /**
     * Returns "" if validation, path building or the engine itself fails. Exceptions are logged,
     * never rethrown.
     */
    public String GenerateReportSource() {

    	String resultFileFull = "";

        // All params are passed to the engine through params HashMap.
        HashMap params = new HashMap();

        try {
            // Both checks run before any path or map entry is built, so a rejected value leaves
            // nothing generated.
            checkFormat(format);
            checkRelativeName(reportDesigne);
            LOG.info("GenerateReportSource: rptLocale: " + rptLocale);
            // A null rptLocale makes the Locale constructor throw NullPointerException, which ends
            // in the catch and an empty result.
            Locale rptxLocale = new Locale(rptLocale);
            LOG.info("GenerateReportSource: rptxLocale: " + rptxLocale);
            params.put("rptLocale", rptxLocale.toString());
            params.put("deviceIdIds", deviceIdIds);
            params.put("devicePropIds", devicePropIds);
            params.put("deviceCounterIds", deviceCounterIds);
            params.put("endDate", endDate);
            params.put("errors", errors);
            params.put("errorsNamesKeys", errorsNamesKeys);
            params.put("moGroupId", moGroupId);
            // range and subTotal go into the map as boxed Integer values.
            params.put("range", range);
            params.put("rangeType", rangeType);
            params.put("rankBy", rankBy);
            params.put("rankByNameKey", rankByNameKey);
            params.put("sortBy", sortBy);
            params.put("subTotal", subTotal);
            params.put("subTotalType", subTotalType);
            params.put("reportFormat", format);
            params.put("rptName", reportName);


        	// Prepare arguments for report generation

            // output directory

            // A random number is appended to the directory
            // in order to avoid name conflict with other clients.
            String resultUniqueDirName = "report." + System.nanoTime() + "."
                    + generateRandom(99);
            // Prefix of the output file name.
            String resultFileNamePref = "report";
            // Full path name of generated report:
            // <dir> + '/' + <prefix> + '_' + <current date> + '.' + format
            resultFileFull = "/birt/report_result/"
                    + resultUniqueDirName
                    + '/'
                    + resultFileNamePref
                    + '_' + dateFormat.format(new Date())
                    + '.' + format;

            // By this point resultFileFull looks like
            // "/birt/report_result/report.<nanoTime>.<0..98>/report_<MMddyy>.pdf" for format
            // "pdf". The random part only separates requests that read the same nanoTime.
            NpdmReportEngine engine = NpdmReportEngine.getInstance();

            // The directory name, file prefix and full path are passed separately and must stay
            // consistent with resultFileFull, which the servlet redirects to.
            engine.generateReports(params, this.reportDesigne,
                    this.format, resultUniqueDirName,
                    resultFileNamePref, rptxLocale, resultFileFull,
                    this.reportDictId);

        }
        catch (Exception e) {
            LOG.error("GenerateReportSource: " + e.getMessage(), e);
            resultFileFull = "";
        }

    	return resultFileFull;
    }
}
