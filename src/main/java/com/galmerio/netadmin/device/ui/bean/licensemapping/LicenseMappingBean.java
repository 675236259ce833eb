/*
 * Lets a user choose which CSV columns hold device serial numbers and which hold license keys,
 * then applies the keys to the devices of one of two wizards. init resets all state, takes either
 * the optional-wizard device table or the manage-apps wizard bean from the session according to
 * the feature name, and parses that bean's CSV lines into LicenseMappingData. The column setters
 * record the user's choice. setActionMapping or exportToFileWithoutImportToDevice then run
 * importLicenseKeys, which matches each device's serial number to a CSV line and either stores the
 * key on the device or produces serial,key text. At most one wizard field is set, and it decides
 * every later branch.
 */
package com.galmerio.netadmin.device.ui.bean.licensemapping;

import com.galmerio.netadmin.device.ui.bean.DeviceMgnBean;
import com.galmerio.netadmin.device.ui.bean.manageapps.AppsWizardBean;
import com.galmerio.netadmin.device.ui.bean.optional.WizardDeviceTable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * @brief The bean for mapping license keys to device serial numbers
 */
public class LicenseMappingBean {
    ///The logger for the current bean
    private static final Log LOG = LogFactory.getLog(LicenseMappingBean.class.getSimpleName());

    ///The name of resource bundle for apps
    public static final String BUNDLE_APPS = "com.galmerio.netadmin.device.ui.manageapps";

    ///The character to make a separate list with mapped values
    private static final String SEPARATOR_SELECT_OPTIONS = "~";

    ///The name of optional wizard
    private static final String FEATURE_OPTIONAL_WIZARD = "optional-wizard";

    ///The name of "manageapps" wizard
    private static final String FEATURE_MANAGEAPPS = "manageapps";

    /**
     * -1 means no column has been chosen yet. Looking up -1 in the mapped column list finds
     * nothing, so importLicenseKeys returns an empty string.
     */
    private int mappingSerialColumn = -1;
    private int mappingKeyColumn = -1;
    private boolean isFileHasHeaders = false;
    private String actionMapping = "";
    private String actionResult = "";
    private String feature = "";
    private LicenseMappingData licenseMappingData = null;
    private WizardDeviceTable optionalWizardDeviceTable = null;
    private AppsWizardBean appsWizardBean = null;
    
    /**
     * @brief Initializes the current bean
     * @param feature The name of wizard to be initialized
     */
    public void init(String feature) {
        LOG.info("init: " + feature);
        this.feature = feature;

        this.isFileHasHeaders = false;
        this.mappingKeyColumn = -1;
        this.mappingSerialColumn = -1;
        this.actionMapping = "";
        this.actionResult = "";
        this.licenseMappingData = null;
        this.optionalWizardDeviceTable = null;
        this.appsWizardBean = null;
        ArrayList<String> linesCSV = null;

        // Feature names are compared ignoring case. Any other name sets neither wizard field and
        // leaves linesCSV null.
        if (FEATURE_OPTIONAL_WIZARD.equalsIgnoreCase(feature)) {
            this.optionalWizardDeviceTable =
                    (WizardDeviceTable)DeviceMgnBean.findBeanInSession("optionalWizardDeviceTable");
            linesCSV = this.optionalWizardDeviceTable.getLinesCSV();
        } else if (FEATURE_MANAGEAPPS.equalsIgnoreCase(feature)) {
            this.appsWizardBean =
                    (AppsWizardBean)DeviceMgnBean.findBeanInSession("appsWizBean");
            linesCSV = this.appsWizardBean.getLinesCSV();
        }

        // When the data is left null, the later methods that read licenseMappingData fail inside
        // their try blocks and return an empty string.
        if (linesCSV == null) {
            LOG.error("init: " + feature + ": linesCSV is NULL");
            return;
        }
        this.licenseMappingData = new LicenseMappingData(linesCSV);
    }

    public int getMappingSerialColumn() {
        return mappingSerialColumn;
    }

    public void setMappingSerialColumn(int mappingSerialColumn) {
        LOG.info("setMappingSerialColumn: " + mappingSerialColumn);
        this.mappingSerialColumn = mappingSerialColumn;
    }

