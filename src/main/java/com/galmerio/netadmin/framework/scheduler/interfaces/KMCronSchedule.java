/*
 * Holds the fields of a Quartz-style cron expression as strings (minute, hour, day of month,
 * month, day of week and week of month), with the seconds field fixed at 0. An object is built
 * empty or by parsing an expression, then changed through setters and turned back into an
 * expression by toString. The day-of-month and day-of-week setters keep the two fields from both
 * being set, by writing "?" into the other. Array setters join values with commas and range
 * setters join two values with "-".
 */
package com.galmerio.netadmin.framework.scheduler.interfaces;

import java.io.Serializable;

public class KMCronSchedule implements Serializable {

    public static final String DAY_OF_WEEK_SUNDAY = "1";
    public static final String DAY_OF_WEEK_MONDAY = "2";
    public static final String DAY_OF_WEEK_TUESDAY = "3";
    public static final String DAY_OF_WEEK_WEDNESDAY = "4";
    public static final String DAY_OF_WEEK_THURSDAY = "5";
    public static final String DAY_OF_WEEK_FRIDAY = "6";
    public static final String DAY_OF_WEEK_SATURDAY = "7";

    public static final String SELECTED_ALL = "*";
    public static final String SELECTED_UNSPECIFIED = "?";
    public static final String SELECTED_LAST = "L";

    public static final String RANGE = "-";
    public static final String DELIMITER = ",";
    public static final String WEEK_AT = "#";

    /* parsed fields */
    private String selectedHour = SELECTED_ALL;
    private String selectedDayOfMonth = SELECTED_ALL;
    private String selectedMonth = SELECTED_ALL;
    private String selectedDayOfWeek = SELECTED_UNSPECIFIED;
    private String selectedWeekOfMonth = SELECTED_UNSPECIFIED;
    private String selectedMinute = "0";

    /* quartz fields format
      0 selectedMinute selectedHour selectedDayOfMonth selectedMonth
      selectedDayOfWeek#selectedWeekOfMonth */

    public KMCronSchedule() { ; }

    /**
     * Needs at least six space-separated tokens, or indexing throws
     * ArrayIndexOutOfBoundsException. Token 0 (seconds) and any seventh token are ignored. Two
     * spaces in a row give an empty token that shifts the fields.
     */
    public KMCronSchedule(String cronExpression)
    {
        // parse cron expression
        String[] sList = cronExpression.split("[ ]");

        selectedMinute =  sList[1];
        selectedHour = sList[2];
        selectedDayOfMonth = sList[3];
        selectedMonth = sList[4];

        String selectedWeek = sList[5];
        // The length check keeps a lone "L" in the day-of-week field as it is. For "6L", day of
        // week becomes "6" and week of month becomes "L".
        if (selectedWeek.length() > 1 && selectedWeek.endsWith(SELECTED_LAST)) {
        	selectedDayOfWeek = selectedWeek.substring(0, selectedWeek.length() - 1);
        	selectedWeekOfMonth = SELECTED_LAST;
        }
        else {
        	// For "2#1", day of week becomes "2" and week of month becomes "1". Without "#", week
        	// of month is reset to "?".
        	int indexOfAt = selectedWeek.indexOf(WEEK_AT);
	    	if (indexOfAt > -1) {
	    		selectedDayOfWeek = selectedWeek.substring(0, indexOfAt);
	    		selectedWeekOfMonth = selectedWeek.substring(indexOfAt + 1);
	    	}
	    	else {
	    		selectedDayOfWeek = selectedWeek;
	    		selectedWeekOfMonth = SELECTED_UNSPECIFIED;
	    	}
        }
    }

    /* selectors */
    public String getSelectedHour ()
    { return this.selectedHour; }

    public void setSelectedHour (String hour)
    { this.selectedHour = hour; }

    public void setSelectedHour (String hours[]) 
    { setSelectedHour(generateCombination(hours)); }

    public void setSelectedHour (String from, String to)
    { setSelectedHour(from + RANGE + to); }


    public String getSelectedDayOfMonth ()
    { return this.selectedDayOfMonth; }

    /**
     * Choosing a day of month clears both day of week and week of month to "?", so toString emits
     * "?" as the last field.
     */
    public void setSelectedDayOfMonth (String day)
    { 
    	this.selectedDayOfMonth = day; 
    	this.selectedDayOfWeek = SELECTED_UNSPECIFIED;
    	this.selectedWeekOfMonth = SELECTED_UNSPECIFIED;
    }

    public void setSelectedDayOfMonth (String days[])
    { setSelectedDayOfMonth(generateCombination(days)); }

    public void setSelectedDayOfMonth (String from, String to)
    { setSelectedDayOfMonth(from + RANGE + to); }


    public String getSelectedMonth ()
    { return this.selectedMonth; }

    public void setSelectedMonth (String month)
    { this.selectedMonth = month; }

    public void setSelectedMonth (String months[])
    { setSelectedMonth(generateCombination(months)); }

    public void setSelectedMonth (String from, String to)
    { setSelectedMonth(from + RANGE + to); }


    public String getSelectedDayOfWeek ()
    { return this.selectedDayOfWeek; }

    /**
     * Sets day of month to "?" but leaves week of month untouched. Call setSelectedWeekOfMonth
     * after this to pick "#n" or "L".
     */
    public void setSelectedDayOfWeek (String day)
    { 
    	this.selectedDayOfWeek = day;
    	this.selectedDayOfMonth = SELECTED_UNSPECIFIED;
    }

    public void setSelectedDayOfWeek (String days[])
    { setSelectedDayOfWeek(generateCombination(days)); }

    public void setSelectedDayOfWeek (String from, String to)
    { setSelectedDayOfWeek(from + RANGE + to); }


    public void setSelectedWeekOfMonth(String weekOfMonth)
    { this.selectedWeekOfMonth = weekOfMonth; }

    public String getSelectedWeekOfMonth() 
    { return this.selectedWeekOfMonth; }


    public String getSelectedMinute() {
        return selectedMinute;
    }

    public void setSelectedMinute(String selectedMinute) {
        this.selectedMinute = selectedMinute;
    }

    /* handle combinations */
    private String generateCombination (String list[])
    {
        // An empty array gives "*" (all). {"1","4","7"} gives "1,4,7".
        if (list.length > 0) {
            StringBuffer combination = new StringBuffer();
            combination.append(list[0]);

            for (int i=1; i<list.length; i++)
                combination.append(DELIMITER).append(list[i]);

            return combination.toString();
        }
        else
            return SELECTED_ALL;
    }
    
    /**
     * The week-of-month value decides the last field. "?" emits day of week alone, "L" appends L
     * ("6L"), and anything else appends "#" and the value ("2#1"). A default object gives "0 0 * *
     * * ?".
     */
    @Override
    public String toString() {
    	String selectedWeek;
    	if (selectedWeekOfMonth.equals(SELECTED_UNSPECIFIED)) {
    		selectedWeek = selectedDayOfWeek;
    	}
    	else if (selectedWeekOfMonth.equals(SELECTED_LAST)) {
    		selectedWeek = selectedDayOfWeek + SELECTED_LAST;
    	}
    	else {
    		selectedWeek = selectedDayOfWeek + WEEK_AT + selectedWeekOfMonth;
    	}
    	return "0 " + selectedMinute + " " + selectedHour + " " + selectedDayOfMonth + " " + selectedMonth + " " + selectedWeek;
    }
}
