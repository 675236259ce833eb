/*
 * Builds the tables behind device-group reports: print usage totals, totals of selected error
 * kinds, error rates per 10000 pages, and plain device-property listings. Each public report
 * method gets the device-group objects from the group delegate, fetches per-device values for a
 * time range ending now, and ranks them in descending order with the rank helpers. It then turns
 * each value into a String[] row, often through CreateDevicePropRow, and returns the rows in a
 * Vector. The "Prop" variants and getDeviceProp also put a row of localized column titles first,
 * built by getDevPropLocaleNameById. One shared instance is handed out by getInstance, and the
 * rank and sort helpers reorder the collection they are given in place.
 */
package com.galmerio.netadmin.device.reporting.dataset;

import com.galmerio.netadmin.device.reporting.Localize;
import com.galmerio.netadmin.device.reporting.interfaces.Property;
import com.galmerio.netadmin.device.reporting.util.BeanContext;
import com.galmerio.netadmin.device.reporting.util.ReportUtil;
import com.galmerio.netadmin.device.reporting.vo.ReportFetchErrorRateValue;
import com.galmerio.netadmin.device.reporting.vo.ReportFetchErrorValue;
import com.galmerio.netadmin.device.reporting.vo.ReportFetchUsageTrendValue;
import com.galmerio.netadmin.device.reporting.vo.ReportFetchUsageValue;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Keeps no per-instance fields, so every caller of getInstance shares the one object and all
 * report state lives in locals and the fetched collections.
 */
public class NpdmReportDataSet {

    /**
     * The logger is named by the simple class name rather than the fully qualified one.
     */
    private static final Log LOG = LogFactory.getLog(NpdmReportDataSet.class.getSimpleName());

    /**
     * getInstance forwards to whichever Strategy is current, so only the calls made before the
     * instance exists pay for the lock.
     */
    private interface Strategy  {

        NpdmReportDataSet getInstance();

    }

    /**
     * Used only until the instance exists; it creates the instance and then installs
     * ReturnStrategy so later calls skip synchronization.
     */
    private static class CreateAndReturnStrategy implements Strategy {

        @Override
        public final NpdmReportDataSet getInstance()  {
            // Locking on the class means two threads making the first call at the same moment
            // cannot both construct an instance.
            synchronized (NpdmReportDataSet.class)
            {
                // The check is repeated inside the lock because a second thread may have read this
                // strategy before the first thread swapped it out.
                if (NpdmReportDataSet.instance == null) {
                    NpdmReportDataSet.instance = new NpdmReportDataSet();
                    // The volatile strategy is written after instance, so any thread that reads
                    // ReturnStrategy also sees the assigned instance.
                    NpdmReportDataSet.strategy = new ReturnStrategy();
                }
            }
            return NpdmReportDataSet.instance;
        }

    }

    /**
     * Plain read without a lock, valid only once CreateAndReturnStrategy has set the instance.
     */
    private static class ReturnStrategy implements Strategy  {

        @Override
        public final NpdmReportDataSet getInstance()  {
            return NpdmReportDataSet.instance;
        }

    }

    /**
     * Public entry point; the first call creates the instance and every later call returns the
     * same object.
     */
    public static NpdmReportDataSet getInstance() {
        return strategy.getInstance();
    }

    /**
     * Volatile, so the swap to ReturnStrategy is seen by other threads without locking.
     */
    private static volatile Strategy strategy = new CreateAndReturnStrategy();

    /**
     * Assigned once, under the class lock.
     */
    private static NpdmReportDataSet instance;


    /**
     * Builds one report row: the device's values for the ';'-separated property ids in dp,
     * followed by metric columns chosen by the type of val. Usage adds mono, color and total, an
     * error value adds its error sum, and an ErrorRateValue adds error, usage and rate. For
     * example, two properties and a usage of mono 100, color 50 give [p1, p2, "100", "50", "150"].
     * Any other type gives only the property values. If the fetch fails, the error is logged and
     * an empty array is returned.
     */
    String[] CreateDevicePropRow(String mo_id, String dp, Object val) {

        String[] row = new String[0];

        try {
            String[] result = BeanContext.getNpdmReportingFetchData().getProperties(mo_id, dp);
            int size = result.length;

            // The extra column count must be known before allocating, because the row array has a
            // fixed length.
            if ( ReportFetchUsageValue.class.isInstance( val ) ) {
                size += 3;
            }
            else if ( ReportFetchErrorValue.class.isInstance( val ) ) {
                size += 1;
            }
            else if ( ErrorRateValue.class.isInstance( val ) ) {
                size += 3;
            }

            row = new String[size];
            System.arraycopy(result, 0, row, 0, result.length);

            // The metric values go into the slots right after the copied property values, in the
            // same order as the titles the Prop methods build.
            if ( ReportFetchUsageValue.class.isInstance( val ) ) {
                ReportFetchUsageValue uv = (ReportFetchUsageValue) val;
                row[result.length]     = String.valueOf(uv.getMonoUsage());
                row[result.length + 1] = String.valueOf(uv.getColorUsage());
                row[result.length + 2] = String.valueOf(uv.getMonoUsage() + uv.getColorUsage());
            }
            else if ( ReportFetchErrorValue.class.isInstance( val ) ) {
                ReportFetchErrorValue ev = (ReportFetchErrorValue) val;
                row[result.length]     = String.valueOf(ev.getErrorSum());
            }
            else if ( ErrorRateValue.class.isInstance( val ) ) {
                ErrorRateValue erv = (ErrorRateValue) val;
                row[result.length]     = String.valueOf(erv.getError());
                row[result.length + 1] = String.valueOf(erv.getUsage());
                row[result.length + 2] = String.valueOf(erv.getRate());
            }
        } catch (Exception e) {
            LOG.error("CreateDevicePropRow: " + e.getMessage(), e);
        }
        return row;
    }



