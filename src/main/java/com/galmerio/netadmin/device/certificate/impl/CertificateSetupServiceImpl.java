/*
 * Runs certificate setup operations on many devices. It groups the devices by agent and by
 * operation parameters, builds one worker thread per group and files all of them under a random
 * session ID. Callers use initializeOperation first, then startOperation, then poll
 * isOperationFinished and isOperationSuccessful, and finally call closeOperationSession. Results
 * from the threads arrive through addToLog, which collects them per session and appends them to a
 * log file under the NetAdmin home's log/CertificateSetup directory. A background cleaner thread
 * shares the session table and drops sessions whose threads all finished more than 30 minutes
 * earlier.
 */
package com.galmerio.netadmin.device.certificate.impl;

import com.galmerio.netadmin.device.certificate.interfaces.ICertificateSetupService;
import com.galmerio.netadmin.device.controller.DeviceProperty;
import com.galmerio.netadmin.device.controller.FeatureSupport;
import com.galmerio.netadmin.device.feature.FeatureSupportHandler;
import com.galmerio.netadmin.device.model.Printer;
import com.galmerio.netadmin.device.multiset.impl.MultisetManager;
import com.galmerio.netadmin.device.service.AgentClientFactory;
import com.galmerio.netadmin.device.service.DeviceCertificateSetupDispatcher;
import com.galmerio.netadmin.device.service.stubs.devicecertificate.CommunicationInfo;
import com.galmerio.netadmin.framework.core.KMLogFile;
import com.galmerio.netadmin.framework.core.NetAdmin;
import com.galmerio.netadmin.framework.model.Agent;
import com.galmerio.netadmin.framework.security.DESCrypto;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.Transformer;
import org.apache.log4j.Logger;

public class CertificateSetupServiceImpl implements ICertificateSetupService {

    private final static Logger LOG = Logger.getLogger(CertificateSetupServiceImpl.class.getSimpleName());

    private static final String NETADMIN_HOME = NetAdmin.getNetAdminHome();
    /**
     * Ends with a separator so that a bare file name can be appended straight onto it in writeLog.
     */
    private final static String CERTIFICATE_SETUP_LOG_LOCATION = NETADMIN_HOME + File.separator + "log" + File.separator + "CertificateSetup" + File.separator;
    private final static String OPERATION_LOGNAME = "CertificateSetup";
    /**
     * Assigned only in isAutoCertSupported, where it holds the dispatcher of the device that was
     * last checked.
     */
    DeviceCertificateSetupDispatcher certificateDispatcher;

    /**
     * Set by each createOperationLogFile call and handed to every thread that
     * registerOperationThreads builds, so it has to be set before the threads are created.
     */
    private String logFileName = null;
    /**
     * Overwritten by each createOperationLogFile call; the footer reads the count stored for its
     * session.
     */
    private int deviceCount = 0;

    /**
     * Device count per session ID, stored when the session is initialized.
     */
    private Map<String, Integer> sessionDeviceCounts = new Hashtable<String, Integer>();

    /**
     * Maps session ID to that session's worker threads. It is read and pruned by the cleaner
     * thread as well as by the public methods.
     */
    Hashtable<String, ArrayList<CertificateSetupThread>> commonSessionsDictionary = new Hashtable<String, ArrayList<CertificateSetupThread>>();

    CertificateSetupSessionCleanerThread cleanerThread;

    /**
     * Maps session ID to the result text collected by addToLog. getCSVLog returns it.
     */
    private Map<String, StringBuilder> operationLogs = Collections.synchronizedMap(new HashMap<String, StringBuilder>());

    public CertificateSetupServiceImpl() {
        CertificateSetupSessionCleanerThread cleanerThread = new CertificateSetupSessionCleanerThread(this);
        cleanerThread.start();
    }

    @Override
    public ArrayList<Certificate> getSupportedCertificates(final String modelName) {
        final ArrayList<Certificate> result = new ArrayList<Certificate>();

        if (FeatureSupport.isFeatureSupported(modelName, FeatureSupportHandler.FeatureType.CERTIFICATE_SETUP)) {
            result.addAll(EnumSet.allOf(Certificate.class));
        }

        return result;
    }

