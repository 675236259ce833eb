/*
 * Coordinates one send-data job to printers and turns the outcome into an operation log. A static
 * factory records the session's user, builds a SendDataThread for TCP or IPPS delivery, starts it
 * and returns at once. The caller then polls getResult, which stays INPROCESS until setResult is
 * called. Results for each group come in through putMapResult, possibly from other threads, so
 * they are kept in a concurrent map keyed by the group's moid map. createLogFile matches each
 * printer's IP against the result keys and writes the success and failure lines, the counts and
 * the serial numbers to a KMLogFile.
 */
package com.galmerio.netadmin.device.ui.senddata;

import com.galmerio.netadmin.device.controller.FeatureSupport;
import com.galmerio.netadmin.device.delegate.PDeviceDelegate;
import com.galmerio.netadmin.device.model.Printer;
import com.galmerio.netadmin.device.service.stubs.senddata.ArrayOfCommunicationInfo;
import com.galmerio.netadmin.device.service.stubs.senddata.ArrayOfKeyValueOfanyTypeanyType;
import com.galmerio.netadmin.device.service.stubs.senddata.SessionResult;
import com.galmerio.netadmin.device.ui.bean.DeviceMgnBean;
import com.galmerio.netadmin.device.ui.util.DelegateManager;
import com.galmerio.netadmin.framework.core.KMLogFile;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SendDataProcess {

    private static final Log LOG = LogFactory.getLog(SendDataProcess.class.getSimpleName());
    /**
     * The bean is looked up from the session before the worker thread starts, so userId is already
     * known when the log is written.
     */
    private DeviceMgnBean dmgBean = null;
    private String userId = null;
    private String pathIPPS = null;

    public enum Result {
        INPROCESS, SUCCESS, ERROR
    }

    /**
     * volatile, so a value set by one thread is seen by another thread that polls getResult.
     */
    private volatile Result resultProcess = Result.INPROCESS;
    private SendDataThread sendDataThread = null;
    /**
     * The keys are whole moid maps, one entry per dispatched group; putting the same map again
     * replaces its result.
     */
    private Map<Map<String, String>, SessionResult> mapResult = new ConcurrentHashMap<>();

    public static SendDataProcess startProcessIPPS(String pathIPPS, byte[] data, Map<Map<String, String>, ArrayOfCommunicationInfo> mapArrayCommInfo) {
        SendDataProcess sendDataProcess = new SendDataProcess();
        sendDataProcess.runProcessIPPS(pathIPPS, data, mapArrayCommInfo);
        return sendDataProcess;
    }

    private void runProcessIPPS(String pathIPPS, byte[] data, Map<Map<String, String>, ArrayOfCommunicationInfo> mapArrayCommInfo) {
        // Only the IPPS path sets this; a non-null value later tells createLogFile that the job
        // used IPPS.
        this.pathIPPS = pathIPPS;
        this.dmgBean = (DeviceMgnBean) DeviceMgnBean.findBeanInSession("deviceMgn");
        this.userId = dmgBean.getUserId();
        sendDataThread = SendDataThread.getIPPSThread(this, pathIPPS, data, mapArrayCommInfo);
        LOG.info("runProcessIPPS: starting: " + pathIPPS);
        // The thread is started last, after every field it may read has been set.
        sendDataThread.start();
    }

    public static SendDataProcess startProcessTCP(Integer port, byte[] data, Map<Map<String, String>, ArrayOfCommunicationInfo> mapArrayCommInfo) {
        SendDataProcess sendDataProcess = new SendDataProcess();
        sendDataProcess.runProcessTCP(port, data, mapArrayCommInfo);
        return sendDataProcess;
    }

    private void runProcessTCP(Integer port, byte[] data, Map<Map<String, String>, ArrayOfCommunicationInfo> mapArrayCommInfo) {
        // The TCP path leaves pathIPPS null, so the IPPS failure rule in createLogFile does not
        // apply.
        this.dmgBean = (DeviceMgnBean) DeviceMgnBean.findBeanInSession("deviceMgn");
        this.userId = dmgBean.getUserId();
        sendDataThread = SendDataThread.getTCPThread(this, port, data, mapArrayCommInfo);
        LOG.info("runProcessTCP: starting: " + port);
        sendDataThread.start();
    }

    public Result getResult() {
        return resultProcess;
    }

    public void setResult(Result resultProcess) {
        this.resultProcess = resultProcess;
    }

    public void setDmgBean(DeviceMgnBean dmgBean) {
        this.dmgBean = dmgBean;
        // userId is refreshed along with the bean, so the log is credited to the new bean's user.
        this.userId = dmgBean.getUserId();
    }

    public void putMapResult(Map<String, String> moids, SessionResult sessionResult) {
        mapResult.put(moids, sessionResult);
    }

    /**
     * Parses both addresses and compares their canonical text, so "fe80::1" and
     * "fe80:0:0:0:0:0:0:1" count as equal. An address that parses as IPv4 fails the cast, and the
     * method returns false.
     */
    boolean isIPV6Equal(String first, String second) {
        if (null == first || first.isEmpty() || null == second || second.isEmpty()) {
            LOG.error("isIPV6Equal: one address is NULL or Empty: first: " + first + ", second: " + second);
            return false;
        }
        try {
            Inet6Address addr1 = (Inet6Address) InetAddress.getByName(first);
            Inet6Address addr2 = (Inet6Address) InetAddress.getByName(second);
            return (addr1.getHostAddress().equals(addr2.getHostAddress()));
        } catch (Exception exception) {
            LOG.error("isIPV6Equal: " + first + " <> " + second + " error: " + exception.getMessage());
        }
        return false;
    }

    boolean isIPv6Address(String ipV6address) {
        if (null == ipV6address || ipV6address.isEmpty()) {
            LOG.error("isIPv6Address: ipV6address is NULL or Empty");
            return false;
        }
        try {
            if (!ipV6address.contains(":")) return false;
            Inet6Address addr1 = (Inet6Address) InetAddress.getByName(ipV6address);
            return (!addr1.isIPv4CompatibleAddress());
        } catch (Exception exception) {
            LOG.error("isIPv6Address: " + ipV6address + " error: " + exception.getMessage());
        }
        return false;
    }

    public void createLogFile() {
        KMLogFile logFile = null;
        StringBuilder sbSuccess = new StringBuilder();
        StringBuilder sbError = new StringBuilder();
        String serialNumbers = "";
        int totalCount = 0;
        int successCount = 0;
        LOG.info("createLogFile: mapResult size: " + mapResult.size());
        try {
            // An exception anywhere in the loop stops the whole report; the catch below only logs
            // it.
            PDeviceDelegate printerDelegate = DelegateManager.getPDeviceDelegate();
            for (Map<String, String> moids : mapResult.keySet()) {
                SessionResult sessionResult = mapResult.get(moids);
                // Each key/value pair is keyed by a device address. An empty value means success,
                // and any text in it is that device's failure message.
                List<ArrayOfKeyValueOfanyTypeanyType.KeyValueOfanyTypeanyType> list = sessionResult.getDeviceResults().getKeyValueOfanyTypeanyType();
                for (String moid : moids.keySet()) {
                    Printer printer = printerDelegate.getPrinter(moid);
                    String printerIP = printer.getIpAddress();
                    String modelName = printer.getModelName();
                    String hostName = printer.getHostName();
                    String serialNumber = printer.getSerialNumber();
                    String resultIP = null;
                    String resultValue = null;
                    boolean isResultFound = false;
                    for (ArrayOfKeyValueOfanyTypeanyType.KeyValueOfanyTypeanyType result : list) {
                        resultIP = (String) result.getKey();
                        // IPv6 pairs are compared in canonical form. Everything else, including
                        // IPv6 pairs that fail that check, falls back to an exact string match,
                        // and the first match wins.
                        if ((isIPv6Address(resultIP) && isIPv6Address(printerIP) && isIPV6Equal(printerIP, resultIP)) || printerIP.equals(resultIP)) {
                            resultValue = (String) result.getValue();
                            isResultFound = true;
                            break;
                        }
                    }
                    // If there is no match, resultValue stays null and the device is counted as
                    // completed, unless the IPPS rule below marks it failed.
                    if (!isResultFound){
                        LOG.error("createLogFile: result was not found for " + printerIP + "|" + modelName
                                + "|" + hostName+"|" + serialNumber);
                    }
                    // Serial numbers are joined with single spaces, for example "A1 B2".
                    if (null != serialNumber && !serialNumber.isEmpty()) {
                        if (!serialNumbers.isEmpty()) {
                            serialNumbers += " ";
                        }
                        serialNumbers += serialNumber;
                    } else {
                        LOG.error("createLogFile: serialNumber is NULL or Empty: " + moid);
                    }
                    totalCount++;

                    // For IPPS jobs, an empty result from a device whose generation is unknown,
                    // SF, WC1, GDI2 or GDI3 is recorded as a failure. For other generations an
                    // empty result still means success.
                    if (pathIPPS != null) {
                        if (null == resultValue || resultValue.isEmpty()) {
                            FeatureSupport.Generation generation = FeatureSupport.getGeneration(FeatureSupport.getSimpleController(FeatureSupport.getCorrectModelName(printer)));
                            if (null == generation || FeatureSupport.Generation.SF == generation || FeatureSupport.Generation.WC1 == generation || FeatureSupport.Generation.GDI2 == generation || FeatureSupport.Generation.GDI3 == generation) {
                                resultValue = "Failed to broadcast data with IPPS";
                            }
                        }
                    }
                    // Any non-empty resultValue puts the device in the error section; otherwise it
                    // gets a success line and adds to successCount.
                    if (null != resultValue && resultValue.length() > 0) {
                        sbError.append("\tModel Name - ").append(modelName)
                                .append(", IP Address - ").append(printerIP)
                                .append(", Host Name - ").append(hostName)
                                .append(", Failed - ").append(resultValue)
                                .append(". \r\n");
                    } else {
                        sbSuccess.append("\tModel Name - ").append(modelName)
                                .append(", IP Address - ").append(printerIP)
                                .append(", Host Name - ").append(hostName)
                                .append(", Completed")
                                .append("; \r\n");
                        successCount++;
                    }
                }
            }

            // When no serial numbers were gathered, null is passed to KMLogFile instead of an
            // empty string.
            if (serialNumbers.trim().isEmpty()) {
                LOG.error("createLogFile: serialNumbers is NULL or Empty");
                serialNumbers = null;
            }

            if (null != userId && !userId.isEmpty()) {
                logFile = KMLogFile.getInstance(KMLogFile.Operation.SendData, userId, serialNumbers);
            } else {
                LOG.error("createLogFile: userId is NULL or Empty");
                logFile = KMLogFile.getInstance(KMLogFile.Operation.SendData, null, serialNumbers);
            }
            logFile.info("Send Data result");
            if (sbSuccess.length() > 0) {
                logFile.info("Next devices were processed successfully: \r\n" + sbSuccess.toString());
                LOG.info("Next devices were processed successfully: \r\n" + sbSuccess.toString());
            }
            if (sbError.length() > 0) {
                logFile.error("Next devices were processed with errors: \r\n" + sbError.toString());
                LOG.error("Next devices were processed with errors: \r\n" + sbError.toString());
            }
            // totalCount counts every moid in every group, so a moid that appears in two groups is
            // counted twice.
            logFile.info("Total number of Devices: " + totalCount);
            logFile.info("Number of performed Devices: " + successCount);
            LOG.info("createLogFile: finished");
        } catch (Exception ex) {
            LOG.error("createLogFile: " + ex.getMessage(), ex);
        } finally {
            // Finalizing in finally closes the log even after an exception; it is skipped when the
            // exception came before getInstance.
            if (logFile != null) {
                logFile.finalize();
                logFile = null;
            }
        }
    }
}
