package com.galmerio.netadmin.device.messaging;

import com.galmerio.netadmin.device.messaging.interfaces.AlertDictService;
import com.galmerio.netadmin.framework.alert.AlertHandler;
import com.galmerio.netadmin.framework.alert.interfaces.KMAlertDict;
import com.galmerio.netadmin.framework.alert.interfaces.KMAlertException;
import com.galmerio.netadmin.framework.core.NetAdmin;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * alert dict service server class.
 */
public class AlertDictServiceServer implements AlertDictService {

    /** constant variable for configuration file path. */
    private static final String CONF_PATH = NetAdmin
            .getString("home") + "/conf/";

    private AlertHandler alertHandler;

    /**
     * Held in memory from the _w working copy; load adds to the existing entries and never clears
     * them, so a key removed from the file stays here until it is overwritten.
     */
    public Properties custAlertSets = new Properties();

    public Properties specialAlerts = new Properties();

    public Properties alertDetailsprops = new Properties();

    /**
     * The file fields are set only by the load methods, and the save methods write to the _w
     * files, so the matching load must run before any save.
     */
    public File custAlertSetsFile;

    public File custAlertSetsWFile;

    public File specialAlertsFile;

    public File specialAlertsWFile;

    public File alertDetailsFile;

    public File alertDetailsWFile;

    /**
     * Logger.
     */
    private static final Log LOG = LogFactory
            .getLog(AlertDictServiceServer.class);

    public void setAlertHandler(AlertHandler alertHandler) {
        this.alertHandler = alertHandler;
    }

    /**
     * load alert details property file.
     */
    @Override
    public void loadAlertDetailsprops() {
        // Prefers the _w working copy. Only when it does not exist is the original read and copied
        // to _w, so later saves change only the working copy and the original stays as shipped.
        alertDetailsFile = new File(this.getAlertDetailsPath());
        alertDetailsWFile = new File(this.getAlertDetailsWPath());

        try {
            if (alertDetailsWFile.exists()) {
                // Use the alertdetails_w file instead of original file.
                loadProps(alertDetailsprops, alertDetailsWFile);
            } else {
                // alertdetails_w file not exists, copy from original
                loadProps(alertDetailsprops, alertDetailsFile);
                // Reached only after the original was read. If the original is missing, the
                // IOException skips this store, no _w file is created, and the next load tries the
                // original again.
                storeProps(alertDetailsprops, alertDetailsWFile);
            }
        } catch (IOException e) {
            // Failure is only logged, and the properties keep whatever they held before.
            LOG.warn("Failed to load alertdetails properties file" + e);
        }
    }

    /**
     * load special alerts property file.
     */
    @Override
    public void loadSpecialAlerts() {
        specialAlertsFile = new File(this.getSpecialAlertsPath());
        specialAlertsWFile = new File(this.getSpecialAlertsWPath());

        try {
            if (specialAlertsWFile.exists()) {
                loadProps(specialAlerts, specialAlertsWFile);
            } else {
                loadProps(specialAlerts, specialAlertsFile);
                storeProps(specialAlerts, specialAlertsWFile);
            }
        } catch (IOException e) {
            LOG.warn("Failed to load specialalerts properties file" + e);
        }
    }

    /**
     * load customer alerts property file.
     */
    @Override
    public void loadCustAlertSets() {
        custAlertSetsFile = new File(this.getCustAlertSetsPath());
        custAlertSetsWFile = new File(this.getCustAlertSetsWPath());

        try {
            if (custAlertSetsWFile.exists()) {
                loadProps(custAlertSets, custAlertSetsWFile);
            } else {
                loadProps(custAlertSets, custAlertSetsFile);
                storeProps(custAlertSets, custAlertSetsWFile);
            }
        } catch (IOException e) {
            LOG.warn("Failed to load custAlertSets properties file" + e);
        }
    }

