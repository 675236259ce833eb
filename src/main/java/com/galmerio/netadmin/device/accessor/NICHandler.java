/*
 * Adapts a device's network interface records to the generic PropertyHandler protocol: callers set
 * numbered properties, then run add, update, delete or get cycles that go through a
 * NetworkInterfaceDelegate and the managed-object proxy. setProperty stages values in one
 * NetworkInterface and records which ids changed, and beforeAdd/beforeUpdate push those values up
 * to a parent handler. getObject loads every interface of a managed object so getProperty can
 * answer for one MAC or as a list. SNMP and FTP settings go to two child handlers, each driven
 * through its own before/action/after calls with this handler as parent, and an instance keeps its
 * state between calls until clean() resets it.
 */
package com.galmerio.netadmin.device.accessor;

import com.galmerio.netadmin.device.model.NetworkInterface;
import com.galmerio.netadmin.device.model.Printer;
import com.galmerio.netadmin.device.target.delegate.NetworkInterfaceDelegate;
import com.galmerio.netadmin.device.target.delegate.TargetDelegateException;
import com.galmerio.netadmin.framework.security.DESCrypto;
import com.galmerio.netadmin.mw.mo.MOClassFactory;
import com.galmerio.netadmin.mw.mo.proxy.ManagedObjectProxy;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.context.ApplicationContext;

public class NICHandler extends PropertyHandler {

    private static final Log LOG = LogFactory.getLog("NICHandler");
    /**
     * Working value object: setParent fills its MO id and MAC, setProperty stages edits into it,
     * and add, update and delete send it to the delegate or proxy.
     */
    protected NetworkInterface nicv = null;
    protected NetworkInterfaceDelegate nicd = null;
    protected String updateCommand = null;
    /**
     * Interfaces loaded by getObject; while it is non-null, getProperty answers from this list
     * instead of from nicv, until clean() drops it.
     */
    protected ArrayList nicvArray = null;	
    /**
     * MAC taken from the parent in afterGet; getProperty falls back to the entry with this MAC
     * when no MAC is given or the given one matches nothing.
     */
    protected String primaryMacFromGetObject = null;
    protected boolean snmpTargetHasBeenSet = false;
    protected PropertyHandler snmpHandler = null;
    protected boolean ftpTargetHasBeenSet = false;
    protected PropertyHandler ftpHandler = null;
    /**
     * Guards add and update: with no accepted setProperty call, addObject and updateObject return
     * a message and beforeAdd/beforeUpdate push nothing.
     */
    protected boolean setPropertyWasCalled = false;
    /**
     * Ids accepted by setProperty in call order; a repeated set of one id appends it again.
     */
    private List<Integer> updatedProperties = new ArrayList<Integer>();

    /**
     * Static, so every instance shares one proxy; each successful constructor reassigns it.
     */
    static ManagedObjectProxy mop;

    public NICHandler(ApplicationContext ctx) {
	// On this early return, and on the two below, nicv, the child handlers and mop stay null, so
	// the other methods, which dereference them, need an instance whose constructor finished.
	if (ctx == null) {
	    LOG.error("NICHandler failed to initialize. Given "
		      + "ApplicationContext can't be null!");
	    return;
	}

	try {
	    // Keep retrying until the delegate reports that it is ready or the thread is
	    // interrupted.
	    nicd = (NetworkInterfaceDelegate)
                ctx.getBean("networkInterfaceDelegate");
	    // A TargetDelegateException from getBean's result or from this first start() reaches the
	    // outer catch and ends construction; inside the loop any failure is only logged and
	    // retried.
	    boolean isReady = nicd.start();
	    while (!isReady) {
		try {
		    // Waits one second between start() attempts; isReady stays false after a failed
		    // attempt, so the loop tries again.
		    Thread.sleep(1000);
		    isReady = nicd.start();
		} catch (InterruptedException ie) {
		    // Restores the interrupt flag so callers further up still see the interruption.
		    Thread.currentThread().interrupt();
		    LOG.error("NICHandler initialization interrupted.", ie);
		    return;
		} catch (Exception fe) {
		    LOG.warn("NICHandler failed to create "
                             + "NetworkInterfaceDelegate, retrying...");
		}
	    }
	} catch (TargetDelegateException e) {
	    LOG.error("NICHandler failed to initialize.", e);
	    return;
	}
	// Created only after the delegate is ready, so a constructor that returned early leaves no
	// value object behind.
	nicv = new NetworkInterface();	
	snmpHandler = new SNMPHandler(ctx);
	ftpHandler = new FTPHandler(ctx);

   	mop = ManagedObjectProxy.getInstance();
    }

