package com.galmerio.netadmin.device.properties.impl;

import com.galmerio.netadmin.device.accessor.DeviceAccessor;
import com.galmerio.netadmin.device.controller.DeviceController;
import com.galmerio.netadmin.device.delegate.PDeviceDelegate;
import com.galmerio.netadmin.device.model.Printer;
import com.galmerio.netadmin.device.polling.PollingManager;
import com.galmerio.netadmin.device.polling.api.ItemSchedule;
import com.galmerio.netadmin.device.polling.api.PollingItem;
import com.galmerio.netadmin.device.properties.vo.CommunicationProps;
import com.galmerio.netadmin.device.properties.vo.MultiProp;
import com.galmerio.netadmin.mw.mo.InvalidHostException;
import com.galmerio.netadmin.mw.mo.MOClassFactory;

import java.io.Serializable;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DevicePropMain implements Serializable {
    private static final Log LOG = LogFactory.getLog("DevicePropMain");

    private MOClassFactory mofactory = MOClassFactory.getInstance();
    private PollingManager pollingManager = null;

    private PDeviceDelegate printerDelegate;

    /**
     * Maps a MOID to whether the last controller attempt for it succeeded. checkConnection and
     * getControllerUI clear it first, so afterwards it holds only that call's device.
     */
    private Map<String, Boolean> statusTable = new ConcurrentHashMap<String, Boolean>();
    /**
     * Read under the key "mprop" as the previous values that request fields are compared against.
     * Every setMultiProp call clears it in its finally block, whether the call succeeded or
     * failed.
     */
    private Map<String, MultiProp> multiPropTable = new ConcurrentHashMap<String, MultiProp>();

    /**
     * This method updates all device properties sent.
     *
     * @param moIdList ArrayList
     * @param mprop    MultiProp
     */
    public void setMultiProp(ArrayList moIdList, MultiProp mprop) {
        // A null list is logged and nothing else happens. An empty list does nothing either.
        if (moIdList == null) {
            LOG.error("setMultiProp() ERROR moIdList is NULL");
            return;
        }
        DeviceAccessor accessorSet = null;
        try {
            //all these setting require update operations
            ItemSchedule statusSchedule = null;
            ItemSchedule counterSchedule = null;
            ItemSchedule tonerSchedule = null;
            ItemSchedule firmwareSchedule = null;
            // Never changes, so every schedule change below writes slot 0 of the polling item.
            int scheduleIndex = 0;
            boolean changeManaged = false;
            boolean changeSnmp = false;
            boolean changeStatus = false;
            boolean changeStatusValue = false;
            boolean changeCounter = false;
            boolean changeCounterValue = false;
            boolean changeToner = false;
            boolean changeTonerValue = false;
            boolean changeFirmware = false;
            boolean changeFirmwareValue = false;
            CommunicationProps props = new CommunicationProps();
            // Snapshot of the previous values. Most communication fields below are sent only when
            // they differ from it.
            MultiProp oldmprop = multiPropTable.get("mprop");

            // With a null mprop every flag stays false, so the device loop below is skipped.
            if (mprop != null) {
                // A non-null field marks a requested change. Its "enabled" or "disabled" value is
                // applied per device later.
                if ((mprop.getManaged()) != null) {
                    changeManaged = true;
                }

                if ((mprop.getStatusEnabled()) != null) {
                    changeStatus = true;
                }

                // A schedule is built only when the request gives both a time and a unit. The time
                // is cast to Integer.
                if (((mprop.getStatusTime()) != null)
                        && ((mprop.getStatusUnit()) != null)) {
                    changeStatusValue = true;

                    if ((mprop.getStatusTime()) == null) {
                        statusSchedule =
                                new ItemSchedule((Integer) oldmprop.getStatusTime(),
                                        mprop.getStatusUnit());
                    } else if ((mprop.getStatusUnit()) == null) {
                        statusSchedule =
                                new ItemSchedule((Integer) mprop.getStatusTime(),
                                        oldmprop.getStatusUnit());
                    } else {
                        statusSchedule =
                                new ItemSchedule((Integer) mprop.getStatusTime(),
                                        mprop.getStatusUnit());
                    }
                }

                if ((mprop.getCounterEnabled()) != null) {
                    changeCounter = true;
                }

                if (((mprop.getCountersTIme()) != null)
                        && ((mprop.getCounterUnit()) != null)) {
                    changeCounterValue = true;

                    if ((mprop.getCountersTIme()) == null) {
                        counterSchedule =
                                new ItemSchedule((Integer) oldmprop.getCountersTIme(),
                                        mprop.getCounterUnit());
                    } else if ((mprop.getCounterUnit()) == null) {
                        counterSchedule =
                                new ItemSchedule((Integer) mprop.getCountersTIme(),
                                        oldmprop.getCounterUnit());
                    } else {
                        counterSchedule =
                                new ItemSchedule((Integer) mprop.getCountersTIme(),
                                        mprop.getCounterUnit());
                    }
                }

                if ((mprop.getTonerEnabled()) != null) {
                    changeToner = true;
                }

                if (((mprop.getTonerTime()) != null)
                        && ((mprop.getTonerUnit()) != null)) {
                    changeTonerValue = true;

                    if ((mprop.getTonerTime()) == null) {
                        tonerSchedule =
                                new ItemSchedule((Integer) oldmprop.getTonerTime(),
                                        mprop.getTonerUnit());
                    } else if ((mprop.getTonerUnit()) == null) {
                        tonerSchedule =
                                new ItemSchedule((Integer) mprop.getTonerTime(),
                                        oldmprop.getTonerUnit());
                    } else {
                        tonerSchedule =
                                new ItemSchedule((Integer) mprop.getTonerTime(),
                                        mprop.getTonerUnit());
                    }
                }

                if ((mprop.getFwEnabled()) != null) {
                    changeFirmware = true;
                }

                if (((mprop.getFwTime()) != null)
                        && ((mprop.getFwUnit()) != null)) {
                    changeFirmwareValue = true;

                    if ((mprop.getFwTime()) == null) {
                        firmwareSchedule =
                                new ItemSchedule((Integer) oldmprop.getFwTime(),
                                        mprop.getFwUnit());
                    } else if ((mprop.getFwUnit()) == null) {
                        firmwareSchedule =
                                new ItemSchedule((Integer) mprop.getFwTime(),
                                        oldmprop.getFwUnit());
                    } else {
                        firmwareSchedule =
                                new ItemSchedule((Integer) mprop.getFwTime(),
                                        mprop.getFwUnit());
                    }
                }

                // Each communication field is copied into props only when present and changed.
                // changeSnmp then triggers the push to network devices.
                if (mprop.getTcpipPort() != null &&
                        mprop.getTcpipPort() != oldmprop.getTcpipPort()) {
                    props.setTcpipPort(mprop.getTcpipPort());

                    changeSnmp = true;
                }

                if (mprop.getCommandCenterAdminLogin() != null &&
                        !mprop.getCommandCenterAdminLogin().equals(oldmprop.getCommandCenterAdminLogin())) {
                    props.setCommandCenterAdminLogin(mprop.getCommandCenterAdminLogin());

                    changeSnmp = true;
                }

                // "partial" is never sent. Any other non-null SSL value is sent and sets
                // changeSnmp, even if it matches the old value.
                if (mprop.getSsl() != null && !mprop.getSsl().equals("partial")) {
                    props.setSsl(mprop.getSsl());

                    changeSnmp = true;
                }

                if (mprop.getLoginUserName() != null &&
                        !mprop.getLoginUserName().equals(oldmprop.getLoginUserName())) {
                    props.setLoginUserName(mprop.getLoginUserName());

                    changeSnmp = true;
                }

                if (mprop.getLoginPassword() != null &&
                        !mprop.getLoginPassword().equals(oldmprop.getLoginPassword())) {
                    props.setLoginPassword(mprop.getLoginPassword());

                    changeSnmp = true;
                }

                if (mprop.getAuthModeSwitch() != null &&
                        mprop.getAuthModeSwitch() != oldmprop.getAuthModeSwitch()) {
                    props.setAuthModeSwitch(mprop.getAuthModeSwitch());

                    changeSnmp = true;
                }

                if (mprop.getTimeout() != null && mprop.getTimeout() != oldmprop.getTimeout()) {
                    props.setTimeout(mprop.getTimeout());

                    changeSnmp = true;
                }

                if (mprop.getReadCom() != null && !mprop.getReadCom().equals(oldmprop.getReadCom())) {
                    props.setReadCommunity(mprop.getReadCom());

                    changeSnmp = true;
                }

                if (mprop.getWriteCom() != null && !mprop.getWriteCom().equals(oldmprop.getWriteCom())) {
                    props.setWriteCommunity(mprop.getWriteCom());

                    changeSnmp = true;
                }

                if (mprop.getRetry() != null && mprop.getRetry() != oldmprop.getRetry()) {
                    props.setRetry(mprop.getRetry());

                    changeSnmp = true;
                }

                // The version is sent whenever present, without comparing it to the old value.
                // That alone is enough to push settings to every network device in the list.
                if (mprop.getSnmpVersion() != null) {
                    props.setSnmpVersion(mprop.getSnmpVersion());

                    changeSnmp = true;
                }

                // props gets a version only from line 234. So the v3 user and security fields
                // count only when this request itself carries version 3, even if the device
                // already runs v3.
                if (props.getSnmpVersion() != null && props.getSnmpVersion() == 3) {
                    if (mprop.getUsername() != null &&
                            !mprop.getUsername().equals(oldmprop.getUsername())) {
                        props.setUsername(mprop.getUsername());

                        changeSnmp = true;
                    }

                    if (mprop.getPassword() != null &&
                            !mprop.getPassword().equals(oldmprop.getPassword())) {
                        props.setPassword(mprop.getPassword());

                        changeSnmp = true;
                    }

                    if (mprop.getSecurityLevel() != null &&
                            mprop.getSecurityLevel() != oldmprop.getSecurityLevel()) {
                        props.setSecurityLevel(mprop.getSecurityLevel());

                        changeSnmp = true;
                    }

                    if (mprop.getHash() != null &&
                            !mprop.getHash().equals(oldmprop.getHash())) {
                        props.setHash(mprop.getHash());

                        changeSnmp = true;
                    }

                    if (mprop.getEncryption() != null &&
                            !mprop.getEncryption().equals(oldmprop.getEncryption())) {
                        props.setEncryption(mprop.getEncryption());

                        changeSnmp = true;
                    }
                }

            }
            // Devices are touched only if at least one setting was requested.
            if (changeManaged || changeSnmp || changeCounter ||
                    changeStatus || changeToner || changeStatusValue ||
                    changeCounterValue || changeTonerValue || changeFirmware ||
                    changeFirmwareValue) {
                for (int i = 0; i < moIdList.size(); i++) {
                    String moid = (String) moIdList.get(i);

                    // A new DEVICE accessor is bound for each MOID in the list.
                    accessorSet = makeAccessorSet(moid);

                    // Property 4 holds the managed flag. Only "enabled" and "disabled" change it,
                    // but updateObject runs for any non-null value.
                    if (changeManaged) {
                        if (mprop.getManaged().equals("enabled")) {
                            accessorSet.setProperty(4, null, "true");
                        }
                        if (mprop.getManaged().equals("disabled")) {
                            accessorSet.setProperty(4, null, "false");
                        }

                        accessorSet.updateObject();
                    }

                    // Polling items are touched when this request changes managed state in either
                    // direction, or when the device is already managed.
                    if (changeManaged || mprop.isManaged(moid)) {
                        if (changeStatus || changeStatusValue) {
                            String pid = "PID_NPDMSTATUS";
                            PollingItem pItem = pollingManager.getPollingItem(moid, pid);

                            if (changeStatus && pItem != null) {
                                if (mprop.getStatusEnabled().equals("enabled")) {
                                    pItem.enable(true);
                                }

                                if (mprop.getStatusEnabled().equals("disabled")) {
                                    pItem.enable(false);
                                }
                            }

                            if (changeStatusValue && pItem != null) {
                                // Turns off the default schedule so the slot-0 schedule just set
                                // is the one used.
                                pItem.setUseDefaultSchedule(false);
                                pItem.setSchedule(scheduleIndex, statusSchedule);
                            }

                            pollingManager.savePollingItem(pItem);
                            // Saved first and then restarted, so the restart works from the stored
                            // item.
                            pollingManager.restart(moid, pid);
                        }

                        if (changeCounter || changeCounterValue) {
                            String pid = "PID_NPDMCOUNTER";
                            PollingItem pItem = pollingManager.getPollingItem(moid, pid);

                            if (changeCounter && pItem != null) {
                                if (mprop.getCounterEnabled().equals("enabled")) {
                                    pItem.enable(true);
                                }

                                if (mprop.getCounterEnabled().equals("disabled")) {
                                    pItem.enable(false);
                                }
                            }

                            if (changeCounterValue && pItem != null) {
                                pItem.setUseDefaultSchedule(false);
                                pItem.setSchedule(scheduleIndex,
                                        counterSchedule);
                            }

                            pollingManager.savePollingItem(pItem);
                            pollingManager.restart(moid, pid);
                        }

                        if (changeToner || changeTonerValue) {
                            String pid = "PID_NPDMTONER";
                            PollingItem pItem = pollingManager.getPollingItem(moid, pid);

                            if (changeToner && pItem != null) {
                                if (mprop.getTonerEnabled().equals("enabled")) {
                                    pItem.enable(true);
                                }

                                if (mprop.getTonerEnabled().equals("disabled")) {
                                    pItem.enable(false);
                                }
                            }

                            if (changeTonerValue && pItem != null) {
                                pItem.setUseDefaultSchedule(false);
                                pItem.setSchedule(scheduleIndex, tonerSchedule);
                            }

                            pollingManager.savePollingItem(pItem);
                            pollingManager.restart(moid, pid);
                        }

                        if (changeFirmware || changeFirmwareValue) {
                            String pid = "PID_NPDMFIRMWARE";
                            PollingItem pItem = pollingManager.getPollingItem(moid, pid);

                            if (changeFirmware && pItem != null) {
                                if (mprop.getFwEnabled().equals("enabled")) {
                                    pItem.enable(true);
                                }

                                if (mprop.getFwEnabled().equals("disabled")) {
                                    pItem.enable(false);
                                }
                            }

                            if (changeFirmwareValue && pItem != null) {
                                pItem.setUseDefaultSchedule(false);
                                pItem.setSchedule(scheduleIndex,
                                        firmwareSchedule);
                            }

                            pollingManager.savePollingItem(pItem);
                            pollingManager.restart(moid, pid);
                        }
                    }

                    // SNMP settings go only to devices whose connection type matches NETWORK,
                    // ignoring case. Other devices in the list get only the managed and polling
                    // changes.
                    if (changeSnmp && Printer.CONNECTION_TYPE.NETWORK.name().equalsIgnoreCase(printerDelegate.getPrinter(moid).getConnectionType())) {
                        // Each device gets its own copy because syncSnmpTarget fills the missing
                        // fields in place from that device's current settings. Reusing props would
                        // carry one device's community names or credentials over to the next MOID.
                        // If clone() does not give back a CommunicationProps, the shared props
                        // object is used instead.
                        Object cloneCommProps = props.clone();
                        CommunicationProps propsToSet = null;
                        if (cloneCommProps instanceof CommunicationProps) {
                            propsToSet = (CommunicationProps) cloneCommProps;
                        } else {
                            propsToSet = props;
                        }
                        // Order matters. Capabilities are checked on the request values, then the
                        // gaps are filled from the device's current values, then the full set is
                        // written.
                        checkModelCapabilities(propsToSet, getGenericController(moid));
                        syncSnmpTarget(moid, propsToSet);
                        setCommunicationProps(moid, propsToSet);
                    }
                }
            }
        } catch (Exception ex) {
            // Any exception stops the loop, so MOIDs after the failing one are not processed. The
            // error is only logged and never reaches the caller.
            LOG.error("setMultiProp: " + ex);
        } finally {
            freeAccessorSet(accessorSet);
            multiPropTable.clear();
        }
    }

    /**
     * This method determines whether a device is communicating or
     * not using the provided IP address and MOID for the device.
     *
     * @param address Address used to reach the device
     * @param moid    Device MOID to check
     * @return null on success, otherwise an error message
     */
    public Object checkConnection(String address, String moid) {
        // Returns null on success, otherwise a short message naming the kind of failure.
        if (moid == null || moid.isEmpty()) {
            LOG.error("checkConnection: moid is NULL or Empty");
            return "Invalid IP Address Error";
        }

        LOG.info("############ checkConnection: ... Address: " + address +
                " MOID: " + moid);
        // Clearing here leaves only this MOID's result in statusTable.
        statusTable.clear();
        DeviceAccessor accessorSet = null;
        DeviceController controller = null;
        try {
            accessorSet = makeAccessorSet(moid);
            // Property 4009 is set to "false" before the connection attempt. The finally block
            // writes it whatever the outcome.
            accessorSet.setProperty(4009, null, "false");
            Hashtable addressParam = new Hashtable();
            addressParam.put("address", address);
            // The controller is built with the given address, not the one stored for the device.
            controller =
                    (DeviceController) mofactory.getControllerWithInitParam(moid, addressParam);
            if (controller == null) {
                throw new ConnectException("Device controller was not created.");
            }
            statusTable.put(moid, Boolean.TRUE);
        } catch (UnknownHostException ex) {
            LOG.error("checkConnection: Address: " + address + " MOID: " + moid +
                    " UnknownHostException: " + ex.getMessage());
            statusTable.put(moid, Boolean.FALSE);
            return "Name Resolution Error";
        } catch (InvalidHostException ex) {
            LOG.error("checkConnection: Address: " + address + " MOID: " + moid +
                    " InvalidHostException: " + ex.getMessage());
            statusTable.put(moid, Boolean.FALSE);
            return "Invalid IP Address Error";
        } catch (ConnectException ex) {
            LOG.error("checkConnection: Address: " + address + " MOID: " + moid +
                    " ConnectException: " + ex.getMessage());
            statusTable.put(moid, Boolean.FALSE);
            if (accessorSet != null) {
                // "Not Connected" is written to property 5001 only when the connection itself
                // fails.
                accessorSet.setProperty(5001, null,
                        "Not Connected");
            }
            return "Communication Error";
        } catch (Exception ex) {
            LOG.error("checkConnection: Address: " + address + " MOID: " + moid +
                    " Exception: " + ex.getMessage());
            statusTable.put(moid, Boolean.FALSE);
            return "Device Controller System Error";
        } finally {

            // Writes the accessor changes (4009, and 5001 on connect failure) for every outcome.
            accessorSet.updateObject();
            freeAccessorSet(accessorSet);
            freeController(controller);
        }
        return null;
    }
    /**
     * This method uses the media type as the index in the media type name/key Vector
     * and returns a Vector of values for the passed in media type index values.
     *
     * @param name Vector<Vector<String>>
     * @param type Vector containing integer index values used for media type key/name Vector
     * @return Vector containing just names where media key/types were passed in.
     */
    private Vector matchMediaName(Vector<Vector<String>> name, Vector type) {
        // Row 0 of name holds keys and row 1 holds display names. Each index in type is 1-based.
        // Example: name [["A4","B5"],["Plain",""]] with type [1,2] gives ["Plain","B5"], because
        // an empty name falls back to the key. An index beyond a row's size leaves that value
        // null. Null indexes are skipped.
        Vector value = new Vector();

        if (name != null && type != null) {
            for (int i = 0; i < type.size(); i++) {
                Integer index = (Integer) type.get(i);
                if (index != null && name != null) {
                    String mediaTypeKey = null;
                    if (name.size() > 0 && name.get(0).size() >= index.intValue()) {
                        mediaTypeKey = name.get(0).get(index.intValue() - 1);
                    }
                    String mediaTypeName = null;
                    if (name.size() > 1 && name.get(1).size() >= index.intValue()) {
                        mediaTypeName = name.get(1).get(index.intValue() - 1);
                    }
                    value.add(mediaTypeName == null || "".equals(mediaTypeName) ? mediaTypeKey : mediaTypeName);
                }
            }
        } else {
            LOG.info("Media name and type matching failed");
        }
        return value;
    }

    /**
     * This method determines whether a device is marked as managed.
     *
     * @return boolean
     */
    private boolean checkManaged(DeviceAccessor accessor) {
        // Property 4 is the managed flag. Only "true" in any case counts, and null or any other
        // value means not managed.
        String value =
                (String) accessor.getProperty(4, null);

        if ("true".equalsIgnoreCase(value)) {
            return true;
        }
        return false;
    }

    /**
     * This method frees an accessor that was generated with
     * grabAccessor().
     *
     * @param accessor generated DeviceAccessor
     */
    private void freeGrabAccessor(DeviceAccessor accessor) {
        if (accessor != null) {
            if (mofactory != null) {
                mofactory.freeAccessor(accessor);
            }
        }
    }

    /**
     * This method provides an accessor to the DeviceObject specified.
     *
     * @param moid MOID of desired DeviceObject
     * @return DeviceAccessor for desired MOID
     */
    private DeviceAccessor grabAccessor(String moid) {
        // Defaults to loading the underlying DeviceObject.
        return grabAccessor(moid, true);
    }

    /**
     * This method provides an accessor to the DeviceObject specified.
     *
     * @param moid       MOID of desired DeviceObject
     * @param doGetObject true will return a MOAccessor with
     *                   the underlying DeviceObject instantiated.
     *                   false will not instantiate the
     *                   DeviceObject.
     * @return DeviceAccessor for desired MOID
     */
    private DeviceAccessor grabAccessor(String moid, boolean doGetObject) {
        if (moid == null || moid.isEmpty()) {
            LOG.error("grabAccessor: MOID is NULL or empty");
            return null;
        }

        return ((DeviceAccessor) mofactory.getAccessor(moid, doGetObject));
    }

    /**
     * Counterpart of makeAccessorSet(); releases nothing.
     *
     * @param accessor the DeviceAccessor made by makeAccessorSet()
     */
    private void freeAccessorSet(DeviceAccessor accessor) {
    }

    /**
     * This method returns a DEVICE accessor bound to the given MOID.
     *
     * @param moid MOID of the device to get the accessor for
     * @return the accessor, or null if no factory or MOID is available
     */
    private DeviceAccessor makeAccessorSet(String moid) {
        DeviceAccessor accessorSet = null;
        if (mofactory == null || moid == null || moid.isEmpty()) {
            LOG.error("makeAccessorSet: MOID failed: " + moid);
        } else {
            // The accessor is fetched for "DEVICE" with no ID and then bound to the MOID through
            // property 1.
            accessorSet = (DeviceAccessor)mofactory.getAccessor("DEVICE", null);
            accessorSet.setProperty(1, null, moid);
        }
        return accessorSet;
    }

    /**
     * This method converts the provided parameter to MS from SECS.
     *
     * @param v time in SECS
     * @return long
     */
    private long convertToMs(long v) {
        // Example: 30 seconds gives 30000 ms.
        long value = (v * 1000);
        return value;
    }

    /**
     * Frees a controller instance from the MO Factory
     *
     * @param controller DeviceController instance to free
     */
    private void freeController(DeviceController controller) {
        if (controller != null && mofactory != null) {
            mofactory.freeController(controller);
        }
    }

    /**
     * Fetches the controller with the flag false. Any exception is logged and null is returned.
     */
    private DeviceController getGenericController(String moid) {
        if (moid == null || moid.isEmpty()) {
            LOG.error("getGenericController() ERROR MOID: " + moid);
            return null;
        } else {
            DeviceController dc = null;
            try {
                dc = (DeviceController) mofactory.getController(moid, false);
            } catch (Exception e) {
                LOG.error("Error getting generic controller.", e);
            }
            return dc;
        }
    }

    /**
     * Returns either a controller or an error message string, so callers must check the type.
     * Connection failures also call updateStatus.
     */
    private Object getController(String moid) {
        if (moid == null || moid.isEmpty()) {
            LOG.error("getController() ERROR MOID: " + moid);
            return null;
        } else {
            DeviceController controller;
            try {
                controller = (DeviceController) mofactory.getController(moid);
            } catch (UnknownHostException e) {
                LOG.error("UnknownHostException MOID: " + moid);
                statusTable.put(moid, Boolean.FALSE);
                return ("Name Resolution Error");
            } catch (InvalidHostException e) {
                LOG.error("InvalidHostException MOID: " + moid);
                statusTable.put(moid, Boolean.FALSE);
                return ("Invalid IP Address Error");
            } catch (ConnectException e) {
                LOG.error("ConnectException MOID: " + moid);
                statusTable.put(moid, Boolean.FALSE);
                updateStatus(moid);
                return ("Communication Error");
            }

            if (controller == null) {
                statusTable.put(moid, Boolean.FALSE);
            } else {
                statusTable.put(moid, Boolean.TRUE);
            }
            return controller;
        }
    }

    /**
     * Only checks that a controller can be obtained. The controller is freed at once, and null
     * means success.
     */
    public Object getControllerUI(String moid) {
        if (moid == null || moid.isEmpty()) {
            LOG.error("getControllerUI() ERROR MOID: " + moid);
            return null;
        } else {
            statusTable.clear();
            DeviceAccessor accessorSet = null;
            try {
                accessorSet = makeAccessorSet(moid);
                // The "false" written to 4009 is saved before the connection attempt. A failure
                // here is only logged and the check still runs.
                accessorSet.setProperty(4009, null, "false");
                accessorSet.updateObject();
            } catch (Exception exac) {
                LOG.error("getControllerUI: mark device old: " + exac.getMessage(), exac);
            } finally {
                freeAccessorSet(accessorSet);
            }


            DeviceController controller = null;
            try {
                controller = (DeviceController) mofactory.getController(moid);
            } catch (UnknownHostException e) {
                LOG.error("Exception: ", e);
                statusTable.put(moid, Boolean.FALSE);
                return ("Name Resolution Error");
            } catch (InvalidHostException e) {
                LOG.info(e);
                statusTable.put(moid, Boolean.FALSE);
                return ("Invalid IP Address Error");
            } catch (ConnectException e) {
                LOG.info(e);
                statusTable.put(moid, Boolean.FALSE);
                updateStatus(moid);
                return ("Communication Error");
            } finally {
                freeController(controller);
            }
            // Reached only when getController threw none of the caught exceptions.
            statusTable.put(moid, Boolean.TRUE);
            return null;
        }
    }

    /**
     * Returns property 4007 for the MOID, or null when the accessor fails.
     */
    public Object getFQN(String moid) {
        if (moid == null || moid.isEmpty()) {
            LOG.error("getFQN() ERROR MOID: " + moid);
            return null;
        } else {
            Object fqn = null;
            DeviceAccessor accessor = null;
            try {
                accessor = grabAccessor(moid);
                fqn = (Object) accessor.getProperty(4007, null);
            } catch (Exception exac) {
                LOG.error("getFQN: MOID: " + moid + ": " + exac.getMessage(), exac);
            } finally {
                freeGrabAccessor(accessor);
            }
            return fqn;
        }
    }

    /**
     * Gives a value only when the accessor has no loaded object. It reads "snmp-timeout" from
     * property 4005 and adds 5000. Example: 3000 gives 8000. With a loaded object it returns null.
     */
    private Long getDBtimeout(DeviceAccessor da) {
        Long dbtimeout = null;

        if (da.getObject() == null) {
            Hashtable hashtable = (Hashtable) da.getProperty(4005,
                    null);
            dbtimeout = (Long) hashtable.get("snmp-timeout");
            dbtimeout = dbtimeout + 5000;
        }

        return dbtimeout;
    }

    /**
     * A method to set for updating read, write community names,security configuration, timeout and retry
     *
     * @param moid       MOID of the device
     * @param inputProps properties whose missing values are filled from the current ones
     */
    private void syncSnmpTarget(String moid, CommunicationProps inputProps) {
        // Changes inputProps in place. A field left null in the request takes the device's current
        // value, so setCommunicationProps gets a complete SNMP set. TCP/IP port, login, SSL and
        // auth mode switch are not filled here.
        if (moid == null || moid.isEmpty()) {
            LOG.error("syncSnmpTarget() ERROR MOID: " + moid);
        } else {
            CommunicationProps currentProps = getCommunicationProps(moid);
            if (inputProps.getSnmpVersion() == null) {
                inputProps.setSnmpVersion(currentProps.getSnmpVersion());
            }
            if (inputProps.getReadCommunity() == null) {
                inputProps.setReadCommunity(currentProps.getReadCommunity());
            }
            if (inputProps.getWriteCommunity() == null) {
                inputProps.setWriteCommunity(currentProps.getWriteCommunity());
            }
            if (inputProps.getUsername() == null) {
                inputProps.setUsername(currentProps.getUsername());
            }
            if (inputProps.getPassword() == null) {
                inputProps.setPassword(currentProps.getPassword());
            }
            if (inputProps.getSecurityLevel() == null) {
                inputProps.setSecurityLevel(currentProps.getSecurityLevel());
            }
            if (inputProps.getHash() == null) {
                inputProps.setHash(currentProps.getHash());
            }
            if (inputProps.getEncryption() == null) {
                inputProps.setEncryption(currentProps.getEncryption());
            }
            if (inputProps.getRetry() == null) {
                inputProps.setRetry(currentProps.getRetry());
            }
            if (inputProps.getTimeout() == null) {
                inputProps.setTimeout(currentProps.getTimeout());
            }
        }
    }
}
