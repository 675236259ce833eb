/*
 * Reads a device's 3D trouble data through the property server, runs its alerts through the native
 * 3D generator, and keeps the resulting troubleshooting codes, tip IDs and call-for-service code
 * for callers. loadData drives everything: it resets state from any earlier load, then fetches and
 * validates the ThreeDTrouble record, and load3DInfoAndErr sets up the generator and filters the
 * alerts. The distance table used during setup must be filled beforehand through setDistList or
 * loadDistsFromXML, or else the default distance applies. All results live in instance fields that
 * each loadData call replaces, with no locking.
 */
package com.galmerio.netadmin.device.properties.threed;

import com.galmerio.netadmin.device.properties.impl.PropRmiServer;
import com.galmerio.netadmin.device.properties.vo.AlertData;
import com.galmerio.netadmin.device.properties.vo.ThreeDTrouble;
import com.galmerio.netadmin.framework.core.NetAdmin;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.xml.sax.SAXException;

public class KM3DProvider {
    private static final Log LOG = LogFactory.getLog(KM3DProvider.class
            .getSimpleName());

    /**
     * Tip ID that marks an alert as needing service; one such alert supplies
     * errorCodeCall4Service.
     */
    public static final int CALL_FOR_SERVICE_TIP_ID = 132;

    /**
     * Sentinel meaning no call-for-service alert has been seen yet; compared with equals so that
     * only the first matching alert sets the code.
     */
    public static final String EMPTY_CALL_FOR_SERVICE_ERROR_CODE = "-9999";

    // Alert table that is mapped to tip 0.
    private static final int[] TIPZERO = { 5, 1, 10, 1, 0 };

    // Alert table that is mapped to tip 66.
    private static final int[] TIPFIVE = { 3, 34, 15, -1, 0 };

    private ThreeDTrouble device3D = null;
    private AlertData currentAlertData = null;
    private PropRmiServer propServer = null;
    private KM3DGenerator mv3d = null;
    /**
     * Alert codes kept for display, without duplicates; after an old-module load only codes that
     * received a tip remain.
     */
    private ArrayList<AlertData.AlertDataCodes> troubleShootings = new ArrayList<AlertData.AlertDataCodes>();
    /**
     * Raw list whose elements getDist casts to K3Distance, so any other element type throws
     * ClassCastException during setup.
     */
    private ArrayList dists = new ArrayList();

    /**
     * Tip IDs in the order the alerts were checked, which runs from the last troubleshooting code
     * to the first, so index i here does not match index i of troubleShootings.
     */
    private List<Integer> troubleshootingErrorId = new ArrayList<Integer>();

    private String moId = "";
    /**
     * Relative path of the current image; when it names a generated file, the next reset deletes
     * that file.
     */
    private String image = null;
    private int[] currentAlert = null;
    /**
     * After an old-module load this holds the table of the last code processed, which is the first
     * entry of troubleShootings.
     */
    private int[] alertValuesFromDevice = null;
    private String errorCodeCall4Service = EMPTY_CALL_FOR_SERVICE_ERROR_CODE;

    /**
     * Creates a provider that reads the 3D data through the given property server.
     */
    public KM3DProvider(PropRmiServer propServer) {
        this.propServer = propServer;
    }

    /**
     * Stops at the first failed stage, only logging, so callers learn the outcome solely from what
     * the getters return afterwards.
     */
    public void loadData(String moId) {
        this.moId = moId;
        LOG.info("Load 3D trouble data from the device " + moId);

        // Resetting first ensures that results for a previous device never survive a failed load.
        clear3DTroubleshootingParam();
        if (!loadThreeDTrouble()){
        	return;
        }

        int vendorId = device3D.getModelId();
        int groupId = device3D.getVendorId();
        // Zero values are rejected here; loadThreeDTrouble has already ruled out null, so unboxing
        // cannot throw.
        if(vendorId == 0 || groupId == 0) {
        	LOG.error("loadData(): venderId: " + vendorId + ", groupId: " + groupId + " -> exit");
        	return;       	
        }

        // The path ends with a separator, e.g. the support directory followed by kcmv3ddata and
        // then a separator.
        String dataPath =
                NetAdmin.getModelSupportDirectory() + File.separator
                        + "kcmv3ddata" + File.separator;
        load3DInfoAndErr(dataPath);

        // mv3d stays null when the generator could not be created; load3DInfoAndErr has already
        // skipped its work in that case, so this only logs.
        if(mv3d == null){
            LOG.error("loadData(): mv3d is NULL -> exit");
            return;
        }

    }