    @Override
    public Object getProperty(int id, Object idparam) {

	// No MO id means setParent never got one from a parent, so there is nothing to read.
	if (nicv.getMoId() == null) return null;

	Object value = null;
	String command = null;
	String macaddress = null;

	// Only a Hashtable parameter is read; any other object type leaves command and macaddress
	// null.
	if (idparam != null && idparam instanceof Hashtable) {
	    command = (String) ((Hashtable) idparam).get("command");
	    macaddress = (String) ((Hashtable) idparam).get("macaddress");
	}

	if (nicvArray != null) {

	    // List mode: one element per non-null loaded interface, in list order; for example three
	    // entries with one null yield a Vector of two values. An id not listed below yields an
	    // empty Vector.
	    if (command != null && "list".equals(command.trim().toLowerCase())) {

		value = new Vector();
		NetworkInterface nicvEntry = null;
		int len = nicvArray.size();
		for (int i = 0; i < len; i++) {
		    nicvEntry = (NetworkInterface) nicvArray.get(i);
		    if (nicvEntry == null) continue;
		    switch (id) {
		    case 4003:
			((Vector)value).add(nicvEntry.getIpAddress());
			break;
		    case 4004:
			((Vector)value).add(nicvEntry.getNetmask());
			break;
		    case 4005:
		    case 4006:
			// The child handler picks its row by this MAC; an entry without a MAC sends an empty
			// table.
			Hashtable param = new Hashtable(1);
			if (nicvEntry.getMacAddress() != null)
			    param.put("macaddress", nicvEntry.getMacAddress());
			if (id == 4005)
			    ((Vector)value).add(
                                                snmpHandler.getProperty(id,
                                                                        param));
			else
			    ((Vector)value).add(
                                                ftpHandler.getProperty(id,
                                                                       param));
			break;
		    case 4007:
			((Vector)value).add(nicvEntry.getFullyQualifiedName());
			break;
		    case 4008:
			((Vector)value).add(nicvEntry.getDeviceDomain());
			break;
		    case 4011:
			((Vector)value).add(nicvEntry.getTcpipPort());
			break;
		    case 4012:
			((Vector)value).add(nicvEntry.getSsl());
			break;
		    case 4013: {
			String passwordCC = nicvEntry.getCommandCenterAdminLogin();
			Object valueObj = "";
			if (passwordCC != null && passwordCC.length() > 0) {
			    // Credentials are stored encrypted by setProperty and decrypted here; a null or
			    // empty stored value is returned as "".
			    valueObj = DESCrypto.decrypt(passwordCC);
			}
			((Vector)value).add(valueObj);
			break;
		    }
		    case 4014:
			((Vector)value).add(nicvEntry.getLoginUserName());
			break;
		    case 4015: {
			String passwordL = nicvEntry.getLoginPassword();
			Object valueObj = "";
			if (passwordL != null && passwordL.length() > 0) {
			    valueObj = DESCrypto.decrypt(passwordL);
			}
			((Vector)value).add(valueObj);
			break;
		    }
		    case 4016:
			((Vector)value).add(nicvEntry.getAuthModeSwitch());
			break;
		    case 5016:
			((Vector)value).add(nicvEntry.getMacAddress());
			break;
		    case 5019:
			((Vector)value).add(nicvEntry.getNicVersion());
			break;
		    case 5021:
			((Vector)value).add(nicvEntry.getHostName());
			break;
		    case 5050:
			((Vector)value).add(nicvEntry.getSysName());
			break;
		    default:
			// do nothing
		    }
		}

	    } else {

		NetworkInterface nicvEntry = null;

		// Tries the requested MAC first, then the primary MAC; if neither matches, value stays
		// null.
		if (macaddress != null)
		    nicvEntry = getNicvEntry(nicvArray, macaddress);

		if (nicvEntry == null)
		    nicvEntry = getNicvEntry(nicvArray, primaryMacFromGetObject);

		if (nicvEntry != null) {
		    value = getInterfaceValue(id, nicvEntry);
		}

	    }

	} else {

	    // Without a loaded list, only a plain request (no command, no MAC) is answered, and it
	    // comes from the staged nicv.
	    if (command == null && macaddress == null) {
		value = getInterfaceValue(id, nicv);
	    }

	}

	return value;
    }

