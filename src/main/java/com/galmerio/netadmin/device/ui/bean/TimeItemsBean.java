package com.galmerio.netadmin.device.ui.bean;

import com.galmerio.netadmin.util.ui.local.LocalizeTime;

import javax.faces.model.SelectItem;

public class TimeItemsBean {

    /**
     * Creates an array of class SelectItem for the hours of the day,
     * ordered 1 to 23 followed by 0.
     * Value will contain the hour number.
     * Label will contain the localized readable hour of day.
     * 
     * @return Array of SelectItems
     */
    public SelectItem[] getLocalTimes() {
        SelectItem[] result = new SelectItem[24];    	    
        for (int i = 0; i < 23; i++) {
           result[i] = getLocalTimeItem(i+1);
        }
        // Midnight goes last, so the list reads 1 through 23 and then 0, and index 23 holds hour
        // 0.
        result[23] = getLocalTimeItem(0);
        return result;
    }
    
    /**
     * @param hour - the desired hour of day
     */
    private SelectItem getLocalTimeItem(int hour){
    	return  new SelectItem(String.valueOf(hour), LocalizeTime.getHourOfDay(hour));
    }
    
    /**
     * @return - Array of SelectItems containing hours from 1 to
     *         23 in the range of 60 - 1380.
     */
    public SelectItem[] getHours() {
       SelectItem[] result = new SelectItem[23];    
       for (int i = 0; i < 23; i++) {
          int iHour = i + 1;
          // The value is minutes past midnight and the label is the plain hour number. Hour 5
          // gives value "300" with label "5".
          result[i] = new SelectItem(String.valueOf(iHour*60), String
                   .valueOf(iHour));
       }
       return result;
    }
}
