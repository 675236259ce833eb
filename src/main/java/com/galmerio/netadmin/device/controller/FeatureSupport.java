/*
 * Decides which management features a printer model offers, through static checks that mostly work
 * on a DeviceController built from a model name alone. A model name is first normalized by
 * getCorrectModelName and turned into a controller by getSimpleController. getPropertyXML then
 * reads an XML-backed property from that controller, and getStringPropertyXML reduces the result
 * to the first element of its vector. Generation-based checks first apply the vid test in
 * isManufacturerGALMERIO and then parse the device's generation string. When a property read
 * fails, the error is logged and the method falls back to a fixed answer: false in most checks,
 * true in isCommandCenterPasswordSupported.
 */
package com.galmerio.netadmin.device.controller;

import com.galmerio.netadmin.device.feature.FeatureSupportHandler;
import com.galmerio.netadmin.device.model.Printer;

import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class FeatureSupport {

    private final static Log LOG = LogFactory.getLog(FeatureSupport.class);

    public static final String BRAND_GALMERIO = "GALMERIO";

    public static final String GENERIC = "GENERIC";

    public static final String LOCALUSBDEVICE = "LOCALUSBDEVICE:";

    public static final String RICOH_MODEL_PREFIX = "Galmerio ";

    private static final String MISSING = "[MISSING]";

    private static final String NOT_SUPPORTED_PROPERTY_VALUE = "NotSupported";

    /**
     * Each constant carries a fixed index, 0 for Unknown up to 9 for WC4. The constant names must
     * match the device's generation text exactly, because getGeneration resolves that text with
     * valueOf.
     */
    public static enum Generation {
        Unknown(0),
        GDI(1),
        SF(2),
        WC1(3),
        WC2(4),
        WC3(5),
        RICOH(6),
        GDI2(7),
        GDI3(8),
        WC4(9);

        Generation(int index) {
            this.index = index;
        }

        /**
         * The -1 initializer runs before the constructor body, so every constant ends up with the
         * index passed to it.
         */
        int index = -1;

        /**
         * Returns the index as decimal text, e.g. "6" for RICOH.
         */
        public String getIndex() {
            return "" + index;
        }
    }

    public static boolean isXMLProperty(int propertyId) {
        return DeviceController.isXMLProperty(propertyId);
    }

    /**
     * Feeds the Printer's based name and model name into the precedence rules of the two-argument
     * overload.
     */
    public static String getCorrectModelName(Printer printer) {
        return getCorrectModelName(printer.getBasedModelName(), printer.getModelName());
    }

    /**
     * The based name wins whenever it is non-empty, and GENERIC comes back only when both names
     * are null or empty. replace() strips every occurrence of the marker, not just a leading one,
     * so "Galmerio FS-1" becomes "FS-1".
     */
    public static String getCorrectModelName(String basedModelName, String modelName) {
        // With no based name, modelName decides the result: (null, "FS-1") gives "FS-1", and a
        // modelName starting with RICOH_MODEL_PREFIX loses every occurrence of that marker.
        if ((basedModelName == null) || basedModelName.isEmpty()) {
            if (null == modelName || modelName.isEmpty()) return GENERIC;
            if (modelName.startsWith(RICOH_MODEL_PREFIX)) return modelName.replace(RICOH_MODEL_PREFIX, ""); // cut off Ricoh Prefix 
            return modelName;
        }
        // A name carrying the USB marker returns right after that strip, so a Galmerio prefix on it
        // is kept: "LOCALUSBDEVICE:Galmerio X" gives "Galmerio X".
        if (basedModelName.contains(LOCALUSBDEVICE)) {
            return basedModelName.replace(LOCALUSBDEVICE, "");
        }
        if (basedModelName.startsWith(RICOH_MODEL_PREFIX)) return basedModelName.replace(RICOH_MODEL_PREFIX, ""); // cut off Ricoh Prefix 
        return basedModelName;
    }

    /**
     * The controller gets an empty first argument and a null third one, so it serves only as a
     * model-level handle. Any exception during construction is logged together with the name, and
     * null is returned.
     */
    public static DeviceController getSimpleController(String basedModelName) {
        try {
            return new DeviceController("", basedModelName, null);
        } catch (Exception ex) {
            LOG.error("getSimpleController: " + ex.getMessage() + 
                      ": " + basedModelName, ex);
            return null;
        }        
    }

    /**
     * Starts from an ErrorResult, so the caller gets a result object both for a non-XML id (error
     * DC_INVALIDPARAMETER) and when a connection, unknown-host or controller exception is caught
     * and logged. In the caught cases the ErrorResult is returned unchanged. Any other exception
     * propagates.
     */
    public static RequestResult getPropertyXML(int propertyId, DeviceController simpleController) {
        RequestResult res = new ErrorResult();
        if (!isXMLProperty(propertyId)) {
            LOG.error("getPropertyXML: Not XML Property ID: " + 
                      simpleController.getModelName() + "::" + propertyId);
            res.setError(DeviceProperty.DC_INVALIDPARAMETER);
            return res;
        }
        try {
            // The controller's getProperty result is cast to RequestResult, with null as the
            // second argument.
            res = (RequestResult)simpleController.getProperty(propertyId, null);
        } catch (java.net.ConnectException ex) {
            LOG.error("getPropertyXML: ConnectException: " + 
                      simpleController.getModelName() + "::" + propertyId);
        } catch (java.net.UnknownHostException ex) {
            LOG.error("getPropertyXML: UnknownHostException: " + 
                      simpleController.getModelName() + "::" + propertyId);
        } catch (com.galmerio.netadmin.device.controller.DeviceControllerException ex) {
            LOG.error("getPropertyXML: DeviceControllerException: " + 
                      simpleController.getModelName() + "::" + propertyId);
        }
        return  res;
    }

    /**
     * Reduces a property to text by calling toString on the first vector element: a vector of
     * ["WC3", ...] gives "WC3". A null result, a null or empty vector, or any exception gives
     * null, and the exception is logged.
     */
    public static String getStringPropertyXML(int propertyId, DeviceController simpleController) {
        try {
            RequestResult rr = getPropertyXML(propertyId, simpleController);
            if (rr == null) {
                LOG.error("getStringPropertyXML: RequestResult is NULL: " + 
                          simpleController.getModelName() + "::" + propertyId);
                return null;
            }
            Vector vector = rr.getVectorValue();
            // A null vector returns null without logging, unlike the empty case below.
            if (vector == null) return null;
            if (vector.size() == 0) {
                LOG.error("getStringPropertyXML: Vector is empty: " + 
                          simpleController.getModelName() + "::" + propertyId);
                return null;
            }
            return vector.get(0).toString();
        } catch (Exception ex) {
            LOG.error("getStringPropertyXML: " + ex.getMessage() + 
                      ": " + simpleController.getModelName() + "::" + propertyId, ex);
            return null;
        }
    }

    public static boolean isManufacturerGALMERIO(String basedModelName) {
        // Only a vid of 1, 2 or 3 counts as GALMERIO.
        ModelHandler.Model model = ModelHandler.getModelHandler().getModel(basedModelName);
        if (model.getVid() == 1 ||
            model.getVid() == 2 ||
            model.getVid() == 3) {
            return true;
        }
        return false;
    }

    /**
     * True only when getGeneration yields RICOH. The null check covers devices that fail the vid
     * test.
     */
    public static boolean isRicohOEM(DeviceController simpleController) {
        Generation generation = getGeneration(simpleController);
        if (generation != null && Generation.RICOH == generation) return true;
        return false;
    }

    public static Generation getGeneration(DeviceController simpleController) {
        // null means not GALMERIO. Unknown means GALMERIO, but the generation could not be read or
        // matched. An unrecognised string makes valueOf throw, and that also ends as Unknown.
        if (!isManufacturerGALMERIO(simpleController.getModelName())) return null;
        try {
            // The generation text comes through getStringPropertyXML, which already maps its own
            // failures to null.
            String devGen = getStringPropertyXML(DeviceProperty.XML_DEVICEGENERATION_PARAM, simpleController);
            if (devGen == null || devGen.length() == 0 ||
                MISSING.equals(devGen)) return Generation.Unknown;
            // valueOf is case-sensitive: "WC3" gives WC3, while "wc3" throws and ends as Unknown
            // through the catch.
            return Generation.valueOf(devGen);
        } catch(Exception ex) {
            LOG.error("getGeneration: " + ex.getMessage() + 
                      ": " + simpleController.getModelName(), ex);
            return Generation.Unknown;
        }
    }

    public static boolean isFeatureSupported(String modelName, FeatureSupportHandler.FeatureType feature) {
        return FeatureSupportHandler.isFeatureSupported(modelName, feature);
    }

    /**
     * These wrappers pass the name straight to FeatureSupportHandler with a fixed FeatureType.
     */
    public static boolean isDevicePanelSupported(String basedModelName) {
        return FeatureSupportHandler.isFeatureSupported(basedModelName, FeatureSupportHandler.FeatureType.REMOTE_PANEL);
    }

    public static boolean isDigitalNoteSupported(String basedModelName) {
        return FeatureSupportHandler.isFeatureSupported(basedModelName, FeatureSupportHandler.FeatureType.DIGITAL_NOTE);
    }

    public static boolean isCertificateSetupSupported(String basedModelName) {
        return FeatureSupportHandler.isFeatureSupported(basedModelName, FeatureSupportHandler.FeatureType.CERTIFICATE_SETUP);
    }

    /**
     * Only Unknown and GDI2 turn support off. Every other generation, RICOH included, reports
     * true.
     */
    public static boolean isCommandCenterSupported(DeviceController simpleController) {
        Generation generation = getGeneration(simpleController);
        // A non-GALMERIO device (null generation) is reported as supported.
        if (generation != null &&
            (Generation.GDI2 == generation ||
             Generation.Unknown == generation)) return false;
        return true;
    }

    /**
     * Depends on the vid test alone; no device property is read.
     */
    public static boolean isMultiSetSupported(DeviceController simpleController) {
        if (!isManufacturerGALMERIO(simpleController.getModelName())) return false;
        return true;
    }

    /**
     * Only WC3 gets past the generation gate. The hypas-application maximum must then parse as an
     * integer above zero: "3" gives true, "0" gives false. Non-numeric text throws
     * NumberFormatException, which is logged and returns false.
     */
    public static boolean isManageAppSupported(DeviceController simpleController) {
        Generation generation = getGeneration(simpleController);
        if (generation == null || Generation.RICOH == generation) return false;
        if (Generation.WC3 != generation) {
            return false;
        }
        try {
            String maxApp = getStringPropertyXML(DeviceProperty.XML_MAXIMUMNUMBEROFHYPASAPPLICATION_PARAM, simpleController);
            if (maxApp != null && maxApp.length() > 0) 
                return (Integer.parseInt(maxApp) > 0);
            else 
                return false;
        } catch(Exception ex) {
            LOG.error("isManageAppSupported: " + ex.getMessage() + 
                      ": " + simpleController.getModelName(), ex);
            return false;
        }
    }

    /**
     * Support is just the presence of a first value for the option-function property. Because
     * getStringPropertyXML returns null on failure, a failed read reports false.
     */
    public static boolean isOptionalFunctionSupported(DeviceController simpleController) {
        try {
            String firstFunction = getStringPropertyXML(DeviceProperty.XML_KMWS_OPTION_FUNCTION_NAME_PARAM, simpleController);
            return firstFunction != null;
        } catch(Exception ex) {
            LOG.error("isOptionalFunctionSupported: " + ex.getMessage() + 
                      ": " + simpleController.getModelName(), ex);
            return false;
        }
    }

    /**
     * As with multi-set, only the vid test decides.
     */
    public static boolean isFirmwareUpgradeSupported(DeviceController simpleController) {
        if (!isManufacturerGALMERIO(simpleController.getModelName())) return false;
        return true;
    }

    /**
     * Reports true for every controller.
     */
    public static boolean isSendDataSupported(DeviceController simpleController) {
        return true;
    }

    /**
     * Requires a registration status containing "Unregistered" and a remoteServiceStatus result of
     * ON or NOT_SUPPORTED; OFF gives false. A null status throws in contains, and the catch turns
     * that into false.
     */
    public static boolean isRegisterDeviceSupported(Printer printer) {
        try {
            String deviceRegistrationStatus = printer.getDeviceRegistrationStatus();
            String remoteServiceStatus = remoteServiceStatus(printer);
            if (deviceRegistrationStatus.contains("Unregistered") && !deviceRegistrationStatus.isEmpty() && deviceRegistrationStatus != null) {
                if (remoteServiceStatus.equalsIgnoreCase("ON")) 
                    return true;
                else if (remoteServiceStatus.equalsIgnoreCase("NOT_SUPPORTED"))
                    return true;
                else 
                    return false;
            } else {
                return false;
            }
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * Normalizes the Printer's remote-services flag case-insensitively: "on" gives "ON". Any other
     * text, e.g. "", or an exception such as one from a null flag gives "NOT_SUPPORTED".
     */
    public static String remoteServiceStatus(Printer printer){
        try {
            String remoteServicesStatus = printer.getRemoteServicesEnabled();
            if (remoteServicesStatus.equalsIgnoreCase("ON")) 
                return "ON";
            else if (remoteServicesStatus.equalsIgnoreCase("OFF")) 
                return "OFF";
            else
                return "NOT_SUPPORTED";
        } catch (Exception ex) {
            return "NOT_SUPPORTED";
        }
    }

    /**
     * Defaults to true: a null value and an exception both report support. Only a value containing
     * the MISSING marker turns it off.
     */
    public static boolean isCommandCenterPasswordSupported(DeviceController simpleController) {
        try {
            String paramCCpage = getStringPropertyXML(DeviceProperty.XML_CCBASICPAGE_PARAM, simpleController);
            if (paramCCpage == null) return true;
            return (paramCCpage.indexOf(MISSING)==-1); 
        } catch(Exception ex) {
            LOG.error("isCommandCenterPasswordSupported: " + ex.getMessage() + 
                      ": " + simpleController.getModelName(), ex);
            return true;
        }
    }

    /**
     * Support means the substring "KM" appears anywhere in the device function type value.
     */
    public static boolean isGeneralSettingsSupported(DeviceController simpleController) {
        try {
            String value = getStringPropertyXML(DeviceProperty.XML_DEVICEFUNCTIONTYPE_PARAM, simpleController);
            if (value != null && value.contains("KM")) return true;
            return false;
        } catch(Exception ex) {
            LOG.error("isGeneralSettingsSupported: " + ex.getMessage() + 
                      ": " + simpleController.getModelName(), ex);
            return false;
        }
    }

    /**
     * Only WC2, WC3 and GDI3 pass. Both null and Unknown fail.
     */
    public static boolean isSSLSupported(DeviceController simpleController) {
        Generation generation = getGeneration(simpleController);
        if (generation == null) return false;
        if (Generation.WC2 != generation &&
            Generation.WC3 != generation &&
            Generation.GDI3 != generation) return false;
        return true;
    }

    /**
     * Login is supported when the user list is supported, or when the generation is WC1, WC2 or
     * WC3 and general settings are supported. Each helper check reads device properties again
     * through the same controller.
     */
    public static boolean isLoginSupported(DeviceController simpleController) {
        Generation generation = getGeneration(simpleController);
        if (generation == null) return false;
        if (!isUserListSupported(simpleController) &&
            ((Generation.WC1 != generation &&
              Generation.WC2 != generation &&
              Generation.WC3 != generation) ||
             !isGeneralSettingsSupported(simpleController))) return false;
        return true;
    }

    /**
     * Support means the user-list value contains "Yes"; a null value or a failed read gives false.
     */
    public static boolean isUserListSupported(DeviceController simpleController) {
        try {
            String value = getStringPropertyXML(DeviceProperty.XML_USERLIST_PARAM, simpleController);
            if (value == null || !value.contains("Yes")) return false;
            return true;
        } catch(Exception ex) {
            LOG.error("isUserListSupported: " + ex.getMessage() + 
                      ": " + simpleController.getModelName(), ex);
            return false;
        }
    }

    /**
     * Needs a WC2 or WC3 generation and also user-list support.
     */
    public static boolean isAuthModeSwitchSupported(DeviceController simpleController) {
        Generation generation = getGeneration(simpleController);
        if (generation == null) return false;
        if ((Generation.WC2 != generation &&
             Generation.WC3 != generation) ||
            !isUserListSupported(simpleController)) return false;
        return true;
    }

    /**
     * Support is the presence of a firmware version value for device restart.
     */
    public static boolean isRestartSupported(DeviceController simpleController) {
        try {
            String fwVer4Restart = getStringPropertyXML(DeviceProperty.XML_KMWS_FW_VER_FOR_RESTART_DEVICE_PARAM, simpleController);
            return fwVer4Restart != null;
        } catch(Exception ex) {
            LOG.error("isRestartSupported: " + ex.getMessage() + 
                      ": " + simpleController.getModelName(), ex);
            return false;
        }
    }
    
    /**
     * Builds a fresh simple controller from the printer's normalized model name on every call,
     * then delegates to the property-id overload.
     */
    public static RequestResult getPropertyXML(Printer printer, int propertyId) {
        DeviceController controller = getSimpleController(getCorrectModelName(printer));
        return getPropertyXML(propertyId, controller);        
    }
    
    /**
     * True only for a non-error result whose string value is non-null and not "NotSupported" in
     * any letter case. For example, "notsupported" gives false and any other text gives true.
     */
    public static boolean isDSMScanSupported(Printer printer){
        RequestResult result = getPropertyXML(printer, DeviceProperty.XML_KMWS_DSM_ATTRIB);

        return result != null 
                && !result.isError() 
                && result.getStringValue() != null
                && !FeatureSupport.NOT_SUPPORTED_PROPERTY_VALUE.equalsIgnoreCase(result.getStringValue());
    }
}