    @Override
    public void setProperty(int id, Object idparam, Object value) {

	// A Hashtable without a "command" key sets updateCommand back to null; other parameter types
	// leave the previous command in place.
	if (idparam != null && idparam instanceof Hashtable)
	    updateCommand = (String) ((Hashtable) idparam).get("command");

	switch (id) {

	case 4005:
	    // The SNMP and FTP ids are forwarded to the child handlers and only flag them for the next
	    // add or update; they are not recorded in updatedProperties.
	    setPropertyWasCalled = true;
	    snmpTargetHasBeenSet = true;
	    snmpHandler.setProperty(id, idparam, value);
	    break;
	case 4006:
	    setPropertyWasCalled = true;
	    ftpTargetHasBeenSet = true;
	    ftpHandler.setProperty(id, idparam, value);
	    break;
	case 5021:
	    setPropertyWasCalled = true;
	    updatedProperties.add(5021);
	    nicv.setHostName((String)value);
	    break;
	case 5050:
	    setPropertyWasCalled = true;
	    updatedProperties.add(5050);
	    nicv.setSysName((String)value);
	    break;
	case 5019:
	    setPropertyWasCalled = true;
	    updatedProperties.add(5019);
	    nicv.setNicVersion((String)value);
	    break;
	case 4007:
	    setPropertyWasCalled = true;
	    updatedProperties.add(4007);
	    nicv.setFullyQualifiedName((String)value);
	    break;
	case 5016:
	    setPropertyWasCalled = true;
	    updatedProperties.add(5016);
	    nicv.setMacAddress((String)value);
	    break;
	case 4003:
	    setPropertyWasCalled = true;
	    updatedProperties.add(4003);
	    nicv.setIpAddress((String)value);
	    break;
	case 4004:
	    setPropertyWasCalled = true;
	    updatedProperties.add(4004);
	    nicv.setNetmask((String)value);
	    break;
	case 4008:
	    setPropertyWasCalled = true;
	    updatedProperties.add(4008);
	    nicv.setDeviceDomain((String)value);
	    break;
	case 4011:
	    setPropertyWasCalled = true;
	    updatedProperties.add(4011);
	    // Needs an Integer (or null); any other type throws ClassCastException, as for id 4016
	    // below.
	    nicv.setTcpipPort((Integer)value);
	    break;
	case 4012:
	    setPropertyWasCalled = true;
	    updatedProperties.add(4012);
	    nicv.setSsl((String) value);
	    break;
	case 4013:
	    setPropertyWasCalled = true;
	    updatedProperties.add(4013);
	    String adminLogin = (String)value;
	    // Non-empty values are encrypted before staging; null or "" is stored unchanged, so reads
	    // return "" for both.
	    if (adminLogin != null && adminLogin.length() > 0)
		adminLogin = DESCrypto.encrypt(adminLogin);
	    nicv.setCommandCenterAdminLogin(adminLogin);
	    break;
	case 4014:
	    setPropertyWasCalled = true;
	    updatedProperties.add(4014);
	    nicv.setLoginUserName((String)value);
	    break;
	case 4015:
	    setPropertyWasCalled = true;
	    updatedProperties.add(4015);
	    String login = (String)value;
	    if (login != null && login.length() > 0)
		login = DESCrypto.encrypt(login);
	    nicv.setLoginPassword(login);
	    break;
	case 4016:
	    setPropertyWasCalled = true;
	    updatedProperties.add(4016);
	    nicv.setAuthModeSwitch((Integer)value);
	    break;
	default:
	    // do nothing
	}

    }