    /**
     * Synchronized because this call fills in the shared logFileName and deviceCount fields and
     * then reads them back before it returns.
     */
    @Override
    public synchronized String initializeOperation(Action action, ICertificateSetupService.Certificate certificate, Map<OperationParameters, Collection<DeviceInfo>> operationParameters,
            OperationInfo info) {

        ArrayList<String> targetMOIDS = new ArrayList<>();
        for (final Printer device : info.getDevices()) {
            targetMOIDS.add(device.getMoId());
        }
        // Flags every target device with the string "false" before any session work begins.
        MultisetManager.markDevices(targetMOIDS, Boolean.FALSE.toString());

        // This step creates the log file and sets deviceCount, so the put on the line below
        // records this session's own count.
        String commonSessionID = initializeGeneralSession(action, certificate, info);
        registerCertificateSetupSession(commonSessionID);
        sessionDeviceCounts.put(commonSessionID, deviceCount);
        Map<Integer, Map<OperationParameters, Collection<DeviceInfo>>> agentsDictionary = splitDevicesByAgents(operationParameters);
        registerOperationThreads(commonSessionID, agentsDictionary, action);
        return commonSessionID;
    }

    @Override
    public void startOperation(String commonSessionID) {
        if (!commonSessionsDictionary.containsKey(commonSessionID)) {
            LOG.error("No initialized session for this operation!");
        } else {
            ArrayList<CertificateSetupThread> operationThreads = commonSessionsDictionary.get(commonSessionID);
            ArrayList<CertificateSetupThread> failedOperationThreads = new ArrayList<CertificateSetupThread>();
            // Init all operation threads
            for (CertificateSetupThread operationThread : operationThreads) {
                operationThread.init();
                if (operationThread.isFinished() && operationThread.getErrorMessage() != null && operationThread.getErrorMessage().length() > 0) {
                    failedOperationThreads.add(operationThread);
                    LOG.error("One certificate setup operation cannot be inited on the Agent, error: " + operationThread.getErrorMessage());
                    LOG.error("Devices for this agent will be skipped.");
                }
            }

            // Unregister thread if it cannot be inited
            for (CertificateSetupThread failedOperationThread : failedOperationThreads) {
                unregisterCertificateSetupThread(failedOperationThread);
            }

            // When every thread failed to init, the footer is written at once using the first
            // failed thread's log name, and nothing is started. When the list was empty from the
            // start, the method only logs, and the start loop below then has nothing to run.
            if (operationThreads.size() == 0) {
                if (failedOperationThreads.size() > 0) {
                    String logFileName = failedOperationThreads.get(0).getLogFileName();
                    writeLogFooter(commonSessionID, logFileName);
                    LOG.error("Certificate Setup process was not started: " + commonSessionID);
                    return;
                } else {
                    LOG.error("There are no operation threads for session: " + commonSessionID);
                }
            }

            operationThreads = commonSessionsDictionary.get(commonSessionID);
            // Start all operation threads
            for (CertificateSetupThread operationThread : operationThreads) {
                operationThread.start();
            }
        }
    }

    @Override
    public boolean isOperationFinished(String commonSessionID) {
        boolean result = true;
        String fileName = null;
        if (commonSessionsDictionary.containsKey(commonSessionID)) {
            ArrayList<CertificateSetupThread> certificateSetupThreads
                    = commonSessionsDictionary.get(commonSessionID);
            for (CertificateSetupThread msetThread : certificateSetupThreads) {
                if (fileName == null) {
                    fileName = msetThread.getLogFileName();
                }
                if (!msetThread.isFinished()) {
                    result = false;
                    break;
                }
            }
        } else {
            LOG.error("No initialized session for this operation!");
        }

        if (result) {
            writeLogFooter(commonSessionID, fileName);
        }

        return result;
    }

