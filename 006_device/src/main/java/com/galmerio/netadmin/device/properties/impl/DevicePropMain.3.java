package com.galmerio.netadmin.device.properties.impl;

import com.galmerio.netadmin.device.accessor.DeviceAccessor;
import com.galmerio.netadmin.device.controller.DeviceController;
import com.galmerio.netadmin.device.controller.FeatureSupport;
import com.galmerio.netadmin.device.properties.vo.DeviceSetting;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Serializable holder for device property loading; LOG is static, so it is not part of the
 * serialized state.
 */
public class DevicePropMain implements Serializable {

    private static final Log LOG = LogFactory.getLog("DevicePropMain");

    /**
     * Loads the device properties stored in the DB into the given device setting,
     * followed by its detail counters and additional information.
     *
     * @return the filled device setting
     */
    private DeviceSetting loadDevSetDB(DeviceAccessor accessor, DeviceSetting devSet, String moid) {
        LOG.info("loadDevSetDB: moid: " + moid);
        Object value;

        try {
            // DEVICE ACCESSOR/PROPERTIES //
            Hashtable idparam = null;

            // idparam stays null for every read below, so each property is fetched without extra
            // identifying parameters.
            String basedModelName = (String) accessor.getProperty(5004, idparam);
            devSet.setBasedModelName(basedModelName);

            String modelName = (String) accessor.getProperty(5003, idparam);
            // Only a leading "Galmerio " triggers the change, but replace removes every occurrence
            // of that text, e.g. "Galmerio ECOSYS Galmerio X" becomes "ECOSYSX". A null model name
            // is passed through as null.
            if (modelName !=null && modelName.startsWith("Galmerio ")) {
                modelName = modelName.replace("Galmerio ", "");
            }
            devSet.setmodelName(modelName);
            // Built from the based name and the already stripped model name; the brand fallback
            // and the manufacturer check below both depend on it, so it must be computed after the
            // strip.
            String correctModelName = FeatureSupport.getCorrectModelName(basedModelName, modelName);

            // Get brandName; Ricoh OEM devices without one are reported as GALMERIO
            String brandName = (String) accessor.getProperty(5041, idparam);

            if ((brandName == null || brandName.isEmpty())
                    && FeatureSupport.isRicohOEM(FeatureSupport.getSimpleController(correctModelName))) {
                brandName = "GALMERIO";
            }

            devSet.setbrandName(brandName);

            boolean isManufacturerGALMERIO = FeatureSupport.isManufacturerGALMERIO(correctModelName);
            // The host name comes from a different property depending on the manufacturer check;
            // both branches feed the same setter.
            if (isManufacturerGALMERIO) {
                value = accessor.getProperty(5021, idparam);
            } else {
                value = accessor.getProperty(5050, idparam);
            }

            // Each (String) cast throws ClassCastException if the stored value is not a String.
            // The outer catch then ends the load, and every later setter is skipped.
            devSet.sethostName((String) value);
            value = accessor.getProperty(4001, idparam);
            devSet.setdisplayName((String) value);
            value = accessor.getProperty(4008, idparam);
            devSet.setDomainName((String) value);
            // FRIM_
            value = accessor.getProperty(5344, idparam);
            devSet.setProductLinePlatformFirm((String) value);
            value = accessor.getProperty(5345, idparam);
            devSet.setExtensionServicePlatformFirm((String) value);
            value = accessor.getProperty(5346, idparam);
            devSet.setCommonBasicAppFirm((String) value);
            value = accessor.getProperty(5347, idparam);
            devSet.setSystemSetAppFirm((String) value);
            value = accessor.getProperty(5348, idparam);
            devSet.setMaintenaceAppFirm((String) value);
            value = accessor.getProperty(5349, idparam);
            devSet.setCopyAppFirm((String) value);
            value = accessor.getProperty(5350, idparam);
            devSet.setPrintAppFirm((String) value);
            value = accessor.getProperty(5351, idparam);
            devSet.setSendAppFirm((String) value);
            value = accessor.getProperty(5352, idparam);
            devSet.setBoxAppFirm((String) value);
            value = accessor.getProperty(5353, idparam);
            devSet.setFaxAppFirm((String) value);
            value = accessor.getProperty(5354, idparam);
            devSet.setWebpageAppFirm((String) value);
            value = accessor.getProperty(5355, idparam);
            devSet.setAuthAppFirm((String) value);
            value = accessor.getProperty(5361, idparam);
            devSet.setExternalPrintAppFirm((String) value);
            value = accessor.getProperty(5356, idparam);
            devSet.setServiceCooperationAppFirm((String) value);
            value = accessor.getProperty(5359, idparam);
            devSet.setPanelControlAppFirm((String) value);
            value = accessor.getProperty(5362, idparam);
            devSet.setHomeAppFirm((String) value);
            value = accessor.getProperty(5358, idparam);
            devSet.setPackageVersionFirm((String) value);
            // FRIM_END
            value = accessor.getProperty(5002, idparam);
            devSet.setsysLocation((String) value);
            value = accessor.getProperty(5013, idparam);
            devSet.setassetNumber((String) value);
            value = accessor.getProperty(4002, idparam);
            devSet.setdbDescription((String) value);
            value = accessor.getProperty(4003, idparam);
            devSet.setipAddress((String) value);
            value = accessor.getProperty(5012, idparam);
            devSet.setserialNum((String) value);
            value = accessor.getProperty(5016, idparam);
            devSet.setmacAddress((String) value);
            value = accessor.getProperty(5014, idparam);
            devSet.setsystemFirm((String) value);
            value = accessor.getProperty(5015, idparam);
            devSet.setengineFirm((String) value);
            value = accessor.getProperty(5019, idparam);
            devSet.setnicVersion((String) value);
            value = accessor.getProperty(5311, idparam);
            devSet.setfaxPort1Firm((String) value);
            value = accessor.getProperty(5312, idparam);
            devSet.setfaxPort2Firm((String) value);
            value = accessor.getProperty(5049, idparam);
            devSet.setPanelFirm((String) value);
            value = accessor.getProperty(5048, idparam);
            devSet.setScannerFirm((String) value);
            // Hypas Embedded API
            value = accessor.getProperty(60000, idparam);
            devSet.setHypasEmbApi((String) value);
            value = accessor.getProperty(5317, idparam);
            devSet.setBrowserFirm((String) value);
            value = accessor.getProperty(60018, idparam);
            devSet.setConnectionMode((String) value);
            value = accessor.getProperty(60032, idparam);
            devSet.setDeviceRegistrationStatus((String) value);
            value = accessor.getProperty(60183, idparam);
            devSet.setRemoteServicesEnabled((String) value);
            value = accessor.getProperty(5036, idparam);
            // Page and size counters are handed over as raw objects without a cast, so any stored
            // type is accepted here.
            devSet.setpageCount(value);
            value = accessor.getProperty(5037, idparam);
            devSet.setmonoPageCount(value);
            value = accessor.getProperty(5038, idparam);
            devSet.setsingleColorPageCount(value);
            value = accessor.getProperty(5039, idparam);
            devSet.setfullColorPageCount(value);
            value = accessor.getProperty(5102, idparam);
            devSet.setCounterPrintedPrinterTotal(value);
            value = accessor.getProperty(5101, idparam);
            devSet.setCounterPrintedCopierTotal(value);
            value = accessor.getProperty(5103, idparam);
            devSet.setCounterPrintedFaxTotal(value);
            value = accessor.getProperty(5104, idparam);
            devSet.setCounterPrintedDuplexTotal(value);
            value = accessor.getProperty(5144, idparam);
            devSet.setCounterPrintedTotalFullColorHigh(value);
            value = accessor.getProperty(5145, idparam);
            devSet.setCounterPrintedTotalFullColorMiddle(value);
            value = accessor.getProperty(5146, idparam);
            devSet.setCounterPrintedTotalFullColorLow(value);

            value = accessor.getProperty(5105, idparam);
            devSet.setCounterScannedTotal(value);
            value = accessor.getProperty(5118, idparam);
            devSet.setCounterScannedFax(value);
            value = accessor.getProperty(5106, idparam);
            devSet.setCounterScannedCopier(value);
            value = accessor.getProperty(5107, idparam);
            devSet.setCounterScannedOther(value);

            value = accessor.getProperty(4100, idparam);
            devSet.setCounterSizeA3(value);
            value = accessor.getProperty(4103, idparam);
            devSet.setCounterSizeB4(value);
            value = accessor.getProperty(4101, idparam);
            devSet.setCounterSizeA4(value);
            value = accessor.getProperty(4104, idparam);
            devSet.setCounterSizeB5(value);
            value = accessor.getProperty(4102, idparam);
            devSet.setCounterSizeA5(value);
            value = accessor.getProperty(4107, idparam);
            devSet.setCounterSizeLedger(value);
            value = accessor.getProperty(4108, idparam);
            devSet.setCounterSizeFolio(value);
            value = accessor.getProperty(4106, idparam);
            devSet.setCounterSizeLegal(value);
            value = accessor.getProperty(4105, idparam);
            devSet.setCounterSizeLetter(value);
            value = accessor.getProperty(4109, idparam);
            devSet.setCounterSizeStatement(value);
            value = accessor.getProperty(4110, idparam);
            devSet.setCounterSizeOther1(value);
            value = accessor.getProperty(4111, idparam);
            devSet.setCounterSizeOther2(value);
            value = accessor.getProperty(4112, idparam);
            devSet.setCounterSizeBanner1(value);
            value = accessor.getProperty(4113, idparam);
            devSet.setCounterSizeBanner2(value);
            value = accessor.getProperty(4114, idparam);
            devSet.setCounterSizeOther(value);
            // These duplex and combine counters are assigned straight to fields rather than
            // through setters.
            devSet.counterDuplex1sided = accessor.getProperty(5185, idparam);
            devSet.counterDuplex2sided = accessor.getProperty(5186, idparam);
            devSet.counterDuplexTotal = accessor.getProperty(5187, idparam);
            devSet.counterCombineNone = accessor.getProperty(5188, idparam);
            devSet.counterCombine2in1 = accessor.getProperty(5189, idparam);
            devSet.counterCombine4in1 = accessor.getProperty(5190, idparam);
            devSet.counterCombineTotal = accessor.getProperty(5191, idparam);

            value = accessor.getProperty(5006, idparam);
            devSet.setcolorMono((String) value);
            value = accessor.getProperty(5005, idparam);
            devSet.setprintSpeed(checkForNullString((String) value));
            value = accessor.getProperty(5009, idparam);
            devSet.setduplexer((String) value);

            // memory value is scaled down by 1024; an unparsable value is kept as it is
            value = accessor.getProperty(5010, idparam);
            // Memory is divided by 1024 with integer division, e.g. "2097152" gives "2048" and
            // "1536" gives "1". If the value does not parse, it is kept unchanged; a null value
            // makes Long.valueOf throw, so null is kept.
            try {
                Long lMemory = Long.valueOf((String) value);
                value = "" + (lMemory / 1024);
            } catch (Exception e) {
                LOG.error("Cannot parse memory value: " + value + " | Error: " + e.getMessage());
            }
            // This cast sits outside the inner try. A non-String value is therefore only logged
            // above and then aborts the whole load here.
            devSet.setmemory(checkForNullString((String) value));

            value = accessor.getProperty(5007, idparam);
            devSet.setstapler((String) value);
            value = accessor.getProperty(5008, idparam);
            devSet.setpunch((String) value);
            value = accessor.getProperty(5011, idparam);
            devSet.sethardDisk((String) value);
            value = accessor.getProperty(5033, idparam);
            devSet.setdefaultInput(value);
            Vector<String> inputModelNames = null;
            // This has its own try so that a failed input mapping does not stop the remaining
            // reads. On failure, setinputModleName is not called.
            try {
                value = accessor.getProperty(5400, idparam);
                // This keeps the unmapped list only so the error log below can show it.
                inputModelNames = (Vector) value;
                // Whether the device counts as OEM decides how the input model names are mapped.
                value = mapInputModelNameToCassetteX(value, isOEMDevice(accessor));
                devSet.setinputModleName((Vector) value);
            } catch (Exception ex) {
                LOG.error("loadDevSetDB: mapInputModelNameToCassetteX: " + ex.getMessage() + " :: " + inputModelNames, ex);
            }
            value = accessor.getProperty(5028, idparam);
            devSet.setduplexMode((String) value);
            value = accessor.getProperty(5035, idparam);
            devSet.setpanelLanguage(value);
            value = accessor.getProperty(5700, idparam);
            devSet.setdevLanguage((Vector) value);
            value = accessor.getProperty(5032, idparam);
            devSet.setpanelLock((String) value);
            value = accessor.getProperty(5031, idparam);
            devSet.setdevAutoSleep((String) value);
            value = accessor.getProperty(5030, idparam);
            devSet.setsleepTimer(value);
            value = accessor.getProperty(5029, idparam);
            devSet.setdevBuzzer((String) value);
            value = accessor.getProperty(5024, idparam);
            devSet.setdevKir((String) value);
            value = accessor.getProperty(5022, idparam);
            devSet.setdevEcoPrint((String) value);
            value = accessor.getProperty(5040, idparam);
            devSet.setEqID((String) value);

            DeviceController controller = getGenericController(moid);

            // Detail counters are loaded last in this block, so they are skipped whenever any
            // earlier read or cast fails.
            loadDBDetailCounters(controller, accessor, devSet);

        } catch (Exception e) {
            // Failures are logged and swallowed, so the caller gets a partly filled setting and no
            // exception.
            LOG.error("loadDevSetDB: Error: " + e.getMessage(), e);
        }

        // This runs in a separate try, after and independent of the block above, so additional
        // info is still loaded when the DB read failed.
        try {
            loadAdditionalInfo(moid, devSet);
        } catch (Exception ex) {
            LOG.error("loadDevSetDB: loadAdditionalInfo: " + ex.getMessage(), ex);
        }

        // Returns the instance that was passed in, filled as far as loading got.
        return devSet;
    }

}