    @Override
    public void beforeAdd(PropertyHandler parentHandler) {
	// Copies the parent's MO id and MAC into nicv before the check below, so they are set even
	// when no property was staged.
	setParent(parentHandler);

	if (!setPropertyWasCalled) {
	    return;
	}

	// Each staged non-null value is pushed to the parent under the same id; null fields leave the
	// parent's value as it was.
	if (nicv.getIpAddress() != null)
	    parentHandler.setProperty(4003, null, nicv.getIpAddress());
        if (nicv.getMacAddress() != null)
	    parentHandler.setProperty(5016, null, nicv.getMacAddress());
        if (nicv.getHostName() != null)
	    parentHandler.setProperty(5021, null, nicv.getHostName());
        if (nicv.getNicVersion() != null)
	    parentHandler.setProperty(5019, null, nicv.getNicVersion());
        if (nicv.getFullyQualifiedName() != null)
	    parentHandler.setProperty(4007, null, nicv.getFullyQualifiedName());
        if (nicv.getDeviceDomain() != null)
	    parentHandler.setProperty(4008, null, nicv.getDeviceDomain());
        if (nicv.getSysName() != null)
	    parentHandler.setProperty(5050, null, nicv.getSysName());
        if (nicv.getTcpipPort() != null)
	    parentHandler.setProperty(4011, null, nicv.getTcpipPort());
        if (nicv.getSsl() != null)
	    parentHandler.setProperty(4012, null, nicv.getSsl());
        if (nicv.getCommandCenterAdminLogin() != null)
	    parentHandler.setProperty(4013, null, nicv.getCommandCenterAdminLogin());
        if (nicv.getLoginUserName() != null)
	    parentHandler.setProperty(4014, null, nicv.getLoginUserName());
        if (nicv.getLoginPassword() != null)
	    parentHandler.setProperty(4015, null, nicv.getLoginPassword());
        if (nicv.getAuthModeSwitch() != null)
	    parentHandler.setProperty(4016, null, nicv.getAuthModeSwitch());
    }

    @Override
    public String addObject() {

	if (!setPropertyWasCalled) {
	    return "No data to add.";
	}

	// The MAC may come from setProperty or from the parent via setParent in beforeAdd, so
	// beforeAdd has to run first.
	if (nicv.getMoId() == null || nicv.getMacAddress() == null) {
	    return "Required MO_ID or MAC_ADDRESS is missing.";
	}

	try {
	    // The child handlers run only after this add succeeds; a failure returns the message below
	    // without touching SNMP or FTP data.
	    mop.addObject(new DeviceManagementDTO(nicv,nicd,null));
	} catch (Exception e) {
	    LOG.error("NICHandler.addObject(): Unable to add object.", e);
	    return "Unable to add NPDM_NETWORK_INTERFACE data.";
	}

	// Each child is driven through its full before/add/after cycle with this handler as parent, so
	// it can read this handler's MO id and MAC.
	if (snmpTargetHasBeenSet) {
	    snmpHandler.beforeAdd(this);
	    snmpHandler.addObject();
	    snmpHandler.afterAdd(this);
	}
	if (ftpTargetHasBeenSet) {
	    ftpHandler.beforeAdd(this);
	    ftpHandler.addObject();
	    ftpHandler.afterAdd(this);
	}

	return null;
    }

