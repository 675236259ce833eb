/*
 * Coordinates a device-restart run that spans several agents. InitRestartDevicesSession groups the
 * requested devices by the agent that owns each MOID and opens one agent session per group inside
 * a RestartDeviceThread, filed under a new common session id. startRestartDevices then starts
 * those threads; each polls its agent and, once the agent reports completion, merges the agent's
 * log, error count and failed-authentication devices into this service's shared fields. Callers
 * poll isRestartDevicesFinished and isError, read the merged results and end with
 * closeRestartDevices, while a background cleaner closes sessions whose threads have all finished
 * and passed a 30-minute timeout.
 */
package com.galmerio.netadmin.device.restartdeviceswizard.impl;

import com.galmerio.netadmin.device.properties.vo.CommunicationProps;
import com.galmerio.netadmin.device.restartdeviceswizard.interfaces.IRestartDevicesWizardServiceApi;
import com.galmerio.netadmin.device.service.AgentClientFactory;
import com.galmerio.netadmin.device.service.RestartDevicesWizardDispatcher;
import com.galmerio.netadmin.device.service.stubs.restartdeviceswizard.ArrayOfCommunicationInfo;
import com.galmerio.netadmin.device.service.stubs.restartdeviceswizard.CommunicationInfo;
import com.galmerio.netadmin.device.service.stubs.restartdeviceswizard.SessionResult;
import com.galmerio.netadmin.framework.core.NetAdmin;
import com.galmerio.netadmin.framework.model.Agent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Splits a restart request by agent and runs one thread per agent under a common session id. The
 * log, error count and auth-failure list are held in instance fields shared by all sessions of the
 * instance: one wizard run (its first restart and the restart of the devices given a new login).
 */