    public int getMappingKeyColumn() {
        return mappingKeyColumn;
    }

    public void setMappingKeyColumn(int mappingKeyColumn) {
        LOG.info("setMappingKeyColumn: " + mappingKeyColumn);
        this.mappingKeyColumn = mappingKeyColumn;
    }

    public boolean isFileHasHeaders() {
        return isFileHasHeaders;
    }

    public void setFileHasHeaders(boolean fileHasHeaders) {
        LOG.info("setFileHasHeaders: " + fileHasHeaders);
        this.isFileHasHeaders = fileHasHeaders;
    }

    public String getActionMapping() {
        LOG.info("getActionMapping: " + this.actionMapping);
        return actionMapping;
    }

    public void setActionMapping(String actionMapping) {
        LOG.info("setActionMapping: " + actionMapping);
        this.actionMapping = actionMapping;

        // Only these two values change actionResult; any other value keeps the previous result.
        // The import here writes keys into the device rows, and the text it returns is discarded.
        if ("importMappingResults".equalsIgnoreCase(actionMapping)) {
            this.importLicenseKeys(false);
            this.actionResult = "importMappingResultsCloseOnce";
        } else if ("exportToFileWithoutImportToDevice".equalsIgnoreCase(actionMapping)) {
            this.actionResult = "exportToFileWithoutImportToDevice";
        }

        LOG.info("setActionMapping: actionResult: " + this.actionResult);
    }

    public String getActionResult() {
        LOG.info("getActionResult: " + this.actionResult);
        return actionResult;
    }

    /**
     * The value is only logged. actionResult changes only through setActionMapping and init.
     */
    public void setActionResult(String actionResult) {
        LOG.info("setActionResult: " + actionResult);
    }

    /**
     * Builds the column preview. Each column's cell values are joined by ", " and columns are
     * separated by "~", both in map iteration order. For example, the lines "SN,KEY" and "A1,K1"
     * give "SN, A1~KEY, K1".
     */
    public String getSelectOptionsData() {
        StringBuilder selectOptionsData = new StringBuilder();
        try {
            LicenseMappingColumn col;
            Iterator<Map.Entry<Integer, LicenseMappingColumn>> iterator =
                    licenseMappingData.getMappedItemList().entrySet()
                    .iterator();

            Map.Entry<Integer, LicenseMappingColumn> entry;
            Iterator<Map.Entry<Integer, String>> iteratorValue;
            Map.Entry<Integer, String> entryValue;
            boolean isNextValue;

            while(iterator.hasNext()) {
                if (selectOptionsData.length() > 0) {
                    selectOptionsData.append(SEPARATOR_SELECT_OPTIONS);
                }

                entry = iterator.next();
                col = entry.getValue();

                if (col.getDisplayedValue() == null) {
                    continue;
                }

                isNextValue = false;
                iteratorValue = col.getMappedValue().entrySet().iterator();
                while (iteratorValue.hasNext()) {
                    if (isNextValue) {
                        selectOptionsData.append(", ");
                    }
                    entryValue = iteratorValue.next();
                    selectOptionsData.append(entryValue.getValue());
                    isNextValue = true;
                }
            }
        } catch (Exception ex) {
            LOG.error("getSelectOptionsData: " + ex.getMessage(), ex);
        }
        return selectOptionsData.toString();
    }

    /**
     * Returns the serial,key text for the current column choices without changing any device row.
     */
    public String exportToFileWithoutImportToDevice() {
        LOG.info("exportToFileWithoutImportToDevice...");

        return importLicenseKeys(true);
    }