    /**
     * Same property fetch as CreateDevicePropRow, but every value goes through
     * getLocalizedPropertyValue and no metric columns are added. On any exception it returns an
     * empty array, which becomes an empty row in the caller's table.
     */
    String[] CreateDevicePropRowLocalize(String mo_id, String dp, String locale) {

        String[] row = new String[0];

        try {
            String[] result = BeanContext.getNpdmReportingFetchData().getProperties(mo_id, dp);
            LOG.info("CreateDevicePropRowLocalize: " + Arrays.asList(result));

            String[] localizedValues = new String[result.length];
            for(int i=0; i<localizedValues.length; i++) {
                localizedValues[i] = getLocalizedPropertyValue(result[i], locale);
            }
            LOG.info("CreateDevicePropRowLocalize: localizedValues: " + Arrays.asList(localizedValues));
            return localizedValues;

        } catch (Exception e) {
            LOG.error("CreateDevicePropRowLocalize: " + e.getMessage(), e);
        }
        return row;
    }

    /**
     * Turns a stored value into a localization key by lowercasing it and replacing spaces with
     * underscores, so "Black & White" is looked up as "black_&_white". If the lookup gives null or
     * an empty string, the original text is returned. Null or empty input gives "".
     */
    public static String getLocalizedPropertyValue(String textFromDB, String locale) {
        if(textFromDB != null && textFromDB.length() > 0) {
            String localizedStr = Localize.getString(locale, textFromDB.toLowerCase().replace(' ','_'));
            if(localizedStr != null && localizedStr.length() > 0) {
                return localizedStr;
            }
            return textFromDB;
        }
        return "";
    }


    /**
     * Decides whether a device stays in a mono (0) or color (1) usage ranking by reading the first
     * value of property "207". Rank 0 drops the device unless that value contains "black & white",
     * and rank 1 drops it unless the value contains "color", both compared in lowercase. A missing
     * or blank value, an exception, or any other rank keeps the device.
     */
    private boolean checkColorOrMonochromeByRank(String mo_id, int rank_by_int) {
        try {
            String[] propsMonoColor = BeanContext.getNpdmReportingFetchData().getProperties(mo_id, "207");
            // Devices with no usable value are kept rather than dropped, so unknown models still
            // appear in the report.
            if(propsMonoColor==null || propsMonoColor.length <= 0 || propsMonoColor[0]==null || propsMonoColor[0].trim().length() <= 0) {
                return true;
            }
            //  0 - monochrome
            if(rank_by_int == 0 && propsMonoColor[0].toLowerCase().indexOf("black & white") == -1) {
                return false;
            }
            //  1 - color
            if( rank_by_int == 1 && propsMonoColor[0].toLowerCase().indexOf("color") == -1) {
                return false;
            }
        } catch (Exception e) {
            LOG.error("checkColorOrMonochromeByRank: " + e.getMessage(), e);
        }
        return true;
    }




    /**
     * Usage ranking with a title row. It fetches per-device usage for rtime units of the range
     * type, ranks by rank_by, drops devices that do not match a mono or color ranking, and adds a
     * row per device through CreateDevicePropRow. The title row comes first.
     */
    public Vector getTotalUsageProp(String mo_group_id, String rank_by,
                                    String dp, int rtime,
                                    String rtime_type, int stime,
                                    String stime_type, String end_date, String locale)
    {

        Vector vData = new Vector();
        Collection ttlUsage = null;
        // The reporting range always ends at the current time.
        Date eDate = new Date();
        //-- switch by range type
        int inc = ReportUtil.getIncByRangeType(rtime_type);

        try {
            Collection go = BeanContext.getDeviceGroupDelegate().getObjects();
            ttlUsage = BeanContext.getNpdmReportingFetchData().getTotalUsage(mo_group_id, go, inc, rtime, eDate);
        }
        catch (Exception e) {
            LOG.error("getTotalUsageProp: " + e.getMessage(), e);
        }

        // When the fetch fails or yields nothing, the result is an empty Vector with no title row.
        if (ttlUsage == null) {
            return vData;
        }

        // A non-numeric rank_by throws NumberFormatException here, which this method does not
        // catch.
        int rank_by_int = Integer.parseInt(rank_by);

        // Ranks in descending order: 0 by mono, 1 by color, 2 by total usage; any other value
        // keeps the fetched order.
        ttlUsage = rankUsageBy(ttlUsage, rank_by_int, false);

        for(Iterator it=ttlUsage.iterator(); it.hasNext(); )
        {
            ReportFetchUsageValue tuv = (ReportFetchUsageValue) it.next();

            // Only the mono and color rankings filter devices by the color capability property.
            if(rank_by_int==0 || rank_by_int==1) {
                //  0 - monochrome
                //  1 - color
                boolean added = checkColorOrMonochromeByRank(tuv.getMoId(), rank_by_int);
                if(!added)
                    continue;
            }
            vData.add(CreateDevicePropRow(tuv.getMoId(), dp, tuv));
        }
        //-----------	set headers
        String[] dpArray = dp.split(";");
        Vector vDataTotal = new Vector();
        // One title per property id, three usage titles and a rank title; for example, dp "3;7"
        // gives 6 titles.
        String[] titles = new String[dpArray.length +3 +1];
        for (int i=0; i<dpArray.length; i++)
            titles[i] = getDevPropLocaleNameById(dpArray[i], locale);
        titles[dpArray.length]   = Localize.getString(locale, "Mono_Usage");
        titles[dpArray.length+1] = Localize.getString(locale, "Color_Usage");
        titles[dpArray.length+2] = Localize.getString(locale, "Total_Usage");
        titles[dpArray.length+3] = Localize.getString(locale, "Rank");
        // The title row is element 0, and the data rows follow in ranked order.
        vDataTotal.add(titles);
        vDataTotal.addAll(vData);
        return vDataTotal;
    }

