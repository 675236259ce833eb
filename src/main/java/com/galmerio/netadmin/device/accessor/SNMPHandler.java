package com.galmerio.netadmin.device.accessor;

import com.galmerio.netadmin.device.model.NetworkInterface;
import com.galmerio.netadmin.device.model.SnmpTarget;
import com.galmerio.netadmin.device.target.delegate.SnmpTargetDelegate;
import com.galmerio.netadmin.device.target.delegate.TargetDelegateException;
import com.galmerio.netadmin.mw.mo.proxy.ManagedObjectProxy;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.context.ApplicationContext;

/*
 * This class provides access to the properties of the SNMP TARGET object in the
 * database
 *
 */


public class SNMPHandler extends PropertyHandler {
	protected SnmpTargetDelegate snmpd = null;
	protected SnmpTarget snmpv = null;
	protected final Log logger = LogFactory.getLog(getClass());
	protected ArrayList snmpvArray = null;
	/**
	 * Static, so every instance shares one proxy; each constructor call assigns it again.
	 */
	static ManagedObjectProxy mop;
    /**
     * getObject only sets this flag, and the load happens on the next getProperty call.
     */
    private boolean needToGetObj = false;
	
	/**
	 * This constructor creates an instance of the ApplicationContext for use by
	 * the handler.
	 * 
	 * @param ctx
	 *            ApplicationContext
	 */
	public SNMPHandler(ApplicationContext ctx) {
        if (ctx == null) {
            logger.error("SNMPHandler failed to initialize. "
                          + "Given ApplicationContext can't be null!");
            return;
        }
        
        // A TargetDelegateException from the first start() ends construction with snmpv null, and
        // so does an interrupt inside the retry loop. Other failures there are logged and retried.
        try {
            snmpd = (SnmpTargetDelegate) ctx.getBean("snmpTargetDelegate");
            boolean isReady = snmpd.start();
            // Retries every 1000 ms with no upper bound, so the constructor blocks until start()
            // returns true or the thread is interrupted.
            while (isReady != true) {
                try{
                    Thread.sleep(1000L);
                    isReady = snmpd.start();
                }
                catch(InterruptedException ie){
                    Thread.currentThread().interrupt();
                    logger.error("SNMPHandler initialization interrupted.", ie);
                    return;
                }
                catch(Exception fe){
                    logger.warn("SNMPHandler failed to create "
                                 + "SnmpTargetDelegate, retrying...");
                }
            }
        } catch (TargetDelegateException tde) {
            logger.error("SNMPHandler failed to initialize.", tde);
            return;
        }
		snmpv = new SnmpTarget();
		mop = ManagedObjectProxy.getInstance();
	}

	/**
	 * This method returns the SNMP TARGET object in hashtable format, or a
	 * Vector of them for the "list" command.
	 * 
	 * @param id
	 *            property id, only 4005 is handled
	 * @param idparam
	 *            optional Hashtable holding "command" and "macaddress"
	 * @return the returned object is a hashtable containing the names of the
	 *            database SNMP TARGET fields
	 *          
	 */

    public Object getProperty(int id, Object idparam) {
        // Any other id returns null.
        if(id != 4005)
            return null;

        Object value = null;
        String command = null;
        String macaddress = null;
        if(idparam != null && (idparam instanceof Hashtable)) {
            command = (String) ((Hashtable) idparam).get("command");
            macaddress = (String) ((Hashtable) idparam).get("macaddress");
        }
        
        // The flag is cleared before loading, so a failed load is not repeated until getObject is
        // called again.
        if(needToGetObj){
            needToGetObj = false;
            getObjectFromDB();
        }      

        if (snmpvArray != null) {
            // The command is trimmed and compared in lower case, so " LIST " also matches.
            if (command != null && "list".equals(command.trim().toLowerCase())) {
                value = new Vector();
                SnmpTarget snmpvEntry = null;
                int len = snmpvArray.size();
                for (int i = 0; i < len; i++) {
                    snmpvEntry = (SnmpTarget) snmpvArray.get(i);
                    if (snmpvEntry != null) {
                        ((Vector) value).add(snmpvEntry.toHashtable());
                    }
                }
            }
            else if (macaddress != null) {
                SnmpTarget snmpvEntry = getSnmpvEntry(snmpvArray, macaddress);
                if (snmpvEntry != null) {
                    value = snmpvEntry.toHashtable();
                }
            }
        } else if (command == null) {
            value = snmpv.toHashtable();
        }
        
        return value;
    }


	/**
	 * This method sets a SNMP TARGET object. The properties of the SNMP TARGET
	 * are contained in a hashtable.
	 * 
	 * @param id
	 *            property id, only 4005 is handled
	 * @param idparam
	 *            not used
	 * @param value
	 *            Hashtable with the SNMP TARGET properties
	 */
	public void setProperty(int id, Object idparam, Object value) {
        // A value of any other type or id is ignored. Otherwise the VO from setParent is replaced
        // by one built from the hashtable.
        if ((value != null) && (value instanceof Hashtable)) {
            if(id == 4005 && value instanceof Hashtable){
                Hashtable hashValue = (Hashtable) value;
                snmpv = new SnmpTarget(hashValue);
            }
        }
	}