    private void clear3DTroubleshootingParam() {

        // Clearing mv3d means every load creates a new generator.
        mv3d = null;
        troubleShootings.clear();
        troubleshootingErrorId.clear();
        alertValuesFromDevice = null;
        errorCodeCall4Service = EMPTY_CALL_FOR_SERVICE_ERROR_CODE;

        // The placeholder image is never deleted; only a generated file is removed, and any
        // failure to delete it is only logged.
        if (image != null && image.indexOf("no3dimage.gif") < 0) {
            try {
                File f = new File(image);
                f.delete();
            } catch (SecurityException e) {
                LOG.warn("delete image file SecurityException");
            } catch (Exception e) {
                LOG.warn("delete image file Exception");
            }
        }
        image = "../images/no3dimage.gif";
    }

    /**
     * Returns true only when the record was fetched, has no positive error code, and has a
     * non-null model ID, vendor ID and option flag; each failure is logged.
     */
    private boolean loadThreeDTrouble() {

        // Get the 3D trouble data of this device.
        device3D = null;
        currentAlertData = null;

        if (propServer == null) {
            LOG.error("loadThreeDTrouble(): propServer is null");
            return false;
        }

        try {

            LOG.info("Load 3D Properties data " + moId + " - Started");
            long timeStart = System.currentTimeMillis();
            device3D = propServer.get3DProps(moId);

            long time = System.currentTimeMillis() - timeStart;
            LOG.info("Load 3D Properties data " + moId + " - Finished "
                            + time + " ms");

            // Kept inside the try so that a null record from get3DProps raises
            // NullPointerException and is handled like a failed fetch.
            device3D.purgeUnwantedAlerts();
        } catch (NullPointerException e) {
            LOG.error("propServer.get3DProps() NullPointerException", e);
            device3D = null;
        } catch (Exception e) {
            LOG.error("propServer.get3DProps() Exception", e);
            device3D = null;
        }

        if (device3D == null) {
            LOG.error("device3D = null");
            return false;
        }

        if (device3D.getErrorCode() > 0) {
            LOG.error("device3D error code found. Error message: "
                    + device3D.getErrorMessage());
            return false;
        }

        if (device3D.getModelId() == null) {
            LOG.error("device3D.getModelId() is NULL, device3D.getModelIdMessage() = "
                    + device3D.getModelIdMessage());
            return false;
        }

        if (device3D.getVendorId() == null) {
            LOG.error("device3D.getVendorId is NULL, device3D.getVendorIdMessage() = "
                    + device3D.getVendorIdMessage());
            return false;
        }

        if (device3D.getOptionFlag() == null) {
            LOG.error("device3D.getOptionFlag() is NULL, device3D.getOptionFlagMessage() = "
                    + device3D.getOptionFlagMessage());
            return false;
        }

        return true;
    }