    @Override
    public boolean isOperationSuccessful(String commonSessionID) {
        boolean result = true;
        boolean res = true;
        if (commonSessionsDictionary.containsKey(commonSessionID)) {
            ArrayList<CertificateSetupThread> certificateSetupThreads
                    = commonSessionsDictionary.get(commonSessionID);
            if (certificateSetupThreads.size() == 0) {
                return false;
            }
            for (CertificateSetupThread certSetupThread : certificateSetupThreads) {
                res = certSetupThread.getOperationResult();
                if (!res) {
                    result = res;
                    break;
                }
            }
        } else {
            LOG.error("No initialized session for this opeartion!");
        }

        return result;
    }

    @Override
    public void closeOperationSession(String commonSessionID) {
        unregisterCertificateSetupSession(commonSessionID);
    }


    // Private methods
    private void registerCertificateSetupSession(String commonSessionID) {
        if (!commonSessionsDictionary.containsKey(commonSessionID)) {
            ArrayList<CertificateSetupThread> threads = new ArrayList<CertificateSetupThread>();
            commonSessionsDictionary.put(commonSessionID, threads);
        }
    }

    /**
     * Clears the thread list and removes both the thread entry and the device-count entry. The
     * operationLogs entry is left in place, so getCSVLog still works after this.
     */
    private void unregisterCertificateSetupSession(String commonSessionID) {
        if (commonSessionsDictionary.containsKey(commonSessionID)) {
            ArrayList<CertificateSetupThread> threads = commonSessionsDictionary.get(commonSessionID);
            threads.clear();
            commonSessionsDictionary.remove(commonSessionID);
            sessionDeviceCounts.remove(commonSessionID);
        }
    }

    private void registerCertificateSetupThread(String commonSessionID, CertificateSetupThread thread) {
        if (commonSessionsDictionary.containsKey(commonSessionID)) {
            ArrayList<CertificateSetupThread> threads = commonSessionsDictionary.get(commonSessionID);
            threads.add(thread);
        } else {
            ArrayList<CertificateSetupThread> threads = new ArrayList<CertificateSetupThread>();
            threads.add(thread);
            commonSessionsDictionary.put(commonSessionID, threads);
        }
    }

    private void unregisterCertificateSetupThread(CertificateSetupThread thread) {
        String commonSessionID = thread.getCommonSessionID();
        if (commonSessionsDictionary.containsKey(commonSessionID)) {
            ArrayList<CertificateSetupThread> threads = commonSessionsDictionary.get(commonSessionID);
            // Threads are matched by Thread id. The return right after remove ends the for-each
            // before it can step on the changed list.
            for (CertificateSetupThread regThread : threads) {
                if (regThread.getId() == thread.getId()) {
                    threads.remove(regThread);
                    return;
                }
            }
        }

    }

    private String initializeGeneralSession(Action action, ICertificateSetupService.Certificate certificate, OperationInfo info) {
        String commonSessionID = generateSessionID();
        createOperationLogFile(action, certificate, info);

        return commonSessionID;
    }

    private String generateSessionID() {
        UUID commonSession = UUID.randomUUID();
        return commonSession.toString();
    }

    /**
     * Both the file name and the header text are stamped with the current local time, each in its
     * own KMLogFile format.
     */
    private void createOperationLogFile(Action action, ICertificateSetupService.Certificate certificate, OperationInfo info) {
        String fndts = generateFileNameDTS();
        String logdts = generateLogDTS();
        this.logFileName = getLogFileName(fndts, info);

        // set device size
        this.deviceCount = info.getDevices().size();

        writeLogHeader(logFileName, logdts, info, action, certificate);

    }