	/**
	 * This method adds the current SNMP TARGET entry.
	 * 
	 * @return an error message if the MoID is missing or the add fails, otherwise null.
	 */
	public String addObject() {
		// The MoID is set by setParent or comes from the hashtable in setProperty.
		if (snmpv.getMoId() == null) {
			return "Required MO_ID is missing.";
		}
		try {
			mop.addObject(new DeviceManagementDTO(snmpv, snmpd, NetworkInterface.class.getName()));
		}catch(Exception e){
			logger.warn("SNMPHandler.addObject(): " +
						"Unable to add object.", e);
			return "Unable to add object.";
		}
		return null;
	}

	/**
	 * This method updates the current SNMP TARGET entry. Failures are logged.
	 * 
	 * @return an error message if the MoID is missing or the update fails, otherwise null.
	 *          
	 */
	public String updateObject() {
		if (snmpv.getMoId() == null) {
			return "Required MO_ID is missing.";
		}

        try {
            // Calls the delegate directly, not the proxy used by addObject.
            snmpd.updateSnmpTarget(snmpv);
        } catch (TargetDelegateException tde) {
            logger.warn("SNMPHandler.updateObject(): " +
                        "Unable to update object.", tde);
            return "Unable to update object.";
        }
        
        return null;
	}

	/**
	 * This method deletes the current NPDM_SNMP_TARGET object. Failures are
	 * logged.
	 * 
	 * @return an error message if the MoID is missing or the delete fails, otherwise null.
	 *          
	 */
	public String deleteObject() {
		if (snmpv.getMoId() == null) {
			return "Required MO_ID is missing.";
		}
		try {
			// The stored targets: snmpv holds only the keys setParent gave it, and Hibernate
			// refuses to delete an entity whose not-null snmpVersion is null.
			for (SnmpTarget stored : snmpd.getSnmpTargets(snmpv.getMoId())) {
				snmpd.deleteSnmpTarget(stored);
			}
		}catch (TargetDelegateException tde) {
			logger.warn("SNMPHandler.deleteObject(): " +
						"Unable to delete object/s.", tde);
			return "Unable to delete object/s.";
		}
		return null;
	}

	/**
	 * This method marks the SNMP TARGET objects to be loaded on the next
	 * getProperty call.
	 * 
	 * @return null.
	 *          
	 */
	public String getObject() {
		needToGetObj = true;
		return null;
	}
	
	private void getObjectFromDB(){
		// Without a MoID nothing is loaded and snmpvArray keeps its previous value.
		if (snmpv.getMoId() != null) {
            try {
                // If this throws, the assignment is skipped and snmpvArray keeps its previous
                // value.
                snmpvArray = 
                    (ArrayList) snmpd.getSnmpTargets(snmpv.getMoId());
            } catch (TargetDelegateException tde) {
                logger.warn("SNMPHandler.getObject(): " +
                             "Unable to get objects.", tde);
            }

            if (snmpvArray == null) {
                logger.warn("Unable to retrieve NPDM_SNMP_TARGET data.");
            }
		}
	}

	/**
	 * This method sets the parent key values to the SNMP TARGET VO.
	 * 
	 * @return none.
	 * 
	 */
	public void setParent(PropertyHandler handler) {

		if (handler == null) {
			return;
		}
		// property 1 is the parent's MoID, property 5016 its interface address
		String moId =(String) handler.getProperty(
				1, null);
		String addr = (String) handler.getProperty(
				5016, null);
		// Both values must be present, otherwise the VO stays unchanged.
		if (moId != null && addr != null) {
			snmpv.setMacAddress(addr);
			snmpv.setMoId(moId);
		}
	}

	/**
	 * This method cleans up the SNMP TARGET VO and associated variables
	 * 
	 * @return none
	 */
	public void clean() {
		// Also drops the loaded list, so a new getObject is needed before the list or MAC lookups
		// return data.
		snmpv = new SnmpTarget();
		if (snmpvArray != null) {
			snmpvArray.clear();
			snmpvArray = null;
		}
	}
	
	private SnmpTarget getSnmpvEntry(ArrayList array, String mac){
		if(array != null && mac != null){
			SnmpTarget entry = null;
			int len = array.size();
			for(int i = 0; i < len; i++){
				entry = (SnmpTarget)array.get(i);
				// Only the argument is upper-cased. "00:1a" matches a stored "00:1A" but not a
				// stored "00:1a".
				if(entry != null && mac.toUpperCase().equals(entry.getMacAddress())){
					return entry;
				}
			}
			return null;
		}else{
			return null;
		}
	}
	
}