    /**
     * register alert dict.
     * 
     * @param alertDictId Alert dictionary id
     * @param alertModule Module id
     * @param alertName alert name
     * @param alertSet alert set
     * @param severity alert severity
     */
    @Override
    public void registerAlertDict(String alertDictId, String alertModule, String alertName,
            String alertSet, int severity) {

        KMAlertDict dict = new KMAlertDict();
        dict.setAlertSet(alertSet);
        dict.setAlertModuleId(alertModule);
        dict.setAlertName(alertName);
        dict.setAlertDictId(alertDictId);
        dict.setSeverity(severity);

        try {
            // A failure here is only logged; the caller gets no sign that registration did not
            // happen.
            alertHandler.registerAlertDict(dict.getAlertDictId(), dict
                    .getAlertModuleId(), dict.getAlertName(), dict.getAlertSet(), dict
                    .getSeverity());
        } catch (KMAlertException e) {
            LOG.warn("registerAlertDict failed.", e);
        }

    }

    /**
     * Unregister alert dict.
     * 
     * @param alertDictId Alert dictionary id
     */
    @Override
    public void unRegisterAlertDict(String alertDictId) {
        try {
            // A failure here is only logged, as in registration.
            alertHandler.unRegisterAlertDict(alertDictId);
        } catch (KMAlertException e) {
            LOG.warn("unregisterAlertDict failed.", e);
        }
    }

    /**
     * Get alert details properties file path.
     * 
     * @return file path
     */
    @Override
    public String getAlertDetailsPath() {
        // The file without _w is the default. It is read only when the matching _w file is absent
        // (see the load methods).
        return CONF_PATH + "alertdetails.properties";
    }

    /**
     * Get alert details workarea properties file path.
     * 
     * @return file path
     */
    public String getAlertDetailsWPath() {
        return CONF_PATH + "alertdetails_w.properties";
    }

    /**
     * Get special alerts properties file path.
     * 
     * @return file path
     */
    @Override
    public String getSpecialAlertsPath() {
        return CONF_PATH + "specialalerts.properties";
    }

    /**
     * Get special alerts workarea properties file path.
     * 
     * @return file path
     */
    public String getSpecialAlertsWPath() {
        return CONF_PATH + "specialalerts_w.properties";
    }

    /**
     * Get custAlertSets properties file path.
     * 
     * @return file path
     */
    @Override
    public String getCustAlertSetsPath() {
        return CONF_PATH + "custAlertSets.properties";
    }

    /**
     * Get custAlertSets workarea properties file path.
     * 
     * @return file path
     */
    public String getCustAlertSetsWPath() {
        return CONF_PATH + "custAlertSets_w.properties";
    }

    /**
     * get minor maintenance alerts time interval.
     * 
     * @return minutes intervals
     */
    @Override
    public String getMinorMaint() {
        // Returns null when the key is absent. The minor, medium and major intervals have no
        // default, unlike the other_ values below.
        return specialAlerts.getProperty("minor");
    }

    /**
     * get medium maintenance alerts time interval.
     * 
     * @return minutes intervals
     */
    @Override
    public String getMediumMaint() {
        return specialAlerts.getProperty("medium");
    }

    /**
     * get major maintenance alerts time interval.
     * 
     * @return minutes intervals
     */
    @Override
    public String getMajorMaint() {
        return specialAlerts.getProperty("major");
    }

    /**
     * get Customization alert set 1 alerts.
     * 
     * @return custom properties
     */
    @Override
    public String getCust1() {
        return custAlertSets.getProperty("cust1");
    }

    /**
     * get Customization alert set
     * 2 alerts.
     * 
     * @return alerts names
     */
    @Override
    public String getCust2() {
        return custAlertSets.getProperty("cust2");
    }

    /**
     * get Customization alert set
     * 3 alerts.
     * 
     * @return alerts names
     */
    @Override
    public String getCust3() {
        return custAlertSets.getProperty("cust3");
    }