    @Override
    public void beforeUpdate(PropertyHandler parentHandler) {
	setParent(parentHandler);
	if (!setPropertyWasCalled) {
	    return;
	}
	// Plain update: stored values are pushed to the parent only when a Printer with this MO id
	// exists and a MAC is known; a lookup failure is logged at debug level and pushes nothing.
	if (updateCommand == null) {
	    Printer kpv = new Printer();
	    // Local proxy instance, separate from the static field assigned in the constructor.
	    ManagedObjectProxy mop = ManagedObjectProxy.getInstance();
	    kpv.setMoId(nicv.getMoId());
	    Printer kpvdb = null;
	    try {
		Object obj = mop.getObject(kpv);
		if(obj == null) {
		    throw new Exception("Proxy returned nothing!!!");
		} else {
		    kpvdb = (Printer) obj;
		}
	    } catch(Exception e) {
		LOG.debug("Error in: "+nicv.getMoId(),e);
	    }

	    if (kpvdb != null && nicv.getMacAddress() != null) {
		if (nicv.getIpAddress() != null)
		    parentHandler.setProperty(4003, null, nicv.getIpAddress());
		if (nicv.getMacAddress() != null)
		    parentHandler.setProperty(5016, null, nicv.getMacAddress());
		if (nicv.getHostName() != null)
		    parentHandler.setProperty(5021, null, nicv.getHostName());
		if (nicv.getNicVersion() != null)
		    parentHandler.setProperty(5019, null, nicv.getNicVersion());
		if (nicv.getFullyQualifiedName() != null)
		    parentHandler.setProperty(4007, null, nicv.getFullyQualifiedName());
		if (nicv.getDeviceDomain() != null)
		    parentHandler.setProperty(4008, null, nicv.getDeviceDomain());
		if (nicv.getSysName() != null)
		    parentHandler.setProperty(5050, null, nicv.getSysName());
	    }

	} else if ("primary".equals(updateCommand.trim().toLowerCase()) &&
		   nicv.getMacAddress() != null) {

	    NetworkInterface nicvPrimary = null;
	    try {
		nicvPrimary = nicd.getNetworkInterface(nicv.getMoId());
	    } catch (TargetDelegateException tde) {
		LOG.warn("NICHandler.beforeUpdate(): Unable to get object.", tde);
	    }
	    if (nicvPrimary != null) {
		parentHandler.setProperty(4003, null, nicvPrimary.getIpAddress());
		parentHandler.setProperty(5016, null, nicvPrimary.getMacAddress());
		parentHandler.setProperty(5021, null, nicvPrimary.getHostName());
		parentHandler.setProperty(5019, null, nicvPrimary.getNicVersion());
		parentHandler.setProperty(4007, null, nicvPrimary.getFullyQualifiedName());
		parentHandler.setProperty(4008, null, nicvPrimary.getDeviceDomain());
		parentHandler.setProperty(5050, null, nicvPrimary.getSysName());
	    }

	}

    }