    /**
     * Builds agent ID to operation parameters to devices. Example: devices A and B on agent 1 and
     * device C on agent 2, all with parameters P, give {1: {P: {A, B}}, 2: {P: {C}}}. Each set is
     * a HashSet, so equal DeviceInfo entries collapse into one.
     */
    private Map<Integer, Map<OperationParameters, Collection<DeviceInfo>>> splitDevicesByAgents(
            Map<OperationParameters, Collection<DeviceInfo>> commInfos) {
        Map<Integer, Map<OperationParameters, Collection<DeviceInfo>>> agentsDictionary = new HashMap<>();
        for (Map.Entry<OperationParameters, Collection<DeviceInfo>> entry : commInfos.entrySet()) {
            OperationParameters operationParameters = entry.getKey();
            for (DeviceInfo deviceInfo : entry.getValue()) {
                String moid = deviceInfo.getMoid();
                Agent agent = AgentClientFactory.getAgent(moid);
                Integer agentId = agent.getId();
                if (!agentsDictionary.containsKey(agentId)) {
                    agentsDictionary.put(agentId, new HashMap<OperationParameters, Collection<DeviceInfo>>());
                }
                if (!agentsDictionary.get(agentId).containsKey(operationParameters)) {
                    agentsDictionary.get(agentId).put(operationParameters, new HashSet<DeviceInfo>());
                }
                agentsDictionary.get(agentId).get(operationParameters).add(deviceInfo);
            }
        }
        return agentsDictionary;
    }

    /**
     * Creates one thread per agent and parameters pair, so the example above yields two threads.
     * Each thread gets the session's shared log file name.
     */
    private void registerOperationThreads(String commonSessionID,
            Map<Integer, Map<OperationParameters, Collection<DeviceInfo>>> agentsDictionary, Action action) {
        for (Map.Entry<Integer, Map<OperationParameters, Collection<DeviceInfo>>> agentEntry : agentsDictionary.entrySet()) {
            Integer agentId = agentEntry.getKey();
            for (Map.Entry<OperationParameters, Collection<DeviceInfo>> operationParametersEntry : agentEntry.getValue().entrySet()) {
                OperationParameters operationParameters = operationParametersEntry.getKey();
                Collection<DeviceInfo> deviceInfos = operationParametersEntry.getValue();
                // Every group holds at least one device, because splitDevicesByAgents creates a
                // set only when it adds to it. The MOID is taken from whichever device the HashSet
                // iterates first.
                String moId = getFirstElement(deviceInfos).getMoid();
                ArrayList<CommunicationInfo> communicationInfos = new ArrayList<>(CollectionUtils.collect(deviceInfos, new Transformer() {
                    @Override
                    public Object transform(Object o) {
                        DeviceInfo deviceInfo = (DeviceInfo) o;
                        return Converter.createCommunicationInfo(deviceInfo);
                    }
                }));
                CertificateSetupThread operationThread = action.getOperationThread(commonSessionID, moId, communicationInfos, this,
                        logFileName, operationParameters);
                registerCertificateSetupThread(commonSessionID, operationThread);
            }
        }

    }

    /**
     * Returns null for an empty collection.
     */
    private <T> T getFirstElement(Collection<T> collection) {
        Iterator<T> iterator = collection.iterator();
        if (iterator.hasNext()) {
            return iterator.next();
        }
        return null;
    }

    private String generateFileNameDTS() {
        final Calendar calendar = Calendar.getInstance(TimeZone.getDefault());

        return KMLogFile.FILE_NAME_DATE_FORMAT.format(calendar.getTime());
    }

    private String generateLogDTS() {
        final Calendar calendar = Calendar.getInstance(TimeZone.getDefault());

        return KMLogFile.DATE_FORMAT.format(calendar.getTime());
    }