    //-----------------------------------------------------------------------------------------------------


    public Vector getTotalUsageData(String mo_group_id, String rank_by,
                                    String dp, int rtime, String rtime_type,
                                    int stime, String stime_type, String end_date)
    {
        // Same fetch, ranking and filtering as getTotalUsageProp, but each row holds only mono,
        // color and total usage, and no title row is added.
        Vector vData = new Vector();
        Collection ttlUsage = null;
        Date eDate = new Date();
        //-- switch by range type
        int inc = ReportUtil.getIncByRangeType(rtime_type);

        try {
            Collection go = BeanContext.getDeviceGroupDelegate().getObjects();
            ttlUsage = BeanContext.getNpdmReportingFetchData().getTotalUsage(mo_group_id, go, inc, rtime, eDate);
        }
        catch (Exception e) {
            LOG.error("getTotalUsageData: " + e.getMessage(), e);
        }

        if (ttlUsage == null) {
            return vData;
        }

        int rank_by_int = Integer.parseInt(rank_by);
        // Parses rank_by a second time and gets the same value as rank_by_int.
        ttlUsage = rankUsageBy(ttlUsage, Integer.parseInt(rank_by), false);

        for(Iterator it=ttlUsage.iterator(); it.hasNext(); )
        {
            ReportFetchUsageValue tuv = (ReportFetchUsageValue) it.next();

            if(rank_by_int==0 || rank_by_int==1)	{
                //		  0 - monochrome
                //		  1 - color
                boolean added = checkColorOrMonochromeByRank(tuv.getMoId(), rank_by_int);
                if(!added) {
                    continue;
                }
            }
            // Total is computed here as mono plus color, not fetched.
            vData.add(new String[] {String.valueOf(tuv.getMonoUsage()), String.valueOf(tuv.getColorUsage()), String.valueOf(tuv.getMonoUsage() + tuv.getColorUsage())});
        }
        // After a successful fetch, callers always get at least one row, even when every device
        // was filtered out.
        if (vData.isEmpty()) {
            vData.add(new String[] {"0", "0", "0"});
        }
        return vData;
    }

    //-----------------------------------------------------------------------------------------------------


    public Vector getTotalErrorData(String mo_group_id, String errors,	String dp, int rtime, String rtime_type,
                                    int stime, String stime_type, String end_date)
    {
        // Selected-error ranking without titles. It fetches per-device error counts, recomputes
        // each device's error sum from only the error kinds named in errors, and ranks by that
        // sum. Each row is the single sum value.
        Vector vData = new Vector();
        Collection ttlError = null;
        Date eDate = new Date();
        //-- switch by range type
        int inc = ReportUtil.getIncByRangeType(rtime_type);

        try {
            Collection go = BeanContext.getDeviceGroupDelegate().getObjects();
            ttlError = BeanContext.getNpdmReportingFetchData().getTotalError(mo_group_id, go, inc, rtime, eDate);
        }
        catch (Exception e) {
            LOG.error("getTotalErrorData: " + e.getMessage(), e);
        }

        if (ttlError == null) {
            return vData;
        }

        // This first ranking uses the sums the values carry from the fetch; the order that matters
        // is set at the second ranking, after the sums are recomputed.
        ttlError = rankError(ttlError, false);

        // Fill errors sum and exclude not selected errors in the sum
        ArrayList sortedList = new ArrayList();
        for(Iterator it=ttlError.iterator(); it.hasNext(); )
        {
            ReportFetchErrorValue tev = (ReportFetchErrorValue) it.next();

            long sum = 0;
            // Kinds are matched by substring, so errors = "paper_jam;cover_open" sums only the
            // paper-jam and cover-open counts. An empty errors string gives 0 for every device.
            if (errors.indexOf("paper_jam") >= 0)			sum += tev.getPaperJam();
            if (errors.indexOf("not_connected") >= 0)	sum += tev.getNotConnected();
            if (errors.indexOf("needs_attention") >= 0)	sum += tev.getNeedsAttention();
            if (errors.indexOf("off_line") >= 0)				sum += tev.getOffLine();
            if (errors.indexOf("add_paper") >= 0)			sum += tev.getAddPaper();
            if (errors.indexOf("add_toner") >= 0)			sum += tev.getAddToner();
            if (errors.indexOf("add_staples") >= 0)		sum += tev.getAddStaples();
            if (errors.indexOf("low_paper") >= 0)			sum += tev.getLowPaper();
            if (errors.indexOf("low_toner") >= 0)			sum += tev.getLowToner();
            if (errors.indexOf("cover_open") >= 0)			sum += tev.getCoverOpen();

            // Overwrites the sum on the fetched value object itself, which is what rankError and
            // CreateDevicePropRow read.
            tev.setErrorSum(sum);
            sortedList.add(tev);
        }

        // Ranks by the recomputed selected-error sums, highest first.
        ttlError = rankError(sortedList, false);

        for(Iterator it=ttlError.iterator(); it.hasNext(); )
        {
            ReportFetchErrorValue tev = (ReportFetchErrorValue) it.next();
            vData.add(new String[]{String.valueOf(tev.getErrorSum())});
        }

        // A single "0" row stands in for an empty result after a successful fetch.
        if (vData.isEmpty()) {
            vData.add(new String[] {"0"});
        }
        return vData;
    }