    /**
     * With isToFile true, returns one "serial,key" line per matched device. With false, writes
     * each key onto its device row and returns an empty string. Any exception, unchosen column or
     * empty device list yields an empty string.
     */
    private String importLicenseKeys(boolean isToFile) {
        LOG.info("importLicenseKeys: to file: " + isToFile);

        try {
            LicenseMappingColumn mappedSerial =
                    this.licenseMappingData.getMappedItemList().get(this.mappingSerialColumn);
            if (mappedSerial == null) {
                LOG.error("importLicenseKeys: mappedSerial is NULL");
                return "";
            }

            LicenseMappingColumn mappedKey =
                    this.licenseMappingData.getMappedItemList().get(this.mappingKeyColumn);
            if (mappedKey == null) {
                LOG.error("importLicenseKeys: mappedKey is NULL");
                return "";
            }

            String serialNumber = "";
            String key = "";
            StringBuilder result = new StringBuilder();

            ArrayList rowItems = null;
            if (this.optionalWizardDeviceTable != null) {
                rowItems = this.optionalWizardDeviceTable.getRowItems();
            } else if (this.appsWizardBean != null) {
                rowItems = this.appsWizardBean.getTargetList();
            }

            if ((rowItems == null) || (rowItems.isEmpty())) {
                LOG.error("importLicenseKeys: rowItems is NULL or Empty. " +
                        "optionalWizardDeviceTable: " + this.optionalWizardDeviceTable +
                        ", appsWizardBean: " + this.appsWizardBean);
                return "";
            }

            Iterator iteratorSerial;
            int lineNumber;
            Map.Entry<Integer, String> entrySerial = null;
            for (Object objRow : rowItems) {
                if (this.optionalWizardDeviceTable != null) {
                    serialNumber = ((WizardDeviceTable.RowItem)objRow).getSerialNumber();
                } else if (this.appsWizardBean != null) {
                    serialNumber = ((AppsWizardBean.HyPasDevice)objRow).getSerialNumber();
                }

                // Devices whose serial appears nowhere in the serial column are skipped.
                // containsValue also checks the header cell, so a serial that matches only the
                // header ends with lineNumber -1 and gets no key.
                if (!mappedSerial.getMappedValue().containsValue(serialNumber)) {
                    continue;
                }

                lineNumber = -1;                
                iteratorSerial = mappedSerial.getMappedValue().entrySet().iterator();

                // With headers on, the first entry in iteration order is treated as the header
                // line and excluded from matching.
                if (iteratorSerial.hasNext() && isFileHasHeaders) {
                    entrySerial = (Map.Entry<Integer, String>)iteratorSerial.next();
                    LOG.info("importLicenseKeys: skip serial header: " + entrySerial.getValue());
                }

                while (iteratorSerial.hasNext()) {
                    entrySerial = (Map.Entry<Integer, String>)iteratorSerial.next();
                    if (!entrySerial.getValue().equals(serialNumber)) {
                        continue;
                    }
                    if (lineNumber != -1) {
                        break;
                    }
                    lineNumber = entrySerial.getKey();
                }

                if (lineNumber != -1) {
                    // The key is read from the same line number in the key column; a line too
                    // short to have that column gives a null key. Continuing the example, the key
                    // is K1 and the file text is "A1,K1\n".
                    key = (String)mappedKey.getMappedValue().get(lineNumber);

                    if (!isToFile) {
                        if (this.optionalWizardDeviceTable != null) {
                            ((WizardDeviceTable.RowItem)objRow).setLicenseKey(key);
                        } else if (this.appsWizardBean != null) {
                            ((AppsWizardBean.HyPasDevice)objRow).setLicenseKey(key);
                        }
                    } else {
                        result.append(serialNumber).append(",").append(key).append("\n");
                    }
                }
            }

            return result.toString();

        } catch (Exception ex) {
            LOG.error("importLicenseKeys: " + ex.getMessage(), ex);
        }

        return "";
    }

    /**
     * Export visibility is held by the wizard beans, so the value passed in is only logged.
     */
    public void setExportVisible(boolean val) {
        LOG.info("setExportVisible: " + val);
    }

    /**
     * Reads the flag from whichever wizard bean init selected, and gives false if neither was
     * selected.
     */
    public boolean isExportVisible() {
        boolean result = false;
        if (this.optionalWizardDeviceTable != null) {
            result = this.optionalWizardDeviceTable.getExportVisible();
        } else if (this.appsWizardBean != null) {
            result = this.appsWizardBean.getExportVisible();
        }

        LOG.info("getExportVisible: " + result);

        return result;
    }
}