    /**
     * Builds a name like "<dts>,id@<hex
     * nanoTime>,op@CertificateSetup,user@<name>,sn@<serials>.log". The hex nanoTime keeps two logs
     * started with the same timestamp apart. The user part is left out when there is no user name,
     * and the sn part when there are no serials.
     */
    private String getLogFileName(String dts, OperationInfo info) {

        final StringBuilder fileName = new StringBuilder(dts);
        final long nanoTime = System.nanoTime();
        final String hexLogId = Long.toHexString(nanoTime);

        fileName.append(',').append("id@").append(hexLogId);
        fileName.append(',').append("op@").append(OPERATION_LOGNAME);

        if (info.getUserName() != null) {
            fileName.append(',').append("user@").append(info.getUserName());
        }

        final StringBuilder sbSerials = new StringBuilder();
        for (final Printer printer : info.getDevices()) {
            if (sbSerials.length() > 0) {
                sbSerials.append(' ');
            }
            sbSerials.append(printer.getSerialNumber());
        }
        if (sbSerials.length() > 0) {
            // Serials are joined with spaces, and a list longer than 50 characters is cut at the
            // last space inside the first 50, followed by "...". Example: four 12-character
            // serials take 51 characters, the last space before index 50 is at 38, and the result
            // is the first three serials plus "...". If no space lies past index 0, the plain
            // 50-character cut is kept.
            if (sbSerials.length() > 50) {
                String newSerials = sbSerials.substring(0, 50);
                int pos = newSerials.lastIndexOf(" ");
                if (pos > 0) {
                    newSerials = newSerials.substring(0, pos) + "...";
                }
                fileName.append(',').append("sn@").append(newSerials);
            } else {
                fileName.append(',').append("sn@").append(sbSerials.toString());
            }
        }
        fileName.append(".log");

        return fileName.toString();
    }

    /**
     * Any failure inside the try leaves a partial header, which is still written. The last line is
     * the column row for the CSV result lines that follow. The header is decoded with the platform
     * charset in writeLog, not as UTF-8.
     */
    private void writeLogHeader(String logName, String dts, OperationInfo info, Action action, Certificate certificate) {
        final String br = "\r\n";
        final StringBuilder sb = new StringBuilder();

        sb.append("Certificate Setup process is started: ").append(dts).append(br).append(br);

        sb.append("Information: ").append(br).append("------------").append(br);

        // The user name is written in its DESCrypto-encrypted form rather than as plain text.
        sb.append("User name: ").append(DESCrypto.encrypt(info.getUserName())).append(br);
        try {

            sb.append("Certificate Setup action: ").append(action.getActionName()).append(br);

            if (certificate != null) {
                sb.append("Certificate type: ").append(certificate.getCertificateName()).append(br);
            }

            if ((Action.DELETE.equals(action) || Action.ASSIGN.equals(action)) && info.getCertificateSubject() != null && !info.getCertificateSubject().isEmpty()) {
                sb.append("Certificate subject: ").append(info.getCertificateSubject()).append(br);

            }

            if (info.getCertificateFileName() != null && !info.getCertificateFileName().isEmpty()) {
                sb.append("Certificate file: ").append(info.getCertificateFileName()).append(br);
            }
            
            if (Action.IMPORT.equals(action) && Certificate.DEVICE.equals(certificate) && !"".equals(info.getCsvFileName()) ) {
                sb.append("CSV configuration: ").append(info.getCsvFileName()).append(br);
            }
            
            // The protocol list is written only for an assign action, or for an import of a device
            // certificate, and only when protocols are present.
            if ((Action.ASSIGN.equals(action) || (Action.IMPORT.equals(action) && Certificate.DEVICE.equals(certificate))) && info.getProtocols() != null && !info.getProtocols().isEmpty()) {
                sb.append("Assign device certificate to protocols: ").append(br);
                for (Protocol protocol : info.getProtocols()) {
                    sb.append(protocol.getName()).append(br);
                }
            }

            sb.append("Target devices: ").append(br);

            for (final Printer printer : info.getDevices()) {
                // 5003: model name, 4003: IP address
                final String targetModelName = (String) MultisetManager.getPropRmiServer().getDeviceProp(printer.getMoId(), DeviceProperty.DEV_MODELNAME);
                final String targetIPAddress = (String) MultisetManager.getPropRmiServer().getDeviceProp(printer.getMoId(), DeviceProperty.DB_IPADDRESS);

                sb.append("    ").append(targetModelName).append(" (").append(targetIPAddress).append(", ").append(printer.getSerialNumber()).append(")").append(br);
            }
            sb.append("------------").append(br).append(br);
            sb.append("Certificate Setup process: ").append(br);

            sb.append("Model name,IP address,Host name,Result,Reason").append(br);
        } catch (Exception ex) {
            LOG.warn("Cannot write log header.", ex);
        }

        writeLog(sb.toString().getBytes(), logName, false);
    }