    @Override
    public String updateObject() {

	// The MO id check comes before the staged-data check, so a handler without an MO id reports
	// that first.
	if (nicv.getMoId() == null) {
	    return "Required MO_ID is missing.";
	}

	if (!setPropertyWasCalled) {
	    return "No data to update.";
	}

	// Null command: blank fields in nicv are filled from the stored record, then the merged object
	// is written; the child handlers are updated even if the delegate call failed and was only
	// logged.
	if (updateCommand == null && nicv.getMoId() != null) {
	    try {
	    	NetworkInterface db = nicd.getNetworkInterface(nicv.getMoId());
	    	if(db != null) {
	    	    updateValues(db,nicv);
		}

	    	nicd.updateNetworkInterface(nicv);
	    } catch (TargetDelegateException tde) {
		LOG.warn("NICHandler.updateObject(): Unable to update object.", tde);
	    }

	    if (snmpTargetHasBeenSet) {
		snmpHandler.beforeUpdate(this);
		snmpHandler.updateObject();
		snmpHandler.afterUpdate(this);
	    }
	    if (ftpTargetHasBeenSet) {
		ftpHandler.beforeUpdate(this);
		ftpHandler.updateObject();
		ftpHandler.afterUpdate(this);
	    }

	} else if (updateCommand != null && "insert".equals(updateCommand.trim().toLowerCase()) &&
		   nicv.getMacAddress() != null) {

	    // The message from addObject is not returned, so this path always reports success.
	    addObject();

	} else if (updateCommand != null && "remove".equals(updateCommand.trim().toLowerCase())) {

	    // Children are deleted before the interface itself, as in deleteObject.
	    snmpHandler.beforeDelete(this);
	    snmpHandler.deleteObject();
	    snmpHandler.afterDelete(this);
	    ftpHandler.beforeDelete(this);
	    ftpHandler.deleteObject();
	    ftpHandler.afterDelete(this);

	    try {

		nicd.deleteNetworkInterface(nicv);		

	    } catch (TargetDelegateException tde) {
		LOG.warn("NICHandler.updateObject(): Unable to delete object/s.", tde);
	    }

	}
	// Reached by every path once both checks pass, including an unrecognised command, which
	// changes nothing else; the cached managed object for this MO id is cleared.
	MOClassFactory mofactory = MOClassFactory.getInstance();
	mofactory.clearMOCache(nicv.getMoId());
	return null;
    }

    private void updateValues(NetworkInterface source,NetworkInterface dest) {

	if(dest.getMacAddress() == null || dest.getMacAddress().length() == 0) {
	    dest.setMacAddress(source.getMacAddress());
	}

	if(dest.getIpAddress() == null || dest.getIpAddress().length() == 0) {
	    dest.setIpAddress(source.getIpAddress());
	}

	if(dest.getHostName() == null || dest.getHostName().length() == 0) {
	    dest.setHostName(source.getHostName());
	}

	if(dest.getFullyQualifiedName() == null || dest.getFullyQualifiedName().length() == 0) {
	    dest.setFullyQualifiedName(source.getFullyQualifiedName());
	}

	if(dest.getDeviceDomain() == null || dest.getDeviceDomain().length() == 0) {
	    dest.setDeviceDomain(source.getDeviceDomain());
	}

	if(dest.getSysName() == null || dest.getSysName().length() == 0) {
	    dest.setSysName(source.getSysName());
	}

	if(dest.getNetmask() == null || dest.getNetmask().length() == 0) {
	    dest.setNetmask(source.getNetmask());
	}

	if(dest.getTcpipPort() == null) {
	    dest.setTcpipPort(source.getTcpipPort());
	}

	if(dest.getSsl() == null || dest.getSsl().length() == 0) {
	    dest.setSsl(source.getSsl());
	}

	// For the login, password and auth-mode fields only null counts as blank, so an empty string
	// in dest is kept.
	if(dest.getCommandCenterAdminLogin() == null) {
	    dest.setCommandCenterAdminLogin(source.getCommandCenterAdminLogin());
	}

	if(dest.getLoginUserName() == null) {
	    dest.setLoginUserName(source.getLoginUserName());
	}

	if(dest.getLoginPassword() == null) {
	    dest.setLoginPassword(source.getLoginPassword());
	}

	if(dest.getAuthModeSwitch() == null) {
	    dest.setAuthModeSwitch(source.getAuthModeSwitch());
	}

    }

    @Override
    public String deleteObject() {

	if (nicv.getMoId() == null) {
	    return "Required MO_ID is missing.";
	}

    	// Child SNMP and FTP data are deleted first; a delegate failure below is only logged, so
    	// the method still returns null.
    	snmpHandler.beforeDelete(this);
    	snmpHandler.deleteObject();
    	snmpHandler.afterDelete(this);
    	ftpHandler.beforeDelete(this);
    	ftpHandler.deleteObject();
    	ftpHandler.afterDelete(this);

	try {

	    nicd.deleteNetworkInterface(nicv);

    	} catch (TargetDelegateException tde) {
	    LOG.warn("NICHandler.deleteObject(): Unable to delete object.", tde);
        }

	return null;
    }

