/*
 * Static helpers for reporting: computing the begin and end date strings of a report period,
 * mapping range-type names to the codes that choose how that period is aligned, and turning group
 * ids and property ids into localized display text. getBeginEndDate relies on getIncByRangeType to
 * pick its branch and on getDateString to format both ends; the localization helpers reach the
 * device group bean through BeanContext and their text through Localize.
 */
package com.galmerio.netadmin.device.reporting.util;

import com.galmerio.netadmin.device.group.delegate.DeviceGroupDelegateException;
import com.galmerio.netadmin.device.model.DeviceGroup;
import com.galmerio.netadmin.device.reporting.Localize;
import com.galmerio.netadmin.device.reporting.interfaces.Property;
import com.galmerio.netadmin.device.reporting.vo.INpdmReportConst;

import java.text.DateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ReportUtil {

    private static final Log LOG = LogFactory.getLog(ReportUtil.class);
    
    public static void info(String str) {
        LOG.info(str);
    }
    
    /**
     * A null key short-circuits to null without consulting Localize.
     */
    public static String getLocaleStr(String key, String localeName) {
        if (key == null) {
            return null;
        }
        return Localize.getString(localeName, key);
    }

    /**
     * Returns [begin, end] as short date strings for the last interval whole periods ending before
     * today. Calendar starts at today's midnight; each branch moves it to the period start and
     * sets endDateTime to the last day of the previous period.
     */
    public static List<String> getBeginEndDate(int interval, String rangeParam) {
        Date beginDateTime;
        Date endDateTime = new Date();
        Calendar calendar = Calendar.getInstance();

        // Set time to 0:00 am
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        // Range type codes as returned by getIncByRangeType
        switch (getIncByRangeType(rangeParam)) {
            // Midnight yesterday is always earlier than now, so end becomes yesterday; begin steps
            // back interval-1 more days, giving interval days inclusive. Example: today is day 10,
            // interval 7 gives begin day 3 and end day 9.
            case 1: // days
                    calendar.add(Calendar.DATE, -1);
                    Date other = new Date(calendar.getTimeInMillis());
                    if (endDateTime.after(other)) {
                        endDateTime = other;
                    }
                    calendar.setTimeInMillis(endDateTime.getTime());
                    calendar.add(Calendar.DATE, -1 * (interval - 1));
                break;
            // Steps back to the locale's first day of week (no steps if today already is it); end
            // is the day before, begin is 7*interval days before that week start. Example: weeks
            // start Sunday, today Wednesday, interval 2: end last Saturday, begin the Sunday two
            // weeks before this week's Sunday.
            case 2: // weeks
                // Align to the week beginning and end
                int firstDate = calendar.getFirstDayOfWeek();
                while (calendar.get(Calendar.DAY_OF_WEEK) != firstDate) {
                    calendar.add(Calendar.DATE, -1);
                }
                // Now calendar is pointing to the first date of the week
                calendar.add(Calendar.DATE, -1);
                endDateTime.setTime(calendar.getTimeInMillis());
                calendar.add(Calendar.DATE, 1);
                calendar.add(Calendar.DATE, -7 * interval);
                break;
            // In April with interval 3: the 1st of April minus one day gives end 31 March; back to
            // 1 April minus 3 months gives begin 1 January.
            case 3: // months
                // Align to start and end month's dates
                calendar.set(Calendar.DATE, 1);
                calendar.add(Calendar.DATE, -1);
                endDateTime.setTime(calendar.getTimeInMillis());
                calendar.add(Calendar.DATE, 1);
                calendar.add(Calendar.MONTH, -1 * interval);
                break;
            // With interval 1, end is 31 December and begin 1 January of the previous year.
            case 4: // years
                // Align to start and end days of year
                calendar.set(Calendar.DATE, 1);
                calendar.set(Calendar.MONTH, 0);
                calendar.add(Calendar.DATE, -1);
                endDateTime.setTime(calendar.getTimeInMillis());
                calendar.add(Calendar.DATE, 1);
                calendar.add(Calendar.YEAR, -1 * interval);
                break;
            // Walks back month by month until the zero-based Calendar month is in
            // FIRST_QUARTER_MONTHS; end is the day before that month's 1st, begin is 3*interval
            // months earlier.
            case 6: // quarters
                while (!((INpdmReportConst.FIRST_QUARTER_MONTHS
                    .contains(calendar.get(Calendar.MONTH)))))
                    calendar.add(Calendar.MONTH, -1);
                calendar.set(Calendar.DATE, 1);
                calendar.add(Calendar.DATE, -1);
                endDateTime.setTime(calendar.getTimeInMillis());
                calendar.add(Calendar.DATE, 1);
                calendar.add(Calendar.MONTH, -1 * (3 * interval));
                break;
            // Unreachable: getIncByRangeType only returns 1, 2, 3, 4 or 6.
            default:
                break;
        }
        beginDateTime = calendar.getTime();

        return Arrays.asList(getDateString(beginDateTime),
                getDateString(endDateTime));
    }

    /**
     * Maps a range type name to its code: 1 days, 2 weeks, 3 months, 4 years, 6 quarters.
     */
    public static int getIncByRangeType(String rangeType) {
        // Null or unrecognised names fall back to 1, so getBeginEndDate treats them as days.
        int ret = 1;
        if ("days".equalsIgnoreCase(rangeType)) {
            ret = 1;
        } else if ("weeks".equalsIgnoreCase(rangeType)) {
            ret = 2;
        } else if ("months".equalsIgnoreCase(rangeType)) {
            ret = 3;
        } else if ("years".equalsIgnoreCase(rangeType)) {
            ret = 4;
        } else if ("quarters".equalsIgnoreCase(rangeType)) {
            ret = 6;
        }
        return ret;
    }

    public static String getDateString(Date beginTime) {
        // SHORT style in the JVM default locale, so the text's order and year width vary by
        // locale; a fresh formatter per call means none is shared between threads.
        DateFormat dF = DateFormat.getDateInstance(DateFormat.SHORT);
        return (dF.format(beginTime));
    }

    /**
     * Five built-in group names, matched case-insensitively, are replaced by localized text; any
     * other name is returned unchanged.
     */
    public static String getLocalizeGroupNameById(String groupId, String localeName) {
        if (groupId == null || groupId.length() < 1) {
            // Null or empty ids are returned as given, without a lookup.
            return groupId;
        }
        Locale locale;
        if (localeName == null || localeName.length() < 1) {
            locale = Locale.getDefault();
        } else {
            // The whole string is taken as the language code.
            locale = new Locale(localeName);
        }
        String groupName = null;
        try {
            DeviceGroup devGroup = (DeviceGroup)BeanContext.getDeviceGroupDelegate().getObject(groupId);
            groupName = devGroup.getGroupName();
        } catch (DeviceGroupDelegateException dgde) {
            // A delegate failure is logged and leaves groupName null, so the method returns an
            // empty string instead of throwing.
            LOG.error("getLocalizeGroupNameById: Can't get group by id: " + groupId, dgde);
        }
        if (groupName == null || groupName.length() < 1) {
            return "";
        }

        String locKey = null;
        if ("All Devices".equalsIgnoreCase(groupName)) {
            locKey = "all_devices";
        } else if ("Networks".equalsIgnoreCase(groupName)) {
            locKey = "networks";
        } else if ("Local Network".equalsIgnoreCase(groupName)) {
            locKey = "local_network";
        } else if ("Orphan Devices".equalsIgnoreCase(groupName)) {
            locKey = "orphan_devices";
        } else if ("New Devices".equalsIgnoreCase(groupName)) {
            locKey = "new_devices";
        }
        if (locKey == null) {
            return groupName;
        }
        return Localize.getString(locale, locKey);
    }

    public static String getStringFromFwk(Locale locale, String key) {
        return Localize.getStringFromFwk(locale, key);
    }

    /**
     * Returns null for an empty id, a non-numeric id, an id Property.getById does not know, or a
     * property without a localization key.
     */
    public static String localizeProperty(String id, String localeStr) {
        if (id == null || id.length() < 1) {
            return null;
        }
        String result = null;
        String localeKey = null;
        int idNum = -1;
        Locale locale;
        if (localeStr == null || localeStr.length() < 1) {
            locale = Locale.getDefault();
        } else {
            locale = new Locale(localeStr);
        }
        try {
            // Any parse failure, including overflow past int range, is logged and yields null.
            idNum = Integer.parseInt(id);
        } catch (Exception ex) {
            LOG.error("localizeProperty: Can't pars to Int: " + id);
            return null;
        }
        Property prop = Property.getById(idNum);
        if (prop != null) {
            localeKey = prop.getLocalizationKey();
        }
        if (localeKey != null) {
            result = Localize.getString(locale, localeKey);
        }
        return result;
    }
}
