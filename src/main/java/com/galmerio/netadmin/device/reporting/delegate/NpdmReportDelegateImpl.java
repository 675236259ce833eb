/*
 * Turns printer counters and error records into reporting rows keyed by device id, a data type and
 * a start date, then rolls those rows up over time. For usage and counters, each device has one
 * baseline row of data type 5 at a fixed date. initDeviceUsage/initDeviceCounter, or the first
 * collect run, creates that baseline from the printer's current values. Each later collect run
 * writes the growth since the baseline as a type-1 row dated yesterday and moves the baseline
 * forward. Weekly (type 2) and monthly (type 3) methods sum type-1 rows and the yearly methods
 * (type 4) sum type-3 rows, so a month must be consolidated before a yearly run can see it. The
 * clean methods give each DAO a data type and a midnight cutoff: 30 days back for type 1, 365 days
 * for type 2 and five years for type 3.
 */
package com.galmerio.netadmin.device.reporting.delegate;

import com.galmerio.netadmin.device.dao.PrinterDao;
import com.galmerio.netadmin.device.model.Printer;
import com.galmerio.netadmin.device.model.ReportCounter;
import com.galmerio.netadmin.device.model.ReportError;
import com.galmerio.netadmin.device.model.ReportKey;
import com.galmerio.netadmin.device.model.ReportUsage;
import com.galmerio.netadmin.device.reporting.dao.ReportCounterDao;
import com.galmerio.netadmin.device.reporting.dao.ReportErrorDao;
import com.galmerio.netadmin.device.reporting.dao.ReportUsageDao;
import com.galmerio.netadmin.device.reporting.vo.Counter;

import java.sql.Date;
import java.text.MessageFormat;
import java.util.Calendar;
import java.util.Collection;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.transaction.TransactionConfiguration;
import org.springframework.transaction.annotation.Transactional;

@TransactionConfiguration(transactionManager = "transactionManager", defaultRollback = false)
@Transactional
public class NpdmReportDelegateImpl implements NpdmReportDelegate {

    /**
     * The logger is named by the simple class name, not the fully qualified one, so logging
     * configuration has to target that short name.
     */
    private static final Log LOG = LogFactory.getLog(NpdmReportDelegateImpl.class.getSimpleName());

    /**
     * Error rows: written by saveError and the error consolidations, and given cutoffs by the
     * error clean methods.
     */
    @Autowired
    private ReportErrorDao reportErrorDao;

    /**
     * Usage rows, including each device's type-5 baseline of mono and color counts.
     */
    @Autowired
    private ReportUsageDao reportUsageDao;

    /**
     * Per-Counter rows, using the same type-5 baseline scheme as usage.
     */
    @Autowired
    private ReportCounterDao reportCounterDao;

    /**
     * Source of live device values: the init and collect methods read page counts from the Printer
     * it returns, and getAllGalmerioPrinterMoIds returns its printer list.
     */
    @Autowired
    private PrinterDao printerDao;

    /**
     * The setters let the DAOs be supplied without field injection, for example when the bean is
     * wired by hand; each one only replaces its field.
     */
    public void setReportErrorDao(ReportErrorDao reportErrorDao) {
        this.reportErrorDao = reportErrorDao;
    }

    public void setReportUsageDao(ReportUsageDao reportUsageDao) {
        this.reportUsageDao = reportUsageDao;
    }

    public void setReportCounterDao(ReportCounterDao reportCounterDao) {
        this.reportCounterDao = reportCounterDao;
    }

    public void setPrinterDao(PrinterDao printerDao) {
        this.printerDao = printerDao;
    }

    /**
     * Cleans daily (type 1) error rows, using a cutoff of midnight 30 days before today in the
     * default time zone.
     */
    @Override
    public void cleanDailyError() throws NpdmReportDelegateException {
        Calendar calendar=Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0); // ! clear would not reset the hour of day !
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // The time fields are zeroed before stepping back, so the cutoff is exactly midnight: run
        // at 14:37 on the 31st of a 31-day month, the cutoff is midnight on day 1 of that same
        // month.
        calendar.add(Calendar.DATE, -30);
        Date currentDay = new Date(calendar.getTimeInMillis());