    /**
     * get Customization alert set 4 alerts.
     * 
     * @return alerts names
     */
    @Override
    public String getCust4() {
        return custAlertSets.getProperty("cust4");
    }

    /**
     * get Alert send day1 value.
     * 
     * @return days values
     */
    @Override
    public String getDay1() {
        return specialAlerts.getProperty("day1");
    }

    /**
     * get Alert send day2 value.
     * 
     * @return days values
     */
    @Override
    public String getDay2() {
        return specialAlerts.getProperty("day2");
    }

    /**
     * get Alert send time1 value.
     * 
     * @return group value
     */
    @Override
    public String getTime1() {
        return specialAlerts.getProperty("time1");
    }

    /**
     * get Alert send time2 value.
     * 
     * @return group value
     */
    @Override
    public String getTime2() {
        return specialAlerts.getProperty("time2");
    }

    /**
     * get Alert send radio button value.
     * 
     * @return group value
     */
    @Override
    public String getRbVal() {
        return specialAlerts.getProperty("rbVal");
    }

    /**
     * get Alert send other day1 value.
     * 
     * @return days values
     */
    @Override
    public String getOtherDay1() {
        // The default applies only when the key is missing from the loaded file. A key with an
        // empty value returns the empty string, not the default.
        return specialAlerts.getProperty("other_day1", "2");
    }

    /**
     * get Alert send other day2 value.
     * 
     * @return days values
     */
    @Override
    public String getOtherDay2() {
        return specialAlerts.getProperty("other_day2", "6");
    }

    /**
     * get Alert send other time1 value.
     * 
     * @return group value
     */
    @Override
    public String getOtherTime1() {
        return specialAlerts.getProperty("other_time1", "7");
    }

    /**
     * get Alert send other time2 value.
     * 
     * @return group value
     */
    @Override
    public String getOtherTime2() {
        return specialAlerts.getProperty("other_time2", "21");
    }

    /**
     * get Alert send other radio button value.
     * 
     * @return group value
     */
    @Override
    public String getOtherRbVal() {
        return specialAlerts.getProperty("other_rbVal", "2");
    }

    /*
     * save maintenance alert intervals.
     * 
     * @param minor minor value @param medium medium value @param major major
     * value @param rbVal value of group @param day1 day1 value @param day2 day2
     * value @param time1 time1 value @param time2 time2 value
     */
    @Override
    public void saveMaintAlertIntervals(int minor, int medium, int major, int day1,
            int day2, int time1, int time2, int rbVal, int otherDay1, int otherDay2,
            int otherTime1, int otherTime2, int otherRbVal) {
        // All values are stored as decimal strings and the whole set is rewritten to the _w file
        // in one store.
        try {
            specialAlerts.setProperty("minor", Integer.toString(minor));
            specialAlerts.setProperty("medium", Integer.toString(medium));
            specialAlerts.setProperty("major", Integer.toString(major));
            specialAlerts.setProperty("day1", Integer.toString(day1));
            specialAlerts.setProperty("day2", Integer.toString(day2));
            specialAlerts.setProperty("time1", Integer.toString(time1));
            specialAlerts.setProperty("time2", Integer.toString(time2));
            specialAlerts.setProperty("rbVal", Integer.toString(rbVal));
            specialAlerts.setProperty("other_day1", Integer.toString(otherDay1));
            specialAlerts.setProperty("other_day2", Integer.toString(otherDay2));
            specialAlerts.setProperty("other_time1", Integer.toString(otherTime1));
            specialAlerts.setProperty("other_time2", Integer.toString(otherTime2));
            specialAlerts.setProperty("other_rbVal", Integer.toString(otherRbVal));
            storeProps(specialAlerts, specialAlertsWFile); // load
            // to
            // persistent
            // layer
        } catch (IOException e) {
            LOG.warn("saveMaintAlertIntervals failed.", e);
        }

        // Re-reads the _w file into the same object. If the store failed, the new values stay in
        // memory but are not on disk.
        this.loadSpecialAlerts();
    }

