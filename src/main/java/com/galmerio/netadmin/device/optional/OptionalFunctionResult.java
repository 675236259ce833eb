/*
 * Collects per-agent results of an optional-function operation and writes them to a text audit log
 * under the NetAdmin home's log/OptionalFunction directory. Callers first record each agent's
 * outcome with processOperationResult, which stores it in a concurrent map keyed by agent id.
 * createLogFile then builds one file name and writes a header, the CSV detail and a summary footer
 * to that file, in that order. The device-to-functions map given to the constructor supplies the
 * header's function list, the target-device list and the footer's device count. The joined CSV
 * text is also kept so getLogCSV can return it.
 */
package com.galmerio.netadmin.device.optional;

import com.galmerio.netadmin.device.model.Printer;
import com.galmerio.netadmin.device.service.stubs.optional.ActivationMode;
import com.galmerio.netadmin.device.service.stubs.optional.ArrayOfKeyValueOfCommunicationInfoArrayOfOptionFunctionmVKoiSt1.KeyValueOfCommunicationInfoArrayOfOptionFunctionmVKoiSt1;
import com.galmerio.netadmin.device.service.stubs.optional.OperationResult;
import com.galmerio.netadmin.device.service.stubs.optional.OptionFunction;
import com.galmerio.netadmin.device.service.stubs.optional.OptionalFunctionType;
import com.galmerio.netadmin.framework.cache.ManagedObjectCache;
import com.galmerio.netadmin.framework.core.KMLogFile;
import com.galmerio.netadmin.framework.core.NetAdmin;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class OptionalFunctionResult {

    private static final Log LOG = LogFactory.getLog(OptionalFunctionResult.class.getSimpleName());

    /**
     * Falls back to CRLF when the line.separator property is not set.
     */
    private static final String EOL = System.getProperty("line.separator", "\r\n");
    private static final String NETADMIN_HOME = NetAdmin.getNetAdminHome();
    private static final String OPERATION_LOG_NAME   = "OptionalFunction";
    /**
     * Ends with a separator, so writeLog can append a bare file name to it.
     */
    private static final String LOG_PATH = NETADMIN_HOME + File.separator + "log" + File.separator + OPERATION_LOG_NAME + File.separator;

    /**
     * Keyed by managed object id, which ManagedObjectCache.getPrinter resolves to a printer. The
     * header and footer read the option-function list only from the first value returned by the
     * map's iterator.
     */
    private Map<String, KeyValueOfCommunicationInfoArrayOfOptionFunctionmVKoiSt1> mapDevicesFunctions = null;
    /**
     * A second result for the same agent id replaces the first one.
     */
    private Map<Integer, OperationResultInfo> operationResultInfos = new ConcurrentHashMap<Integer, OperationResultInfo>();
    /**
     * Stays empty until writeLogContentCSV has built the detail section.
     */
    private String logCSV = "";
    private String userId = null;

    public OptionalFunctionResult(String userId, Map<String, KeyValueOfCommunicationInfoArrayOfOptionFunctionmVKoiSt1> mapDevicesFunctions) {
        this.userId =  userId;
        this.mapDevicesFunctions = mapDevicesFunctions;
    }

    /**
     * Only the operation log bytes are read back in this class. The result and exception message
     * are stored but not used here.
     */
    class OperationResultInfo {

        private OperationResult operationResult = null;
        private String exceptionMessage = null;
        private byte[] operationLog = null;

        public OperationResultInfo(OperationResult operationResult, String exceptionMessage, byte[] operationLog) {
            this.operationResult = operationResult;
            this.exceptionMessage = exceptionMessage;
            this.operationLog = operationLog;
        }

        public byte[] getOperationLog() {
            return operationLog;
        }
    }

    public void processOperationResult(Integer agentId, OperationResult operationResult, String exceptionMessage, byte[] operationLog) {
        OperationResultInfo  operationResultInfo = new OperationResultInfo(operationResult, exceptionMessage, operationLog);
        operationResultInfos.put(agentId, operationResultInfo);
    }

    /**
     * Returns the empty string if createLogFile or writeLogContentCSV has not run yet.
     */
    public String getLogCSV(){
        return logCSV;
    }


    /**
     * The given start time sets both the file name timestamp and the "Started at" line. Any
     * exception is logged and swallowed, so sections already written stay in the file and later
     * sections are skipped.
     */
    public void createLogFile(Calendar calendarStart) {
        LOG.info("createLogFile...");

        try {
            String fileNameDateStart = KMLogFile.FILE_NAME_DATE_FORMAT.format(calendarStart.getTime());
            String logFileName = getLogFileName(fileNameDateStart, userId, mapDevicesFunctions);

            String logDateStart = KMLogFile.DATE_FORMAT.format(calendarStart.getTime());
            // The completion time is taken when the log is written, not passed in by the caller.
            Calendar calendarCompleted = Calendar.getInstance(TimeZone.getDefault());
            String logDateCompleted = KMLogFile.DATE_FORMAT.format(calendarCompleted.getTime());

            // Write the intro to local auditing log file.
            writeLogHeader(logFileName, logDateStart, logDateCompleted, userId, mapDevicesFunctions);

            // Write the detail to local auditing log file.
            writeLogContentCSV(logFileName, operationResultInfos);

            // Write the summary result to local auditing log file.
            writeLogFooter(logFileName, mapDevicesFunctions);
        }
        catch (Exception ex) {
            LOG.error("createLogFile: " + ex.getMessage(), ex);
        }
    }

    /**
     * Joins comma-separated tagged fields. For example, user "admin" and serials "A1" and "B2"
     * give "<date>,id@<hex>,op@OptionalFunction,user@admin,sn@A1 B2.log". The user and sn fields
     * are left out when the user is null or no serials were collected.
     */
    private String getLogFileName(String dts, String userId, Map<String, KeyValueOfCommunicationInfoArrayOfOptionFunctionmVKoiSt1> mapDevicesFunctions) {
        StringBuilder fileName = new StringBuilder(dts);

        // Unique ID
        long nanoTime = System.nanoTime();
        // The hex nanoTime keeps names distinct when two runs share the same timestamp.
        String hexLogId = Long.toHexString(nanoTime);
        fileName.append(',').append("id@").append(hexLogId);

        // Operation
        fileName.append(',').append("op@").append(OPERATION_LOG_NAME);

        // User
        if (userId != null) {
            fileName.append(',').append("user@").append(userId);
        }

        // Serial numbers
        final int MAX_SERIAL_NUMBER_LENGTH = 50;
        StringBuilder sbSN = new StringBuilder();
        // Serials follow the map's iteration order. The loop stops as soon as the buffer passes 50
        // characters, so at most one serial crosses the limit.
        for (String moid : mapDevicesFunctions.keySet()) {
            if (sbSN.length() > 0) {
                sbSN.append(' ');
            }

            Printer printer = ManagedObjectCache.getPrinter(moid);
            sbSN.append(printer.getSerialNumber());

            if (sbSN.length() > MAX_SERIAL_NUMBER_LENGTH)
                break;
        }

        String serialNumbers = sbSN.toString();
        if (serialNumbers != null && !serialNumbers.isEmpty()) {
            // Truncate serial numbers [until the last space] if required
            if (serialNumbers.length() > MAX_SERIAL_NUMBER_LENGTH) {
                serialNumbers = serialNumbers.substring(0, MAX_SERIAL_NUMBER_LENGTH);
                int pos = serialNumbers.lastIndexOf(" ");
                if (pos > 0) {
                    serialNumbers = serialNumbers.substring(0, pos) + "...";
                }
            }
            fileName.append(',').append("sn@").append(serialNumbers);
        }

        // Suffix
        return fileName.append(".log").toString();
    }


    private void writeLogHeader(String logName, String logDateStart, String logDateCompleted, String userId, Map<String, KeyValueOfCommunicationInfoArrayOfOptionFunctionmVKoiSt1> mapDevicesFunctions) {
        StringBuilder sb = new StringBuilder();
        sb.append("Optional Function process");
        sb.append(EOL);
        sb.append(EOL).append("Started at ").append(logDateStart);
        sb.append(EOL).append("Completed at ").append(logDateCompleted);
        sb.append(EOL);
        sb.append(EOL).append("User: ").append(userId);

        try{
            List<OptionFunction> listOptionFunction = null;
            
            // Only the first device's functions are listed, so the header reflects that device's
            // set of option functions.
            if (!mapDevicesFunctions.isEmpty()) {
                KeyValueOfCommunicationInfoArrayOfOptionFunctionmVKoiSt1 firstValue = mapDevicesFunctions.values().iterator().next();
                listOptionFunction = firstValue.getValue().getOptionFunction();
            }

            // The mode defaults to Official. The first function's license decides it, and any mode
            // other than OFFICIAL is printed as Trial.
            ActivationMode activationMode = ActivationMode.OFFICIAL;
            if( !listOptionFunction.isEmpty() ){
                activationMode = listOptionFunction.get(0).getLicense();
            }
         
            if(activationMode==ActivationMode.OFFICIAL){
                sb.append(EOL).append("Activated mode: Official");
            }
            else{
                sb.append(EOL).append("Activated mode: Trial");
            }
            
            sb.append(EOL);

            sb.append(EOL).append("Optional functions: ");
            for(OptionFunction optionFunction : listOptionFunction){
                sb.append(EOL).append("    ").append(getFunctionName(optionFunction.getType()));
            }
            
            sb.append(EOL);

            sb.append(EOL).append("Target devices: ");
            for (String moid : mapDevicesFunctions.keySet()) {
                Printer printer = ManagedObjectCache.getPrinter(moid);
                // The display name is preferred when it is non-empty; otherwise the model name is
                // used.
                String targetModelName = ( printer.getDisplayName() != null && !printer.getDisplayName().isEmpty() ? printer.getDisplayName() : printer.getModelName() );
                sb.append(EOL).append("    ").append(printer.getSerialNumber()).append(", ").append(printer.getIpAddress()).append(", ").append(targetModelName);
            }

            sb.append(EOL);
            sb.append(EOL).append("Optional Function result: ");
            sb.append(EOL);
        }
        catch (Exception ex){
            LOG.warn("writeLogHeader:", ex);
        }

        // getBytes() uses the platform charset, so the flag is false and writeLog decodes the
        // bytes with that same charset.
        writeLog(sb.toString().getBytes(), logName, false);
    }

    /**
     * Returns without writing and leaves logCSV unchanged when the file name is null or empty.
     * Each agent's block starts with its own column row, and blocks after the first get an extra
     * line break before that row. Blocks follow the map's iteration order, not the order the
     * results arrived.
     */
    public void writeLogContentCSV(String logFileName, Map<Integer, OperationResultInfo> operationResultInfos) throws UnsupportedEncodingException {
        if (logFileName == null || logFileName.isEmpty())
            return;

        StringBuilder sbLogCSV = new StringBuilder();
        for (Entry<Integer, OperationResultInfo> entry : operationResultInfos.entrySet()) {
            if (sbLogCSV.length() > 0) {
                sbLogCSV.append(EOL);
            }

            sbLogCSV.append(new String("Name,Address,Host name,Action,Result,Reason,"));
            sbLogCSV.append(EOL);

            // Decodes the agent's log as UTF-8. It is written back as UTF-8 with the flag set to
            // true, so writeLog decodes it with the same charset.
            sbLogCSV.append(new String(entry.getValue().getOperationLog(), "UTF-8"));

        }

        logCSV = sbLogCSV.toString();

        LOG.info("writeLogContentCSV: Log CSV : " + EOL + logCSV);

        writeLog(logCSV.getBytes("UTF-8"), logFileName, true);
    }

    /**
     * Scores every line of every agent log. A line containing any listed function name together
     * with the quoted "Success" adds one and moves to the next line. Otherwise, a line containing
     * both quoted "Failed" and "Restart device" subtracts one. Example: two devices whose logs
     * each hold one "Data Security Kit" ... "Success" line give 2, which equals the device count.
     */
    private void writeLogFooter(String logFileName, Map<String, KeyValueOfCommunicationInfoArrayOfOptionFunctionmVKoiSt1> mapDevicesFunctions) {
        if (logFileName == null || logFileName.isEmpty())
            return;
        
        int successful = 0;

        String key = "\"Success\"";
        String keyFailed = "\"Failed\"";
        String keyRestartDevice = "\"Restart device\"";
      
        for (Entry<Integer, OperationResultInfo> entry : operationResultInfos.entrySet()) {
            // Decoded with the platform charset here, unlike the UTF-8 decoding in
            // writeLogContentCSV.
            String msg = new String(entry.getValue().getOperationLog());
            // Splits on both LF and CRLF line endings.
            String[] msgArray = msg.split("\\r?\\n");
          
            List<OptionFunction> listOptionFunction = null;

            if (!mapDevicesFunctions.isEmpty()) {
                KeyValueOfCommunicationInfoArrayOfOptionFunctionmVKoiSt1 firstValue = mapDevicesFunctions.values().iterator().next();
                listOptionFunction = firstValue.getValue().getOptionFunction();
            }
            
            lines:
            for(String m:msgArray){
                System.out.println("m == " + m);
                for(OptionFunction optionFunction : listOptionFunction){
                    String optionalFunction = getFunctionName(optionFunction.getType());
                    System.out.println("optionFunction == " + optionalFunction);
                    if(m.contains(optionalFunction) && m.contains(key)){
                        successful++;
                        continue lines;
                    }
                }
                if(m.contains(keyFailed) && m.contains(keyRestartDevice)){
                    successful--;
                }
            }
           
        }
      
        
        int deviceCount = mapDevicesFunctions.size();
        
        StringBuilder sb = new StringBuilder();
        sb.append(EOL);

        // Message result
        if (deviceCount == successful) {
            sb.append(EOL).append("Optional Function succeeded.");

        } else {
            sb.append(EOL).append("Optional Function failed.");
        }

        sb.append(EOL);
        sb.append(EOL).append("Total number of target devices: " + deviceCount);
        sb.append(EOL).append("Number of target devices that were successfully set: " + successful);

        writeLog(sb.toString().getBytes(), logFileName, true);
    }

    /**
     * Synchronized on the instance, so calls on the same object cannot interleave their writes.
     * mkdir creates only the last directory level. The file is appended to when it exists and
     * created otherwise. Output is always UTF-8, while the input bytes are decoded as UTF-8 or
     * with the platform charset depending on the flag.
     */
    private synchronized void writeLog(byte[] log, String fileName, boolean bytesInUTF8) {
        File di = new File(LOG_PATH);
        if (!di.exists()) {
            // Try create log dir if necessary
            di.mkdir();
        }

        FileOutputStream stream = null;
        OutputStreamWriter osw = null;
        File logFile = new File(LOG_PATH + fileName);
        boolean isExists = false;
        if (logFile.exists()) {
            isExists = true;
        }
        try {
            stream = new FileOutputStream(logFile, isExists);
            osw = new OutputStreamWriter(stream, "UTF-8");
            String s = bytesInUTF8 ? new String(log, "UTF-8") : new String(log);
            osw.write(s);
            osw.flush();
            osw.close();
            // Clearing both references after a successful close keeps the finally block from
            // closing them again.
            stream = null;
            osw = null;
        } catch (IOException ex) {
            LOG.error("writeLog:", ex);
        } finally {
            try {
                // Closing the writer also closes the underlying stream, so only one of the two is
                // closed.
                if (osw != null) {
                    osw.close();
                } else if (stream != null) {
                    stream.close();
                }
            } catch (IOException ex) {
                LOG.error("writeLog:", ex);
            }
            stream = null;
            osw = null;
        }
    }
    
    /**
     * Maps each known type to the display name that appears in the header and is searched for in
     * the footer lines. Any other type yields the empty string.
     */
    private String getFunctionName(OptionalFunctionType type){

        String functionName = "";

        switch (type) {
            case INTERNET_FAX_KIT:
                functionName = "Internet FAX Kit";
                break;
            case PRINTED_DOCUMENT_GUARD_KIT:
                functionName = "Printed Document Guard Kit";
                break;
            case CARD_AUTHENTICATION_KIT:
                functionName = "Card Authentication Kit";
                break;
            case DATA_SECURITY_KIT:
                functionName = "Data Security Kit";
                break;
            case UG_33:
                functionName = "UG-33";
                break;
            case UG_34:
                functionName = "UG-34";
                break;
            case DATA_SECURITY_KIT_F:
                functionName = "Data Security Kit (F)";
                break;
            case SCAN_EXTENSION_KIT:
                functionName = "Scan Extension Kit";
                break;
        }

        return functionName;
    }
    
}
