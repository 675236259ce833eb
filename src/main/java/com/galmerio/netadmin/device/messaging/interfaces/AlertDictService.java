/*
 * Declares a service that registers and unregisters alert dictionary entries, returns configured
 * path strings and maintenance-interval and custom alert set values, and saves or loads those
 * settings; every setting is exposed as a String getter but saved through typed parameters.
 */
package com.galmerio.netadmin.device.messaging.interfaces;

import java.util.ArrayList;
import java.util.Properties;

public interface AlertDictService {

    public static final String ALERT_DICT_BIND_NAME = "ALertDictServiceServer";

    public void registerAlertDict(String alertDictId, String alertType, String alertName, String cat, int severity);

    public void unRegisterAlertDict(String alertDictId);

    public String getAlertDetailsPath();

    public String getSpecialAlertsPath();

    public String getCustAlertSetsPath();

    // ...maint alert interval properties
    public String getMinorMaint();
    public String getMediumMaint();
    public String getMajorMaint();
    public String getCust1();
    public String getCust2();
    public String getCust3();
    public String getCust4();

    /**
     * Two parallel groups follow, unprefixed and Other-prefixed, each with two days, two times and
     * one rb value.
     */
    public String getDay1();
    public String getDay2();
    public String getTime1();
    public String getTime2();
    public String getRbVal();

    public String getOtherDay1();
    public String getOtherDay2();
    public String getOtherTime1();
    public String getOtherTime2();
    public String getOtherRbVal();


    /**
     * Parameters come as day, time and rb triples for minor, medium and major, then two day and
     * time pairs for custom, which take no rb value.
     */
    public void saveMaintAlertIntervals(int minorDay, int minorTime, int minorRb, int mediumDay, int mediumTime, int mediumRb, int majorDay, int majorTime, int majorRb, int customDay1, int customTime1, int customDay2, int customTime2);
    public boolean saveCustAlertSets(String cust1, String cust2, String cust3, String cust4);

    public ArrayList getAlertDetails();
    public Properties saveAlertDetails(String[] alertDetailValues);
    public ArrayList getAlertDictsByAlertSet(String alertSet);

    // Initialization of alert dictionary.
    public void loadAlertDetailsprops();

    public void loadSpecialAlerts();

    public void loadCustAlertSets();
}
