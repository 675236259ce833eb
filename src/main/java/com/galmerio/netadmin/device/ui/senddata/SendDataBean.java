/*
 * Sends raw text, a file, or both to the printers chosen in the device-management screen. setGroup
 * picks the target devices, either the whole current group or the user's selection, and decides
 * which transmission options the UI may offer. setPropAction then checks permission and input,
 * records the text and file in history folders under the NetAdmin home, and builds one byte
 * payload. It also groups the devices by agent and starts a SendDataProcess over TCP or IPPS,
 * stored in mapProcess under a time-based session id that getResultOfProcess later looks up.
 * setGroup and the form setters must therefore run before setPropAction, and operationResult
 * reports the outcome of the last action once.
 */
package com.galmerio.netadmin.device.ui.senddata;

import com.galmerio.netadmin.device.accessor.DeviceAccessor;
import com.galmerio.netadmin.device.controller.DeviceProperty;
import com.galmerio.netadmin.device.controller.FeatureSupport;
import com.galmerio.netadmin.device.controller.FeatureSupport.Generation;
import com.galmerio.netadmin.device.model.Printer;
import com.galmerio.netadmin.device.properties.vo.CommunicationProps;
import com.galmerio.netadmin.device.service.stubs.senddata.AdditionalParams;
import com.galmerio.netadmin.device.service.stubs.senddata.ArrayOfCommunicationInfo;
import com.galmerio.netadmin.device.service.stubs.senddata.ArrayOfKeyValueOfanyTypeanyType;
import com.galmerio.netadmin.device.service.stubs.senddata.ArrayOfKeyValueOfanyTypeanyType.KeyValueOfanyTypeanyType;
import com.galmerio.netadmin.device.service.stubs.senddata.AuthProtocol;
import com.galmerio.netadmin.device.service.stubs.senddata.CommunicationInfo;
import com.galmerio.netadmin.device.service.stubs.senddata.LoginParams;
import com.galmerio.netadmin.device.service.stubs.senddata.PrivProtocol;
import com.galmerio.netadmin.device.service.stubs.senddata.ProtocolVersion;
import com.galmerio.netadmin.device.service.stubs.senddata.SecLevel;
import com.galmerio.netadmin.device.service.stubs.senddata.SessionResult;
import com.galmerio.netadmin.device.service.stubs.senddata.SnmpTarget;
import com.galmerio.netadmin.device.service.stubs.senddata.Status;
import com.galmerio.netadmin.device.ui.bean.DeviceList;
import com.galmerio.netadmin.device.ui.bean.DeviceMgnBean;
import com.galmerio.netadmin.device.ui.core.Device;
import com.galmerio.netadmin.device.ui.senddata.SendDataProcess.Result;
import com.galmerio.netadmin.device.ui.util.DelegateManager;
import com.galmerio.netadmin.framework.core.NetAdmin;
import com.galmerio.netadmin.framework.model.Permission;
import com.galmerio.netadmin.mw.mo.MOClassFactory;
import com.galmerio.netadmin.util.ui.local.LocalizeString;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.CheckedInputStream;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SendDataBean
{
    /**
    **************************************************************************************
    *              D E C L A R A T I O N   O F   C O N S T A N T S
    **************************************************************************************
    */

    private static final Log LOG = LogFactory.getLog(SendDataBean.class.getSimpleName());

    /**
     * Read once when the class loads, so every folder path below is fixed for the life of the JVM.
     */
    private static final String NETADMIN_HOME = NetAdmin.getNetAdminHome();

    /**
     * Root of the send-data history. Both history folders end with a separator so a bare file name
     * can be appended directly.
     */
    private static final String DIR_SENDDATA =
            NETADMIN_HOME + File.separator + "senddata" + File.separator;
    
    /**
     * Holds copies of sent files. setPropAction always reads the file payload from here, and
     * cropUpToNfiles keeps only the ten most recently modified entries.
     */
    private static final String DIR_SENDDATA_FILE = DIR_SENDDATA + "filehistory" + File.separator;

    /**
     * Each distinct text that was sent is stored here as its own .txt file, deduplicated and
     * trimmed to ten by setPropAction.
     */
    private static final String DIR_SENDDATA_TEXT = DIR_SENDDATA + "texthistory" + File.separator;

    /**
     * Uploaded files wait here until their first send. When propFileLocalHistory is "0", nameFile
     * is resolved against this folder and then copied into DIR_SENDDATA_FILE.
     */
    private static final String DIR_TEMP_SENDDATA =
        NETADMIN_HOME + File.separator + "temp" + File.separator + "senddata" + File.separator;

    /**
     * Marker inside the typed text. In mode "01" the first occurrence is replaced by the file
     * bytes; in text-only mode "0" its presence makes setPropAction refuse with
     * ERROR_FILE_TAG_NO_FILE.
     */
    private static final String TAG_FILE = "{#FILE#}";

    /**
     * Four-character sequence the user may type. replace0X1B swaps it, in all-lower or all-upper
     * case, for the single character in TAG_0X1B_BYTE.
     */
    private static final String TAG_0X1B_TEXT = "0x1b";

    private static final String TAG_0X1B_BYTE = "\u001B";


    /**
    **************************************************************************************
    *                     D E C L A R A T I O N   O F   V A R I A B L E S
    **************************************************************************************
    */

    private String sessionProcessId;

    /**
     * Used only when propTransmissionMethod is "1"; it must parse as an Integer or setPropAction
     * stops before starting a process.
     */
    private String portSpecified = "9100";

    /**
     * Path handed to SendDataProcess.startProcessIPPS when propTransmissionMethod is "2".
     */
    private String pathIPPS = "/printers/lp1";

    // Name of the file inside the temp or the history folder.
    private String nameFile;

    /**
     * Free text from the form. It is the text payload, the source split around TAG_FILE, and the
     * content compared against the text history.
     */
    private String valueText;

    // This value indicates if the name file is a file temp or a history file.
    // 0 = temp file; 1 = file history.
    private String propFileLocalHistory = "1";

    /**
     * "1" sends over TCP to portSpecified, "2" over IPPS to pathIPPS; any other value, including
     * the default "0", passes a null port to startProcessTCP.
     */
    private String propTransmissionMethod = "0";

    /**
     * Checked by exact value and by contained characters. "0" means text only, "1" file only, "01"
     * text combined with the file. Any value containing '0' is saved to the text history, and a
     * value containing neither digit makes setPropAction log and return without sending.
     */
    private String propDataType = "";

    /**
     * Only records the value passed to setPropAction; the send itself is driven by the other
     * properties.
     */
    private String propAction;

    /**
     * True when setGroup loaded every device of the current group instead of the user's selection.
     */
    private boolean isGroup;

    /**
     * Read by the UI through isIPPSAvailable. Only a single selected device with a known
     * generation can turn it off.
     */
    private boolean IPPSAvailable;

    /**
     * Same rule as IPPSAvailable, but only the GDI2 and GDI3 generations turn it off.
     */
    private boolean textDataAvailable;

    /**
     * Recomputed by each setGroup call; true when listDevice is empty or none of its devices
     * passes isDeviceSupportsSendData.
     */
    private boolean noSupportedDevices;

    /**
     * Status code of the last setPropAction, such as OK_SEND_DATA, ERROR_PERMISSION or
     * FILE_DOES_NOT_EXIST. The file readers also write FILE_DOES_NOT_EXIST here, and
     * getOperationResult clears it on read.
     */
    private String operationResult = "";

    /**
     * Raw list of Device objects filled by setGroup. setPropAction iterates over it, so setGroup
     * has to run first or the send has no targets.
     */
    private ArrayList listDevice;

    /**
     * One entry per started send, keyed by the sessionProcessId in effect when setPropAction ran.
     * getResultOfProcess reads it, and this class never removes entries.
     */
    private Map<String, SendDataProcess> mapProcess =
            new HashMap<String, SendDataProcess>();


    /**
    **************************************************************************************
    *               D E C L A R A T I O N   O F   P U B L I C   M E T H O D S
    **************************************************************************************
    */

    public void initProps()
    {
        // Resets only the form fields to their defaults. listDevice, the availability flags,
        // operationResult and mapProcess keep their values.
        this.portSpecified = "9100";
        this.pathIPPS = "/printers/lp1";
        this.nameFile = "";
        this.valueText = "";
        this.propFileLocalHistory = "1";
        this.propTransmissionMethod = "0";
        this.propDataType = "";
    }

    public String getOperationResult()
    {
        // Copies the value, then clears it, so a status is handed out once; a second call right
        // after returns "".
        String result = new String(this.operationResult);
        this.operationResult = "";
        return result;
    }

    public String getSessionProcessId()
    {
        return sessionProcessId;
    }

    /**
     * @param sessionProcessId the sessionProcessId to set
     */
    public void setSessionProcessId(final String sessionProcessId)
    {
        this.sessionProcessId = sessionProcessId;
    }

    public boolean isGroup()
    {
        return isGroup;
    }

    public void setGroup(final boolean isGroup)
    {
        this.isGroup = isGroup;

        // Cleared first so a flag from an earlier selection does not survive; it is set again at
        // the end only if no device qualifies.
        this.noSupportedDevices = false;

        // Without the session bean the method returns here, leaving listDevice and both
        // availability flags as they were.
        DeviceMgnBean dmgBean =
            (DeviceMgnBean) DeviceMgnBean.findBeanInSession("deviceMgn");

        if (dmgBean != null)
        {
            if (isGroup)
            {
                // A separate DeviceMgnBean loads the full group so the session bean's own paging
                // is not changed. Only the current group's search filter and its show-search flag
                // are carried over, and only when such a filter exists.
                DeviceMgnBean dmgBean2 = new DeviceMgnBean();
                if (dmgBean.getDmCache().getSearchFilter(dmgBean.getCurGroupId()) != null) {
                    dmgBean2.getDmCache().putSearchFilter(
                            dmgBean.getCurGroupId(),
                            dmgBean.getDmCache().getSearchFilter(dmgBean.getCurGroupId()));
                    dmgBean2.setShowSearch(dmgBean.getShowSearch());
                }

                // Start 0 with a display count equal to the cache size makes one page hold every
                // cached device. For example, 250 cached devices give a 250-row page.
                DeviceList deviceList = dmgBean2.getDevices();
                deviceList.setStatusFilterValue(dmgBean.getStatusFilter());
                deviceList.setGroupId(dmgBean.getCurGroupId());
                deviceList.setStart(0);
                // get all devices...
                deviceList.setDisplayCount(dmgBean.getDmCache().size());
                deviceList.loadDevicesFromCache(true);
                listDevice = deviceList.getList();

                // Group mode offers both IPPS and text without checking any generation.
                this.IPPSAvailable = true;
                this.textDataAvailable = true;
            }
            else
            {
                // Selection mode uses the session bean's own selection list, not a copy made here.
                listDevice = dmgBean.getSelectDeviceList();
                // Generation checks apply only to a single selected device; with two or more
                // selected devices both options stay available.
                if (listDevice.size() == 1)
                {
                    try
                    {
                        this.IPPSAvailable = true;
                        this.textDataAvailable = true;

                        Device device = (Device)listDevice.get(0);
                        // A null generation, meaning the model was not recognised, leaves both
                        // options enabled.
                        Generation deviceGeneration = this.getDeviceGeneration(device.getDmData());
                        if (deviceGeneration != null)
                        {
                            this.IPPSAvailable = isIPPSSupported(deviceGeneration);
                            this.textDataAvailable = isTextDataSupported(deviceGeneration);
                        }
                    }
                    catch (Exception e)
                    {
                        // Any failure while resolving the generation is logged and falls back to
                        // offering both options.
                        LOG.error("setGroup: " + e.getMessage(), e);
                        this.IPPSAvailable = true;
                        this.textDataAvailable = true;
                    }
                }
                else
                {
                    this.IPPSAvailable = true;
                    this.textDataAvailable = true;
                }
            }

            // supportedDevices only decides whether any device qualifies. listDevice keeps every
            // device, including unsupported ones.
            ArrayList supportedDevices = new ArrayList();
            // Unchecked cast: every element of listDevice must be a Device, or this loop throws
            // ClassCastException.
            for (Device device : (ArrayList<Device>)listDevice)
            {
                if (this.isDeviceSupportsSendData(device)) {
                    supportedDevices.add(device);
                }
            }

            if (supportedDevices.size() == 0) {
                this.noSupportedDevices = true;
            }
        }
    }

    private Generation getDeviceGeneration(Printer printer)
    {
        // Resolves the model name, then its controller, then the generation. Callers must handle a
        // null result.
        return FeatureSupport.getGeneration(
                FeatureSupport.getSimpleController(
                        FeatureSupport.getCorrectModelName(printer)));
    }

    private boolean isIPPSSupported(Generation generation)
    {
        // Example: WC1 gives false and LASER_X-style unknown generations give true. A null
        // argument also gives false, though setGroup never passes null here.
        if (generation == null ||
            Generation.SF == generation || Generation.WC1 == generation ||
            Generation.GDI2 == generation || Generation.GDI3 == generation) {
            return false;
        }

        return true;
    }

    private boolean isTextDataSupported(Generation generation)
    {
        // Unlike isIPPSSupported, a null generation returns true here.
        if (Generation.GDI2 == generation || Generation.GDI3 == generation) {
            return false;
        }

        return true;
    }

    /**
     *
     * @param device
     * @return <b>boolean</b> true if device is supports Send Data, else false.
     */
    private boolean isDeviceSupportsSendData(Device device)
    {
        // A device qualifies only when all four tests pass: its status is not STATUS_NOT_CONNECTED
        // (case-insensitive), it has a network, it is a network device, and its managed flag
        // equals "true" ignoring case.
        if (device != null && device.getDmData() != null)
        {
            boolean result = false;
            try
            {
                result = (!Device.STATUS_NOT_CONNECTED.equalsIgnoreCase(device.getDmData().getDeviceStatus()) &&
                          device.isHasNetwork() &&
                          device.isNetworkDevice() &&
                          "true".equalsIgnoreCase(device.getDmData().getManaged()));

                // Each rejected device is logged at error level with the values that were tested,
                // so the reason can be traced from the log.
                if (!result)
                {
                    LOG.error(
                        "isDeviceSupportsSendData: Not Supported: " +
                        device.getDmData().getMoId()+  " " +
                        "IP: " + device.getDmData().getIpAddress() + " " +
                        "Model Name: " + device.getDmData().getModelName() + " " +
                        "Based Model Name: " + device.getDmData().getBasedModelName() + " " +
                        "Status: " + device.getDmData().getDeviceStatus() + " " +
                        "Network: " + device.isHasNetwork() + " " +
                        "Managed: " + device.getDmData().getManaged());
                }
            }
            catch (Exception e)
            {
                // An exception leaves result false, so the device is treated as unsupported.
                LOG.error("isDeviceSupportsSendData(): ", e);
            }
            return result;
        }
        // Reached when the device or its Printer data is null.
        LOG.error("isDeviceSupportsSendData: device is NULL");
        return false;
    }

    public boolean isIPPSAvailable()
    {
        return this.IPPSAvailable;
    }

    public boolean isTextDataAvailable()
    {
        return this.textDataAvailable;
    }

    public boolean isNoSupportedDevices()
    {
        return this.noSupportedDevices;
    }

    public void setNoSupportedDevices(boolean value)
    {
        // This does nothing
    }

    public String getCountSelectedDevices()
    {
        if (listDevice != null)
        {
            // Returned as a String because it is only used for display and as a message argument.
            return String.valueOf(listDevice.size());
        }
        // An empty string before setGroup has filled listDevice.
        return "";
    }

    public String getMessageSelectedDevice()
    {
        // Stays 0 when listDevice is null, which selects the plural message.
        int n = 0;

        if (listDevice != null)
        {
            n = listDevice.size();
        }

        String message;
        // The singular key is used only for exactly one device; 0 and 2 or more use the plural
        // key.
        if (n == 1)
        {
            message = LocalizeString.getString(
                    "com.galmerio.netadmin.device.ui.npdm",
                    "send_data_device_selected", new String[]{this.getCountSelectedDevices()});
        }
        else
        {
            message = LocalizeString.getString(
                    "com.galmerio.netadmin.device.ui.npdm",
                    "send_data_devices_selected", new String[]{this.getCountSelectedDevices()});
        }

        return message;
    }

    public String getPortSpecified()
    {
        return portSpecified;
    }

    public void setPortSpecified(String portSpecified)
    {
        this.portSpecified = portSpecified;
    }

    public String getPathIPPS()
    {
        return pathIPPS;
    }

    public void setPathIPPS(String pathIPPS)
    {
        this.pathIPPS = pathIPPS;
    }

    public String getNameFile()
    {
        return nameFile;
    }

    public void setNameFile(String nameFile)
    {
        this.nameFile = nameFile;
    }

    public String getValueText()
    {
        return valueText;
    }

    public void setValueText(String valueText)
    {
        this.valueText = valueText;
    }

    public String getPropTransmissionMethod()
    {
        return propTransmissionMethod;
    }

    public void setPropTransmissionMethod(String propTransmissionMethod)
    {
        this.propTransmissionMethod = propTransmissionMethod;
    }

    public String getPropDataType()
    {
        return propDataType;
    }

    public void setPropDataType(String propDataType)
    {
        this.propDataType = propDataType;
    }

    public String getPropAction()
    {
        return propAction;
    }

    public Result getResultOfProcess(final String sessionProcessId)
    {
        // The direct lookup is tried first; the polling loop below runs only when it misses.
        SendDataProcess sendDataProcess = this.mapProcess.get(sessionProcessId);
        if (sendDataProcess == null)
        {
            int counter = 0;
            // Up to three more lookups, each followed by a 500 ms sleep when still absent, so a
            // missing id costs about 1.5 s. An interrupt ends the sleep early, but the finally
            // block still counts the attempt.
            while (counter < 3 && sendDataProcess == null)
            {
                sendDataProcess = this.mapProcess.get(sessionProcessId);
                if (sendDataProcess == null)
                {
                    try
                    {
                        Thread.sleep(500);
                    }
                    catch (InterruptedException e)
                    {
                    }
                    finally
                    {
                        counter++;
                    }
                }
            }
        }

        if (sendDataProcess == null)
        {
            LOG.error("Send Data Process is NULL for session id: " + sessionProcessId);
            // An unknown or never-registered id reports ERROR rather than null.
            return Result.ERROR;
        }

        return sendDataProcess.getResult();
    }

    public void setPropAction(String action)
    {
        DeviceMgnBean dmgBean = (DeviceMgnBean) DeviceMgnBean.findBeanInSession("deviceMgn");
        // Checked before anything else, so without permission nothing is marked, written or sent.
        if (!checkPermission(dmgBean.getPermissions()))
        {
            LOG.error("User does not have permission to perform this operation (Send Data)");
            this.operationResult = "ERROR_PERMISSION";
            return;
        }

        if ("0".equalsIgnoreCase(this.propDataType))
        {
            // In text-only mode there is no file to put in place of the tag, so any occurrence
            // stops the action before devices are touched.
            int fileTagIndex = this.valueText.indexOf(SendDataBean.TAG_FILE);
            if (fileTagIndex > -1)
            {
                LOG.error("ERROR: The FILE tag was found for TEXT mode.");
                this.operationResult = "ERROR_FILE_TAG_NO_FILE";
                return;
            }
        }

        // From here on devices are marked and the text history is written, even when a later file
        // or port check stops the send.
        this.propAction = action;


        // Millisecond time as the id. The UI reads it back through getSessionProcessId to poll
        // getResultOfProcess.
        this.sessionProcessId = String.valueOf(System.currentTimeMillis());

        // Mark new devices with old mark
        this.markDevices(this.listDevice, "old");

        // Create map for send grouped the devices by agent. Key is Agent.getId()
        Map<Integer, List<Device>> mapDevice = new HashMap<Integer, List<Device>>();
        // Before this loop, markDevices sets the DB new-device flag to "old" for every listed
        // device marked new. The loop then groups devices by agent id. For example, three devices
        // under agent 5 and one under agent 7 give two lists, which later become one
        // CommunicationInfo array each.
        for (Device device : (ArrayList<Device>)this.listDevice)
        {
            Printer printer = device.getDmData();
            Integer agentId = printer.getNetwork().getAgent().getId();
            List<Device> list = mapDevice.get(agentId);
            if (list == null)
            {
                list = new ArrayList<Device>();
                mapDevice.put(agentId, list);
            }
            list.add(device);
        }


        byte[] dataBytes = null;
        String dataText = null;

        // Any mode containing '0', so both "0" and "01", records the typed text in the history.
        if (this.propDataType != null && this.propDataType.indexOf('0') > -1)
        {
            dataText = this.valueText;

            // Delete items from history with the same content
            File dir = new File(DIR_SENDDATA_TEXT);
            // Older history entries whose content matches the new text, ignoring case, are deleted
            // before the new file is written. Re-sending a text therefore moves it to the newest
            // position instead of duplicating it.
            if (dir != null && dir.exists() && dir.isDirectory())
            {
                File[] indirFiles = dir.listFiles();
                for (File file: indirFiles)
                {
                    String content =  this.readFileText(file.getPath());
                    if (content.equalsIgnoreCase(dataText))
                    {
                        file.delete();
                    }
                }
            }
            this.writeFileText(dataText);
            // After the new file is written, only the ten most recently modified text files are
            // kept.
            this.cropUpToNfiles(DIR_SENDDATA_TEXT, 10);
        }

        if ("0".equalsIgnoreCase(this.propDataType))
        {
            LOG.info("Send only text data.");
            // Text-only payload: the 0x1b sequences are replaced, then encoded with the platform
            // default charset.
            dataBytes = replace0X1B(dataText).getBytes();
        }
        else if (this.propDataType != null && this.propDataType.indexOf('1') > -1)
        {
            // Path checking guards both sources. A name such as "../other.txt" resolves outside
            // the base folder and ends the action with FILE_DOES_NOT_EXIST.
            String fileBaseDir = "0".equalsIgnoreCase(this.propFileLocalHistory)
                    ? DIR_TEMP_SENDDATA : DIR_SENDDATA_FILE;
            if (!isFileInDirectory(fileBaseDir, this.nameFile))
            {
                LOG.error("setPropAction(): file is not inside " + fileBaseDir + ": " + this.nameFile);
                this.operationResult = "FILE_DOES_NOT_EXIST";
                return;
            }

            if ("0".equalsIgnoreCase(this.propFileLocalHistory))
            {
                // The file need to be copied to the history folder. In this
                // case this process is in the propAction in order to no need
                // upload files when the user select a historic file, otherwise occurs
                // multiple copy files.
                LOG.info("Uploaded file: " + this.nameFile);
                // Returns the name used in the history, which can differ from the upload name. An
                // identical earlier copy keeps its name, while a different file with the same name
                // gets an indexed name such as "report 1.pdf".
                this.nameFile = copyFileToHistory(this.nameFile, 0);
                if (this.nameFile == null)
                {
                    this.operationResult = "FILE_DOES_NOT_EXIST";
                    return;
                }
                // Switched to "1" so a repeated action reads the copied history file instead of
                // copying the temp file again.
                this.propFileLocalHistory = "1";
                this.cropUpToNfiles(DIR_SENDDATA_FILE, 10);
            }

            // At this point the file is always taken from the history folder, whichever source was
            // selected.
            String filePath = DIR_SENDDATA_FILE + this.nameFile;
            dataBytes = this.readFileBytes(filePath);
            // readFileBytes has already set FILE_DOES_NOT_EXIST when the path is not a regular
            // file.
            if (dataBytes == null)
            {
                return;
            }

            if ("1".equalsIgnoreCase(this.propDataType))
            {
                LOG.info("Send only file data.");

                // Get enveloped binary data and discard PDF part if PDF was selected
                if (PDFHandler.isPDF(filePath) &&
                    PDFHandler.isPDF(dataBytes))
                {
                    // Only pure file mode "1" strips the PDF part, and only when both the path and
                    // the content are recognised as PDF.
                    dataBytes = PDFHandler.getEnvelopedData(dataBytes);
                }
            }

            // The values gathered here are only logged; they do not affect the payload.
            File file = new File(filePath);
            StringBuilder fileInfo = new StringBuilder();
            fileInfo.append('\n').append("SendData File")
                    .append('\n').append("Path: ").append(filePath)
                    .append('\n').append("Length: ").append(file.length())
                    .append('\n').append("Data size: ").append(dataBytes.length)
                    .append('\n').append("Last modified: ").append(file.lastModified());
            file = null;

            // Touch the file so the history keeps the most recently used files
            File touchedFile = new File(filePath);
            // Setting lastModified to now makes this file the newest for cropUpToNfiles, so a
            // history file that is used again survives the next trim.
            long newTime = System.currentTimeMillis();
            boolean isModified = touchedFile.setLastModified(newTime);
            fileInfo.append('\n').append("Is modified? ").append(isModified)
                    .append(" -> To time ").append(newTime);
            touchedFile = null;

            File checkedFile = new File(filePath);
            fileInfo.append('\n').append("New last modified: ").append(checkedFile.lastModified());
            checkedFile = null;

            LOG.info(fileInfo.toString());

            // Combined mode: the text is placed around the file bytes, or in front of them when no
            // tag is present.
            if ("01".equalsIgnoreCase(this.propDataType))
            {
                LOG.info("Send text + file data.");
                
                // Only the first tag is split on. Later tags stay as literal text in partAfter.
                // Example: "A{#FILE#}B" becomes bytes("A") + file bytes + bytes("B").
                int fileTagIndex = dataText.indexOf(SendDataBean.TAG_FILE);
                if (fileTagIndex > -1)
                {
                    LOG.info("The FILE tag was found.");

                    // The escape replacement is applied to each text part separately, so the file
                    // bytes themselves are never altered.
                    String partBefore = replace0X1B(String.copyValueOf(dataText.toCharArray(), 0, fileTagIndex));
                    LOG.info("setPropAction(): partBefore: " + partBefore);
                    
                    String partAfter = replace0X1B(
                            String.copyValueOf(
                                    dataText.toCharArray(),
                                    fileTagIndex + TAG_FILE.length(),
                                    dataText.length() - (fileTagIndex + TAG_FILE.length())));
                    LOG.info("setPropAction(): partAfter: " + partAfter);

                    dataText = null;
                    ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
                    
                    try
                    {
                        byteStream.write(partBefore.getBytes());
                        byteStream.write(dataBytes);
                        byteStream.write(partAfter.getBytes());
                        byteStream.flush();
                        dataBytes = null;
                    }
                    catch (IOException e)
                    {
                        LOG.error("setPropAction(): ByteArrayOutputStream error: " + e.getMessage());
                    }
                    dataBytes = byteStream.toByteArray();
                    byteStream.reset();
                    byteStream = null;
                }
                else
                {
                    // Without a tag the text goes in front of the file bytes. In this branch the
                    // text is written as typed, without the 0x1b replacement.
                    LOG.info("The FILE tag was NOT found.");

                    ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
                    try
                    {
                        byteStream.write(dataText.getBytes());
                        byteStream.write(dataBytes);
                        byteStream.flush();
                        dataText = null;
                        dataBytes = null;
                    }
                    catch (IOException e)
                    {
                        LOG.error("setPropAction(): ByteArrayOutputStream error: " + e.getMessage());
                    }
                    dataBytes = byteStream.toByteArray();
                    byteStream.reset();
                    byteStream = null;
                }
            }
        }
        else
        {
            // A mode with neither '0' nor '1' sends nothing and leaves operationResult as it was.
            LOG.error("setPropAction(): not valid dataType: " + this.propDataType);
            return;
        }

        // Set before the process starts. Only the TCP port check below can still clear it.
        this.operationResult = "OK_SEND_DATA";

        // The key is the moid-to-IP map of the devices included for one agent, and the value is
        // the CommunicationInfo array built for them.
        Map<Map<String, String>, ArrayOfCommunicationInfo> mapArrayCommInfo =
                new HashMap<Map<String, String>, ArrayOfCommunicationInfo>();

        // Create CommunicationInfo array for each Agent
        for (Integer agentId : mapDevice.keySet())
        {
            // Both the map and the array are built together so each included device appears in
            // both.
            Map<String, String> mapArrayMoid = new HashMap<String, String>();
            ArrayOfCommunicationInfo infoArray = new ArrayOfCommunicationInfo();
            List<CommunicationInfo> infoList = infoArray.getCommunicationInfo();

            List<Device> list = mapDevice.get(agentId);
            String moid = null;
            for (Device device : list)
            {
                Printer printer = device.getDmData();

                // Devices not connected by network are skipped here, although they were still
                // marked and grouped above.
                if (printer.getConnectionType().equals(Printer.CONNECTION_TYPE.NETWORK.name()) == false)
                {
                    continue;
                }

                moid = printer.getMoId();

                // Connection settings are fetched per device from the property RMI server. A
                // device without them is logged and left out of the send.
                CommunicationProps props = DelegateManager.getPropRmiServer().getCommunicationProps(moid);
                if (props == null)
                {
                    LOG.error("Communication Props is NULL for device " + moid + ":" + printer.getIpAddress());
                    continue;
                }

                CommunicationInfo infoComm = createCommunicationInfo(props, moid, printer.getIpAddress());
                // The IP comes from the device record and replaces anything
                // createCommunicationInfo may have set.
                infoComm.setIPAddress(printer.getIpAddress());
                infoList.add(infoComm);
                mapArrayMoid.put(moid, printer.getIpAddress());
            }

            // Added even when every device of the agent was skipped, giving an empty map and an
            // empty array.
            mapArrayCommInfo.put(mapArrayMoid, infoArray);
        }

        // IPPS ignores portSpecified; each device's connection settings are still passed along.
        if ("2".equalsIgnoreCase(this.propTransmissionMethod))
        {
            SendDataProcess sendDataProcess
                = SendDataProcess.startProcessIPPS(this.pathIPPS, dataBytes, mapArrayCommInfo);
            this.mapProcess.put(this.sessionProcessId, sendDataProcess);
        }
        else
        {
            // null remains the port for every method other than "1".
            Integer port = null;
            if ("1".equalsIgnoreCase(this.propTransmissionMethod))
            {
                // A non-numeric port is logged here, after the history has been written, and clears
                // operationResult without starting a process.
                try
                {
                    port = Integer.valueOf(this.portSpecified);
                }
                catch (NumberFormatException e)
                {
                    LOG.error("setPropAction(): not valid TCP port: " + this.portSpecified);
                    this.operationResult = "";
                    return;
                }
                LOG.info("TCP port specified: " + port);
            }
            else
            {
                port = null;
            }

            SendDataProcess sendDataProcess
                = SendDataProcess.startProcessTCP(port, dataBytes, mapArrayCommInfo);
            this.mapProcess.put(this.sessionProcessId, sendDataProcess);
        }

        dataBytes = null;
    }



    /**
    **************************************************************************************
    *              D E C L A R A T I O N   O F   P R I V A T E   M E T H O D S
    **************************************************************************************
    */

    private boolean isFileInDirectory(String dir, String name)
    {
        // Null or empty names are rejected outright. Otherwise both paths are made canonical and
        // the target must lie strictly below the base. Example: base /h/temp/senddata with "../x"
        // resolves to /h/temp/x and is rejected; adding the separator also stops a sibling folder
        // such as /h/temp/senddata2 from matching.
        if (name == null || name.length() == 0)
        {
            return false;
        }
        try
        {
            String basePath = new File(dir).getCanonicalPath();
            String targetPath = new File(dir, name).getCanonicalPath();
            return targetPath.startsWith(basePath + File.separator);
        }
        catch (IOException e)
        {
            LOG.error("isFileInDirectory(): " + e.getMessage());
            return false;
        }
    }

    private String replace0X1B(String text)
    {
        // Replaces only the all-lower "0x1b" and all-upper "0X1B"; mixed forms such as "0x1B" stay
        // as text. The input must not be null.
        String resultLower = text.replace(TAG_0X1B_TEXT, TAG_0X1B_BYTE);
        text = null;
        String resultUpper = resultLower.replace(TAG_0X1B_TEXT.toUpperCase(), TAG_0X1B_BYTE);
        resultLower = null;
        return resultUpper;
    }

    private String copyFileToHistory(String fileTempName, int i)
    {
        // Tries the plain name when i is 0, then indexed names 1, 2, … in turn. An existing file
        // with the same CRC32 as the upload is reused without copying. A different file under that
        // name moves on to the next index, and a free name receives a fresh copy.
        File fileTemp = new File(DIR_TEMP_SENDDATA, fileTempName);
        File fileHistory = null;

        try
        {
            File fileDir = new File(DIR_SENDDATA_FILE);
            // mkdirs also creates any missing parents.
            if (!fileDir.exists()) {
                fileDir.mkdirs();
            }

            if (i == 0)
            {
                fileHistory = new File(DIR_SENDDATA_FILE, fileTempName);
            }
            else
            {
                fileHistory = new File(DIR_SENDDATA_FILE, this.indexFileName(fileTempName, i));
            }

            if (fileHistory.exists())
            {
                // calculateFileChecksum closes both streams. A missing temp file throws
                // FileNotFoundException here, which returns null and leads the caller to
                // FILE_DOES_NOT_EXIST.
                Long checksumFileTemp =
                    this.calculateFileChecksum(new FileInputStream(fileTemp));
                Long checksumFileHistory =
                    this.calculateFileChecksum(new FileInputStream(fileHistory));
                if (checksumFileTemp.equals(checksumFileHistory))
                {
                    LOG.info("copyFileToHistory(): CRC is equal. File: " + fileHistory.getName());
                    return fileHistory.getName();
                }

                // Each recursion step checks one more candidate name. It ends at either a checksum
                // match or a name that does not exist yet.
                i++;
                return copyFileToHistory(fileTempName, i);
            }
            else
            {
                FileInputStream from = null;
                FileOutputStream to = null;
                boolean copied = false;
                try
                {
                    from = new FileInputStream(fileTemp);
                    to = new FileOutputStream(fileHistory);
                    byte[] buffer = new byte[4096];
                    int bytesRead;

                    // Copies in 4 KB blocks until read returns -1 at end of file.
                    while ((bytesRead = from.read(buffer)) != -1)
                    {
                        to.write(buffer, 0, bytesRead);
                    }
                    copied = true;

                } catch (IOException e) {
                    LOG.error("copyFileToHistory(): Read/Write stream IOException: " + e.getMessage());
                } finally {
                    if (from != null) {
                        try {
                            from.close();
                        } catch (IOException e) {
                        }
                    }
                    from = null;
                    if (to != null) {
                        try {
                            to.close();
                        } catch (IOException e) {
                        }
                    }
                    to = null;
                }
                // After a failed copy the partial history file is deleted and null is returned, so
                // a broken file is never sent.
                if (!copied)
                {
                    fileHistory.delete();
                    return null;
                }
            }
        }
        catch (FileNotFoundException e)
        {
            LOG.error("copyFileToHistory(): calculateFileChecksum -> FileNotFoundException: "
                + e.getMessage());
            return null;
        }

        return fileHistory.getName();
    }

    private String indexFileName(String nameFile, int i)
    {
        // Example: ("report.pdf", 2) gives "report 2.pdf", splitting at the last dot. ("README",
        // 2) has no dot and gives "README2", without a space.
        int lastPoint = nameFile.lastIndexOf('.');

        if (lastPoint != -1)
        {
            String prefix = nameFile.substring(0, lastPoint);
            String suffix = nameFile.substring(lastPoint);
            return (prefix + ' ' + i + suffix);
        }

        return (nameFile + i);
    }

    private Long calculateFileChecksum(InputStream is)
    {
        CheckedInputStream cis = null;
        Long checksum = null;
        try
        {
            // Reads to the end in 128-byte blocks so the CRC32 covers the whole stream. The result
            // is null after an IOException, and the passed stream is closed in every case.
            cis = new CheckedInputStream(is, new CRC32());
            byte[] buf = new byte[128];
            while (cis.read(buf) >= 0) {}
            checksum = cis.getChecksum().getValue();
            cis.close();
            cis = null;
        }
        catch (IOException e)
        {
            LOG.error("calculateFileChecksum(): " + e.getMessage());
        }
        finally
        {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {}
            is = null;
        }

        return checksum;
    }

    private CommunicationInfo createCommunicationInfo(CommunicationProps props,
                                                      String moid,
                                                      String ip)
    {
        // Converts the stored connection settings of one device into the service stub. Each
        // missing value gets a default and is logged with moid and IP.
        CommunicationInfo comm = new CommunicationInfo();
        AdditionalParams paramsAdditional = new AdditionalParams();

        paramsAdditional.setErrorMessage(props.getErrorMsg());

        paramsAdditional.setGeneralSupported(props.isGeneralSupported());

        paramsAdditional.setLoginSupported(props.isLoginSupported());
        paramsAdditional.setMacAddress(props.getMacAddress());

        paramsAdditional.setSslSupported(props.isSslSupported());

        // A null or zero stored port falls back to 9100.
        if (props.getTcpipPort() != null && props.getTcpipPort() != 0)
        {
            paramsAdditional.setTcpIpPort(props.getTcpipPort());
        }
        else
        {
            paramsAdditional.setTcpIpPort(9100);
            LOG.error("CommunicationProps: default TCP port is NULL. " + moid + ':' + ip);
        }

        String stemp = props.getSysFirmware();
        if (stemp != null) paramsAdditional.setSystemFirmware(stemp);

        stemp = props.getNicFirmware();
        if (stemp != null) paramsAdditional.setNicFirmwareVersion(stemp);

        comm.setAdditionalParams(paramsAdditional);


        LoginParams paramsLogin = new LoginParams();
        stemp = props.getCommandCenterAdminLogin();
        // Login name, password and admin login are sent as empty strings rather than null.
        if (stemp == null || stemp.length() < 1) stemp = "";
        paramsLogin.setCommandCenterPassword(stemp);

        // Local authentication is the default when the switch is null; a stored 1 keeps it, and
        // any other value turns it off.
        boolean localAuthentication = true;
        if (props.getAuthModeSwitch() != null)
        {
            if (props.getAuthModeSwitch() == 1)
            {
                localAuthentication = true;
            }
            else
            {
                localAuthentication = false;
            }
        }
        else
        {
            LOG.error("CommunicationProps: Auth Mode Switch is NULL. " + moid + ':' + ip);
        }
        paramsLogin.setLocalAuthentication(localAuthentication);

        stemp = props.getLoginUserName();
        if (stemp == null || stemp.length() < 1) stemp = "";
        paramsLogin.setLogin(stemp);

        stemp = props.getLoginPassword();
        if (stemp == null || stemp.length() < 1) stemp = "";
        paramsLogin.setPassword(stemp);

        paramsLogin.setUseSSL("true".equalsIgnoreCase(props.getSsl()));

        comm.setLoginParams(paramsLogin);


        SnmpTarget targetSNMP = new SnmpTarget();
        // Only a stored 3 selects VERSION_3. Null, 1, 2 and any unlisted value leave VERSION_1.
        ProtocolVersion protocolVersion = ProtocolVersion.VERSION_1;
        if (props.getSnmpVersion() != null)
        {
            switch (props.getSnmpVersion().intValue())
            {
            case 1: protocolVersion = ProtocolVersion.VERSION_1; break;
            case 2: protocolVersion = ProtocolVersion.VERSION_1; break;
            case 3: protocolVersion = ProtocolVersion.VERSION_3; break;
            }
        }
        else
        {
            LOG.error("CommunicationProps: Snmp Version is NULL. " + moid + ':' + ip);
        }
        targetSNMP.setProtocol(protocolVersion);

        // Snmp v.1
        if (props.getReadCommunity() != null)
        {
            targetSNMP.setReadCommunity(props.getReadCommunity());
        }
        else
        {
            // Missing community strings default to "public", both here for reading and below for
            // writing.
            targetSNMP.setReadCommunity("public");
            LOG.error("CommunicationProps: Read Community is NULL. " + moid + ':' + ip);
        }

        // Snmp v.1
        if (props.getWriteCommunity() != null)
        {
            targetSNMP.setWriteCommunity(props.getWriteCommunity());
        }
        else
        {
            targetSNMP.setWriteCommunity("public");
            LOG.error("CommunicationProps: Write Community is NULL. " + moid + ':' + ip);
        }

        // Snmp v.3
        if (props.getUsername() != null)
        {
            targetSNMP.setUser(props.getUsername());
        }
        else
        {
            // Missing SNMP v3 user and password are sent as empty strings.
            targetSNMP.setUser("");
            LOG.error("CommunicationProps: Username is NULL. " + moid + ':' + ip);
        }

        // Snmp v.3
        if (props.getPassword() != null)
        {
            targetSNMP.setPassword(props.getPassword());
        }
        else
        {
            targetSNMP.setPassword("");
            LOG.error("CommunicationProps: Password is NULL. " + moid + ':' + ip);
        }

        // Snmp v.3
        if (props.getEncryption() != null)
        {
            // The stored name is upper-cased before lookup, so "aes" and "AES" are treated alike.
            targetSNMP.setEncryption(PrivProtocol.fromValue(props.getEncryption().toUpperCase()));
        }
        else
        {
            targetSNMP.setEncryption(PrivProtocol.AES);
            LOG.error("CommunicationProps: Encryption is NULL. " + moid + ':' + ip);
        }

        final String HASH_MD5  = "MD5";
        final String HASH_SHA1 = "SHA1";

        // Snmp v.3
        String snmpHash = props.getHash();
        // Only "SHA1", ignoring case, selects SHA. Null, "MD5" and any other value all give MD_5.
        if (snmpHash == null)
        {
            targetSNMP.setHash(AuthProtocol.MD_5);
            LOG.error("CommunicationProps: Hash is NULL. " + moid + ':' + ip);
        }
        else if (snmpHash.equalsIgnoreCase(HASH_SHA1))
        {
            targetSNMP.setHash(AuthProtocol.SHA);
        }
        else if (snmpHash.equalsIgnoreCase(HASH_MD5))
        {
            targetSNMP.setHash(AuthProtocol.MD_5);
        }
        else
        {
            targetSNMP.setHash(AuthProtocol.MD_5);
        }

        // 0, 1 and 2 map to the three levels. Null or any other number stays NO_AUTH_NO_PRIV.
        SecLevel secLevel = SecLevel.NO_AUTH_NO_PRIV;
        if (props.getSecurityLevel() != null)
        {
            switch (props.getSecurityLevel().intValue())
            {
            case 0: secLevel = SecLevel.NO_AUTH_NO_PRIV; break;
            case 1: secLevel = SecLevel.AUTH_NO_PRIV; break;
            case 2: secLevel = SecLevel.AUTH_PRIV; break;
            }
        }
        else
        {
            LOG.error("CommunicationProps: Security Level is NULL. " + moid + ':' + ip);
        }
        targetSNMP.setLevel(secLevel);

        if (props.getRetry() != null)
        {
            targetSNMP.setRetry(props.getRetry());
        }
        else
        {
            targetSNMP.setRetry(2);
            LOG.error("CommunicationProps: Retry is NULL. " + moid + ':' + ip);
        }

        // The SNMP port and receive buffer size are fixed here and not taken from the stored
        // settings.
        targetSNMP.setPort(161);
        targetSNMP.setReceiveBufferSize(65535);

        if (props.getTimeout() != null)
        {
            // Converted through long to int, with the value in whatever unit it was stored; 10000
            // is used when it is absent.
            targetSNMP.setTimeout(Long.valueOf(props.getTimeout().longValue()).intValue());
        }
        else
        {
            targetSNMP.setTimeout(10000);
            LOG.error("CommunicationProps: Timeout is NULL. " + moid + ':' + ip);
        }

        comm.setSnmpTarget(targetSNMP);

        return comm;
    }

    public byte[] readFileBytes(String filePath)
    {
        // Returns the whole file as bytes. When the path is not an existing regular file it sets
        // FILE_DOES_NOT_EXIST and returns null.
        File file = new File(filePath);
        if (file != null)
        {
            if (file.isFile() && file.exists())
            {
                byte[] buffer = new byte[4096];
                ByteArrayOutputStream ous = new ByteArrayOutputStream();
                InputStream ios = null;
                try
                {
                    ios = new FileInputStream(file);
                    int read = 0;
                    while ((read = ios.read(buffer)) != -1)
                    {
                        ous.write(buffer, 0, read);
                    }
                }
                catch (IOException ex)
                {
                    LOG.error("readFileBytes: IOException", ex);
                }
                finally
                {
                    try
                    {
                        if (ous != null)
                        {
                            ous.close();
                        }
                    }
                    catch (IOException e) {}

                    try
                    {
                        if (ios != null)
                        {
                            ios.close();
                        }
                    }
                    catch (IOException e) {}
                }
                // Both streams have been closed in the finally block; toByteArray still works on a
                // closed ByteArrayOutputStream.
                return ous.toByteArray();
            }
            else
            {
                this.operationResult = "FILE_DOES_NOT_EXIST";
                LOG.error("readFileBytes: FileNotFoundException: " + filePath);
            }
        }
        return null;
    }

    private String readFileText(String filePath)
    {
        // Lines are joined with the platform line separator and decoded with the default charset.
        // A trailing newline is dropped, so "a\nb\n" reads as "a", separator, "b". Returns null
        // and sets FILE_DOES_NOT_EXIST when the path is not a regular file.
        File fileText = new File(filePath);
        if (fileText != null)
        {
            if (fileText.isFile() && fileText.exists())
            {
                FileInputStream fis = null;
                BufferedInputStream bis = null;
                StringBuilder sb = new StringBuilder();

                try
                {
                    fis = new FileInputStream(fileText);
                    bis = new BufferedInputStream(fis);
                    BufferedReader br = new BufferedReader(new InputStreamReader(fis));

                    String strLine;
                    boolean first = true;
                    while ((strLine = br.readLine()) != null) {
                        if (!first) {
                            sb.append(System.getProperty("line.separator")).append(strLine);
                        } else {
                            first = false;
                            sb.append(strLine);
                        }
                    }
                }
                catch (FileNotFoundException e)
                {
                    LOG.error(e.getMessage(), e);
                }
                catch (IOException e)
                {
                    LOG.error(e.getMessage(), e);
                }
                finally
                {
                    try
                    {
                        fis.close();
                    }
                    catch (IOException e)
                    {
                    }
                    fis = null;

                    try
                    {
                        bis.close();
                    }
                    catch (IOException e)
                    {
                    }
                    bis = null;
                }

                return sb.toString();
            }
            else
            {
                this.operationResult = "FILE_DOES_NOT_EXIST";
                LOG.info("readFileText: FileNotFoundException: " + filePath);
            }
        }
        return null;
    }

    private void writeFileText(String text)
    {
        // mkdir creates one level only, so the root folder is created before the text folder.
        File dirSendData = new File(DIR_SENDDATA);
        if (dirSendData == null || !dirSendData.exists())
        {
            dirSendData.mkdir();
        }

        File dirText = new File(DIR_SENDDATA_TEXT);
        if (dirText == null || !dirText.exists())
        {
            dirText.mkdir();
        }

        try
        {
            // The file is named "text" plus System.nanoTime() plus ".txt", which gives each saved
            // text its own file.
            BufferedWriter out = new BufferedWriter(
                    new OutputStreamWriter(
                            new FileOutputStream(DIR_SENDDATA_TEXT + "text" + Long.valueOf(System.nanoTime()).toString() + ".txt")));
            out.write(text);
            out.close();
        }
        catch (FileNotFoundException e)
        {
            LOG.error("writeFileText: " + e.getMessage(), e);
        }
        catch (IOException e)
        {
            LOG.error("writeFileText: " + e.getMessage(), e);
        }

    }

    private void cropUpToNfiles(String dirFiles, int n)
    {
        try
        {
            // Sorts newest first and deletes everything from index n onward. Example: 12 files
            // with n = 10 lose the two oldest. Any exception is logged and ends the trim.
            File dir = new File(dirFiles);
            if (dir != null && dir.exists() && dir.isDirectory())
            {
                File[] indirFiles = dir.listFiles();

                // Sort by Last Modified property of file, newest first
                Arrays.sort(indirFiles,
                        new Comparator<File>()
                        {
                            @Override
                            public int compare(File file1, File file2)
                            {
                                // Compares the sign of the long difference instead of casting it
                                // to int, so large time gaps cannot overflow the result.
                                long result = file2.lastModified() - file1.lastModified();
                                if (result < 0)
                                {
                                    return -1;
                                }
                                else if (result > 0)
                                {
                                    return 1;
                                }
                                return 0;
                            }
                        });

                // Keep the n newest files and delete the older ones
                for (int i = n; i < indirFiles.length; i++)
                {
                    // Each deleted name is logged; the return value of delete is not checked.
                    LOG.info("cropUpToNfiles: deleted: " + indirFiles[i].getName());
                    indirFiles[i].delete();
                }
            }
        }
        catch (Exception ex)
        {
            LOG.error("cropUpToNfiles: " + ex.getMessage(), ex);
        }
    }

    /**
     * @return the propFileLocalHistory
     */
    public String getPropFileLocalHistory()
    {
        return propFileLocalHistory;
    }

    /**
     * @param propFileLocalHistory the propFileLocalHistory to set
     */
    public void setPropFileLocalHistory(final String propFileLocalHistory)
    {
        this.propFileLocalHistory = propFileLocalHistory;
    }

    private void errorResult(Map<Integer, List<Device>> mapDevice,
                             String error)
    {
        SendDataProcess process = new SendDataProcess();
        process.setDmgBean((DeviceMgnBean) DeviceMgnBean.findBeanInSession("deviceMgn"));
        process.setResult(Result.ERROR);

        for (Integer agentId : mapDevice.keySet())
        {
            List<Device> devices = mapDevice.get(agentId);

            SessionResult result = new SessionResult();
            result.setSessionStatus(Status.ERROR);
            ArrayOfKeyValueOfanyTypeanyType value = new ArrayOfKeyValueOfanyTypeanyType();

            List<KeyValueOfanyTypeanyType> list = value.getKeyValueOfanyTypeanyType();
            Map<String, String> moids = new HashMap<String, String>();
            for (Device device: devices)
            {
                String moid = device.getDmData().getMoId();
                String ip = device.getDmData().getIpAddress();
                moids.put(moid, ip);

                KeyValueOfanyTypeanyType key = new KeyValueOfanyTypeanyType();
                key.setKey(ip);
                key.setValue(error);

                list.add(key);
            }

            result.setDeviceResults(value);

            process.putMapResult(moids, result);
        }

        this.mapProcess.put(this.sessionProcessId, process);

        process.createLogFile();
    }

    private void markDevices(ArrayList deviceList, String markValue)
    {
        // Devices whose new-device flag is "true" and that have a moid get the DB flag set to
        // markValue. A new accessor is taken for each update and freed right after updateObject.
        MOClassFactory mofactory = MOClassFactory.getInstance();
        DeviceAccessor accessorSet = null;

        for (Device device : (ArrayList<Device>)deviceList)
        {
            String moid = device.getDmData().getMoId();

            // If the device is mark as the first recovery of the device then
            // mark this device with the Mark
            if ("true".equals(device.getDmData().getNewDevice()) &&
                    mofactory !=null && moid != null)
            {
                accessorSet =
                    (DeviceAccessor) mofactory.getAccessor("DEVICE", null);
                accessorSet.setProperty(DeviceProperty.MO_ID, null, moid);
                accessorSet.setProperty(DeviceProperty.DB_ISNEWDEVICE, null, markValue);
                accessorSet.updateObject();
                mofactory.freeAccessor(accessorSet);
            }
        }
    }

    private boolean checkPermission(ArrayList permissions)
    {
        // Grants access when any one permission id matches one of the five listed ids, ignoring
        // case. A null list or no match returns false.
        if (permissions != null) {
            for (int i = 0; i < permissions.size(); i++) {
                Permission p = (Permission) permissions.get(i);
                String permission = p.getId();
                if ((permission != null) && (permission.equalsIgnoreCase("npdm")
                        || permission.equalsIgnoreCase("npdm_devices")
                        || permission.equalsIgnoreCase("npdm_device_props") 
                        || permission.equalsIgnoreCase("npdm_props_full_ctrl_settings")
                        || permission.equalsIgnoreCase("npdm_props_full_ctrl_snmp"))) {
                    return true;
                }
            }
        }
        return false;
    }
}