    //-----------------------------------------------------------------------------------------------------


    public Vector getTotalErrorProp(String mo_group_id, String errors,	String dp,
                                    int rtime, String rtime_type, int stime,
                                    String stime_type, String end_date, String locale)
    {
        // Selected-error ranking with titles: the same sum recomputation and ranking as
        // getTotalErrorData. Each row is the device's properties plus its error sum, built by
        // CreateDevicePropRow, with a title row first.
        Vector vData = new Vector();
        Collection ttlError = null;
        Date eDate = new Date();
        //-- switch by range type
        int inc = ReportUtil.getIncByRangeType(rtime_type);

        try {
            Collection go = BeanContext.getDeviceGroupDelegate().getObjects();
            ttlError = BeanContext.getNpdmReportingFetchData().getTotalError(mo_group_id, go, inc, rtime, eDate);
        }
        catch (Exception e) {
            LOG.error("getTotalErrorProp: " + e.getMessage(), e);
        }

        if (ttlError == null) {
            return vData;
        }

        ttlError = rankError(ttlError, false);

        // Fill errors sum and exclude not selected errors in the sum
        ArrayList sortedList = new ArrayList();
        for(Iterator it=ttlError.iterator(); it.hasNext(); )
        {
            ReportFetchErrorValue tev = (ReportFetchErrorValue) it.next();

            long sum = 0;

            if (errors.indexOf("paper_jam") >= 0)        { sum += tev.getPaperJam(); }
            if (errors.indexOf("not_connected") >= 0)    { sum += tev.getNotConnected(); }
            if (errors.indexOf("needs_attention") >= 0)  { sum += tev.getNeedsAttention(); }
            if (errors.indexOf("off_line") >= 0)         { sum += tev.getOffLine(); }
            if (errors.indexOf("add_paper") >= 0)        { sum += tev.getAddPaper(); }
            if (errors.indexOf("add_toner") >= 0)        { sum += tev.getAddToner(); }
            if (errors.indexOf("add_staples") >= 0)      { sum += tev.getAddStaples(); }
            if (errors.indexOf("low_paper") >= 0)        { sum += tev.getLowPaper(); }
            if (errors.indexOf("low_toner") >= 0)        { sum += tev.getLowToner(); }
            if (errors.indexOf("cover_open") >= 0)       { sum += tev.getCoverOpen(); }

            tev.setErrorSum(sum);
            sortedList.add(tev);
        }

        ttlError = rankError(sortedList, false);

        for(Iterator it=ttlError.iterator(); it.hasNext(); )
        {
            ReportFetchErrorValue tev = (ReportFetchErrorValue) it.next();

            vData.add(CreateDevicePropRow(tev.getMoId(), dp, tev));
        }

        // An empty result gets one blank row, so the table still has a body under its titles.
        if (vData.isEmpty()) {
            vData.add(new String[] {""});
        }

        //---  set headers
        String[] dpArray = dp.split(";");
        Vector vDataTotal = new Vector();
        // Property titles, then the selected-errors title and the rank title.
        String[] titles = new String[dpArray.length +2];
        for (int i=0; i<dpArray.length; i++)
            titles[i] = getDevPropLocaleNameById(dpArray[i], locale);

        titles[dpArray.length]   = Localize.getString(locale, "Total_Selected_Errors");
        titles[dpArray.length+1] = Localize.getString(locale, "Rank");

        vDataTotal.add(titles);
        vDataTotal.addAll(vData);
        return vDataTotal;
    }

    //-----------------------------------------------------------------------------------------------------


    long sumOf(Vector vec)
    {
        // Each element must be a Double, or a ClassCastException is thrown. Each is truncated to a
        // long before adding, so 1.9 and 2.9 sum to 3.
        long sum = 0;
        for (int i=0; i<vec.size(); i++)
            sum += ((Double) vec.get(i)).longValue();
        return sum;
    }

    //-----------------------------------------------------------------------------------------------------


    public Vector getErrorRateData( String mo_group_id, String errors,	String dp,
                                    int rtime, String rtime_type, int stime,
                                    String stime_type, String end_date)
    {
        // Error-rate ranking without titles. It fetches usage trend and error trend series for the
        // group and pairs them into ErrorRateValue objects. It ranks them by rate, highest first,
        // and returns rows of error, usage and rate.
        Vector vData = new Vector();
        Collection ttlUsage = null;
        Collection ttlError = null;
        Date eDate = new Date();
        //-- switch by range type
        int inc = ReportUtil.getIncByRangeType(rtime_type);

        try {
            Collection go = BeanContext.getDeviceGroupDelegate().getObjects();
            ttlUsage = BeanContext.getNpdmReportingFetchData().getTotalUsageTrend(mo_group_id, go, inc, rtime, eDate);
            ttlError = BeanContext.getNpdmReportingFetchData().getTotalErrorRate(mo_group_id, go, inc, rtime, eDate);
        }
        catch (Exception e) {
            // The failure is logged without the method-name prefix used elsewhere.
            LOG.error(e.getMessage(), e);
        }

        // Both series are needed, so either one missing gives an empty Vector.
        if (ttlUsage == null || ttlError == null) {
            return vData;
        }

        ArrayList sortedList = new ArrayList();
        // Values are paired by position, the nth error value with the nth usage value. The device
        // id comes from the error value only, and the loop stops at the end of the shorter
        // collection.
        for(Iterator itError=ttlError.iterator(), itUsage=ttlUsage.iterator(); itError.hasNext() && itUsage.hasNext(); )
        {
            ErrorRateValue erv = new ErrorRateValue(errors, (ReportFetchErrorRateValue) itError.next(),(ReportFetchUsageTrendValue) itUsage.next());
            sortedList.add(erv);
        }

        // The cast holds because rankErrorRate returns the same collection object it was given.
        sortedList = (ArrayList) rankErrorRate(sortedList, false);

        for(Iterator it=sortedList.iterator(); it.hasNext(); )
        {
            ErrorRateValue erv = (ErrorRateValue) it.next();
            vData.add(new String[]{String.valueOf(erv.getError()), String.valueOf(erv.getUsage()), String.valueOf(erv.getRate())});
        }

        // After a successful fetch, an empty result becomes one all-zero row.
        if (vData.isEmpty()) {
            vData.add(new String[] {"0", "0", "0"});
        }
        return vData;
    }