    @Override
    public String getObject() {
        if (nicv.getMoId() == null) {
            return "Required MO_ID is missing.";
        }

        try {
            // On a delegate failure nicvArray keeps whatever it held before; the cast needs the
            // delegate to return an ArrayList.
            nicvArray = (ArrayList) nicd.getNetworkInterfaces(nicv.getMoId());
        } catch (TargetDelegateException tde) {
	    LOG.warn("NICHandler.getObject(): Unable to get objects.", tde);
	}

        // Null here means nothing was loaded by this call or an earlier one.
        if (nicvArray == null) {
	    return "Unable to retrieve NPDM_NETWORK_INTERFACE data.";
	}

        return null;
    }

    @Override
    public void afterGet(PropertyHandler parentHandler) {
	// Read from the parent, not from the loaded list, and used by getProperty as the default row.
	primaryMacFromGetObject =
            (String) parentHandler.getProperty(5016,
                                               null);
	// Children load their data with this handler as parent, so they see the MO id set by
	// setParent.
	snmpHandler.beforeGet(this);
	snmpHandler.getObject();
	snmpHandler.afterGet(this);
	ftpHandler.beforeGet(this);
	ftpHandler.getObject();
	ftpHandler.afterGet(this);
    }

	@Override
	public void setParent(PropertyHandler parentHandler) {
		// A null parent is ignored, keeping nicv's current MO id and MAC.
		if(parentHandler == null) return;
		String moid = (String) parentHandler.getProperty(1, null);
		String mac = (String) parentHandler.getProperty(5016, null);
		if (moid != null) {
			nicv.setMoId(moid);
			// The MAC is taken only together with an MO id; a parent with a MAC but no MO id
			// changes nothing.
			if (mac != null) {
				nicv.setMacAddress(mac);
			}
		}
	}

	private NetworkInterface updateNicFromDBWithUpdatedProperties(
			NetworkInterface nic) {
		if(setPropertyWasCalled && nicv != null){		
			for(int i = 0; i < updatedProperties.size(); i++){				
				int property = updatedProperties.get(i).intValue();
				switch(property){									
				case 4007:
					nic.setFullyQualifiedName(nicv.getFullyQualifiedName());
					break;
				case 4008:
					nic.setDeviceDomain(nicv.getDeviceDomain());
					break;
				case 4003:
					nic.setIpAddress(nicv.getIpAddress());
					break;				
				case 4004:
					nic.setNetmask(nicv.getNetmask());
					break;
				case 5021:
					nic.setHostName(nicv.getHostName());
					break;
				case 5050:
					nic.setSysName(nicv.getSysName());
					break;
				case 4011:
					nic.setTcpipPort(nicv.getTcpipPort());
					break;
				case 4012:
					nic.setSsl(nicv.getSsl());
					break;
				case 4013:
					nic.setCommandCenterAdminLogin(nicv.getCommandCenterAdminLogin());
					break;
				case 4014:
					nic.setLoginUserName(nicv.getLoginUserName());
					break;
				case 4015:
					nic.setLoginPassword(nicv.getLoginPassword());
					break;
				case 4016:
					nic.setAuthModeSwitch(nicv.getAuthModeSwitch());
					break;
				case 5019:
					nic.setNicVersion(nicv.getNicVersion());
				}
			}
		}
		return nic;
	}

	private NetworkInterface findInDatabase(String moid) {
		NetworkInterface nic = null;
		try {
	    	nic = nicd.getNetworkInterface(moid);
		} catch (TargetDelegateException e) {
			LOG.error("Exception caught looking for NetworkInterface in the db.", e);
		}
		return nic;
	}

	private String makeIpAddressForSorting(String ipAddress) {
		if (ipAddress == null) return null;
			
		String[] ip = ipAddress.split("\\.");
		if (ip.length == 4) {
			return padStringLeft(ip[0], 3-ip[0].length(), '0')+"."+
				padStringLeft(ip[1], 3-ip[1].length(), '0')+"."+
				padStringLeft(ip[2], 3-ip[2].length(), '0')+"."+
				padStringLeft(ip[3], 3-ip[3].length(), '0');
		}
		return null;
	}
		