public class RestartDevicesWizardServiceImpl implements
        IRestartDevicesWizardServiceApi {

    private final static Log LOG = LogFactory
            .getLog(RestartDevicesWizardServiceImpl.class.getSimpleName());
    /**
     * Read once when the class loads; the restart log directory sits under this home directory.
     */
    private static final String NETADMIN_HOME = NetAdmin.getNetAdminHome();
    /**
     * The path ends with a separator, so writeAdminLog can append a bare file name to it.
     */
    private static final String RESTART_DEVICES_LOG_LOCATION = NETADMIN_HOME
            + File.separator + "log" + File.separator + "RestartDevices"
            + File.separator;
    private static final String OPERATION_LOGNAME = "RestartDevices";
    /**
     * Set only when isRestartDevicesFinished decides to write the admin log.
     */
    private String logFileName = "";
    /**
     * Running sum of the error counts reported by every thread of this instance; nothing here
     * resets it, so a second session's counts add to the first session's.
     */
    private int errorDeviceCount = 0;
    /**
     * Filled only by the first InitRestartDevicesSession call, while it is still 0. A later
     * session on the same instance keeps the first total, so the admin log reports against the
     * original device count.
     */
    private int totalDevices = 0;
    /**
     * Kept from the first session that sets it; headers passed to later sessions are ignored.
     */
    private String logHeader = "";
    /**
     * Text of every agent log merged so far, in the order threads finished; no method here clears
     * it.
     */
    private String resultLog = "";
    /**
     * Overwritten by each InitRestartDevicesSession call; each thread also keeps its own copy of
     * the flag.
     */
    private boolean skipToLogNotAuthDevices = true;
    /**
     * Becomes true after a successful admin log write and stops later finished polls from writing
     * the file again.
     */
    private boolean isLogCreated = false;
    /**
     * A list despite its name; null means no failed-authentication device has been recorded since
     * the latest InitRestartDevicesSession.
     */
    List<CommunicationInfo> failedAuthDevicesMap = null;
    /**
     * Set by startRestartDevices and used both in the log header and as the prefix of the log file
     * name.
     */
    private String logStartTime = "";
    private String userName = "";
    private String serialNumber = "";

    /**
     * Maps each common session id to its threads. Hashtable locks each single call; the thread
     * lists are locked separately when threads are added or removed, and the cleaner thread reads
     * this map as well.
     */
    Hashtable<String, ArrayList<RestartDeviceThread>> commonSessionsDictionary = new Hashtable<String, ArrayList<RestartDeviceThread>>();

    RestartDeviceServiceCleanerThread cleanerThread;

    /**
     * Every instance starts its own cleaner thread as soon as it is constructed.
     */
    public RestartDevicesWizardServiceImpl() {
        RestartDeviceServiceCleanerThread cleanerThread = new RestartDeviceServiceCleanerThread(this);
        cleanerThread.start();
        LOG.info("RestartDevicesWizardServiceImpl.RestartDevicesWizardServiceImpl() called");
    }

    /** {@inheritDoc} */
    @Override
    public List<CommunicationInfo> getFailedAuthDevices(String rstSessionID) {
        // The session id is not used: the list returned holds failures from all threads of the
        // newest session of this instance.
        return failedAuthDevicesMap;
    }

    /** {@inheritDoc} */
    @Override
    public int getErrorDevicesCount(String commonSessionID) {
        // The session id is not used: the result is the instance-wide sum built by
        // writeErrorDevicesCount.
        return errorDeviceCount;
    }

    /**
     * Помощь при генерации лог-файлов для Restart Devices Wizard
     */
    private String generateLogDTS() {
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        // The pattern has no colons or slashes, and its result also starts the log file name. A
        // new formatter is made on each call because SimpleDateFormat must not be shared between
        // threads.
        SimpleDateFormat FILE_NAME_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd,HH-mm-ss");
        FILE_NAME_DATE_FORMAT.setTimeZone(TimeZone.getDefault());
        return FILE_NAME_DATE_FORMAT.format(calendar.getTime());
    }

    /**
     * Помощь при генерации лог-файлов для Restart Devices Wizard
     */
    private String getLogFileName(String dts, String userName, String sn) {
        StringBuilder fileName = new StringBuilder(dts);
        // The hex form of System.nanoTime gives the id@ part, which separates files whose
        // timestamps fall in the same second.
        long nanoTime = System.nanoTime();
        String hexLogId = Long.toHexString(nanoTime);
        fileName.append(',').append("id@").append(hexLogId);
        fileName.append(',').append("op@").append(OPERATION_LOGNAME);
        // A null user leaves out the user@ part entirely.
        if (userName != null) {
            fileName.append(',').append("user@").append(userName);
        }

        // Example: a 60-character serial with a space at index 40 is cut to 50 characters, then
        // back to that space, giving 40 characters plus "..." (43 in all). The only call shown
        // passes null, which skips the sn@ part.
        if (sn != null && !sn.isEmpty()) {
            final int MAX_SERIAL_NUMBER_LENGTH = 50;
            if (sn.length() > MAX_SERIAL_NUMBER_LENGTH) {
                sn = sn.substring(0, MAX_SERIAL_NUMBER_LENGTH);
                int pos = sn.lastIndexOf(" ");
                // With no space, or a space only at index 0, the serial stays at exactly 50
                // characters and gets no ellipsis.
                if (pos > 0) {
                    sn = sn.substring(0, pos) + "...";
                }
            }
            fileName.append(',').append("sn@").append(sn);
        }

        fileName.append(".log");
        return fileName.toString();
    }
    
    /**
     * Записывает/дополняет лог-файл на сервере
     *
     * Структура лог-файла такая: Restart Devices started: дата, время старта
     * процесса
     *
     * Information: имя пользователя, заголовок лога
     * ----------------------- ; лог перезапуска устройств Total number of target
     * devices: N Number of target devices that were successfully set: M
     *
     * @param log лог перезапуска устройств
     */
    private synchronized void writeAdminLog(String log, String fileName) {

        // mkdir creates only the last directory level, so the home and log directories have to
        // exist already.
        File logDir = new File(RESTART_DEVICES_LOG_LOCATION);
        if (!logDir.exists()) {
            logDir.mkdir();
        }
        FileOutputStream stream = null;
        OutputStreamWriter osw = null;
        File logFile = new File(RESTART_DEVICES_LOG_LOCATION + fileName);
        // Header order: start time, user name, the session header, a separator, the merged agent
        // log, then the two totals.
        String outLogFile = ("Restart Devices started: " + this.logStartTime + "\n\n");
        outLogFile = outLogFile + "Information: \n";
        outLogFile = outLogFile + "------------";
        outLogFile = outLogFile + "\nUser name: " + this.userName + "\n";
        outLogFile = outLogFile + this.logHeader;
        outLogFile = outLogFile + "\n------------\n";
        outLogFile = outLogFile + log;
        outLogFile = outLogFile + "\nTotal number of target devices: " + String.valueOf(this.totalDevices);
        // Successful devices are the total minus the merged error count; for example, 10 targets
        // and 3 errors give 7.
        outLogFile = outLogFile + "\nNumber of target devices that were successfully set: " + String.valueOf(this.totalDevices - this.errorDeviceCount);

        // An existing file is appended to rather than replaced.
        boolean isExists = false;
        if (logFile.exists()) {
            isExists = true;
        }

        try {
            String.valueOf(this.errorDeviceCount);
            stream = new FileOutputStream(logFile, isExists);
            osw = new OutputStreamWriter(stream, "UTF-8");

            String content = outLogFile;
            osw.write(content);
            osw.flush();
            osw.close();
            // Setting this keeps isRestartDevicesFinished from writing the same log again on later
            // polls.
            isLogCreated = true;

        } catch (IOException ex) {
            LOG.error("Cannot write Restart Devices log, error occured. ", ex);
            // After a failed write the flag stays false, so the next finished poll tries to write
            // again.
            isLogCreated = false;
            return;
        } finally {
            // Closing the underlying stream here also covers the case where the writer was never
            // created; close errors are ignored.
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                }
            }
            stream = null;
            osw = null;
        }
    }

	/**
	 * Called by every RestartDeviceThread when its agent finishes; being synchronized, concurrent
	 * additions are not lost. Example: agents reporting 2 and 1 errors leave a total of 3.
	 */
	public synchronized void writeErrorDevicesCount(String commonSessionID, int count) {
        try {
            LOG.info("RestartDevicesWizardServiceImpl.writeAuthFailResults() called "
                    + "sessionId==" + commonSessionID);
            errorDeviceCount += count;
        } catch (Exception ex) {
            LOG.error("RestartDevicesWizardServiceImpl.writeErrorDevicesCount() "
                    + "failed to write log sessionId==" + commonSessionID);
            LOG.error("RestartDevicesWizardServiceImpl.writeErrorDevicesCount() "
                    + "failed Exception ==" + ex);

        }
    }
    /** {@inheritDoc} */
    @Override
	public boolean isRestartSupported(String modelName, String systemFirmware) {
    	// Always false, whatever model or firmware is passed.
    	return false;
    }
    
    /**
     * Merges one thread's failed-authentication devices into the shared list; synchronized because
     * threads of one session can finish at the same time.
     */
    public synchronized void writeAuthFailResults(String sessionId, List<CommunicationInfo> res,
            boolean skipToLogNotAuthDevices) {
        LOG.info("RestartDevicesWizardServiceImpl.writeAuthFailResults() called "
                + "sessionId==" + sessionId);
        try {
            // When the flag is false nothing is recorded and the list stays null, which lets the
            // admin log be written at the end.
            if ((!skipToLogNotAuthDevices)) {
                return;
            }
            // An empty or null list changes nothing, so the field stays null when no device
            // failed.
            if (res == null || res.size() == 0) {
                return;
            }
            // The first non-empty list is kept as it is and later lists are appended to it; for
            // example, reports of 2 and 1 devices give one list of 3.
            List<CommunicationInfo> tmp = failedAuthDevicesMap;
            if (tmp == null) {
                tmp = res;
            } else {
                tmp.addAll(res);
            }
            failedAuthDevicesMap = tmp;
        } catch (Exception ex) {
            LOG.error("RestartDevicesWizardServiceImpl.writeAuthFailResults() "
                    + "failed to write log sessionId==" + sessionId);
            LOG.error("RestartDevicesWizardServiceImpl.writeAuthFailResults() "
                    + "failed Exception ==" + ex);
        }
    }

    /**
     * Appends one agent's log to resultLog; synchronized so logs from threads finishing together
     * do not interleave or get lost.
     */
    private synchronized void writeLog(String sessionId, byte[] log) {
        LOG.info("RestartDevicesWizardServiceImpl.writeLog() called "
                + "sessionId==" + sessionId);
        // A thread whose agent returned no log adds nothing.
        if (log == null) {
            return;
        }
        try {
            // The agent log arrives as bytes and is decoded as UTF-8; a decoding error is only
            // logged and that log is dropped.
            this.resultLog += new String(log, "UTF-8");
        } catch (Exception ex) {
            LOG.error("RestartDevicesWizardServiceImpl.writeLog() "
                    + "failed to write log sessionId==" + sessionId);
            LOG.error("RestartDevicesWizardServiceImpl.writeLog() failed "
                    + "Exception ==" + ex);
        }
    }

    /**
     * Возвращает накопленный лог перезапуска устройств
     */
    @Override
	public synchronized String getDeviceRestartLog(String sessionId) {
        // Returns the text merged from every thread of this instance, whatever session id is
        // passed.
        LOG.info("RestartDevicesWizardServiceImpl.getDeviceRestartLog() called "
                + "sessionId==" + sessionId);
        return resultLog;
    }

    /**
     * Builds a MOID-keyed table of CommunicationInfo objects, with one Converter call per device.
     */
    private Hashtable<String, CommunicationInfo> convertCommunicationInfo(Hashtable<String, CommunicationProps> devicesInfo) {

        Hashtable<String, CommunicationInfo> commInfos = new Hashtable<String, CommunicationInfo>();

        for (Map.Entry<String, CommunicationProps> deviceInfo : devicesInfo.entrySet()) {
            String moid = deviceInfo.getKey();
            CommunicationInfo commInfo = Converter.createCommunicationInfo(deviceInfo.getValue());
            commInfos.put(moid, commInfo);
        }

        return commInfos;
    }

    /**
     * Groups devices by agent id: for example, MOIDs A and B on agent 1 and C on agent 2 give {1:
     * [A, B], 2: [C]}, with list order following the Hashtable's iteration order.
     */
    private Hashtable<Integer, ArrayList<Map.Entry<String, CommunicationInfo>>> splitDevicesByAgents(Hashtable<String, CommunicationInfo> commInfos) {

        Hashtable<Integer, ArrayList<Map.Entry<String, CommunicationInfo>>> agentsDictionary = new Hashtable<Integer, ArrayList<Map.Entry<String, CommunicationInfo>>>();
        ArrayList<Map.Entry<String, CommunicationInfo>> deviceList = null;

        for (Map.Entry<String, CommunicationInfo> commInfo : commInfos.entrySet()) {
            String moid = commInfo.getKey();

            // определяем агента, к которому относится устройство
            Agent agent = AgentClientFactory.getAgent(moid);
            // Every MOID must resolve to an agent; the id is taken from the result without a null
            // check.
            Integer agentID = agent.getId();

            // The first device seen for an agent creates that agent's list and later devices join
            // it.
            if (agentsDictionary.containsKey(agentID)) {
                deviceList = agentsDictionary.get(agentID);
                deviceList.add(commInfo);
            }
            else {
                deviceList = new ArrayList<Map.Entry<String, CommunicationInfo>>();
                deviceList.add(commInfo);
                agentsDictionary.put(agentID, deviceList);
            }

        }
        return agentsDictionary;
    }

    /**
     * Prepares a session without starting it: each agent group gets a thread whose constructor
     * already opens the agent-side session. The returned id is the key for every later call on
     * this service.
     */
    @Override
    public String InitRestartDevicesSession(ArrayOfCommunicationInfo devicesInfo, Boolean deviceRestart, boolean skipToLogNotAuthDevices, String logHeader, String userName) {
        LOG.info("RestartDevicesWizardServiceImpl.InitRestartDevicesSession() called isDeviceRestart=" + String.valueOf(deviceRestart) + " skipToLogNotAuthDevices = " + String.valueOf(skipToLogNotAuthDevices));

        long timeStartInitializeMultiset = System.currentTimeMillis();

        /**
         * создаем новый common sessionID centralAdminSessionID
         */
        String commonSessionID = Long.toHexString(System.nanoTime());
        long timeStart = System.currentTimeMillis();

        long timeResult = System.currentTimeMillis() - timeStart;

        // The session is registered before any thread exists, so an empty device list still gives
        // a known session whose finished check returns true at once.
        registerRstSession(commonSessionID);
        // The shared flag takes this session's value, so writeAuthFailResults calls from this
        // session's threads see the same setting.
        this.skipToLogNotAuthDevices = skipToLogNotAuthDevices;
        // Only the first non-empty header is kept; later sessions keep it.
        if (this.logHeader.equals("")) {
            this.logHeader = logHeader;
        }
        // Clearing the list here makes getFailedAuthDevices report only the failures of the newest
        // session.
        this.failedAuthDevicesMap = null;
        if (userName != null) {
            this.userName = userName;
        }

        try {
            // Example: a first session of 10 devices sets 10, and a later session of 3 devices
            // leaves it at 10. A failure while counting is ignored and the total stays 0.
            if (this.totalDevices == 0) {
                this.totalDevices = devicesInfo.getCommunicationInfo().size();
            }
        } catch (Exception ex) {
        }

        /**
         * Деление всех требуемых устройств по Агентам
         *
         * 1. Сгенерировать Hashtable <String(MOID), CommunicationInfo> 2. Сгруппировать устройства по ID агента
         * в Hashtable<Integer, ArrayList<String, CommunicationInfo>>
         */
        Hashtable<String, CommunicationInfo> tbl = new Hashtable<String, CommunicationInfo>();

        // Keyed by MOID, so two entries with the same MOID leave only the last one; every entry
        // needs its additional parameters set.
        for (CommunicationInfo comm : devicesInfo.getCommunicationInfo() ) {
            tbl.put(comm.getAdditionalParams().getMOID(), comm);
        }

        Hashtable<Integer, ArrayList<Map.Entry<String, CommunicationInfo>>> agentsDictionary = splitDevicesByAgents(tbl);
        for (Map.Entry<Integer, ArrayList<Map.Entry<String, CommunicationInfo>>> agentDeviceEntry : agentsDictionary.entrySet()) {
            ArrayList<Map.Entry<String, CommunicationInfo>> devicesList = agentDeviceEntry.getValue();
            // The group's first MOID picks the agent client in the thread's init; every device in
            // the group belongs to the same agent, so any of them would do.
            String moID = devicesList.get(0).getKey();
            ArrayList<CommunicationInfo> commInfo = new ArrayList<CommunicationInfo>();
            for (Map.Entry<String, CommunicationInfo> moidDeviceEntry : devicesList) {
                commInfo.add(moidDeviceEntry.getValue());
            }

            /**
             * Создаем новую нить RestartDeviceThread
             */
            ArrayOfCommunicationInfo arrayOfCommunicationInfo = new ArrayOfCommunicationInfo();
            List<CommunicationInfo> listCommunicationInfo = arrayOfCommunicationInfo.getCommunicationInfo();
            listCommunicationInfo.addAll(commInfo);
            // Building the thread contacts the agent at once through init(); a failure there marks
            // the thread finished with an error message before it is ever started.
            RestartDeviceThread msetThread = new RestartDeviceThread(commonSessionID,
                    moID,
                    arrayOfCommunicationInfo,
                    this,
                    "empty",
                    deviceRestart,
                    skipToLogNotAuthDevices);
            //добавить нить в список
            registerRstThread(commonSessionID, msetThread);
        }

        long timeResultInitializeMultiset = System.currentTimeMillis() - timeStartInitializeMultiset;
        LOG.info("RestartDevicesWizardServiceImpl.InitRestartDevicesSession() SessionId=" + commonSessionID);
        // Callers pass this id to startRestartDevices, the polling methods and
        // closeRestartDevices.
        return commonSessionID;
    }

    /**
     * Creates an empty thread list for the id if none exists; an id already present is left
     * untouched.
     */
    private void registerRstSession(String commonSessionID) {
        LOG.info("RestartDevicesWizardServiceImpl.registerRstSession() called "
                + "SessionId=" + commonSessionID);
        if (!commonSessionsDictionary.containsKey(commonSessionID)) {
            ArrayList<RestartDeviceThread> threads = new ArrayList<RestartDeviceThread>();
            commonSessionsDictionary.put(commonSessionID, threads);// register session into list of common sessions
            LOG.info("RestartDevicesWizardServiceImpl.registerRstSession() "
                    + "register new SessionId=" + commonSessionID);
        }
    }

    /**
     * Empties and drops the session's list; the threads themselves are not stopped here.
     */
    private void unregisterRstSession(String commonSessionID) {

        if (commonSessionID == null) {
            LOG.error("RestartDevicesWizardServiceImpl.unregisterRstSession(): commonSessionID is NULL");
            return;
        }

        ArrayList<RestartDeviceThread> threads = commonSessionsDictionary.get(commonSessionID);
        if (threads == null) {
            LOG.error("RestartDevicesWizardServiceImpl.unregisterRstSession(): [" + commonSessionID + "] - Session NOT found");
            return;

        }
        threads.clear();
        commonSessionsDictionary.remove(commonSessionID);
        LOG.info("RestartDevicesWizardServiceImpl.unregisterRstSession(): [" + commonSessionID + "] - Session was REMOVED");

    }

    /**
     * Asks each thread of the session to close its agent session; an unknown or null id is only
     * logged.
     */
    private void cancelRstSession(String commonSessionID) {

        if (commonSessionID == null) {
            LOG.error("RestartDevicesWizardServiceImpl.cancelRstSession(): commonSessionID is NULL");
            return;
        }

        ArrayList<RestartDeviceThread> msetThreads = commonSessionsDictionary.get(commonSessionID);

        if (msetThreads == null) {
            LOG.error("RestartDevicesWizardServiceImpl.cancelRstSession(): [" + commonSessionID + "] - Session NOT found");
            return;
        }
        for (RestartDeviceThread msetThread : msetThreads) {
            msetThread.cancel();
            LOG.info("RestartDevicesWizardServiceImpl.cancelRstSession(): [" + commonSessionID + "] - Session was CANCELLED");
        }
    }

    /**
     * Adding to an existing list happens under that list's lock; if the session is missing, a
     * fresh list holding this thread is registered.
     */
    private void registerRstThread(String commonSessionID, RestartDeviceThread thread) {
        LOG.info("RestartDevicesWizardServiceImpl.registerRstThread(): commonSessionID  = " + commonSessionID);
        if (commonSessionsDictionary.containsKey(commonSessionID)) {
            ArrayList<RestartDeviceThread> threads = commonSessionsDictionary.get(commonSessionID);
            synchronized (threads) {
                threads.add(thread);
            }
        }
        else {
            ArrayList<RestartDeviceThread> threads = new ArrayList<RestartDeviceThread>();
            threads.add(thread);
            commonSessionsDictionary.put(commonSessionID, threads);// register session into list of common sessions
        }
    }

    /**
     * Threads are matched by Thread id. The loop stops right after removing, since carrying on
     * over the changed list would throw ConcurrentModificationException.
     */
    private void unregisterRstThread(RestartDeviceThread thread) {
        String commonSessionID = thread.getCommonSessionID();
        LOG.info("RestartDevicesWizardServiceImpl.unregisterRstThread(): commonSessionID  = " + commonSessionID);

        if (commonSessionsDictionary.containsKey(commonSessionID)) {
            ArrayList<RestartDeviceThread> threads = commonSessionsDictionary.get(commonSessionID);
            synchronized (threads) {
                for (RestartDeviceThread regThread: threads) {
                    if (regThread.getId() == thread.getId()) {
                        threads.remove(regThread);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Starts every thread of the session and must be called only once per session, because
     * Thread.start throws IllegalThreadStateException on a second call. Threads whose init failed
     * are started too and end through their own error handling.
     */
    @Override
    public void startRestartDevices(String rstSessionID) {

        if (rstSessionID == null) {
            LOG.error("RestartDevicesWizardServiceImpl.startRestartDevices(): commonSessionID is NULL");
            return;
        }

        ArrayList<RestartDeviceThread> msetThreads = commonSessionsDictionary.get(rstSessionID);

        if (msetThreads == null) {
            LOG.error("RestartDevicesWizardServiceImpl.startRestartDevices(): [" + rstSessionID + "] - Session NOT found");
            return;
        }
        // The start time is set before the threads run so the log header and file name carry it.
        this.logStartTime = generateLogDTS();
        for (RestartDeviceThread msetThread : msetThreads) {
            msetThread.start();
        }
    }

    /**
     * A null or unknown session id counts as finished; otherwise the result is false at the first
     * thread that is still running.
     */
    @Override
    public boolean isRestartDevicesFinished(String commonSessionID) {

        boolean result = true;
        LOG.info("RestartDevicesWizardServiceImpl.isRestartDevicesFinished() called : commonSessionID  = " + commonSessionID);

        if (commonSessionID == null) {
            LOG.error("RestartDevicesWizardServiceImpl.isRestartDevicesFinished(): commonSessionID is NULL");
        }

        else {
            ArrayList<RestartDeviceThread> msetThreads = commonSessionsDictionary.get(commonSessionID);
            if (msetThreads != null) {
                for (RestartDeviceThread msetThread : msetThreads) {
                    if (!msetThread.isFinished()) {
                        LOG.info("RestartDevicesWizardServiceImpl.isRestartDevicesFinished(): " + msetThread.getName() + "(" + msetThread.agentSessionID + ") - IN PROGRESS");
                        result = false;
                        break;
                    }
                }
            }
            else {
                LOG.error("RestartDevicesWizardServiceImpl.isRestartDevicesFinished(): [" + commonSessionID + "] - Session NOT found");
            }
        }

        if (result) {
            LOG.info("RestartDevicesWizardServiceImpl.isRestartDevicesFinished(): [" + commonSessionID + "] - FINISHED");
            // The admin log is written here, by a poll that sees all threads of the session
            // finished, and only when no device failed authentication; isLogCreated stops later
            // polls from writing it again.
            List<CommunicationInfo> authFailDevicesList = getFailedAuthDevices(commonSessionID);
            // A null failed-authentication list means either that no device failed or that
            // recording was switched off; the session must also still be registered.
            if (authFailDevicesList == null && commonSessionID != null && commonSessionsDictionary.containsKey(commonSessionID)) {
                if (!isLogCreated) {
                    // No serial number is passed, so the file name has no sn@ part.
                    logFileName = getLogFileName(logStartTime, userName, null);
                    writeAdminLog(resultLog, logFileName);
                }
            }

        } else {
        	LOG.info("RestartDevicesWizardServiceImpl.isRestartDevicesFinished(): [" + commonSessionID + "] - IN PROGRESS");
        }
        return result;
    }

    /**
     * Closes the agent session of every thread, logging and skipping threads whose close fails,
     * then unregisters the session even if earlier steps threw. The cleaner thread also calls this
     * for expired sessions.
     */
    @Override
    public void closeRestartDevices(String commonSessionID) {
        try {
            LOG.info("RestartDevicesWizardServiceImpl.closeRestartDevices() called : commonSessionID  = " + commonSessionID);

            if (commonSessionID == null) {
                LOG.error("RestartDevicesWizardServiceImpl.closeRestartDevices(): commonSessionID is NULL");
            }
            else {

                ArrayList<RestartDeviceThread> msetThreads = commonSessionsDictionary.get(commonSessionID);

                if (msetThreads == null) {
                    LOG.error("RestartDevicesWizardServiceImpl.closeRestartDevices(): [" + commonSessionID + "] - Session NOT found");                }
                else {
                    for (RestartDeviceThread msetThread : msetThreads) {
                        try {
                            msetThread.closeRestartDeviceSession(msetThread.agentSessionID);
                        } catch (Exception ex) {
                            LOG.error("RestartDevicesWizardServiceImpl.closeRestartDevices(): [" + commonSessionID + "] - cannot close agent session " + msetThread.agentSessionID, ex);
                        }
                    }
                }
            }

        }
        catch (Exception e) {
            LOG.info("RestartDevicesWizardServiceImpl.closeRestartDevices() called : commonSessionID  = " + commonSessionID);
        }
        try {
            // Runs even after a failure above, so the session never stays registered after close.
            unregisterRstSession(commonSessionID);
        }

        catch (Exception ex) {
            LOG.error("RestartDevicesWizardServiceImpl.closeRestartDevices() failed Exception ==" + ex);
        }

    }

    /**
     * Delegates to cancelRstSession, which closes each thread's agent session.
     */
    @Override
    public void cancelRestartDevices(String commonSessionID) {
        LOG.info("RestartDevicesWizardServiceImpl.cancelRestartDevices(): called : commonSessionID  = " + commonSessionID);
        cancelRstSession(commonSessionID);
    }

    /**
     * True as soon as one thread's agent reports an error or cannot be asked; a null or unknown
     * session id gives false.
     */
    @Override
    public boolean isError(String commonSessionID) {
        LOG.info("RestartDevicesWizardServiceImpl.isError(): called : commonSessionID  = " + commonSessionID);
        boolean result = false;


        LOG.info("RestartDevicesWizardServiceImpl.isError() called : commonSessionID  = " + commonSessionID);
        if (commonSessionID == null) {
            LOG.error("RestartDevicesWizardServiceImpl.isError(): commonSessionID is NULL");
        }

        else {
            ArrayList<RestartDeviceThread> msetThreads = commonSessionsDictionary.get(commonSessionID);
            if (msetThreads != null) {
                for (RestartDeviceThread msetThread : msetThreads) {
                    if (msetThread.isError()) {
                        result = true;
                        LOG.info("RestartDevicesWizardServiceImpl.isError(): " + msetThread.getName() + "(" + msetThread.agentSessionID + ") returns ERROR");
                        break;
                    }
                }
            }

            else {
                LOG.error("RestartDevicesWizardServiceImpl.isError(): [" + commonSessionID + "] - Session NOT found");
            }
        }

        if (result) {
            LOG.info("RestartDevicesWizardServiceImpl.isError(): [" + commonSessionID + "] - returns ERROR");
        }
        else {
            LOG.info("RestartDevicesWizardServiceImpl.isError(): [" + commonSessionID + "] - returns NOERROR");
        }
        return result;
    }

    /**
     * Background sweeper that closes sessions whose threads have all been finished for longer than
     * the timeout.
     */
    class RestartDeviceServiceCleanerThread extends Thread {

        RestartDevicesWizardServiceImpl listener;
        /**
         * 30 minutes is 1,800,000 ms; the same value is the idle limit and the pause between
         * sweeps.
         */
        long closeThreadTimeout = 1000 * 60 * 30; // закрывать потоки через 30 минут
        /**
         * Checked once per pass, so a stop request takes effect only after the current sleep ends.
         */
        boolean killCleaner = false;

        public RestartDeviceServiceCleanerThread(RestartDevicesWizardServiceImpl listener) {
            this.listener = listener;
        }

        public void killRestartDeviceSessionCleaner() {
            this.killCleaner = true;
        }

        @Override
        public void run() {

            while (!killCleaner) {
                long currentTime = System.currentTimeMillis();
                // Ids are gathered during the scan and closed afterwards, because
                // closeRestartDevices removes entries from the map being iterated.
                ArrayList<String> sessionsToRemove = new ArrayList<String>();

                try {
                    for (Map.Entry<String, ArrayList<RestartDeviceThread>> sessionEntry : listener.commonSessionsDictionary.entrySet()) {
                        boolean sessionAlive = false;
                        ArrayList<RestartDeviceThread> operationThreadsList = sessionEntry.getValue();
                        for (RestartDeviceThread thread : operationThreadsList) {
                            // One running thread, or one that finished within the timeout, keeps
                            // the session. finishedDTS is set only by handleExceptions, so a
                            // thread that finished normally keeps 0 and counts as expired as soon
                            // as it is finished.
                            if (!thread.isFinished() || (currentTime - thread.getFinishedDTS()) < closeThreadTimeout) {
                                sessionAlive = true;
                                break;
                            }
                        }

                        // A session with an empty thread list is never marked alive, so it is
                        // closed on the next sweep.
                        if (!sessionAlive) {
                            sessionsToRemove.add(sessionEntry.getKey());
                        }

                    }

                    for (String sessionID : sessionsToRemove) {
                        listener.closeRestartDevices(sessionID);
                    }

                    // An interrupt during this sleep is logged and the loop starts the next sweep
                    // at once.
                    sleep(closeThreadTimeout);
                }
                catch (InterruptedException ex) {
                    LOG.error("Error occured while cleaning Restart Devices Sessions. ", ex);
                }

            }
        }
    }

    /**
     * Runs one agent's share of a common session: it opens the agent session when built, drives it
     * when started and reports results back to the service.
     */
    private static class RestartDeviceThread extends Thread {

        String commonSessionID; // общая сессия, к которой относится нить
        String moid;
        ArrayOfCommunicationInfo commInfoList;
        RestartDevicesWizardServiceImpl listener;
        String logFile = "";
        RestartDevicesWizardDispatcher restartDispatcher;
        /**
         * Set only when run() ends, from the agent's final status.
         */
        RestartDevicesWizardDispatcher.RstWizardStatus operationResult;
        String errorMessage = "";
        boolean deviceRestart = false;
        /**
         * True only while closeRestartDeviceSession is calling the agent.
         */
        boolean canceling = false;
        boolean cancel = true;
        /**
         * Volatile because service threads poll it while this thread writes it.
         */
        volatile boolean isFinished = false;
        List<SessionResult> result = new ArrayList<SessionResult>();
        List<SessionResult> resultRetry = new ArrayList<SessionResult>();
        boolean skipToLogNotAuthDevices = true;
        int errorDevicesCount = 0;
        /**
         * Stays 0 unless handleExceptions records the failure time.
         */
        long finishedDTS = 0;
        byte[] operationLog = null;
        RestartDevicesWizardDispatcher.RstWizardStatus processStatus = RestartDevicesWizardDispatcher.RstWizardStatus.UNKNOWN;
        String ippPath = "";
        /**
         * Stays empty when init cannot open the agent session.
         */
        String agentSessionID = "";

        /**
         * Names the thread after the common session, so every thread of a session has the same
         * name, and opens the agent session through init() before returning.
         */
        public RestartDeviceThread(String commonSessionID, String moid,
                ArrayOfCommunicationInfo commInfo, RestartDevicesWizardServiceImpl listener, String logFile, boolean deviceRestart, boolean skipToLogNotAuthDevices) {
            LOG.info("RestartDevicesWizardServiceImpl.RestartDeviceThread.RestartDeviceThread(): called : commonSessionID  = " + commonSessionID);
            this.setName("RestartDeviceThread-" + commonSessionID);
            this.commonSessionID = commonSessionID;
            this.moid = moid;
            this.commInfoList = commInfo;
            this.listener = listener;
            this.logFile = logFile;
            this.deviceRestart = deviceRestart;
            this.skipToLogNotAuthDevices = skipToLogNotAuthDevices;
            init();
        }

        /**
         * Gets the cached client for this group's MOID and asks its dispatcher to open an agent
         * session for the whole device group.
         */
        private void init() {
            try {
                this.restartDispatcher =
                        AgentClientFactory.getCachedClient(moid).getRestartDevicesWizardDispatcher();
                this.agentSessionID = restartDispatcher.InitRestartDevicesSession(commInfoList, deviceRestart, skipToLogNotAuthDevices);
                // A null or empty agent session id is handled as a lost connection, which gives
                // the connection-lost message.
                if (null == this.agentSessionID || this.agentSessionID.isEmpty()) {
                    throw new ConnectException();
                }
                LOG.info("RestartDevicesWizardServiceImpl.RestartDeviceThread.init(): called : agentSessionID  = " + this.agentSessionID);
            }
            catch (Exception ex) {
                LOG.error("RestartDevicesWizardServiceImpl.RestartDeviceThread.init() rror occured while initializing: commonSessionID  = " + this.commonSessionID);
                // Failures are not rethrown: the thread is marked finished with an error message
                // instead.
                this.handleExceptions(ex);
            }
        }

        /**
         * Starts the agent session, then polls the agent every 2 seconds until it reports
         * completion, merging results into the service before raising isFinished.
         */
        @Override
        public void run() {

            try {
                LOG.info("RestartDevicesWizardServiceImpl.RestartDeviceThread.run(): called : commonSessionID  = " + this.commonSessionID + " AgentSessionId = " + this.agentSessionID);
                // A failure while starting is recorded but the polling loop still runs; if the
                // agent cannot be polled, the loop's handler ends the thread.
                this.restartDispatcher.startRestartDevices(agentSessionID);
                checkProcessStatus();
            }
            catch (Exception ex) {
                handleExceptions(ex);
            }
            boolean tmpFinished = false;
            while (!tmpFinished) {
                try {
                    // The sleep follows each check, so even the final successful poll waits 2
                    // seconds before results are merged.
                    tmpFinished = this.restartDispatcher.isRestartDevicesFinished(this.agentSessionID);
                    sleep(2000);
                }
                catch (RuntimeException ex) {
                    // A runtime failure while polling ends the thread without merging any results
                    // or setting operationResult.
                    handleExceptions(ex);
                    return;
                }
                catch (InterruptedException ex) {
                    // An interrupt merges whatever the agent holds, marks the thread finished and
                    // stores the final status before returning.
                    this.writeFailedAuthDevices(this.commonSessionID, agentSessionID);
                    this.writeLog(agentSessionID);
                    this.writeErrorDevicesCount();
                    this.isFinished = true;
                    checkProcessStatus();
                    this.operationResult = this.restartDispatcher.getOperationResult(this.agentSessionID);
                    return;
                }

                // Results are merged before isFinished is raised, so a poll that sees every thread
                // finished already has every thread's log, error count and failures.
                if (tmpFinished) {
                    this.writeFailedAuthDevices(this.commonSessionID, agentSessionID);
                    this.writeLog(agentSessionID);
                    this.writeErrorDevicesCount();
                    this.isFinished = tmpFinished;
                }
                // Runs on every pass; a FAILED status marks the thread finished for the service's
                // polling while this loop keeps waiting for the agent.
                checkProcessStatus();

            }
            // The final agent status is stored only after the agent has reported completion.
            this.operationResult = this.restartDispatcher.getOperationResult(this.agentSessionID);
        }

        /**
         * Holds this object's monitor while the agent closes the session; canceling is true only
         * during that call.
         */
        public void closeRestartDeviceSession(String agentSessionID) {
            synchronized (this) {
                this.canceling = true;
                this.restartDispatcher.closeRestartDevices(agentSessionID);
                this.canceling = false;
            }
        }

        /**
         * Closes the agent session unless a close is already running on this thread.
         */
        public void cancel() {
            synchronized (this) {
                if (!canceling) {
                    this.closeRestartDeviceSession(this.agentSessionID);
                    this.cancel = true;
                }
            }
        }

        /**
         * operationResult is set only when run() ends, so this must be called after the thread has
         * finished; true only for a FINISHED status.
         */
        public boolean getOperationResult() {
            return this.operationResult.equals(RestartDevicesWizardDispatcher.RstWizardStatus.FINISHED);
        }

        public String getCommonSessionID() {
            return this.commonSessionID;
        }

        public String getErrorMessage() {
            return this.errorMessage;
        }

        /**
         * Also true after init or status failures, so a thread can count as finished without
         * having run.
         */
        public boolean isFinished() {
            return this.isFinished;
        }

        /**
         * A null answer from the agent records nothing; otherwise the list goes to the service
         * with this thread's copy of the skip flag.
         */
        private void writeFailedAuthDevices(String commonSessionId, String agentSessionId) {
            ArrayOfCommunicationInfo tmp = this.restartDispatcher.GetFailedAuthDevices(agentSessionId);
            if (tmp == null) {
                return;
            }
            List<CommunicationInfo> res = tmp.getCommunicationInfo();
            this.listener.writeAuthFailResults(commonSessionId, res, this.skipToLogNotAuthDevices);
        }

        /**
         * The service decodes the agent's log bytes and appends them to its shared log.
         */
        private void writeLog(String agentSessionId) {
            byte[] res = this.restartDispatcher.getDeviceRestartLog(agentSessionId);
            this.listener.writeLog(commonSessionID, res);
        }

        /**
         * Stores the agent's count and adds it to the service total; for example, an agent
         * reporting 2 raises a total of 5 to 7.
         */
        private void writeErrorDevicesCount() {
            this.errorDevicesCount = this.restartDispatcher.getErrorDevicesCount(this.agentSessionID);
            this.listener.writeErrorDevicesCount(commonSessionID, this.errorDevicesCount);
        }

        /**
         * Read by the cleaner to decide whether the 30-minute timeout has passed.
         */
        public long getFinishedDTS() {
            return this.finishedDTS;
        }

        /**
         * Refreshes processStatus from the agent; a FAILED status goes through the connection-lost
         * path of handleExceptions.
         */
        protected void checkProcessStatus() {
            processStatus = restartDispatcher.getOperationResult(agentSessionID);
            if (processStatus == RestartDevicesWizardDispatcher.RstWizardStatus.FAILED) {
                handleExceptions(new ConnectException());
            }
        }

        /**
         * An agent that cannot be reached counts as an error.
         */
        public boolean isError() {
            try {
                return this.restartDispatcher.isError(this.agentSessionID);
            }
            catch (Exception ex) {
                return true;
            }
        }

        /**
         * Marks the thread finished, records the time for the cleaner and builds the message
         * returned by getErrorMessage: a connection-lost text naming the agent for
         * ConnectException, and the exception text otherwise.
         */
        protected void handleExceptions(Exception ex) {
            //mark restart thread as finished
            isFinished = true;
            finishedDTS = System.currentTimeMillis();
            String agentInfo = "";
            // When the agent cannot be found, the message leaves out its name and address.
            Agent agent = AgentClientFactory.getAgent(moid);
            if (agent !=null) {
                agentInfo = agent.getName() + " (" + agent.getAddress() + ") ";
            }
            String errLog = "RestartDevicesWizardServiceImpl operation cannot be completed.\r\n";
            // Failed agent status and an empty agent session id both arrive here as
            // ConnectException.
            if (ex instanceof ConnectException) {
                errLog += "Agent connection was lost: " + agentInfo + "\r\n";
                errLog += "Please check the connection with the Agent.\r\n";
                errorMessage = errLog;
            }
            else {
                errLog += "Unexpected exception is occurred during Restart Devices process.\r\n";
                errLog += "Exception: " + ex.toString() + "\r\n";
                errorMessage = errLog;
            }

            byte[] errorLogArray = null;
            try {
                errorLogArray = errLog.getBytes("UTF-8");
            } catch (Exception e) {
            }
        }
    }
}