        // Data type 1 tells the DAO which kind of row the cutoff applies to; what it does with
        // older rows is decided in the DAO.
        reportErrorDao.cleanOldData(1, currentDay);
    }

    /**
     * Same 30-day cutoff as cleanDailyError, applied to daily usage rows; the type-5 baselines
     * carry a different data type from the 1 passed here.
     */
    @Override
    public void cleanDailyUsage() throws NpdmReportDelegateException {
        Calendar calendar=Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0); // ! clear would not reset the hour of day !
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.DATE, -30);
        Date currentDay = new Date(calendar.getTimeInMillis());

        reportUsageDao.cleanOldData(1, currentDay);
    }

    /**
     * Same 30-day cutoff, applied to daily counter rows in reportCounterDao.
     */
    @Override
    public void cleanDailyCounter() throws NpdmReportDelegateException {
        Calendar calendar=Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0); // ! clear would not reset the hour of day !
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.DATE, -30);
        Date currentDay = new Date(calendar.getTimeInMillis());

        reportCounterDao.cleanOldData(1, currentDay);
    }

    /**
     * Cleans weekly (type 2) error rows with a cutoff of midnight 365 days ago. Calendar days are
     * counted, so when a leap day lies in between, the cutoff lands one calendar date later than
     * the same date last year.
     */
    @Override
    public void cleanWeeklyError() throws NpdmReportDelegateException {
        Calendar calendar=Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0); // ! clear would not reset the hour of day !
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.DATE, -365);
        Date currentDay = new Date(calendar.getTimeInMillis());

        // Data type 2 is the kind of row consolidateWeeklyError writes.
        reportErrorDao.cleanOldData(2, currentDay);
    }

    /**
     * Weekly usage counterpart of cleanWeeklyError, with the same 365-day cutoff.
     */
    @Override
    public void cleanWeeklyUsage() throws NpdmReportDelegateException {
        Calendar calendar=Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0); // ! clear would not reset the hour of day !
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.DATE, -365);
        Date currentDay = new Date(calendar.getTimeInMillis());

        reportUsageDao.cleanOldData(2, currentDay);
    }

    /**
     * Weekly counter counterpart, with the same 365-day cutoff.
     */
    @Override
    public void cleanWeeklyCounter() throws NpdmReportDelegateException {
        Calendar calendar=Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0); // ! clear would not reset the hour of day !
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.DATE, -365);
        Date currentDay = new Date(calendar.getTimeInMillis());

        reportCounterDao.cleanOldData(2, currentDay);
    }

    /**
     * Cleans monthly (type 3) error rows, using a cutoff of midnight today minus five calendar
     * years.
     */
    @Override
    public void cleanMonthlyError() throws NpdmReportDelegateException {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0); // ! clear would not reset the hour of day !
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Unlike the day-based cutoffs, this step moves the year field. Calendar clamps a day that
        // does not exist, so run on 29 February the cutoff is 28 February five years earlier.
        calendar.add(Calendar.YEAR, -5);
        Date currentDay = new Date(calendar.getTimeInMillis());

        // Type 3 is the kind written by consolidateMonthlyError and read by
        // consolidateYearlyError.
        reportErrorDao.cleanOldData(3, currentDay);
    }

    /**
     * Monthly usage counterpart, with the same five-year cutoff.
     */
    @Override
    public void cleanMonthlyUsage() throws NpdmReportDelegateException {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0); // ! clear would not reset the hour of day !
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.YEAR, -5);
        Date currentDay = new Date(calendar.getTimeInMillis());

        reportUsageDao.cleanOldData(3, currentDay);
    }

    /**
     * Monthly counter counterpart, with the same five-year cutoff.
     */
    @Override
    public void cleanMonthlyCounter() throws NpdmReportDelegateException {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0); // ! clear would not reset the hour of day !
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.YEAR, -5);
        Date currentDay = new Date(calendar.getTimeInMillis());

        reportCounterDao.cleanOldData(3, currentDay);
    }

    /**
     * Creates the usage baseline for a device only when none exists, so once a baseline is stored
     * a repeat call does nothing. With no printer row, it logs and writes nothing.
     */
    @Override
    public void initDeviceUsage(String moId) throws NpdmReportDelegateException {
        // data type 5 with a fixed date holds the last known counter values of the device
        ReportKey lastDayPK = new ReportKey(moId, 5, new Date( 24 * 3600 * 1000L ));
        // The date is 24 * 3600 * 1000 ms, that is 86,400,000 ms after the epoch. Because it is a
        // constant, every method here builds the same baseline key for a given device.
        ReportUsage lastDayLocal = reportUsageDao.getReportUsage(lastDayPK);
        if (lastDayLocal == null) {
            Integer latestMonoCounter = null;
            Integer latestColorCounter = null;

            // The printer is looked up only when the baseline is missing.
            Printer printer = printerDao.getPrinter(moId);

            if (printer == null) {
                LOG.error("initDeviceUsage: printerDao: Printer in DB is NULL. MOID: " + moId);
                return;
            }

            // Null counters are treated as zero so the addition and comparisons below never unbox
            // null.
            latestMonoCounter = printer.getMonochromePageCount();
            if (latestMonoCounter == null) {
                latestMonoCounter = 0;
            }
            Integer fullColorPageCount = printer.getFullColorPageCount();
            if (fullColorPageCount == null) {
                fullColorPageCount = 0;
            }
            latestColorCounter = printer.getSingleColorPageCount();
            if (latestColorCounter == null) {
                latestColorCounter = 0;
            }
            // Color is single-color plus full-color pages: 20 single and 30 full give 50.
            latestColorCounter += fullColorPageCount;

            // A device that reports neither mono nor color counts falls back to its overall page
            // count as the mono figure. For 0, 0 and a page count of 500, the baseline becomes
            // mono 500 and color 0.
            if (latestMonoCounter == 0 && latestColorCounter == 0) {
                latestMonoCounter = printer.getPageCount(); // this will do for Mono for a start
                if (latestMonoCounter == null) {
                    LOG.warn("initDeviceUsage: latestMonoCounter: PageCount in DB is NULL. MOID: " + moId);
                    latestMonoCounter = 0;
                }
            }

            ReportUsage latestValue = new ReportUsage();
            latestValue.setKey(lastDayPK);

            if (latestMonoCounter == null) {
                LOG.warn("initDeviceUsage: latestMonoCounter is NULL. MOID: " + moId);
                latestMonoCounter = 0;
            }

            // Counts are stored as doubles in the usage row.
            latestValue.setMonoCounter(latestMonoCounter.doubleValue());
            if (latestColorCounter == null) {
                LOG.warn("initDeviceUsage: latestColorCounter is NULL. MOID: " + moId);
                latestColorCounter = 0;
            }
            latestValue.setColorCounter(latestColorCounter.doubleValue());
            // Saved as a new row; collectUsage computes its next delta from these values.
            reportUsageDao.saveReportUsage(latestValue);
        }
    }

    /**
     * Records yesterday's usage for one device as the growth of its mono and color counts since
     * the stored baseline, then moves the baseline to the current counts. Example: baseline 1000
     * mono and 200 color; the printer now reports 1040 mono, 5 single-color and 10 full-color
     * pages. The type-1 row gets 40 and 15, and the baseline becomes 1040 and 215.
     */
    @Override
    public void collectUsage(String moId) throws NpdmReportDelegateException {
        Calendar calendar=Calendar.getInstance();
        // Stepping back a day and zeroing the time gives midnight yesterday, the date the daily
        // row is keyed on. saveError and saveCounter use the same rule, and the weekly roll-ups
        // look up exactly these dates.
        calendar.add(Calendar.DATE, -1);
        calendar.set(Calendar.HOUR_OF_DAY, 0); // ! clear would not reset the hour of day !
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        Date currentDay = new Date(calendar.getTimeInMillis());
        Integer currentCounterMono = null;
        Integer lastDayCounterMono = null;
        Integer currentCounterColor = null;
        Integer lastDayCounterColor = null;

        // Without a printer row, nothing is written and the baseline stays as it was.
        Printer printer = printerDao.getPrinter(moId);

        if (printer == null) {
            LOG.error("collectUsage: printerDao: Printer in DB is NULL. MOID: " + moId);
            return;
        }

        // Current counts follow the same rules as initDeviceUsage: nulls become zero, color is
        // single plus full color, and the total page count stands in for mono when both are zero.
        currentCounterMono = printer.getMonochromePageCount();
        if (currentCounterMono == null) {
            currentCounterMono = 0;
        }
        Integer currentCounterColorFull = printer.getFullColorPageCount();
        if (currentCounterColorFull == null) {
            currentCounterColorFull = 0;
        }
        currentCounterColor = printer.getSingleColorPageCount();
        if (currentCounterColor == null) {
            currentCounterColor = 0;
        }
        
        currentCounterColor += currentCounterColorFull;

        if (currentCounterMono == 0 && currentCounterColor == 0) {
            currentCounterMono = printer.getPageCount(); // this will do for Mono for a start
            if (currentCounterMono == null) {
                currentCounterMono = 0;
            }
        }

        // Baseline key, identical to the one initDeviceUsage builds.
        ReportKey lastDayPK = new ReportKey(moId, 5, new Date( 24 * 3600 * 1000L ));
        ReportUsage lastDayLocal = reportUsageDao.getReportUsage(lastDayPK);
        // With no baseline yet, the current counts become the baseline and no daily row is
        // written, so the first run for a device reports no usage for that day.
        if (lastDayLocal == null ) {
            ReportUsage latestValue = new ReportUsage();
            latestValue.setKey(lastDayPK);
            latestValue.setMonoCounter(currentCounterMono.doubleValue());
            latestValue.setColorCounter(currentCounterColor.doubleValue());
            reportUsageDao.saveReportUsage(latestValue);
            return;
        }

        // The stored double counts are truncated to int for the subtraction; a stored 1040.0 gives
        // 1040.
        lastDayCounterMono = lastDayLocal.getMonoCounter().intValue();
        if (lastDayCounterMono == null) {
            lastDayCounterMono = 0;
        }
        lastDayCounterColor = lastDayLocal.getColorCounter().intValue();
        if (lastDayCounterColor == null) {
            lastDayCounterColor = 0;
        }

        if (currentCounterMono == null) {
            currentCounterMono = 0;
        }

        // The delta is the usage since the previous run, which covers one day when the method runs
        // once a day.
        Integer deltaMono = (Integer)(currentCounterMono - lastDayCounterMono);
        // A count below the baseline, or below zero, is not recorded as negative usage: the delta
        // becomes 0 and the baseline keeps the larger value. Example: baseline 1000 and printer
        // 300 give delta -700, which is logged and set to 0. Current becomes max(max(300, 1000),
        // 0) = 1000, so later deltas count only from 1000 upward.
        if (deltaMono < 0 || currentCounterMono < 0) {
            LOG.error("collectUsage: " + moId + ": Negative Mono: delta: " + deltaMono + "; current: " + currentCounterMono + "; lastDay: " + lastDayCounterMono);
            deltaMono = 0;
            currentCounterMono = Math.max( Math.max(currentCounterMono, lastDayCounterMono), 0 );
        }
        // Color gets the same clamp independently of mono, so one delta can be recorded while the
        // other is zeroed.
        Integer deltaColor = (Integer)(currentCounterColor - lastDayCounterColor);
        if (deltaColor < 0 || currentCounterColor < 0) {
            LOG.error("collectUsage: " + moId + ": Negative Color: delta: " + deltaColor + "; current: " + currentCounterColor + "; lastDay: " + lastDayCounterColor);
            deltaColor = 0;
            currentCounterColor = Math.max( Math.max(currentCounterColor, lastDayCounterColor), 0 );
        }

        ReportUsage usageValue = new ReportUsage();
        // The type-1 row dated yesterday holds the delta, not the absolute count.
        ReportKey key = new ReportKey(moId, 1, currentDay);
        usageValue.setKey(key);
        usageValue.setMonoCounter(deltaMono.doubleValue());
        usageValue.setColorCounter(deltaColor.doubleValue());
        // The daily row is saved before the baseline object changes. Both use values already
        // computed above, so the baseline update cannot alter the saved delta.
        reportUsageDao.saveReportUsage(usageValue);

        // Update lastDayValue currentCounterMono, currentCounterColor;
        lastDayLocal.setMonoCounter(currentCounterMono.doubleValue());
        lastDayLocal.setColorCounter(currentCounterColor.doubleValue());
        // The existing baseline object is updated rather than a new one being saved.
        reportUsageDao.updateReportUsage(lastDayLocal);
    }

    /**
     * Counter counterpart of initDeviceUsage: when no baseline exists, creates a type-5 row
     * holding every Counter value read from the printer.
     */
    @Override
    public void initDeviceCounter(String moId) throws NpdmReportDelegateException {
        ReportKey lastDayPK = new ReportKey(moId, 5, new Date( 24 * 3600 * 1000L ));
        // Same fixed baseline key as the usage methods, but kept by the counter DAO, so it is a
        // separate row from the usage baseline.
        ReportCounter lastDayLocal = reportCounterDao.getReportCounter(lastDayPK);
        if (lastDayLocal == null) {
            Printer printer = printerDao.getPrinter(moId);

            // With no printer row, it logs and returns without writing a baseline.
            if (printer == null) {
                LOG.error("initDeviceUsage: printerDao: Printer in DB is NULL. MOID: " + moId);
                return;
            }

            // Store the "Current Counter" at the end of the previous day in the DB
            ReportCounter latestValue = new ReportCounter();
            latestValue.setKey(lastDayPK);
            // each and every Counter must be initialized..
            for (Counter counter : Counter.values()) {
                // Each Counter reads its own value from the printer; null becomes 0 so every
                // Counter field is set on the new row.
                Integer value = counter.getValue(printer);
                if (value != null) {
                    value = (Integer)value;
                } else {
                    value = 0;
                }
                // Negative readings are logged and stored as 0, so the baseline holds no negative
                // value.
                if (value < 0) {
                    LOG.error(MessageFormat.format("consolidateYearlyCounter(): Attempt to set negative value for the ReportCounter value={0}",
                            value));
                    LOG.error("consolidateYearlyCounter(): local.getKey()=" + latestValue.getKey());
                    value = 0;
                }
                counter.setValue(latestValue, value);
            }
            // Saved once after the loop, with every Counter value filled in.
            reportCounterDao.saveReportCounter(latestValue);
        }
    }

    /**
     * Counter counterpart of collectUsage, done per Counter value. It reads each count from the
     * printer, writes a row of deltas keyed as type 1 for yesterday, and advances the type-5
     * baseline to the current counts.
     */
    @Override
    public void collectCounter(String moId) throws NpdmReportDelegateException {
        Calendar calendar = Calendar.getInstance();
        // Same yesterday-midnight date as collectUsage.
        calendar.add(Calendar.DATE, -1);
        calendar.set(Calendar.HOUR_OF_DAY, 0); // ! clear would not reset the hour of day !
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        Date currentDay = new Date(calendar.getTimeInMillis());

        // As in collectUsage, the printer is fetched before the baseline, so a missing printer
        // returns even when a baseline exists.
        Printer printer = printerDao.getPrinter(moId);
        if (printer == null) {
            LOG.error("collectCounter: printerDao: Printer in DB is NULL. MOID: " + moId);
            return;
        }

        ReportKey lastDayPK = new ReportKey(moId, 5, new Date( 24 * 3600 * 1000L ));
        ReportCounter lastDayReportCounter = reportCounterDao.getReportCounter(lastDayPK);
        // No baseline: this block writes one exactly as initDeviceCounter does and returns, so the
        // first run leaves no daily row.
        if (lastDayReportCounter == null ) {
            // No previous entry, create it and exit.
            ReportCounter latestValue = new ReportCounter();
            latestValue.setKey(lastDayPK);
            // each and every Counter must be initialized..
            for (Counter counter : Counter.values()) {
                Integer value = counter.getValue(printer);
                if (value != null) {
                    value = (Integer)value;
                } else {
                    value = 0;
                }
                if (value < 0) {
                    LOG.error(MessageFormat.format("collectCounter(): Attempt to set negative value for the ReportCounter value={0}",
                            value));
                    LOG.error("collectCounter(): lastDayPK=" + lastDayPK);
                    value = 0;
                }
                counter.setValue(latestValue, value);
            }
            reportCounterDao.saveReportCounter(latestValue);
            return;
        }

        // Store the day's delta and the current total counter in the DB
        ReportCounter todayReportCounter = new ReportCounter();
        // A single new daily row is filled in across the loop.
        ReportKey key = new ReportKey(moId, 1, currentDay);
        todayReportCounter.setKey(key);
        // each and every Counter must be initialized..
        for (Counter counter : Counter.values()) {
            // get the current counter from the device
            Integer currentValue = counter.getValue(printer);
            // A missing device reading counts as 0. If a device stops reporting a counter, a
            // current 0 against a positive baseline gives a negative delta, which goes through the
            // clamp below.
            if (null == currentValue) {
                currentValue = 0;
            } else {
                currentValue = (Integer)currentValue;
            }

            // get the last day counter from the db
            Integer lastDayValue = counter.getValue(lastDayReportCounter);
            // Baseline values are read from the stored row with the same Counter accessor; null
            // gives 0.
            if (null == lastDayValue) {
                lastDayValue = 0;
            } else {
                lastDayValue = (Integer)lastDayValue;
            }
            
            // compute the delta between them
            Integer delta = (Integer)(currentValue - lastDayValue);
            // Same clamp as collectUsage: baseline 50 and current 20 give delta 0, and the
            // baseline stays at max(max(20, 50), 0) = 50. A current value equal to the baseline
            // gives delta 0 without logging.
            if (delta < 0 || currentValue < 0) {
                LOG.error("collectCounter: " + moId + ": Negative " + counter.name() + ": delta: " + delta + "; current: " + currentValue + "; lastDay: " + lastDayValue);
                delta = 0;
                currentValue = Math.max(Math.max(currentValue, lastDayValue), 0);
            }

            // store in local db the delta
            counter.setValue(todayReportCounter, delta);

            // store for the next calculation table current counter 
            counter.setValue(lastDayReportCounter, currentValue);
        }

        // Both rows are written only after every Counter is processed. The baseline object was
        // changed in memory inside the loop and is persisted by the update call.
        reportCounterDao.saveReportCounter(todayReportCounter);
        reportCounterDao.updateReportCounter(lastDayReportCounter);
    }

    /**
     * Sums the type-1 error rows of the seven days before today into one type-2 row; days without
     * a row add nothing.
     */
    @Override
    public void consolidateWeeklyError(String moId) throws NpdmReportDelegateException {
        Calendar calendar=Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0); // ! clear would not reset the hour of day !
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // the seven days before today, newest first
        Date[] wholeWeek = new Date[7];
        // Each pass steps one day earlier before storing. Run on the 10th, index 0 is the 9th and
        // index 6 is the 3rd, all at midnight.
        for (int i=0; i < wholeWeek.length; i++) {
            calendar.add(Calendar.DATE, -1);
            wholeWeek[i] = new Date(calendar.getTimeInMillis());
        }

        double totalAddPaper = 0;
        double totalAddToner = 0;
        double totalAddStaples = 0;
        double totalPaperJam = 0;
        double totalCoverOpen = 0;
        double totalOffLine = 0;
        double totalNeedsAttention = 0;
        double totalNotConnected = 0;
        double totalLowPaper = 0;
        double totalLowToner = 0;

        for (int i = 0; i < wholeWeek.length; i++) {
            ReportKey pk = new ReportKey(moId, 1, wholeWeek[i]);
            ReportError local = reportErrorDao.getReportError(pk);
            // Missing days are skipped; each field of a found row is added as a double.
            if (local != null ) {
                totalAddPaper = totalAddPaper + local.getAddPaper();
                totalAddToner = totalAddToner + local.getAddToner();
                totalAddStaples = totalAddStaples + local.getAddStaples();
                totalPaperJam = totalPaperJam + local.getPaperJam();
                totalCoverOpen = totalCoverOpen + local.getCoverOpen();
                totalOffLine = totalOffLine + local.getOffline();
                totalNeedsAttention = totalNeedsAttention + local.getNeedsAttention();
                totalNotConnected = totalNotConnected + local.getNotConnected();
                totalLowPaper = totalLowPaper + local.getLowPaper();
                totalLowToner = totalLowToner + local.getLowToner();
            }
        }
        ReportError result = new ReportError();
        // The weekly row is keyed on the oldest day of the window, index 6, not on yesterday.
        ReportKey key = new ReportKey(moId, 2, wholeWeek[6 ]);
        result.setKey(key);
        result.setAddPaper(totalAddPaper);
        result.setAddToner(totalAddToner);
        result.setAddStaples(totalAddStaples);
        result.setPaperJam(totalPaperJam);
        result.setCoverOpen(totalCoverOpen);
        result.setOffline(totalOffLine);
        result.setNeedsAttention(totalNeedsAttention);
        result.setNotConnected(totalNotConnected);
        result.setLowPaper(totalLowPaper);
        result.setLowToner(totalLowToner);

        // The total is saved whether or not any day had data, so a week without rows still
        // produces a row of zeros.
        reportErrorDao.saveReportError(result);
    }

    /**
     * Usage version of the weekly roll-up: totals the mono and color deltas of the seven type-1
     * days before today.
     */
    @Override
    public void consolidateWeeklyUsage(String moId) throws NpdmReportDelegateException {
        Calendar calendar=Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0); // ! clear would not reset the hour of day !
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // the seven days before today, newest first
        Date[] wholeWeek = new Date[7];
        for (int i=0; i < wholeWeek.length; i++) {
            calendar.add(Calendar.DATE, -1);
            wholeWeek[i] = new Date(calendar.getTimeInMillis());
        }

        double totalMonoCounter = 0;
        double totalColorCounter = 0;
        // Lookups use the same midnight dates that collectUsage keys its daily rows on.
        for (int i = 0; i < wholeWeek.length; i++) {
            ReportKey pk = new ReportKey(moId, 1, wholeWeek[i]);
            ReportUsage local = reportUsageDao.getReportUsage(pk);
            if (local != null ) {
                totalMonoCounter = totalMonoCounter + local.getMonoCounter();
                totalColorCounter = totalColorCounter + local.getColorCounter();
            }
        }
        ReportUsage result = new ReportUsage();
        // Keyed by the oldest of the seven days, as in consolidateWeeklyError; a week with no rows
        // still saves zeros.
        ReportKey pk = new ReportKey(moId, 2, wholeWeek[6 ]);
        result.setKey(pk);
        result.setMonoCounter(totalMonoCounter);
        result.setColorCounter(totalColorCounter);

        reportUsageDao.saveReportUsage(result);
    }

    /**
     * Counter version of the weekly roll-up: each Counter's seven daily deltas are summed into one
     * result row.
     */
    @Override
    public void consolidateWeeklyCounter(String moId) throws NpdmReportDelegateException {
        Calendar calendar=Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0); // ! clear would not reset the hour of day !
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // the seven days before today, newest first
        Date[] wholeWeek = new Date[7];
        for (int i=0; i < wholeWeek.length; i++) {
            calendar.add(Calendar.DATE, -1);
            wholeWeek[i] = new Date(calendar.getTimeInMillis());
        }

        ReportCounter result = new ReportCounter();
        // The key is set before the loop; the result row also serves as the running total that the
        // loop reads back.
        ReportKey resultPk = new ReportKey(moId, 2, wholeWeek[6 ]);
        result.setKey(resultPk);

        for (int i = 0; i < wholeWeek.length; i++) {
            ReportKey pk = new ReportKey(moId, 1, wholeWeek[i]);
            ReportCounter local = reportCounterDao.getReportCounter(pk);

            // Days with no row leave the totals unchanged. If no day has a row, the saved result
            // carries only its key and whatever values a fresh ReportCounter holds.
            if (local != null ) {
                for (Counter counter : Counter.values()) {
                    // get previous total
                    Integer total = counter.getValue(result);
                    // On the first day found, the result holds no value yet, and that null is read
                    // as 0.
                    if (null == total) {
                        total = 0;
                    } else {
                        total = (Integer)total;
                    }
                    // A negative running total or day value is logged and counted as 0 before the
                    // two are added.
                    if (total < 0) {
                        LOG.error(MessageFormat.format("consolidateWeeklyCounter(): Attempt to set negative value for the ReportCounter total={0}",
                                total));
                        LOG.error("consolidateWeeklyCounter(): result.getKey()=" + result.getKey());
                        total = 0;
                    }
                    
                    // get increment of the day
                    Integer current = counter.getValue(local);
                    if (null == current) {
                        current = 0;
                    } else {
                        current = (Integer)current;
                    }
                    if (current < 0) {
                        LOG.error(MessageFormat.format("consolidateWeeklyCounter(): Attempt to set negative value for the ReportCounter total={0}",
                                current));
                        LOG.error("consolidateWeeklyCounter(): local.getKey()=" + local.getKey());
                        current = 0;
                    }
                    
                    // add the day's increment to the total
                    counter.setValue(result, current + total);
                }
            }
        }

        // One row is saved per call.
        reportCounterDao.saveReportCounter(result);
    }

    /**
     * Sums the type-1 error rows of the previous month into one type-3 row keyed by its first day.
     * The query returns every daily row still stored for the device, which may reach into the
     * month before, so inMonth picks the month's rows.
     */
    @Override
    public void consolidateMonthlyError(String moId) throws NpdmReportDelegateException {
        Calendar calendar=Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0); // ! clear would not reset the hour of day !
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // The day is set to 1 before the month step, so the step never meets a missing day. Run on
        // the 31st of a month, firstDay is midnight on day 1 of the previous month.
        calendar.set(Calendar.DATE, 1);
        calendar.add(Calendar.MONTH, -1); // back to the last month
        Date firstDay =  new Date(calendar.getTimeInMillis());

        double totalAddPaper = 0;
        double totalAddToner = 0;
        double totalAddStaples = 0;
        double totalPaperJam = 0;
        double totalCoverOpen = 0;
        double totalOffLine = 0;
        double totalNeedsAttention = 0;
        double totalNotConnected = 0;
        double totalLowPaper = 0;
        double totalLowToner = 0;

        // All type-1 error rows of the device are fetched and filtered in memory.
        Collection<ReportError> locals = reportErrorDao.findByMoIdAndDataType(moId,1);
        for (ReportError local : locals) {
            if (!inMonth(local.getKey(), firstDay)) {
                continue;
            }
            totalAddPaper = totalAddPaper + local.getAddPaper();
            totalAddToner = totalAddToner + local.getAddToner();
            totalAddStaples = totalAddStaples + local.getAddStaples();
            totalPaperJam = totalPaperJam + local.getPaperJam();
            totalCoverOpen = totalCoverOpen + local.getCoverOpen();
            totalOffLine = totalOffLine + local.getOffline();
            totalNeedsAttention = totalNeedsAttention + local.getNeedsAttention();
            totalNotConnected = totalNotConnected + local.getNotConnected();
            totalLowPaper = totalLowPaper + local.getLowPaper();
            totalLowToner = totalLowToner + local.getLowToner();
        }
        ReportError result = new ReportError();
        // Keyed on firstDay, the same first-of-month date that consolidateYearlyError generates
        // for that month.
        ReportKey key = new ReportKey(moId, 3, firstDay );
        result.setKey(key);
        result.setAddPaper(totalAddPaper);
        result.setAddToner(totalAddToner);
        result.setAddStaples(totalAddStaples);
        result.setPaperJam(totalPaperJam);
        result.setCoverOpen(totalCoverOpen);
        result.setOffline(totalOffLine);
        result.setNeedsAttention(totalNeedsAttention);
        result.setNotConnected(totalNotConnected);
        result.setLowPaper(totalLowPaper);
        result.setLowToner(totalLowToner);

        reportErrorDao.saveReportError(result);
    }

    /**
     * Whether a daily row lies in the month that starts on firstDay.
     */
    private static boolean inMonth(ReportKey key, Date firstDay) {
        // Adding one month to firstDay gives the exclusive end. With firstDay at midnight on day 1
        // of a month, next is midnight on day 1 of the following month.
        Calendar next = Calendar.getInstance();
        next.setTime(firstDay);
        next.add(Calendar.MONTH, 1);
        // Start-inclusive and end-exclusive: a row at exactly firstDay counts, while one at
        // exactly next belongs to the following month. Calendar.getInstance uses the default time
        // zone, as the callers do.
        return !key.getStartDate().before(firstDay) && key.getStartDate().before(next.getTime());
    }

    /**
     * Usage version of the monthly roll-up: sums the mono and color deltas of the previous month's
     * type-1 rows into one type-3 row.
     */
    @Override
    public void consolidateMonthlyUsage(String moId) throws NpdmReportDelegateException {
        Calendar calendar=Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0); // ! clear would not reset the hour of day !
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(Calendar.DATE, 1);
        calendar.add(Calendar.MONTH, -1); // back to the last month
        Date firstDay =  new Date(calendar.getTimeInMillis());

        double totalMonoCounter = 0;
        double totalColorCounter = 0;

        // Fetches every daily usage row of the device; only those inside firstDay's month are
        // added.
        Collection <ReportUsage> locals = reportUsageDao.findByMoIdAndDataType(moId,1);
        for (ReportUsage local : locals) {
            if (!inMonth(local.getKey(), firstDay)) {
                continue;
            }
            totalMonoCounter = totalMonoCounter + local.getMonoCounter();
            totalColorCounter = totalColorCounter + local.getColorCounter();
        }
        ReportUsage result = new ReportUsage();
        // A month with no daily rows still saves a type-3 row of zeros.
        ReportKey pk = new ReportKey(moId, 3, firstDay );
        result.setKey(pk);
        result.setMonoCounter(totalMonoCounter);
        result.setColorCounter(totalColorCounter);

        reportUsageDao.saveReportUsage(result);
    }

    /**
     * Counter version of the monthly roll-up: each Counter's daily deltas in the previous month
     * are summed into one type-3 row.
     */
    @Override
    public void consolidateMonthlyCounter(String moId) throws NpdmReportDelegateException {
        Calendar calendar=Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0); // ! clear would not reset the hour of day !
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(Calendar.DATE, 1);
        calendar.add(Calendar.MONTH, -1); // back to the last month
        Date firstDay =  new Date(calendar.getTimeInMillis());

        ReportCounter result = new ReportCounter();
        ReportKey pk = new ReportKey(moId, 3, firstDay );
        result.setKey(pk);

        // Same fetch-all-then-filter approach as consolidateMonthlyError.
        Collection <ReportCounter> locals = reportCounterDao.findByMoIdAndDataType(moId,1);
        for (ReportCounter local : locals) {
            if (!inMonth(local.getKey(), firstDay)) {
                continue;
            }
            for (Counter counter : Counter.values()) {
                // get previous total
                Integer total = counter.getValue(result);
                // The running total lives in result; an unset value reads as 0.
                if (total != null) {
                    total = (Integer)total;
                } else {
                    total = 0;
                }
                if (total < 0) {
                    LOG.error(MessageFormat.format("consolidateMonthlyCounter(): Attempt to set negative value for the ReportCounter total={0}",
                            total));
                    LOG.error("consolidateMonthlyCounter(): result.getKey()=" + result.getKey());
                    total = 0;
                }
                
                // get increment of the day
                Integer current = counter.getValue(local);
                if (current != null) {
                    current = (Integer)current;
                } else {
                    current = 0;
                }
                // Negative inputs are logged and counted as 0, so a bad day cannot reduce the
                // total.
                if (current < 0) {
                    LOG.error(MessageFormat.format("consolidateMonthlyCounter(): Attempt to set negative value for the ReportCounter total={0}",
                            current));
                    LOG.error("consolidateMonthlyCounter(): local.getKey()=" + local.getKey());
                    current = 0;
                }
                
                // add the day's increment to the total
                counter.setValue(result, current + total);
            }
        }

        // Saved once, after every daily row of the month has been processed.
        reportCounterDao.saveReportCounter(result);
    }

    /**
     * Sums twelve monthly (type 3) error rows into one yearly (type 4) row keyed on the oldest
     * month.
     */
    @Override
    public void consolidateYearlyError(String moId) throws NpdmReportDelegateException {
        Calendar calendar=Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0); // ! clear would not reset the hour of day !
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Stepping back a day before setting day 1 decides the first month. Run on the 1st, the
        // window starts at the previous month; run on the 15th, it starts at the current month.
        calendar.add(Calendar.DATE, -1); // back one day
        calendar.set(Calendar.DATE, 1);

        Date[] wholeYear = new Date[12];

        // Index 0 is the newest month and each later index is one month earlier, so index 11 is
        // eleven months before index 0.
        for (int i=0; i < wholeYear.length; i++ ) {
            wholeYear[i] =  new Date(calendar.getTimeInMillis());
            calendar.add(Calendar.MONTH, -1); // back to the last month
        }

        double totalAddPaper = 0;
        double totalAddToner = 0;
        double totalAddStaples = 0;
        double totalPaperJam = 0;
        double totalCoverOpen = 0;
        double totalOffLine = 0;
        double totalNeedsAttention = 0;
        double totalNotConnected = 0;
        double totalLowPaper = 0;
        double totalLowToner = 0;

        for (int i = 0; i < wholeYear.length; i++) {
            // Each lookup uses an exact key on a midnight day-1 date, the same form
            // consolidateMonthlyError gives its keys; a month without a monthly row adds nothing.
            ReportKey pk = new ReportKey(moId, 3, wholeYear[i]);
            ReportError local = reportErrorDao.getReportError(pk);
            if (local != null ) {
                totalAddPaper = totalAddPaper + local.getAddPaper();
                totalAddToner = totalAddToner + local.getAddToner();
                totalAddStaples = totalAddStaples + local.getAddStaples();
                totalPaperJam = totalPaperJam + local.getPaperJam();
                totalCoverOpen = totalCoverOpen + local.getCoverOpen();
                totalOffLine = totalOffLine + local.getOffline();
                totalNeedsAttention = totalNeedsAttention + local.getNeedsAttention();
                totalNotConnected = totalNotConnected + local.getNotConnected();
                totalLowPaper = totalLowPaper + local.getLowPaper();
                totalLowToner = totalLowToner + local.getLowToner();
            }
        }
        ReportError result = new ReportError();
        // Keyed on the oldest month of the window, index 11.
        ReportKey key = new ReportKey(moId, 4, wholeYear[11] );
        result.setKey(key);
        result.setAddPaper(totalAddPaper);
        result.setAddToner(totalAddToner);
        result.setAddStaples(totalAddStaples);
        result.setPaperJam(totalPaperJam);
        result.setCoverOpen(totalCoverOpen);
        result.setOffline(totalOffLine);
        result.setNeedsAttention(totalNeedsAttention);
        result.setNotConnected(totalNotConnected);
        result.setLowPaper(totalLowPaper);
        result.setLowToner(totalLowToner);

        reportErrorDao.saveReportError(result);
    }

    /**
     * Usage version of the yearly roll-up over twelve type-3 rows.
     */
    @Override
    public void consolidateYearlyUsage(String moId) throws NpdmReportDelegateException {
        Calendar calendar=Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0); // ! clear would not reset the hour of day !
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.DATE, -1); // back one day
        calendar.set(Calendar.DATE, 1);

        Date[] wholeYear = new Date[12];

        for (int i=0; i < wholeYear.length; i++ ) {
            wholeYear[i] =  new Date(calendar.getTimeInMillis());
            calendar.add(Calendar.MONTH, -1); // back to the last month
        }
        double totalMonoCounter = 0;
        double totalColorCounter = 0;

        for (int i = 0; i < wholeYear.length; i++) {
            // Missing months are skipped, so a year with no monthly rows saves zeros.
            ReportKey pk = new ReportKey(moId, 3, wholeYear[i]);
            ReportUsage local = reportUsageDao.getReportUsage(pk);
            if (local != null ) {
                totalMonoCounter = totalMonoCounter + local.getMonoCounter();
                totalColorCounter = totalColorCounter + local.getColorCounter();
            }
        }
        ReportUsage result = new ReportUsage();
        // The oldest month, index 11, keys the yearly row.
        ReportKey pk = new ReportKey(moId, 4, wholeYear[11] );
        result.setKey(pk);
        result.setMonoCounter(totalMonoCounter);
        result.setColorCounter(totalColorCounter);

        reportUsageDao.saveReportUsage(result);
    }

    /**
     * Counter version of the yearly roll-up: for each Counter, the twelve monthly totals are added
     * into one type-4 row.
     */
    @Override
    public void consolidateYearlyCounter(String moId) throws NpdmReportDelegateException {
        Calendar calendar=Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0); // ! clear would not reset the hour of day !
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        // Same month-selection rule as consolidateYearlyError.
        calendar.add(Calendar.DATE, -1); // back one day
        calendar.set(Calendar.DATE, 1);

        Date[] wholeYear = new Date[12];

        for (int i=0; i < wholeYear.length; i++ ) {
            wholeYear[i] =  new Date(calendar.getTimeInMillis());
            calendar.add(Calendar.MONTH, -1); // back to the last month
        }

        ReportCounter result = new ReportCounter();
        // The result key is built before the loop; the result also serves as the running total.
        ReportKey resultPk = new ReportKey(moId, 4, wholeYear[11] );
        result.setKey(resultPk);

        for (int i = 0; i < wholeYear.length; i++) {
            ReportKey pk = new ReportKey(moId, 3, wholeYear[i]);
            ReportCounter local = reportCounterDao.getReportCounter(pk);

            if (local != null ) {
                for (Counter counter : Counter.values()) {
                    // The running total is read back from result; an unset or negative value
                    // counts as 0.
                    Integer total = counter.getValue(result);
                    if (total != null) {
                        total = (Integer)total;
                    } else {
                        total = 0;
                    }
                    if (total < 0) {
                        LOG.error(MessageFormat.format("consolidateYearlyCounter(): Attempt to set negative value for the ReportCounter total={0}",
                                total));
                        LOG.error("consolidateYearlyCounter(): result.getKey()=" + result.getKey());
                        total = 0;
                    }
                    
                    // The month's value counts as 0 when null or negative, and negatives are
                    // logged.
                    Integer current = counter.getValue(local);
                    if (null == current) {
                        current = 0;
                    } else {
                        current = (Integer)current;
                    }
                    if (current < 0) {
                        LOG.error(MessageFormat.format("consolidateYearlyCounter(): Attempt to set negative value for the ReportCounter total={0}",
                                current));
                        LOG.error("consolidateYearlyCounter(): local.getKey()=" + local.getKey());
                        current = 0;
                    }
                    counter.setValue(result, current + total);
                }
            }
        }

        // One row is saved after all twelve months.
        reportCounterDao.saveReportCounter(result);
    }

    /**
     * Stores a caller-built error row as yesterday's daily (type 1) row, setting the date and data
     * type on the key it holds. The key must be non-null, or the setter calls throw
     * NullPointerException.
     */
    @Override
    public void saveError(ReportError value) throws NpdmReportDelegateException {
        Calendar calendar=Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0); // ! clear would not reset the hour of day !
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // The time is zeroed before stepping back, giving midnight yesterday, the date the weekly
        // error roll-up looks up.
        calendar.add(Calendar.DATE, -1);
        Date currentDay = new Date(calendar.getTimeInMillis());
        // Only the date and data type are set here; the device id in the key comes from the
        // caller.
        value.getKey().setStartDate(currentDay);
        value.getKey().setDataType(1);
        reportErrorDao.saveReportError(value);
    }

    /**
     * Counter counterpart of saveError, using the same yesterday-midnight type-1 key.
     */
    @Override
    public void saveCounter(ReportCounter value) throws NpdmReportDelegateException {
        Calendar calendar=Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0); // ! clear would not reset the hour of day !
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.DATE, -1);
        Date currentDay = new Date(calendar.getTimeInMillis());
        // Same date and type rule as saveError; apart from these, the row is saved as given.
        value.getKey().setStartDate(currentDay);
        value.getKey().setDataType(1);
        reportCounterDao.saveReportCounter(value);
    }

    /**
     * Does no work and returns true.
     */
    public boolean start() throws NpdmReportDelegateException {
        return true;
    }

    /**
     * Returns the DAO's printer list as is, as whole Printer objects rather than just their ids.
     */
    @Override
    public Collection<Printer> getAllGalmerioPrinterMoIds() throws NpdmReportDelegateException {
        return printerDao.getAllPrinters();
    }

}