	private String padStringLeft(String s, int n, char c) {
		StringBuffer str = new StringBuffer(s);
		if (n > 0) {
		    for (int i=0; i<n; i++) {
				str.insert(0, c);
			}
		}
		return str.toString();
	}

    @Override
    public void clean() {
        // Resets every staged value, loaded list, command and flag, and cleans both children, so
        // the next operation starts from an empty state.
        nicv = new NetworkInterface();
        if (nicvArray != null) {
            nicvArray.clear();
            nicvArray = null;
        }
        updateCommand = null;
        primaryMacFromGetObject = null;
        snmpTargetHasBeenSet = false;
        snmpHandler.clean();
        ftpTargetHasBeenSet = false;
        ftpHandler.clean();
        setPropertyWasCalled = false;
	updatedProperties.clear();
    }

    private NetworkInterface getNicvEntry(ArrayList array, String mac) {
	// Returns the first matching entry; only the search MAC is upper-cased, so "aa:bb" matches a
	// stored "AA:BB" but not a stored "aa:bb".
	if (array == null || mac == null) return null;
	NetworkInterface entry = null;
	int len = array.size();
	for (int i = 0; i < len; i++) {
	    entry = (NetworkInterface) array.get(i);
	    if (entry == null) continue;
	    if (mac.toUpperCase().equals(entry.getMacAddress()))
		return entry;
	}
	return null;
    }

    private Object getInterfaceValue(int id, NetworkInterface vo) {
	if (vo == null) return null;
	Object value = null;
	switch(id) {
	// Id 1 returns the MO id, which the list mode of getProperty does not offer.
	case 1:
	    value = vo.getMoId();
	    break;
	case 4003:
	    value = vo.getIpAddress();
	    break;
	case 5016:
	    value = vo.getMacAddress();
	    break;
	case 5019:
	    value = vo.getNicVersion();
	    break;
	case 4004:
	    value = vo.getNetmask();
	    break;
	case 5021:
	    value = vo.getHostName();
	    break;
	case 5050:
	    value = vo.getSysName();
	    break;
	case 4008:
	    value = vo.getDeviceDomain();
	    break;
	case 4007:
	    value = vo.getFullyQualifiedName();
	    break;
	case 4011:
	    value = vo.getTcpipPort();
	    break;
	case 4012:
	    value = vo.getSsl();
	    break;
	case 4016:
	    value = vo.getAuthModeSwitch();
	    break;
	case 4014:
	    value = vo.getLoginUserName();
	    break;
	case 4015:
            String password = vo.getLoginPassword();
            if (password != null && password.length() > 0)
                value = DESCrypto.decrypt(password);
            else
		value = "";
	    break;
	case 4013:
            String ccAdminLogin = vo.getCommandCenterAdminLogin();
            if (ccAdminLogin != null && ccAdminLogin.length() > 0)
                value = DESCrypto.decrypt(ccAdminLogin);
            else
		value = "";
	    break;
	// The SNMP and FTP ids are answered by the child handler for this interface's MAC; other
	// unknown ids return null.
	case 4005: {
            Hashtable param = new Hashtable(1);
            if (vo.getMacAddress() != null)
                param.put("macaddress", vo.getMacAddress());
            value = snmpHandler.getProperty(id, param);
	    break;
	}
	case 4006: {
            Hashtable param = new Hashtable(1);
            if (vo.getMacAddress() != null)
                param.put("macaddress", vo.getMacAddress());
            value = ftpHandler.getProperty(id, param);
	    break;
	}
	default:
	    // do nothing
	}
	return value;
    }

    public void setNetworkInterfaceValue(NetworkInterface niv) {
	// Replaces the staged value object, so later setProperty calls write into the object passed
	// here.
	nicv = niv;
    }

}