    //-----------------------------------------------------------------------------------------------------

    public Vector getErrorRateProp(String mo_group_id, String errors,	String dp,
                                   int rtime, String rtime_type, int stime,
                                   String stime_type, String end_date, String locale)
    {
        // Error-rate ranking with titles: the same pairing and ranking as getErrorRateData. Each
        // row is the device's properties plus error, usage and rate, built by CreateDevicePropRow,
        // with a title row first.
        Vector vData = new Vector();
        Collection ttlUsage = null;
        Collection ttlError = null;
        Date eDate = new Date();
        //-- switch by range type
        int inc = ReportUtil.getIncByRangeType(rtime_type);

        try {
            Collection go = BeanContext.getDeviceGroupDelegate().getObjects();
            ttlUsage = BeanContext.getNpdmReportingFetchData().getTotalUsageTrend(mo_group_id, go, inc, rtime, eDate);
            ttlError = BeanContext.getNpdmReportingFetchData().getTotalErrorRate(mo_group_id, go, inc, rtime, eDate);
        }
        catch (Exception e) {
            LOG.error("getErrorRateProp: " + e.getMessage(), e);
        }

        if (ttlUsage == null || ttlError == null) {
            return vData;
        }

        ArrayList sortedList = new ArrayList();
        // Pairs values by position in the two fetched collections, exactly as getErrorRateData
        // does.
        for(Iterator itError=ttlError.iterator(), itUsage=ttlUsage.iterator(); itError.hasNext() && itUsage.hasNext(); )
        {
            ErrorRateValue erv = new ErrorRateValue(errors, (ReportFetchErrorRateValue) itError.next(), (ReportFetchUsageTrendValue) itUsage.next());
            sortedList.add(erv);
        }

        sortedList = (ArrayList) rankErrorRate(sortedList, false);

        for(Iterator it=sortedList.iterator(); it.hasNext(); )
        {
            ErrorRateValue erv = (ErrorRateValue) it.next();
            vData.add(CreateDevicePropRow(erv.getMoId(), dp, erv));
        }

        if (vData.isEmpty()) {
            vData.add(new String[] {""});
        }


        //-------  set headers
        String[] dpArray = dp.split(";");
        Vector vDataTotal = new Vector();
        // Property titles plus error, usage, rate and rank titles.
        String[] titles = new String[dpArray.length +4];
        for (int i=0; i<dpArray.length; i++)
            titles[i] = getDevPropLocaleNameById(dpArray[i], locale);

        titles[dpArray.length]	= Localize.getString(locale, "Total_Selected_Errors");
        titles[dpArray.length+1]= Localize.getString(locale, "Usage");
        titles[dpArray.length+2]= Localize.getString(locale, "Error_Rate_per_10000_pages");
        titles[dpArray.length+3]= Localize.getString(locale, "Rank");
        vDataTotal.add(titles);
        vDataTotal.addAll(vData);
        return vDataTotal;
    }
    //-----------------------------------------------------------------------------------------------------


    class ErrorRateValue
    {
        /**
         * Totals for one device over the whole range, filled once by the constructor.
         */
        String moId = "";
        long error = 0;
        long usage = 0;
        float rate = 0;

        /**
         * Sums the mono and color usage series into usage, and adds the series of each error kind
         * named in selErrors into error, using the same substring matching as the error reports.
         * It then derives rate as errors per 10000 pages. This is an inner class because it uses
         * the enclosing instance's sumOf.
         */
        public ErrorRateValue(String selErrors, ReportFetchErrorRateValue erVal, ReportFetchUsageTrendValue utVal)
        {
            moId = erVal.getMoId();
            usage = sumOf(utVal.getMonoUsageList()) + sumOf(utVal.getColorUsageList());

            if (selErrors.indexOf("paper_jam") >= 0)        { error += sumOf(erVal.getPaperJamList()); }
            if (selErrors.indexOf("not_connected") >= 0)    { error += sumOf(erVal.getNotConnectedList()); }
            if (selErrors.indexOf("needs_attention") >= 0)  { error += sumOf(erVal.getNeedsAttentionList()); }
            if (selErrors.indexOf("off_line") >= 0)         { error += sumOf(erVal.getOffLineList()); }
            if (selErrors.indexOf("add_paper") >= 0)        { error += sumOf(erVal.getAddPaperList()); }
            if (selErrors.indexOf("add_toner") >= 0)        { error += sumOf(erVal.getAddTonerList()); }
            if (selErrors.indexOf("add_staples") >= 0)      { error += sumOf(erVal.getAddStaplesList()); }
            if (selErrors.indexOf("low_paper") >= 0)        { error += sumOf(erVal.getLowPaperList()); }
            if (selErrors.indexOf("low_toner") >= 0)        { error += sumOf(erVal.getLowTonerList()); }
            if (selErrors.indexOf("cover_open") >= 0)       { error += sumOf(erVal.getCoverOpenList()); }

            // The float factor avoids integer division. For example, 3 errors over 12000 pages
            // give 30000 / 12000 = 2.5, and zero usage gives a rate of 0 instead of dividing by
            // zero.
            rate = usage > 0 ? (error * 10000f) / usage : 0;
        }

