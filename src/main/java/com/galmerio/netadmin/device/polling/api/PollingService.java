/*
 * Contract for managing polling per device and category: starting, stopping, restarting, enabling,
 * suspending and resuming it, running or refreshing a poll, storing and fetching polling items and
 * records, submitting discovered devices and applying one set of polling settings across a
 * category.
 */
package com.galmerio.netadmin.device.polling.api;

import com.galmerio.netadmin.device.polling.ScheduledPollingPool;
import com.galmerio.netadmin.mw.mo.DiscoveryData;
import com.galmerio.netadmin.mw.mo.MOAccessor;
import com.galmerio.netadmin.mw.mo.MOController;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.ArrayList;

public interface PollingService {
    public abstract void start(String deviceId, String category);

    public abstract void stop(String deviceId, String category);

    public abstract void restart(String deviceId, String category);

    public abstract void enable(String deviceId, String category, boolean enable);

    public abstract boolean isEnable(String deviceId, String category);

    public abstract boolean isEnable(String deviceId);

    public abstract void suspend(String deviceId, String category);

    public abstract boolean isSuspended(String deviceId, String category);

    public abstract void refresh(String deviceId, String category, MOController controller, MOAccessor accessor);

    public abstract String refresh(String deviceId, String category);

    public abstract String executePolling(ScheduledPollingPool.PollingTask pollingTask,
                                          String deviceId, String category);

    public abstract void resume(String deviceId, String category);

    public abstract boolean savePollingItem(PollingItem item);

    /**
     * Returns a raw ArrayList, so the compiler does not check element types and callers must cast
     * each item.
     */
    public abstract ArrayList getPollingItems(String deviceId, String category);

    public abstract PollingItem getPollingItem(String deviceId, String category);

    public abstract boolean savePollingRecord(PollingRecord pollingRecord);

    public abstract PollingRecord getPollingRecord(String deviceId);

    /**
     * Declares plain Exception besides UnknownHostException and ConnectException, so callers must
     * be ready to handle Exception in general.
     */
    public abstract int submitDevice(DiscoveryData discoveryData) throws UnknownHostException, ConnectException, Exception;
    
    public abstract int submitDevice(DiscoveryData discoveryData, boolean predefinedOnly) throws UnknownHostException, ConnectException, Exception;

    /**
     * The twelve settings come as four ints, four Strings, then four booleans, unlike
     * PollingRmiInterface.updatePollingDef, which takes the booleans first; callers must follow
     * this order.
     */
    public void applyPollingToAll(String category, String name, int cp, int sp, int tlpm, int fwpr, String cu, String su, String tp, String fw, boolean cpu, boolean spu, boolean tlm, boolean fwru);

}