    @Override
    public String getCSVLog(String commonSessionID) {
        StringBuilder log = operationLogs.get(commonSessionID);
        return log != null ? log.toString() : null;
    }

    /**
     * For each thread, the loop counts how many times "Success", quotes included, turns up in its
     * operation log. Each search starts key.length() past the previous match. Example: a log with
     * two matches runs the do-while three times (two hits and one -1), and the starting decrement
     * cancels the third pass, adding 2.
     */
    public void writeLogFooter(String commonSessionID, String logFileName) {
        if (logFileName == null || logFileName.isEmpty()) {
            return;
        }

        int total = 0;
        int successful = 0;
        String key = "\"Success\"";

        if (!commonSessionsDictionary.containsKey(commonSessionID)) {
            LOG.error("No initialized session for this certificate setup operation!");
        } else {
            ArrayList<CertificateSetupThread> certificateSetupThreads = commonSessionsDictionary.get(commonSessionID);
            for (CertificateSetupThread operationThread : certificateSetupThreads) {
                String msg = operationThread.getOperationLog();
                int pos = 0;
                total--; // Fake -1 as loop does not find key
                do {
                    total++;
                    pos = msg.indexOf(key, pos + key.length());
                } while (pos > -1);
            }
            successful = total;
        }
        // Compares against the device count stored for this session when it was initialized.
        Integer sessionDeviceCount = sessionDeviceCounts.get(commonSessionID);
        // The count stored for the session is preferred. The field value, which belongs to the
        // latest initialized session, is used only when no count was stored.
        writeLogFooter(logFileName, sessionDeviceCount != null ? sessionDeviceCount : deviceCount, successful);

    }

    /**
     * Reports success only when the success count equals the device count. Example: 3 devices with
     * 2 successes gives "failed" with totals 3 and 2.
     */
    private void writeLogFooter(String logName, int total, int successful) {

        final String br = "\r\n";
        final StringBuilder sb = new StringBuilder();
        if (total == successful) {

            sb.append(br).append("Certificate Setup Process succeeded.").append(br);
        } else {
            sb.append(br).append("Certificate Setup Process failed.").append(br);
        }

        sb.append(br).append("Total number of target devices: " + total).append(br);
        sb.append("Number of target devices that were successfully set: " + successful).append(br);
        writeLog(sb.toString().getBytes(), logName);

    }

    /**
     * Synchronized, so appends from concurrent worker threads do not interleave. The bytes are
     * decoded as UTF-8 for the in-memory copy and also appended, unchanged in content, to the
     * file.
     */
    public synchronized void addToLog(byte[] log, String fileName, String commonSessionId) {
        if(!operationLogs.containsKey(commonSessionId)){
           operationLogs.put(commonSessionId, new StringBuilder());
        }
        try {
            String s = new String(log, "UTF-8");
            StringBuilder operationLog = operationLogs.get(commonSessionId);
            operationLog = operationLog.append(s);
            operationLogs.put(commonSessionId, operationLog);
        writeLog(log, fileName);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            LOG.error("Cannot write certificate setup log, encoding not supported", e);
        }
    }

    private synchronized void writeLog(byte[] log, String fileName) {
        writeLog(log, fileName, true);
    }