    private void load3DInfoAndErr(String dataPath) {

        // Checks For 3D Data and Error
        int bgColorR = 98;
        int bgColorG = 151;
        int bgColorB = 193;
        int hlColorR = 255;
        int hlColorG = 0;
        int hlColorB = 0;

        if ((device3D.getVendorId() != 0) && (device3D.getModelId() != 0)) {

            if (mv3d == null) {
                loadKcMV3D();
            }
            if(mv3d == null){
                // the native module could not be loaded
                return;
            }

            // Arguments are positional: the option flag as the installed-device value, 0 for
            // highlight, the distance for this vendor/model pair, background RGB 98/151/193 and a
            // pure red highlight.
            int result = mv3d.setup3D(device3D.getModelName(), dataPath,
                            device3D.getVendorId(), device3D.getModelId(),
                            device3D.getOptionFlag(), 0,
                            getDist(device3D.getVendorId(),
                                            device3D.getModelId()), bgColorR,
                            bgColorG, bgColorB, hlColorR, hlColorG, hlColorB);

            // A result above 262144 selects the new-module path, which keeps only state-code
            // alerts, sets the alert vector size to 6 and lets the generator fill in extra alert
            // data.
            if (result > 262144) {
                device3D.setNewModule(true);
                LOG.info("load3DInfoAndErr(): New 3D module!");
                removeAlertCodes();
                device3D.setAlertVectorSize(6);
                mv3d.populateExtraAlertInfo(device3D);

            } else {
                device3D.setNewModule(false);
                AlertData stateCode = null;
                // The loop keeps the last state-code match, so this branch removes at most one
                // alert.
                for (AlertData ad : device3D.getAlerts()) {
                    if (ad.isStateCode()) {
                        stateCode = ad;
                    }
                }
                device3D.getAlerts().remove(stateCode);
            }
            if (!device3D.getAlerts().isEmpty()) {
                for (int i = 0; i < device3D.getAlerts().size(); i++) {
                    AlertData.AlertDataCodes alertDataCodes = device3D.getAlerts().get(i).getAlert();
                    // De-duplication relies on how AlertDataCodes defines equality.
                    if (!troubleShootings.contains(alertDataCodes)) {
                        troubleShootings.add(alertDataCodes);
                    }
                }

                // The new module has already filled in the alerts.
                if (!device3D.isNewModule()) {
                    // Iterates backwards so that removing index j does not shift the entries still
                    // to be visited.
                    for (int j = troubleShootings.size() - 1; j >= 0; j--) {
                        AlertData.AlertDataCodes alertDataCodes = troubleShootings
                                .get(j);
                        int nAlert[] = alertDataCodes.getAlertTable();
                        alertValuesFromDevice = nAlert;
                        // Passes the alert table to the native module
                        mv3d.MV3DSetAlertTable(nAlert, 1);

                        // Tip ID
                        int sTipID = 0;
                        int sIdx = mv3d.MV3DGetTroubleTipID();

                        // Go to Next Alert if Selected Alert Has No Tips
                        if (sIdx == 0xff) {
                            // When the selected alert has no tip, the result for the next error
                            // replaces it.
                            sIdx = mv3d.MV3DGoNextError();
                        }

                        // Sets Up Tip ID
                        if (sIdx >= 0xffff || sIdx < 0) {

                            // if no tip
                            // don't display this alert code
                            troubleShootings.remove(j);
                        } else {
                            sTipID = sIdx;

                            // For example, table {5, 1, 10, 1, 0} yields tip 0 and {3, 34, 15, -1,
                            // 0} yields 66 whatever sIdx is, while any other table keeps sIdx.
                            int checkedId = checkAlertValueForTipId(nAlert,
                                    sTipID);

                            // Check the Tip Id for Exception Alerts
                            troubleshootingErrorId.add(checkedId);
                            alertDataCodes.setTipId(checkedId);

                            // Because the loop runs backwards, the code comes from the last
                            // call-for-service alert in list order.
                            if (checkedId == CALL_FOR_SERVICE_TIP_ID && EMPTY_CALL_FOR_SERVICE_ERROR_CODE.equals(errorCodeCall4Service)) {
                                errorCodeCall4Service = alertDataCodes.getDescription();
                            }
                        }
                    }
                }
            }
        } // end if vendorId
    }

    /**
     * Returns the live list, which the next loadData clears and refills.
     */
    public List<Integer> getTroubleshootingErrorId() {

        return troubleshootingErrorId;
    }

    /**
     * Returns the live list, which the next loadData clears and refills.
     */
    public ArrayList<AlertData.AlertDataCodes> getTroubleShootingCodes() {

        return troubleShootings;
    }

    public String getErrorCodeCall4Service() {

        return errorCodeCall4Service;
    }

    /**
     * Replaces the alert list with a new list holding only the state-code alerts.
     */
    private void removeAlertCodes() {
        ArrayList<AlertData> stateCode = new ArrayList<AlertData>();
        for (AlertData ad : device3D.getAlerts()) {
            if (ad.isStateCode()) {
                stateCode.add(ad);
            }
        }
        device3D.setAlerts(stateCode);
    }