    /**
     * save custom properties alert names.
     * 
     * @param cust1 property value
     * @param cust2 property value
     * @param cust3 property value
     * @param cust4 property value
     * @return boolean
     */
    @Override
    public boolean saveCustAlertSets(String cust1, String cust2, String cust3, String cust4) {
        // Returns true only when the file write succeeded. The in-memory values are changed even
        // when false is returned.
        boolean statusOK = false;

        try {
            // Properties rejects null values with NullPointerException, which is not caught here,
            // so all four arguments must be non-null.
            custAlertSets.setProperty("cust1", cust1);
            custAlertSets.setProperty("cust2", cust2);
            custAlertSets.setProperty("cust3", cust3);
            custAlertSets.setProperty("cust4", cust4);
            storeProps(custAlertSets, custAlertSetsWFile); // load
            // to
            // persistent
            // layer
            statusOK = true;
        } catch (IOException e) {
            e.printStackTrace();
        }

        this.loadCustAlertSets();
        return statusOK;
    }

    /**
     * get Alert Details.
     * 
     * @return ArrayList loaded with the properties
     */
    @Override
    public ArrayList getAlertDetails() {
        ArrayList selectedProps = new ArrayList();

        // Assumes keys "0" to "n-1", as written by saveAlertDetails. For example, keys 0, 1 and 2
        // give a three-element list in that order. An index missing from the keys adds a null
        // element.
        int sizeOfProps = alertDetailsprops.size();
        for (int i = 0; i < sizeOfProps; i++) {
            selectedProps.add(alertDetailsprops.getProperty(Integer.toString(i)));
        }

        return selectedProps;
    }

    /**
     * save Alert Details.
     * 
     * @param toks array
     * @return Properties alertdetails properties values.
     */
    @Override
    public Properties saveAlertDetails(String[] toks) {
        // Clearing drops indexes left over from a longer earlier list. For example, 5 stored
        // entries followed by 3 tokens leave only keys 0 to 2.
        alertDetailsprops.clear();

        for (int i = 0; i < toks.length; i++) {
            alertDetailsprops.setProperty(Integer.toString(i), toks[i]);
        }
        try {
            // The file is rewritten once with the full list, so an empty array clears it.
            storeProps(alertDetailsprops, alertDetailsWFile); // load
            // to
            // persistent
            // layer
        } catch (IOException e) {
            LOG.warn("saveAlertDetails failed", e);
        }

        this.loadAlertDetailsprops();
        return alertDetailsprops;
    }

    /**
     * Get alert Dicts by alert set.
     * 
     * @param alertSet set name of the alert dicts
     * @return list of alert dict names
     */
    @Override
    public ArrayList getAlertDictsByAlertSet(String alertSet) {

        ArrayList selectedAlerts = new ArrayList();

        try {
            // Only alert names are returned. On KMAlertException the result is empty or holds the
            // names gathered so far. Elements that are not KMAlertDict throw ClassCastException.
            Collection alertDictsList = alertHandler.getAlertDictsByAlertSet(alertSet);

            Iterator ite = alertDictsList.iterator();
            while (ite.hasNext()) {
                KMAlertDict alertDict = (KMAlertDict) ite.next();
                String alertName = alertDict.getAlertName();
                selectedAlerts.add(alertName);
            }
        } catch (KMAlertException e) {
            LOG.warn("getAlertDictsByAlertSet failed", e);
        }

        return selectedAlerts;
    }

    /**
     * Returns the live object, so changes made by the caller alter this service's state.
     */
    public Properties getAlertDetailsprops() {
        return alertDetailsprops;
    }

    private static void loadProps(Properties props, File file) throws IOException {
        try (FileInputStream in = new FileInputStream(file)) {
            props.load(in);
        }
    }

    private static void storeProps(Properties props, File file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            props.store(out, "");
        }
    }


}