        public String getMoId() { return moId; }
        public long getError()  { return error; }
        public long getUsage()  { return usage; }
        public float getRate()  { return rate; }
    }

    //-----------------------------------------------------------------------------------------------------

    public Vector getDeviceProp(String mo_group_id,	String sort_by,	String dp, String locale)
    {
        // Lists every device of the group with its localized property values, sorted by the column
        // whose id equals sort_by. A title row is put first.
        Vector vData = new Vector();
        Collection moIds = null;

        try {
            Collection go = BeanContext.getDeviceGroupDelegate().getObjects();
            //-- to get devices attached to device group
            moIds = BeanContext.getNpdmReportingFetchData().getMoIds(mo_group_id, go);
        }
        catch (Exception e) {
            LOG.error(e.getMessage(), e);
        }

        if (moIds == null) {
            return vData;
        }

        // Each device becomes one row, possibly empty if its property fetch failed.
        for(Iterator it=moIds.iterator(); it.hasNext(); )
        {
            String mo_id = (String) it.next();
            vData.add(CreateDevicePropRowLocalize(mo_id, dp, locale));
        }

        String[] dpArray = dp.split(";");
        // If sort_by is not among the dp ids, the first column is used.
        int sort_by_int = 0;
        for (int i=0; i<dpArray.length; i++)
            if ( sort_by.equals(dpArray[i]) )
            {   sort_by_int = i;
                break;
            }

        Property property = null;
        try {
            // A non-numeric sort_by is logged and leaves property null, which falls back to text
            // sorting.
            property = Property.getById(Integer.parseInt(sort_by));
        } catch (Exception e) {
            LOG.error(e.getMessage(), e);
        }

        if (property != null) {
            // IP addresses sort numerically, numeric properties by integer value, and everything
            // else as case-insensitive text. All three sort the localized strings in the rows.
            if (Property.IP_ADDRESS.equals(property)) {
                vData = sortPropByIPAddress(vData, sort_by_int, false);
            }
            else if (Property.ValueType.NUMBER.equals(property.getValueType())) {
                // Any non-blank value in this column that is not an integer makes Integer.valueOf
                // throw, and that exception reaches the caller of getDeviceProp.
                vData = sortPropByInt(vData, sort_by_int, false);
            }
            else {
                vData = sortPropBy(vData, sort_by_int, false);
            }
        }
        else {
            vData = sortPropBy(vData, sort_by_int, false);
        }

        Vector vDataTotal = new Vector();
        // Only property titles here, because these rows carry no metric columns.
        String[] titles = new String[dpArray.length];

        for (int i=0; i<titles.length; i++) {
            titles[i] = getDevPropLocaleNameById(dpArray[i], locale);
        }

        vDataTotal.add(titles);
        vDataTotal.addAll(vData);
        return vDataTotal;
    }


    //---------------------------------------------------------------- RANK ----------------------------------------------------------------------------------------------------------

    public Collection rankUsageBy(Collection colData, int rank_by, boolean asc)
    {
        // Sorts an array copy, then clears and refills the given collection, so the caller's
        // collection is reordered and returned. The collection must support clear and add. Values
        // are cast to int before comparing. With asc false, the largest value comes first.
        Object[] rfVals = colData.toArray();

        // With ascending false, compare returns getVal(o2) - getVal(o1). For mono 100 versus 40
        // that is -60, so the 100 sorts first.
        abstract class UsageComparator implements Comparator
        {
            protected boolean ascending = false;
            public  UsageComparator(boolean asc) { ascending = asc; }
            abstract int getVal(Object obj);
            public int compare(Object o1, Object o2)
            {   return ascending ? getVal(o1) - getVal(o2) : getVal(o2) - getVal(o1); }
        }

        // A rank_by outside 0 to 2 matches no case, leaving the original order.
        switch(rank_by)
        {
            case 0:
                class MonoUsageComparator extends UsageComparator
                {
                    public MonoUsageComparator(boolean asc) { super(asc);}
                    int getVal(Object obj) { return (int) ((ReportFetchUsageValue) obj).getMonoUsage(); }
                }
                Arrays.sort(rfVals, new MonoUsageComparator(asc));
                break;

            case 1:
                class ColorUsageComparator extends UsageComparator
                {
                    public ColorUsageComparator(boolean asc) { super(asc);}
                    int getVal(Object obj) { return (int) ((ReportFetchUsageValue) obj).getColorUsage(); }
                }
                Arrays.sort(rfVals, new ColorUsageComparator(asc));
                break;

            case 2:
                class TotalUsageComparator extends UsageComparator
                {
                    public TotalUsageComparator(boolean asc) { super(asc);}
                    int getVal(Object obj) { return (int) (((ReportFetchUsageValue) obj).getMonoUsage()+((ReportFetchUsageValue) obj).getColorUsage()); }
                }
                Arrays.sort(rfVals, new TotalUsageComparator(asc));
                break;
        }
        // Refilling in place keeps the caller's collection type and identity.
        colData.clear();
        for (int i=0; i<rfVals.length; i++)
            colData.add(rfVals[i]);
        return colData;
    }