    /**
     * Appends to an existing file and creates it otherwise. bytesInUTF8 chooses whether the bytes
     * are decoded as UTF-8 or with the platform default before being written out as UTF-8.
     */
    private synchronized void writeLog(byte[] log, String fileName, boolean bytesInUTF8) {
        final File logDir = new File(CERTIFICATE_SETUP_LOG_LOCATION);
        if (!logDir.exists()) {
            logDir.mkdir();
        }

        FileOutputStream stream = null;
        OutputStreamWriter osw = null;
        final File logFile = new File(CERTIFICATE_SETUP_LOG_LOCATION + fileName);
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
            // Close file
            osw.close();

            // Nulling after a normal close stops the finally block from closing again. After an
            // exception, finally closes the writer, which also closes the stream, or just the
            // stream if the writer was never built.
            stream = null;
            osw = null;
        } catch (IOException ex) {
            LOG.error("Cannot write certificate setup log, error occured. ", ex);
        } finally {
            try {
                if (osw != null) {
                    osw.close();
                } else if (stream != null) {
                    stream.close();
                }
            } catch (IOException ex) {
                LOG.error("Cannot close certificate setup log. ", ex);
            }
            stream = null;
            osw = null;
        }
    }

    @Override
    public void cancel(String commonSessionID) {
        if (!commonSessionsDictionary.containsKey(commonSessionID)) {
            LOG.error("No initialized session for this operation!");
        } else {
            ArrayList<CertificateSetupThread> certificateSetupThreads
                    = commonSessionsDictionary.get(commonSessionID);
            for (CertificateSetupThread msetThread : certificateSetupThreads) {
                if (!msetThread.isFinished()) {
                    msetThread.cancel();
                }
            }
        }
    }

    /**
     * Every closeThreadTimeout milliseconds (30 minutes) it removes each session whose threads are
     * all finished, with the most recent finishing at least that long ago. A session with an empty
     * thread list counts as not alive and is removed on the next pass.
     */
    class CertificateSetupSessionCleanerThread extends Thread {

        CertificateSetupServiceImpl listener;

        long closeThreadTimeout = 1800000; // 30 minutes
        boolean killCleaner = false;

        public CertificateSetupSessionCleanerThread(CertificateSetupServiceImpl listener) {
            this.listener = listener;
        }

        public void killCertificateSetupSessionCleaner() {
            this.killCleaner = true;
        }

        @Override
        public void run() {
            while (!this.killCleaner) {
                long currentTime = System.currentTimeMillis();
                ArrayList<String> sessionsToRemove = new ArrayList<String>();
                try {
                    // Get all finished commonSession keys
                    for (Map.Entry<String, ArrayList<CertificateSetupThread>> sessionEntry : this.listener.commonSessionsDictionary.entrySet()) {
                        // If any session operation thread is not finished, or recently finished, skip removing that session
                        boolean sessionAlive = false;
                        ArrayList<CertificateSetupThread> operationThreadsList = sessionEntry.getValue();
                        for (CertificateSetupThread thread : operationThreadsList) {
                            if ((!thread.isFinished()) || (currentTime - thread.getFinishedDTS()) < closeThreadTimeout) {
                                sessionAlive = true;
                                break;
                            }
                        }
                        if (!sessionAlive) {
                            sessionsToRemove.add(sessionEntry.getKey());
                        }
                    }

                    for (String sessionID : sessionsToRemove) {
                        this.listener.unregisterCertificateSetupSession(sessionID);
                    }

                    sleep(closeThreadTimeout);
                } catch (InterruptedException ex) {
                    LOG.error("Error occured while cleaning Certificate Setup Sessions. ", ex);
                    continue;
                } catch (ConcurrentModificationException ex) {
                    LOG.warn("Certificate Setup Sessions changed while cleaning, retrying. ", ex);
                    continue;
                }
            }
        }
    }

    @Override
    public boolean isAutoCertSupported(String moid, String baseModelName) {
        boolean isSupported = false;
        try {
            DeviceCertificateSetupDispatcher dispatcher = AgentClientFactory.getCachedClient(moid).getDeviceCertificateSetupDispatcher();
            certificateDispatcher = dispatcher;
            isSupported = dispatcher.isAutoCertSupported(baseModelName);
        }
        catch(Exception e) {
            LOG.error("Exception caught while checking if model is auto cert supported: " + e);
        }
        System.out.println("[CertificateSetupServiceImpl] isAutoCertSupported: " + isSupported);
        return isSupported;
    }
    
}
