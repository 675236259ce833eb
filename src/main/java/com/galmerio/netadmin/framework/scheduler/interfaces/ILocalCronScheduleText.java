package com.galmerio.netadmin.framework.scheduler.interfaces;

/**
 * Supplies the localized words that KMCronScheduleFormat.formatLong hands to the schedule type to
 * render a readable schedule.
 */
public interface ILocalCronScheduleText {
    /**
     * Formats hour number to a localized string.
     * @param hour hour
     * @return localized hour string
     */
    public String getHourName(int hour);

    /**
     * Return the name of the months in a quarter by index.
     * @param month index of the month in a quarter
     * @return the name of the month in a quarter
     */
    public String getQuarterMonthsNames(int month);

    /**
     * Return the name of the selected month
     * @param month number of month
     * @return the name of the month
     */
    public String getYearMonthName(int month);

    /**
     * Return the name of a day in a week by day number
     * @param day day number
     * @return the day name
     */
    public String getWeekDayName(int day);

    /**
     * Return the first or last day of a week
     * @param position day position
     * @return the day name
     */
    public String getFirstOrLastWeekDay(int position);

    /**
     * Return the name of the last day of a month
     * @return the last day of a month
     */
    public String getLastDayOfMonth();

    /**
     * Return the base scheduling unit name by its index - base scheduling mode
     * @param index the base scheduling mode index
     * @return base scheduling mode name
     */
    public String getScheduleBase(int index);
}