    public Collection rankError(Collection colData, boolean asc)
    {
        // Orders error values by their current error sum, cast to int, highest first when asc is
        // false, and refills the given collection in place.
        Object[] rfVals = colData.toArray();

        class ErrorComparator implements Comparator
        {
            protected boolean ascending = false;
            public ErrorComparator(boolean asc) { ascending = asc; }
            int getVal(Object obj) { return (int) ((ReportFetchErrorValue) obj).getErrorSum(); }
            public int compare(Object o1, Object o2)
            {   return ascending ? getVal(o1) - getVal(o2) : getVal(o2) - getVal(o1); }
        }

        Arrays.sort(rfVals, new ErrorComparator(asc));
        colData.clear();
        for (int i=0; i<rfVals.length; i++)
            colData.add(rfVals[i]);
        return colData;
    }

    public Collection rankErrorRate(Collection colData, boolean asc)
    {
        // Orders ErrorRateValue objects by rate, highest first when asc is false, and refills the
        // given collection in place.
        Object[] rfVals = colData.toArray();

        class ErrorRateComparator implements Comparator
        {
            protected boolean ascending = false;
            public ErrorRateComparator(boolean asc) { ascending = asc; }
            // scaled by 100 so fractional rates still order correctly
            int getVal(Object obj) { return (int) (((ErrorRateValue) obj).getRate()*100); }
            /**
             * Because of the scaling, rates 2.504 and 2.509 both become 250 and compare as equal,
             * keeping their prior relative order under Arrays.sort's stable merge sort.
             */
            public int compare(Object o1, Object o2)
            {   return ascending ? getVal(o1) - getVal(o2) : getVal(o2) - getVal(o1); }
        }

        Arrays.sort(rfVals, new ErrorRateComparator(asc));
        colData.clear();
        for (int i=0; i<rfVals.length; i++)
            colData.add(rfVals[i]);
        return colData;
    }

    public Vector sortPropBy(Vector vData, final int sort_by, boolean asc)
    {
        // Sorts String[] rows by one column as text. With asc false, null and blank cells come
        // first and the rest follow from A to Z, ignoring case; asc true reverses both. Rows too
        // short to have the column compare as equal.
        Object[] rfVals = vData.toArray();

        class PropComparator implements Comparator
        {
            int sort_by;
            protected boolean ascending = false;

            public PropComparator(int sort_by, boolean asc)
            {
                this.sort_by = sort_by;
                ascending = asc;
            }

            public int compare(Object o1, Object o2)
            {
                String[] sArr1 = (String[]) o1;
                String[] sArr2 = (String[]) o2;

                // A short row, such as the empty row from a failed fetch, compares equal to
                // everything, so it keeps no fixed position.
                if (sArr1.length <= sort_by || sArr2.length <= sort_by) {
                    return 0;
                }

                String s1 = sArr1[sort_by];
                String s2 = sArr2[sort_by];
                if(s1 == null && s2 == null) {
                    return 0;
                }
                if(s1 == null) {
                    return ascending ? 1: -1;
                }
                if(s2 == null) {
                    return ascending ? -1: 1;
                }

                s1 = s1.trim();
                s2 = s2.trim();
                if(s1.length() == 0 && s2.length() == 0) {
                    return 0;
                }
                if(s1.length() == 0) {
                    return ascending ? 1: -1;
                }
                if(s2.length() == 0) {
                    return ascending ? -1: 1;
                }

                // The blank checks used trimmed values, but this comparison uses the untrimmed
                // strings, so leading spaces take part in the ordering.
                return !ascending ? sArr1[sort_by].compareToIgnoreCase(sArr2[sort_by]) :
                        sArr2[sort_by].compareToIgnoreCase(sArr1[sort_by]);
            }
        }

        Arrays.sort(rfVals, new PropComparator(sort_by, asc));
        // Rebuilds the same Vector in sorted order, so the argument and the return value are one
        // object.
        vData.clear();
        for (int i=0; i<rfVals.length; i++) {
            vData.insertElementAt(rfVals[i], i);
        }
        return vData;
    }

    public Vector sortPropByIPAddress(Vector vData, final int sort_by, boolean asc)
    {
        // Sorts String[] rows by an IPv4 address column. Null and blank cells are placed as in
        // sortPropBy, and with asc false the lowest address comes first. Text that is not a
        // literal address may trigger a host-name lookup in InetAddress.getByName.
        Object[] rfVals = vData.toArray();

        class IPPropComparator implements Comparator
        {
            int sort_by;
            protected boolean ascending = false;

            public IPPropComparator(int sort_by, boolean asc)
            {
                this.sort_by = sort_by;
                ascending = asc;
            }

            public int compare(Object o1, Object o2)
            {
                String[] sArr1 = (String[]) o1;
                String[] sArr2 = (String[]) o2;

                if (sArr1.length <= sort_by || sArr2.length <= sort_by) {
                    return 0;
                }

                String s1 = sArr1[sort_by];
                String s2 = sArr2[sort_by];
                if(s1 == null && s2 == null) {
                    return 0;
                }
                if(s1 == null) {
                    return ascending ? 1: -1;
                }
                if(s2 == null) {
                    return ascending ? -1: 1;
                }

                s1 = s1.trim();
                s2 = s2.trim();
                if(s1.length() == 0 && s2.length() == 0) {
                    return 0;
                }
                if(s1.length() == 0) {
                    return ascending ? 1: -1;
                }
                if(s2.length() == 0) {
                    return ascending ? -1: 1;
                }

                // An address that cannot be resolved compares as 0.
                // Flipping the sign bit makes the signed order match the unsigned address order.
                Integer ip1 = convertIpStr2Int(s1) ^ Integer.MIN_VALUE;
                Integer ip2 = convertIpStr2Int(s2) ^ Integer.MIN_VALUE;
                if(!ascending) {
                    return ip1.compareTo(ip2);
                }
                else {
                    return ip2.compareTo(ip1);
                }
            }

        }

        Arrays.sort(rfVals, new IPPropComparator(sort_by, asc));
        vData.clear();
        for (int i=0; i<rfVals.length; i++) {
            vData.insertElementAt(rfVals[i], i);
        }
        return vData;
    }

