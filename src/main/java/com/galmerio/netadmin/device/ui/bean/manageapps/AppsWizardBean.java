/*
 * Backs a multi-step wizard that applies an application package action (install, install and
 * activate, activate, deactivate, uninstall) to a set of devices, and holds all wizard state per
 * instance. init() resets that state and builds the target list from the devices selected in the
 * session's "deviceMgn" bean, keeping those that pass status, management, connection and
 * feature-support checks. An uploaded package is read into memory and described by the
 * manage-application service, while an uploaded CSV or the license-key string properties assign
 * license keys to targets by serial number or moId. The list view sorts lazily: setSortColumn
 * marks a pending sort that the next getTargetList performs, and setAscending reverses the list in
 * place. Setting the action property to "start" checks permissions and hands the targets, package
 * and action to a ManageAppsThread, whose completion, error flag and CSV log are picked up by
 * polling isProcessFinished.
 */
package com.galmerio.netadmin.device.ui.bean.manageapps;

import com.galmerio.netadmin.device.application.interfaces.IManageApplicationService;
import com.galmerio.netadmin.device.controller.FeatureSupport;
import com.galmerio.netadmin.device.feature.FeatureSupportHandler;
import com.galmerio.netadmin.device.model.Printer;
import com.galmerio.netadmin.device.reporting.interfaces.Property;
import com.galmerio.netadmin.device.service.stubs.deviceapplication.PackageInfo;
import com.galmerio.netadmin.device.ui.bean.DeviceMgnBean;
import com.galmerio.netadmin.device.ui.core.Device;
import com.galmerio.netadmin.device.ui.core.LVColumnItem;
import com.galmerio.netadmin.device.ui.util.DelegateManager;
import com.galmerio.netadmin.framework.model.Permission;
import com.galmerio.netadmin.util.ui.local.LocalizeString;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AppsWizardBean
{
    /**
     * The logger category is the simple class name, not the fully qualified one.
     */
    private static final Log LOG = LogFactory.getLog(AppsWizardBean.class.getSimpleName());
    
    /**
     * Resource bundle passed to every LocalizeString lookup in this class, both for column titles
     * and for action labels.
     */
    public static final String BUNDLE_MANAGEAPPS              = "com.galmerio.netadmin.device.ui.manageapps";
    
    /**
     * Column ids reuse the reporting Property ids, and their string form is what sortColumn holds
     * and what getColumnArray compares against.
     */
    public static final int COL_DISPLAY_NAME        = Property.DEVICE_DISPLAY_NAME.getId();
    public static final int COL_IP_ADDRESS          = Property.IP_ADDRESS.getId();
    public static final int COL_MODEL_NAME          = Property.MODEL_NAME.getId();
    /**
     * The license column has no Property of its own, so it gets a fixed local id; it must stay
     * distinct from the Property ids above, or the earlier branch in getColumnArray would capture
     * it.
     */
    public static final int COL_LICENSE             = 400;
    public static final int COL_HOST_NAME           = Property.HOST_NAME.getId();
    public static final int COL_SERIAL_NUMBER       = Property.SERIAL_NUMBER.getId();
    
    /**
     * selectedAction holds one of these; ACTION_INSTALL_ACTIVATE is never selected directly and is
     * only built in startProcess from ACTION_INSTALL plus activateAfterInstall.
     */
    public static final String ACTION_INSTALL           = "install";
    public static final String ACTION_INSTALL_ACTIVATE  = "installActivate";
    public static final String ACTION_ACTIVATE          = "activate";
    public static final String ACTION_DEACTIVATE        = "deactivate";
    public static final String ACTION_UNINSTALL         = "uninstall";
    
    /**
     * Trailing entry of the comma list produced by getColumnWidth and parsed by setColumnWidth; it
     * starts empty.
     */
    private String tableWidth = "";
    // install method
    public static final String METHOD_PACKAGE           = "method_package";
    /**
     * clearValues defaults specifiedMethod to METHOD_PACKAGE, and the setter accepts any string
     * without checking it against these values.
     */
    public static final String METHOD_INSTALLED_APP     = "method_installed_app";
    
    /**
     * Values of uploadResult, which getUploadResult hands out once and then resets to an empty
     * string.
     */
    public static final String UPLOAD_RESULT_INVALID_FILE   = "invalidFile";
    public static final String UPLOAD_RESULT_OK             = "ok";

    /**
     * Used by getLicenseKeysStr and setLicenseKeysStr, e.g.
     * "mo1=1111-2222-3333-4444-5555,mo2=..."; a moId or key containing either character breaks the
     * pairing. The comma is also the field separator in getExportedKeys.
     */
    public static final String MOID_LIC_SEPARATOR = "=";
    public static final String LICENSE_KEYS_SEPARATOR = ",";

    /**
     * Pairs a device moId (key) with that device's value in the sort column (val); sortTargetList
     * sorts these pairs and maps them back to devices.
     */
    class KeyVal
    {
        public String key = "";
        public String val = "";
        public KeyVal(String key, String val)
        {
            this.key = key;
            this.val = val;
        }
    }

    // Private
    private ArrayList<LVColumnItem> columns;
    /**
     * sortTargetList replaces this list with a new one, whereas setAscending and clearValues
     * change the existing list in place.
     */
    private ArrayList<HyPasDevice>  targetList;
    private String          selectedAction;
    private String          specifiedMethod;
    /**
     * Only takes effect for ACTION_INSTALL, where startProcess and getLocalizedAction turn it into
     * install-and-activate.
     */
    private boolean         activateAfterInstall;
    /**
     * True once any single target supports deactivation, because init ORs the feature check across
     * all targets.
     */
    private boolean         isDeactivateSupported;
    /**
     * Package description returned by the application service for the last upload; null when none
     * is loaded or the upload was rejected.
     */
    private PackageInfo     pckgInfo;
    /**
     * Raw bytes of the uploaded package, passed unchanged to ManageAppsThread.
     */
    private byte[]          pckgData;
    private String          pckgFileName;
    /**
     * The two results are one-shot messages: their getters clear them after reading.
     */
    private String          uploadResult;
    private String          importResult;
    private String          localFileName;
    private boolean         fileSelected;
    /**
     * Refreshed only by isProcessFinished once the worker thread is done.
     */
    private boolean         processError;
    /**
     * Holds a column id as a string; isNewSortCol tells getTargetList to re-sort before returning.
     */
    private String          sortColumn;
    private boolean         ascending;
    private boolean         isNewSortCol;
    
    /**
     * Raw lines of the most recently imported CSV, or null before any import.
     */
    private ArrayList<String> linesCSV = null;

    /**
     * Set by setDeviceId and read by setOneLicenseKey, so the device id must be submitted before
     * the key in the same request.
     */
    private String          tmpDeviceId;
    /**
     * Null until startProcess creates the worker; isProcessFinished treats null as finished with
     * an error.
     */
    ManageAppsThread        mngAppsThread;
 
    /**
     * Filled only by isProcessFinished when the worker has finished.
     */
    private String logCSV;
    
    /**
     * Only the columns and an empty target list are built here; selectedAction, sortColumn and the
     * other wizard fields stay at Java defaults (null or false) until init calls clearValues.
     */
    public AppsWizardBean()
    {
        columns  = new ArrayList<LVColumnItem>();
        this.initLVColumns();
        targetList  = new ArrayList<HyPasDevice>();
    }
    
    /**
     * Produces one "serial,key" line per target that has a key, e.g. serial "SN1" and key
     * "1234-5678-9012-3456-7890" give "SN1,1234-5678-9012-3456-7890\n". That two-field form is
     * accepted again by setImportCSVFile. An empty or missing list gives an empty string.
     */
    public String getExportedKeys()
    {
        // format: Serial Number,License Key
        if (targetList == null || targetList.size() == 0)
        {
            return "";
        }
        
        String buf = "";
        for (HyPasDevice device : targetList)
        {
            if ("".equals(device.getLicenseKey())) // only devices with imported keys are saved!
            {
                continue;
            }
            
            buf += device.getSerialNumber() +
                   LICENSE_KEYS_SEPARATOR +
                   device.getLicenseKey() +
                   '\n';
        }
        return buf;
    }
    
    /**
     * Returns false as soon as one target holds a non-empty key, and true otherwise, including for
     * an empty list. It goes through getTargetList, so a pending sort is applied first.
     */
    public boolean getExportVisible()
    {
        for (HyPasDevice rowItems : getTargetList())
        {
            String key = rowItems.getLicenseKey();
            
            if (key != null && !key.isEmpty())
            {
                return false;
            }
        }
        
        return true;
    }
    
    /**
     * The sort runs at most once per column change because the flag is cleared here; repeated
     * renders return the same ordered list.
     */
    public ArrayList<HyPasDevice> getTargetList()
    {
        if(isNewSortCol)
        {
            this.sortTargetList();
            isNewSortCol = false;
        }
        return targetList;
    }
    public String[] getTargetListStr()
    {
        if (targetList == null || targetList.size() == 0)
        {
            return new String[0];
        }
        
        String[] str = new String[targetList.size()];
        
        for (int i = 0; i < targetList.size(); i++)
        {
            str[i] = targetList.get(i).getModelName() + " (" + targetList.get(i).getIpAddress() + ")";
        }
        
        return str;
    }
    
    /**
     * The argument is ignored; targets change only through init, sorting and the license-key
     * setters.
     */
    public void setTargetList(ArrayList<Device> value)
    {
        return;
    }
    
    public String getSelectedAction()
    {
        return selectedAction;
    }
    
    public void setSelectedAction(String value)
    {
        this.selectedAction = value;
    }
    
    public String getSpecifiedMethod()
    {
        return specifiedMethod;
    }
    
    public void setSpecifiedMethod(String value)
    {
        this.specifiedMethod = value;
    }
    
    /**
     * For install, the label depends on activateAfterInstall; an unknown action string is returned
     * unchanged, and a null action returns null.
     */
    public String getLocalizedAction()
    {
        if (ACTION_INSTALL.equals(selectedAction))
        {
            if (activateAfterInstall)
            {
                return LocalizeString.getString(BUNDLE_MANAGEAPPS,"apps_action_install_activate",null);
            }
            else
            {
                return LocalizeString.getString(BUNDLE_MANAGEAPPS,"apps_action_install",null);
            }
        }
        else if (ACTION_ACTIVATE.equals(selectedAction))
        {
            return LocalizeString.getString(BUNDLE_MANAGEAPPS,"apps_action_activate",null);
        }
        else if (ACTION_DEACTIVATE.equals(selectedAction))
        {
            return LocalizeString.getString(BUNDLE_MANAGEAPPS,"apps_action_deactivate",null);
        }
        else if (ACTION_UNINSTALL.equals(selectedAction))
        {
            return LocalizeString.getString(BUNDLE_MANAGEAPPS,"apps_action_uninstall",null);
        }
        return selectedAction;
    }
    
    public boolean isActivateAfterInstall()
    {
        return activateAfterInstall;
    }

    public boolean isDeactivateSupported()
    {
        return isDeactivateSupported;
    }

    public void setActivateAfterInstall(boolean value)
    {
        this.activateAfterInstall = value;
    }
    
    public String getPckgFileName()
    {
        return pckgFileName;
    }
    
    public void setPckgFileName(String value)
    {
        pckgFileName = value;
    }
    
    /**
     * The package accessors return an empty string while no package is loaded, and their setters
     * do nothing in that case.
     */
    public String getAppId()
    {
        return pckgInfo == null ? "" : pckgInfo.getApplicationID();
    }
    
    public void setAppId(String value)
    {
        if (pckgInfo != null)
        {
            pckgInfo.setApplicationID(value);
        }
    }
    
    public String getAppName()
    {
        return pckgInfo == null ? "" : pckgInfo.getApplicationName();
    }
    
    public void setAppName(String value)
    {
        if (pckgInfo != null)
        {
            pckgInfo.setApplicationName(value);
        }
    }
    
    public String getAppVersion()
    {
        return pckgInfo == null ? "" : pckgInfo.getApplicationVersion();
    }
    
    public void setAppVersion(String value)
    {
        if (pckgInfo != null)
        {
            pckgInfo.setApplicationVersion(value);
        }
    }
    
    /**
     * The upload property is write-only: the view always reads null, and the file arrives through
     * setLocalPckgFile.
     */
    public Object getLocalPckgFile()
    {
        return null;
    }
    
    /**
     * The upload is read into one array sized from the item's reported size and filled
     * completely. The package service then decides whether it is valid.
     */
    public void setLocalPckgFile(Object value)
    {
        // A null value means no file was submitted, so the current package state is left
        // unchanged.
        if (value == null)
        {
            return;
        }
    
        // The value must be a Commons FileUpload FileItem; any other type throws
        // ClassCastException before the try block and reaches the caller.
        FileItem fileItem = (FileItem)value;
        
        InputStream in = null;
        // Starts as true, so an exception or a package the service rejects both end in the reset
        // block at the bottom.
        boolean error = true;
        try
        {
            in = fileItem.getInputStream();
            
            // If the stream ends before the reported size, readFully throws EOFException; the
            // catch logs it and the reset block records an invalid file.
            byte[] data = new byte[(int)fileItem.getSize()];
            new DataInputStream(in).readFully(data);
            
            IManageApplicationService appServer = DelegateManager.getManageApplicationService();
            pckgInfo = appServer.getInstallationPackageInfo(data);
            if (pckgInfo.isIsValidPackage())
            {
                fileSelected = true;
                uploadResult = this.UPLOAD_RESULT_OK;
                error = false;
            }
            // Stored before the validity outcome matters; when the package was rejected, the reset
            // block clears it again.
            pckgData = data;
            
            pckgFileName = fileItem.getName();
            // Keeps only the base name from a client-side path, taking whichever separator occurs
            // last, e.g. "C:\pkgs\app.pkg" has its last backslash at index 7 and becomes
            // "app.pkg".
            int posSep = pckgFileName.lastIndexOf("\\");
            int posSlash = pckgFileName.lastIndexOf("/");
            if (posSlash > posSep)
            {
                posSep = posSlash;
            }
            if (posSep > -1)
            {
                pckgFileName = pckgFileName.substring(posSep + 1);
            }
        }
        catch (Exception e)
        {
            LOG.error("Cannot get package info: " + e.getMessage(), e);
        }
        finally
        {
            try
            {
                if (in != null)
                {
                    in.close();
                }
            }
            catch (Exception e)
            {
                // Ignore
            }
        }
        
        // Clearing every package field keeps a rejected upload from leaving an earlier package in
        // place that could still be started.
        if (error)
        {
            pckgInfo = null;
            pckgData = null;
            pckgFileName = "";
            fileSelected = false;
            uploadResult = this.UPLOAD_RESULT_INVALID_FILE;
        }
    }  

    /**
     * Write-only like getLocalPckgFile; the CSV arrives through setImportCSVFile.
     */
    public Object getImportCSVFile()
    {
        return null;
    }
    
    public void setImportCSVFile(Object value)
    {
        if (value == null)
        {
            return;
        }
        // The extension check that follows is case-sensitive, so "keys.CSV" is rejected with
        // "not_CSV" and no other state changes.
        FileItem fileItem = (FileItem)value;
        
        // Let's check extension of the file
        if (!fileItem.getName().endsWith(".csv"))
        {
            // Not CSV
            importResult = "not_CSV";
            return;
        }
        
        File file = null;
        FileOutputStream fos = null;
        BufferedReader br = null;
        
        InputStream in = null;
        boolean error = true;
        try
        {
            in = fileItem.getInputStream();
            
            byte[] data = new byte[(int)fileItem.getSize()];
            new DataInputStream(in).readFully(data);
            
            // File.createTempFile requires a prefix of at least three characters; the file is
            // deleted both here and in the finally block, and a second delete on a missing file
            // simply returns false.
            file = File.createTempFile("123", "098"); // file must have some name
            fos = new FileOutputStream(file);
            fos.write(data);
            fos.flush();
            fos.close(); // other way, FileInputStream can't read data
        
            FileInputStream fstream = new FileInputStream(file);
            DataInputStream dis = new DataInputStream(fstream);
            // With no charset given, InputStreamReader decodes with the platform default, so
            // non-ASCII serial numbers depend on the server's locale.
            br = new BufferedReader(new InputStreamReader(dis));
            ArrayList<String> lines = new ArrayList<String>();
            
            String line = "";
            // readLine strips both \n and \r\n endings and still returns a last line that has no
            // line break.
            while ((line = br.readLine()) != null)
            {
                lines.add(line);
            }
            
            br.close();
            dis.close();
            fstream.close();
            
            file.delete();
            
            // The previous list is emptied in place, so a caller still holding the list returned
            // earlier by getLinesCSV sees it become empty.
            if (linesCSV != null)
            {
                linesCSV.clear();
            }
            
            linesCSV = lines;
            
            // Ends as "OK", "incorrect_format", "multiple_sn" or "some_not_imported" from the
            // parser, or as "cannot_read" if reading fails.
            importResult = this.parseLicenseKeysFile(lines);
        }
        catch (Exception e)
        {
            LOG.error("Cannot read file to import: " + e.getMessage(), e);
            importResult = "cannot_read";
        }
        finally
        {
            try
            {
                if (in != null)
                {
                    in.close();
                }
            }
            catch (Exception e)
            {
                // Ignore
            }
            try
            {
                if (br != null)
                {
                    br.close();
                }
            }
            catch (Exception e)
            {
                // Ignore
            }
            try
            {
                if (fos != null)
                {
                    fos.close();
                }
            }
            catch (Exception e)
            {
                // Ignore
            }
            if (file != null)
            {
                file.delete();
            }
        }
    }
    
    /**
     * Returns the live list, which the next import empties.
     */
    public ArrayList<String> getLinesCSV()
    {
        return linesCSV;
    }
    
    /**
     * Validates every line before assigning anything. Any malformed line aborts at once with no
     * keys assigned, and so does a header row such as "Serial Number,License Key", because its key
     * fails the format check. Duplicate serial numbers also block all assignment, but later lines
     * are still format-checked, so "incorrect_format" wins over "multiple_sn".
     */
    private String parseLicenseKeysFile(ArrayList<String> lines)
    {
        Hashtable<String, String> deviceKeys = new Hashtable<String, String>();
        
        boolean fError = false;
        for (String line : lines)
        {
            // Only truly empty lines are skipped; a line holding just spaces splits into one field
            // and returns "incorrect_format".
            if (line.isEmpty())
            {
                continue;
            }
            // Accepts comma or semicolon; split drops trailing empty fields, so "SN1,KEY," counts
            // as two fields and "SN1,,KEY" as three.
            String[] substrings = line.split("[,;]");
            if (substrings.length != 2 && substrings.length != 3)
            {
                // should contain "Seriall Number", "Model (optional)" and "Licence Key"
                return "incorrect_format";
            }
            
            // The first field is the serial and the last is the key; a middle field in three-field
            // lines is ignored.
            String serialNumber = substrings[0].trim();
            String licenseKey = substrings[substrings.length - 1].trim();
            
            // Both patterns are anchored, so find() here needs the whole trimmed key to match, not
            // just part of it.
            Pattern patternWithoutHyphens = Pattern.compile("^[0-9]{20,20}$");
            Pattern patterWithHyphens = Pattern.compile("^[0-9]{4,4}(-[0-9]{4,4}){4,4}$"); // 24 symbols with dashes
            
            Matcher matcherWithoutHyphens = patternWithoutHyphens.matcher(licenseKey);
            
            if (!licenseKey.isEmpty() && matcherWithoutHyphens.find())
            {
                // if string contains 20 digits we assume this is a valid license,
                // but we unify the format (with hyphens)
                licenseKey = licenseKey.substring(0, 4) + '-' +
                             licenseKey.substring(4, 8) + '-' +
                             licenseKey.substring(8, 12) + '-' +
                             licenseKey.substring(12, 16) + '-' +
                             licenseKey.substring(16, 20);
            }
            
            // A key typed with hyphens and one normalized from 20 digits must both pass here, e.g.
            // "12345678901234567890" becomes "1234-5678-9012-3456-7890" and passes, while
            // "1234-5678-9012-3456" or a key with letters fails.
            Matcher matcherWithHyphens = patterWithHyphens.matcher(licenseKey);
            
            if (serialNumber == null || serialNumber.isEmpty() ||
                licenseKey == null || licenseKey.isEmpty() ||
                !(matcherWithHyphens.find()))
            {
                return "incorrect_format";
            }
            
            // The first key seen for a serial stays in the map; later duplicates only set the
            // error flag.
            if (deviceKeys.containsKey(serialNumber))
            {
                // csv contains the same serial number more than one time
                fError = true;
                continue;
            }
            
            deviceKeys.put(serialNumber, licenseKey);
        }
        
        if (fError)
        {
            return "multiple_sn"; // multiple serials
        }
        
        // assign license keys to devices if it is possible
        boolean flagNotImportedKeys = false;
        // Matching uses the device's stored serial exactly and is case-sensitive, while CSV
        // serials were trimmed. Targets absent from the file keep any key they already had, and
        // serials in the file that match no target are ignored.
        for (HyPasDevice targetDevice : getTargetList())
        {
            String serialNumber = targetDevice.getSerialNumber();
            if (deviceKeys.containsKey(serialNumber))
            {
                String licenseKey = deviceKeys.get(serialNumber);
                targetDevice.setLicenseKey(licenseKey);
            }
            else
            {
                flagNotImportedKeys = true;
            }
        }
        
        // Keys that matched are already assigned at this point even though the result reports a
        // partial import.
        if (flagNotImportedKeys) // some of the keys were not imported
        {
            return "some_not_imported";
        }
        
        return "OK";
    }
    
    /**
     * Returns null for a null, missing or non-regular file, or when an exception occurs. It reads
     * with a single read call into an array of the file's length, cast to int; when the count read
     * differs, it logs an error and still returns the array.
     */
    public static byte[] getFileData(File f)
    {
        if (f == null || !f.isFile() || !f.exists())
        {
            return null;
        }
        
        byte[] data = null;
        FileInputStream fis = null;
        try
        {
            data = new byte[(int)f.length()];
            fis = new FileInputStream(f);
            int bytesRead = fis.read(data);
            if (bytesRead != data.length)
            {
                LOG.error("File reading error");
            }
        }
        catch (Exception e)
        {
            LOG.error("Cannot get data from file: " + e.getMessage(), e);
            return null;
        }
        finally
        {
            try
            {
                if (fis != null)
                {
                    fis.close();
                }
            }
            catch (Exception e)
            {
                // Ignore
            }
        }
        
        return data;
    }
    
    /**
     * Set true only by a package upload that the service accepts.
     */
    public boolean isFileSelected()
    {
        return fileSelected;
    }
    
    public void setFileSelected(boolean value)
    {
        fileSelected = value;
    }
    
    /**
     * The setter ignores its value; the activation flag is derived from the loaded package and is
     * false when none is loaded.
     */
    public void setActivationRequired(boolean value)
    {
        return;
    }
    
    public boolean isActivationRequired()
    {
        return pckgInfo == null ? false : pckgInfo.isIsActivationRequired();
    }
    
    /**
     * Once the worker thread is done (or none exists), its error flag and log are copied into
     * this bean. The targets and the package stay, so a second action can start on the same page.
     * With no thread, it reports finished with processError true and the log "Process is finished".
     */
    public boolean isProcessFinished()
    {
        // Polled by the view; nothing is copied from the thread until it reports finished.
        boolean finished = mngAppsThread == null ? true : mngAppsThread.isFinished();
        if (finished)
        {
            processError = mngAppsThread == null ? true : mngAppsThread.isError();
            logCSV = mngAppsThread == null ? "Process is finished" : mngAppsThread.getLogCSV();
        }
        
        return finished;
    }
    
    /**
     * Expects isProcessFinished to have returned true at least once, because logCSV stays null
     * before that and its length is logged here.
     */
    public String getLogCSV()
    {
        LOG.info("getLogCSV: " + logCSV.length());
        return logCSV;
    }
    
    /**
     * This setter and setProcessError ignore their values, so the view cannot overwrite the
     * worker's outcome.
     */
    public void setProcessFinished(boolean value)
    {
        return;
    }
    
    public boolean isProcessError()
    {
    	return processError;
    }
    
    public void setProcessError(boolean value)
    {
        return;
    }
    
    public ArrayList<LVColumnItem> getColumns()
    {
        return this.columns;
    }
    public void setColumns(ArrayList<LVColumnItem> value)
    {
        this.columns = value;
    }
    
    public String getSortColumn()
    {
        return sortColumn;
    }
    /**
     * Null, empty or unchanged values (compared ignoring case) do not flag a re-sort, so selecting
     * the current column again leaves the order to setAscending.
     */
    public void setSortColumn(String newValue)
    {
        if ( newValue != null && newValue.length() > 0)
        {
            if(!newValue.equalsIgnoreCase(sortColumn))
            {
                sortColumn = newValue;
                isNewSortCol = true;
            }
        }
        
    }
    public boolean isAscending()
    {
        return ascending;
    }
    /**
     * Reversing relies on the list already being sorted in the current direction. If a new column
     * is also pending, the comparator reads the updated ascending flag during the lazy sort, so
     * that sort overrides this reversal.
     */
    public void setAscending(boolean newValue)
    {
        if(ascending != newValue)
        {
            ascending = newValue;
            Collections.reverse(targetList);
        }
    }
    /**
     * One-shot read, e.g. after a valid upload the first call returns "ok" and the next returns
     * "".
     */
    public String getUploadResult()
    {
        String tmp = uploadResult;
        uploadResult = "";
        return tmp;
    }
    
    /**
     * The setter is empty so the view cannot set the message; getImportResult behaves like
     * getUploadResult, and setImportResult is empty for the same reason.
     */
    public void setUploadResult(String value)
    {
    }
    
    public String getImportResult()
    {
        String tmp = importResult;
        importResult = "";
        return tmp;
    }
    
    public void setImportResult(String value)
    {
    }
    
    /**
     * Only stored and returned in this class; clearValues resets it to an empty string.
     */
    public String getLocalFileName()
    {
        return localFileName;
    }
    public void setLocalFileName(String value)
    {
        localFileName = value;
    }
    
    /**
     * Lists every target, including those without a key, e.g. "mo1=1111-2222-3333-4444-5555,mo2=".
     * When that string is sent back, "mo2=" splits into one part and is skipped, so mo2 keeps its
     * key.
     */
    public String getLicenseKeysStr()
    {
        String str = "";
        for (HyPasDevice device : targetList)
        {
            if (!str.isEmpty())
            {
                str += ",";
            }
            
            str += device.getMoId() + MOID_LIC_SEPARATOR + device.getLicenseKey();
        }
        
        return str;
    }
    
    /**
     * Each pair goes to the first target whose moId matches; unknown moIds and malformed pairs are
     * skipped. Unlike the CSV import, keys are not checked against the key format here.
     */
    public void setLicenseKeysStr(String str)
    {
        if (str == null || str.trim().isEmpty())
        {
            return;
        }
        
        String[] moIdKeyArr = str.split(LICENSE_KEYS_SEPARATOR);
        for (String moIdKey : moIdKeyArr)
        {
            String[] arr = moIdKey.split(MOID_LIC_SEPARATOR);
            if (arr.length != 2)
            {
                continue;
            }
            
            String moId = arr[0];
            String key = arr[1];
            
            for (HyPasDevice device : targetList)
            {
                if (device.getMoId().equals(moId))
                {
                    device.setLicenseKey(key);
                    break;
                }
            }
        }
    }

    /**
     * Write-only property: the view always reads an empty string.
     */
    public String getDeviceId()
    {
        return "";
    }
    
    /**
     * The id is not cleared after use, so a later setOneLicenseKey without a new setDeviceId
     * updates the same device.
     */
    public void setDeviceId(String value)
    {
        tmpDeviceId = value;
    }
    
    public String getOneLicenseKey()
    {
        return "";
    }
    
    /**
     * An empty string is accepted and clears the device's key; null or a missing device id is
     * ignored, and the key format is not checked.
     */
    public void setOneLicenseKey(String value)
    {
        if (tmpDeviceId == null || tmpDeviceId.isEmpty() || value == null)
        {
            return;
        }
        
        for (HyPasDevice device : targetList)
        {
            if (device.getMoId().equals(tmpDeviceId))
            {
                device.setLicenseKey(value);
                break;
            }
        }
    }
    
    /**
     * Acts as a trigger: only "start" does anything, and getAction always returns an empty string
     * so the value does not persist in the view.
     */
    public void setAction(String action)
    {
        if ("start".equals(action))
        {
            this.startProcess();
        }
    }
    
    public String getAction()
    {
        return "";
    }
    
    ////////////////////////////////////// PRIVATE SECTION ///////////////////////////
    private void sortTargetList()
    {
        if (targetList == null)
        {
            return;
        }
        
        // Compares column values ignoring case and negates the result for descending order; it
        // reads ascending at compare time, not when it is created.
        Comparator<KeyVal> comparator = new Comparator<KeyVal>()
        {
            public int compare(KeyVal kv1, KeyVal kv2)
            {
                int result = kv1.val.compareToIgnoreCase(kv2.val);
                return ascending ? result : -result;
            }
        };
        
        // Falls back to the display-name column when sortColumn is null or not a number, e.g.
        // "abc".
        int nSortCol = COL_DISPLAY_NAME;
        try
        {
            nSortCol = Integer.parseInt(sortColumn); 
        }
        catch(Exception e)
        { 
            // Set COL_DISPLAY_NAME
        } 
        // Arrays.sort on objects is stable, so devices with equal values keep their current
        // relative order.
        KeyVal col[] = this.getColumnArray(nSortCol, targetList);
        Arrays.sort(col, comparator);
        
        // Maps the sorted pairs back to devices by moId, so the rebuilt list holds each device
        // once only while moIds are unique among targets.
        ArrayList<HyPasDevice> tmpList = new ArrayList<HyPasDevice>();
        for (KeyVal kv : col)
        {
            for (HyPasDevice device : targetList)
            {
                if (device.getMoId().equals(kv.key))
                {
                    tmpList.add(device);
                }
            }
        }
        
        targetList = tmpList;
    }
    
    /**
     * The result is aligned with the list order: entry i holds device i's moId and its value in
     * the chosen column. The IP column uses the sorting form of the address rather than the
     * displayed one, and a column id that matches no branch leaves its entries null.
     */
    private KeyVal[] getColumnArray(int column, List<HyPasDevice> index)
    {
        KeyVal[] kvCol = new KeyVal[index.size()];
        
        int count = index.size();
        for(int i=0; i<count; i++)
        {
            HyPasDevice device = index.get(i);
            String id = device.getMoId();
            
            if(column == COL_DISPLAY_NAME)
            {
                kvCol[i] = new KeyVal(id, device.getDisplayName());
            }
            else if(column == COL_IP_ADDRESS)
            {
                 kvCol[i] = new KeyVal(id, device.getIpAddressForSorting());
            }
            else if(column == COL_HOST_NAME)
            {
                kvCol[i] = new KeyVal(id, device.getHostName());    
            }
            else if(column == COL_MODEL_NAME)
            {
                 kvCol[i] = new KeyVal(id, device.getModelName());
            }
            else if(column == COL_SERIAL_NUMBER)
            {
                 kvCol[i] = new KeyVal(id, device.getSerialNumber());
            }
            else if(column == COL_LICENSE)
            {
                 kvCol[i] = new KeyVal(id, device.getLicenseKey());
            }
        }
        
        return kvCol;
    }
    
    /**
     * Copies the Printer fields the wizard shows or sorts on, plus a license key that starts empty
     * and is changed only through this bean's import and license setters.
     */
    public class HyPasDevice
    {
        private String moId                 = "";
        private String serialNumber         = "";
        private String ipAddress            = "";
        private String ipAddressForSorting  = "";
        private String basedModelName       = "";
        private String modelName            = "";
        private String displayName          = "";
        private String licenseKey           = "";
        private String hostName             = "";
        
        public HyPasDevice(Printer printer)
        {
            this.moId = printer.getMoId();
            // Without a serial number the moId is cut after its fifth character, e.g. "ABCDE12345"
            // gives "12345"; this needs a moId of at least five characters, and exactly five gives
            // an empty serial.
            if (printer.getSerialNumber() == null || printer.getSerialNumber().isEmpty())
            {
                LOG.error("HyPasDevice: SerialNumber is NULL or empty for " + printer.getMoId());
                this.serialNumber = printer.getMoId().substring(5); // model may not provide a serial number, take it from the MO id
                LOG.info("HyPasDevice: SerialNumber was extracted: " + this.serialNumber);
            }
            else
            {
                this.serialNumber = printer.getSerialNumber();
            }
            
            this.ipAddress = printer.getIpAddress();
            // Stored separately so getColumnArray can sort on it while the plain address is what
            // gets shown.
            this.ipAddressForSorting = printer.getIpAddressForSorting();
            this.basedModelName = printer.getBasedModelName();
            this.modelName = printer.getModelName();
            this.displayName = printer.getDisplayName();
            this.hostName = printer.getHostName();
            
            LOG.info("HyPasDevice: " + this.moId + "|" + 
                     this.serialNumber + "|" +
                     this.ipAddress + "|" +
                     this.ipAddressForSorting + "|" + 
                     this.basedModelName + "|" +
                     this.modelName + "|" +
                     this.displayName);
        }
        
        public String getMoId()
        {
            return moId;
        }
        
        public void setMoId(String moId)
        {
            this.moId = moId;
        }
        
        public String getSerialNumber()
        {
            return serialNumber;
        }
        
        public void setSerialNumber(String serialNumber)
        {
            this.serialNumber = serialNumber;
        }
        
        public String getIpAddress()
        {
            return ipAddress;
        }
        
        public void setIpAddress(String ipAddress)
        {
            this.ipAddress = ipAddress;
        }
        
        public String getIpAddressForSorting()
        {
            return ipAddressForSorting;
        }
        
        public void setIpAddressForSorting(String ipAddressForSorting)
        {
            this.ipAddressForSorting = ipAddressForSorting;
        }
        
        public String getBasedModelName()
        {
            return basedModelName;
        }
        
        public void setBasedModelName(String basedModelName)
        {
            this.basedModelName = basedModelName;
        }
        
        public String getModelName()
        {
            return modelName;
        }
        
        public void setModelName(String modelName)
        {
            this.modelName = modelName;
        }
        
        public String getDisplayName()
        {
            return displayName;
        }
        
        public void setDisplayName(String displayName)
        {
            this.displayName = displayName;
        }
        
        public String getLicenseKey()
        {
            return licenseKey;
        }
        
        /**
         * Stores any string unchecked; only the CSV import validates the key format before calling
         * this.
         */
        public void setLicenseKey(String licenseKey)
        {
            this.licenseKey = licenseKey;
        }

        public String getHostName()
        {
            return hostName;
        }

        public void setHostName(String hostName)
        {
            this.hostName = hostName;
        }
    }
    
    /**
     * Prefers the based model name and falls back to the model name when it is null or empty, e.g.
     * based "" and model "X" give "X".
     */
    private String getCorrectModelName(Printer printer)
    {
        String result = "";
        if (printer.getBasedModelName() == null || printer.getBasedModelName().isEmpty())
        {
            result = printer.getModelName();
        }
        else
        {
            result = printer.getBasedModelName();
        }
        return result;
    }

    /**
     * Resets the wizard to installing from a package, sorted ascending by display name, with a
     * sort pending so the first getTargetList orders the new targets. Setting mngAppsThread to
     * null only drops the reference; no call is made on the thread. importResult, linesCSV,
     * processError, logCSV and the column widths are kept across a reset.
     */
    private void clearValues()
    {
        selectedAction       = this.ACTION_INSTALL;
        specifiedMethod      = this.METHOD_PACKAGE;
        activateAfterInstall = false;
        isDeactivateSupported = false;
        pckgInfo             = null;
        pckgData             = null;
        pckgFileName         = "";
        uploadResult         = "";
        localFileName        = "";
        fileSelected         = false;
        sortColumn           = COL_DISPLAY_NAME + "";
        ascending            = true;
        isNewSortCol         = true;
        
        targetList.clear();
        
        tmpDeviceId          = "";
        mngAppsThread        = null;
    }
    
    /**
     * Columns are added in a fixed order, and that order also fixes the width positions in
     * getColumnWidth and setColumnWidth.
     */
    private void initLVColumns()
    {
        LinkedHashMap<String, String> map = readColumnWidths("DEVICES_LIST_VIEW");

        columns.add(new LVColumnItem(COL_DISPLAY_NAME      + "", LocalizeString.getString(BUNDLE_MANAGEAPPS, "apps_dispname" , null), "", "apps_dispname", "true" , map.get(COL_DISPLAY_NAME + "")));
        columns.add(new LVColumnItem(COL_IP_ADDRESS        + "", LocalizeString.getString(BUNDLE_MANAGEAPPS, "apps_idpadd"   , null), "", "apps_idpadd"  , "true" , map.get(COL_IP_ADDRESS + "")));
        columns.add(new LVColumnItem(COL_HOST_NAME         + "", LocalizeString.getString(BUNDLE_MANAGEAPPS, "apps_hostname" , null), "", "apps_hostname", "true" , map.get(COL_HOST_NAME + "")));
        columns.add(new LVColumnItem(COL_MODEL_NAME        + "", LocalizeString.getString(BUNDLE_MANAGEAPPS, "apps_modelname", null), "", "apps_modelname", "true" , map.get(COL_MODEL_NAME + "")));
        columns.add(new LVColumnItem(COL_SERIAL_NUMBER     + "", LocalizeString.getString(BUNDLE_MANAGEAPPS, "apps_serialnumber", null), "", "apps_serialnumber", "true" , map.get(COL_SERIAL_NUMBER + "")));
        columns.add(new LVColumnItem(COL_LICENSE           + "", LocalizeString.getString(BUNDLE_MANAGEAPPS, "apps_license"  , null), "", "apps_license"  , "true" , map.get(COL_LICENSE + "")));
    }
    
    /**
     * The argument is ignored; the same default widths keyed by column id are returned on every
     * call.
     */
    private LinkedHashMap<String,String>  readColumnWidths (String listView)
    {
        LinkedHashMap<String,String> retVal =  new LinkedHashMap<String,String>();
        retVal.put(COL_DISPLAY_NAME      + "", "140");
        retVal.put(COL_IP_ADDRESS        + "", "120");
        retVal.put(COL_HOST_NAME         + "", "140");
        retVal.put(COL_MODEL_NAME        + "", "140");
        retVal.put(COL_SERIAL_NUMBER     + "", "180");
        retVal.put(COL_LICENSE           + "", "220");

        return retVal;
    }
    
    /**
     * With the defaults this gives "140,120,140,140,180,220," followed by tableWidth, which starts
     * empty.
     */
    public String getColumnWidth()
    {
        if(columns.size() <= 0){
            return "";
        }

        StringBuilder sb = new StringBuilder();
        for(int i = 0; i < columns.size(); i++){
            sb.append(columns.get(i).getWidth());
            sb.append(",");
        }

        sb.append(tableWidth);
        return sb.toString();
    }

    /**
     * Expects one width per column plus the table width, e.g. "150,120,140,140,180,220,950" sets
     * six columns and tableWidth "950". A wrong count is logged and ignored; the initial
     * getColumnWidth output splits into only six parts, because split drops the trailing empty
     * field, so it is rejected.
     */
    public void setColumnWidth(String newValue)
    {
        String[] columnWs = newValue.split(",");
        if(columnWs.length != columns.size()+1){
            LOG.error("columnWs.length = " + columnWs.length + ", columns.size() = " + columns.size());
            return;
        }

        for(int i = 0; i < columns.size(); i++){
            columns.get(i).setWidth(columnWs[i]);
        }

        tableWidth = "" + columnWs[columns.size()];
    }
    
    /**
     * Resets first and then rebuilds; if no "deviceMgn" bean is in the session, the target list
     * stays empty.
     */
    public void init()
    {
        clearValues();
        
        DeviceMgnBean dmgBean = (DeviceMgnBean)DeviceMgnBean.findBeanInSession("deviceMgn");
        
        if (dmgBean != null)
        {
            ArrayList listCache = dmgBean.getSelectDeviceList();
            for (Iterator it = listCache.iterator(); it.hasNext();)
            {
                Device device  = (Device)it.next();
                Printer printer = device.getDmData();
                String correctModelName = this.getCorrectModelName(printer);
                // Status and the managed flag are compared ignoring case; the managed flag must be
                // the text "true".
                if (!"upgrading".equalsIgnoreCase(printer.getDeviceStatus())
                && !"not connected".equalsIgnoreCase(printer.getDeviceStatus())
                && "true".equalsIgnoreCase(printer.getManaged())
                && printer.getConnectionType().equals(Printer.CONNECTION_TYPE.NETWORK.name())    // network-connected devices only
                && FeatureSupport.isManageAppSupported(FeatureSupport.getSimpleController(this.getCorrectModelName(printer))))
                {
                    // Deactivation support is checked by the model name itself, while the
                    // manage-app check above goes through the simple controller for that name.
                    isDeactivateSupported |= FeatureSupport.isFeatureSupported(correctModelName, FeatureSupportHandler.FeatureType.MANAGE_APP_DEACTIVATE);
                    
                    HyPasDevice hpDev = new HyPasDevice(printer);
                    targetList.add(hpDev);
                    
                    LOG.info("init: add target: " + printer.getMoId() + ", " + printer.getIpAddress() +
                             ", " + printer.getModelName() + ", " + printer.getBasedModelName());
                }
            }
            LOG.info("init: isDeactivateSupported: " + isDeactivateSupported);
        }
    }
    
    /**
     * Replaces only the package description; pckgData, pckgFileName and fileSelected are left as
     * they were.
     */
    public void setPackageInfo(PackageInfo pckgInfo)
    {
        this.pckgInfo = pckgInfo;
    }
    
    private void startProcess()
    {
        // The session must hold the "deviceMgn" bean, because its permissions are read without a
        // null check.
        DeviceMgnBean dmgBean = (DeviceMgnBean)DeviceMgnBean.findBeanInSession("deviceMgn");

        // Without permission, clearValues also empties the targets and leaves mngAppsThread null,
        // so the next isProcessFinished reports finished with an error and the log "Process is
        // finished".
        if (!this.checkPermission(dmgBean.getPermissions()))
        {
            LOG.error("User does not have permission for performing of this operation (Manage Applications)");
            mngAppsThread = null;
            this.clearValues();
            return;
        }

        String action = selectedAction;
        if (this.ACTION_INSTALL.equals(action) && activateAfterInstall)
        {
            action = this.ACTION_INSTALL_ACTIVATE;
        }

        // The thread receives the current list object; a later lazy sort replaces this bean's
        // field with a new list, while setAscending and clearValues change the one the thread was
        // given.
        mngAppsThread = new ManageAppsThread(pckgInfo, targetList, pckgData, pckgFileName, dmgBean, action);
        mngAppsThread.start();
    }

    /**
     * Any one of the four permission ids, matched ignoring case, grants access; a null list or no
     * match returns false.
     */
    private boolean checkPermission(ArrayList permissions)
    {
        if (permissions != null)
        {
            for (int i = 0; i < permissions.size(); i++)
            {
                Permission p = (Permission)permissions.get(i);
                String permission = p.getId();
                if (permission != null && (permission.equalsIgnoreCase("npdm")
                                            || permission.equalsIgnoreCase("npdm_devices")
                                            || permission.equalsIgnoreCase("npdm_device_props")
                                            || permission.equalsIgnoreCase("npdm_full_ctrl_multiset")))
                {
                    return true;
                }
            }
        }
        return false;
    }
}