    // Load 3D Library
    private void loadKcMV3D() {
        LOG.info("Load KcMV3D ...");
        if (mv3d == null) {
            // Any failure to create the generator, including a missing native library
            // (UnsatisfiedLinkError), is logged and leaves mv3d null rather than propagating.
            try {
                mv3d = new KM3DGenerator();

            } catch (UnsatisfiedLinkError e) {
                // The native library could not be found
                LOG.error("loadKcMV3D UnsatisfiedLinkError", e);
            } catch (SecurityException e) {
                // Impossible to Load the DLL for Security
                // Reasons
                LOG.error("loadKcMV3D SecurityException", e);
            } catch (Exception e) {
                LOG.error("loadKcMV3D Exception", e);
            }
        }
    }

    /**
     * Returns -1 only for a null table; Arrays.equals matches only tables of the same length with
     * the same elements in the same order.
     */
    private int checkAlertValueForTipId(int[] aList, int index) {

        int tip = -1;

        if (aList != null) {
            if (Arrays.equals(TIPZERO, aList)) {
                tip = 0;
            } else if (Arrays.equals(TIPFIVE, aList)) {
                tip = 66;
            } else {
                tip = index;
            }
        }

        return tip;
    }

    private void generate3DImage(String path) {

        // Calls Native To Create 3D Image
        String objId = moId.replace('.', '_');
        objId = objId.replace('?', '_');
        objId = objId.toUpperCase();

        String tbs = "";
        tbs = tbs.replace('-', '_');

        String imgFileName = "KCMV3D_" + objId + "_" + tbs + "_"
                + getAlertNumString() + ".JPG";
        String imgPath = path + "images\\" + imgFileName;
        mv3d.generate3D(imgPath, 200, 200);
        image = "../images/" + imgFileName;
    }

    /**
     * Appends the values with no separator; a null table gives an empty string.
     */
    private String getAlertNumString() {
        StringBuilder sb = new StringBuilder();

        if (currentAlert != null) {
            for (int i : currentAlert) {
                sb.append(i);
            }
        } else {
            sb.append("");
        }

        return sb.toString();
    }

    /**
     * Getter for property dists.
     */
    public ArrayList getDistList() {
        return this.dists;
    }

    /**
     * Setter for property dists.
     *
     * @param newValue
     *            New value of property dists.
     */
    public void setDistList(ArrayList newValue) {
        this.dists = newValue;
    }

    /**
     * Linear search in which the first matching entry wins; returns 2 when nothing matches,
     * including when the list is empty.
     */
    private float getDist(int vendorId, int groupId) {

        for (int i = 0; i < dists.size(); i++) {
            K3Distance dist = (K3Distance) dists.get(i);
            if (dist.getVendorId() == vendorId && dist.getGroupId() == groupId) {
                return dist.getValue();
            }
        }

        return 2;
    }

    /**
     * Errors are logged, not thrown. The stream is always closed here, so the caller must not
     * reuse it.
     */
    public void loadDistsFromXML(InputStream xmlFile) {

        try {
            SAXParserFactory factory = SAXParserFactory.newInstance();
            // Turns on DTD validation of the document.
            factory.setValidating(true);
            factory.setNamespaceAware(false);
            // Do not resolve external general entities
            factory.setFeature("http://xml.org/sax/features/external-general-entities", false);

            SAXParser parser = factory.newSAXParser();
            parser.parse(xmlFile, new K3DistanceXMLHandler(this));
        } catch (SAXException e) {
            LOG.error("loadDistsFromXML SAXException", e);
        } catch (IllegalArgumentException e) {
            LOG.error("loadDistsFromXML IllegalArgumentException", e);
        } catch (IOException e) {
            LOG.error("loadDistsFromXML IOException", e);
        } catch (Exception e) {
            LOG.error("loadDistsFromXML Exception", e);
        } finally {
            if (xmlFile != null) {
                try {
                    xmlFile.close();
                } catch (IOException e) {
                    LOG.error("loadDistsFromXML IOException", e);
                }
            }
        }

    }

}