    public Vector sortPropByInt(Vector vData, final int sort_by, boolean asc)
    {
        // Sorts String[] rows by a column of integer text, smallest first when asc is false, with
        // null and blank cells placed as in sortPropBy.
        Object[] rfVals = vData.toArray();

        class PropComparatorInteger implements Comparator
        {
            int sort_by;
            protected boolean ascending = false;

            public PropComparatorInteger(int sort_by, boolean asc)
            {
                this.sort_by = sort_by;
                ascending = asc;
            }

            public int compare(Object o1, Object o2)
            {
                String[] sArr1 = (String[]) o1;
                String[] sArr2 = (String[]) o2;

                if (sArr1.length <= sort_by || sArr2.length <= sort_by) {
                    return 0;
                }

                String s1 = sArr1[sort_by];
                String s2 = sArr2[sort_by];
                if(s1 == null && s2 == null) {
                    return 0;
                }
                if(s1 == null) {
                    return ascending ? 1: -1;
                }
                if(s2 == null) {
                    return ascending ? -1: 1;
                }

                s1 = s1.trim();
                s2 = s2.trim();
                if(s1.length() == 0 && s2.length() == 0) {
                    return 0;
                }
                if(s1.length() == 0) {
                    return ascending ? 1: -1;
                }
                if(s2.length() == 0) {
                    return ascending ? -1: 1;
                }

                // Values are parsed after trimming, so " 42" is read as 42.
                Integer ip1 = Integer.valueOf(s1);
                Integer ip2 = Integer.valueOf(s2);
                if(!ascending) {
                    return ip1.compareTo(ip2);
                }
                else {
                    return ip2.compareTo(ip1);
                }
            }

        }


        Arrays.sort(rfVals, new PropComparatorInteger(sort_by, asc));
        vData.clear();
        for (int i=0; i<rfVals.length; i++) {
            vData.insertElementAt(rfVals[i], i);
        }
        return vData;
    }

    //-----------------------------------------------------------------------------------------------------
    private Integer convertIpStr2Int(String ipstr)
    {
        // Resolves the text with InetAddress and packs the first four address bytes into an int.
        // An unknown host is logged and yields 0, so it sorts like 0.0.0.0.
        Integer result = 0;
        try {
            InetAddress inetAddress = InetAddress.getByName(ipstr);
            return byteArrayToInt(inetAddress.getAddress());

        } catch (UnknownHostException ex) {
            LOG.error("convertIpStr2Int: " + ex.getMessage());
        }
        return result;
    }

    private int byteArrayToInt(byte[] b)
    {
        // Packs the first four bytes big-endian, so {192, 168, 0, 1} gives 0xC0A80001. The 0xFF
        // mask turns Java's signed byte -64 back into 192 before shifting. For a 16-byte IPv6
        // address, only the first four bytes are used.
        int value = 0;

        for (int i = 0; i < 4; i++) {
            int shift = (4 - 1 - i) * 8;
            value += (b[i] & 0x000000FF) << shift;
        }
        return value;
    }

    public String getLocalizedErrorNames(String errors, String locale)
    {
        // Splits the ';'-separated error keys and joins their localized names with ", ". For
        // example, "paper_jam;low_toner" gives two names separated by a comma. Null or empty input
        // gives "".
        String errorsNames = "";

        if (errors == null || errors.length() < 1) {
            return "";
        }

        String[] rqErrorsArr = errors.split(";");
        for (int i=0; i<rqErrorsArr.length; i++)
        {
            if(errorsNames.length() > 0) {
                errorsNames += ", ";
            }
            errorsNames += Localize.getString(locale, rqErrorsArr[i]);
        }
        return errorsNames;
    }

    public String getDevPropLocaleNameById(String strPropId, String strLang)
    {
        // Maps a numeric property id to its localized column title. Null, empty or non-numeric
        // ids, and ids with no known property, give null.
        if (strPropId == null || strPropId.length() < 1) {
            return null;
        }

        String result = null;
        String locKey = null;
        String unitKey = null;
        int propId = -1;

        Locale locLang = null;
        // A language code such as "de" becomes a Locale; a missing code falls back to the JVM
        // default locale.
        if (strLang != null && strLang.length() >= 1) {
            locLang = new Locale(strLang);
        }
        else {
            locLang = Locale.getDefault();
        }

        try {
            propId = Integer.parseInt(strPropId);
        } catch (Exception e) {
            LOG.error("getDevPropLocaleNameById: Can't parsTo int: " + strPropId);
            return null;
        }

        Property property = Property.getById(propId);

        if (property != null) {
            locKey = property.getLocalizationKey();
        }

        // Calling equals on the constant keeps this check valid when property is null. Memory and
        // sleep-timer titles get a unit label appended, as in "<name> <unit>".
        if (Property.MEMORY.equals(property)) {
            unitKey = "unit_mbyte";
        }
        if (Property.SLEEP_TIMER.equals(property)) {
            unitKey = "unit_minute";
        }

        // Without a localization key, the result stays null and that title cell is empty.
        if (locKey != null) {
            result = Localize.getString(locLang, locKey);

            if (unitKey != null) {
                result += " " + Localize.getString(locLang, unitKey);
            }
        }
        return result;
    }

}
