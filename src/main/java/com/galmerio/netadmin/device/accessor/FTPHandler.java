/*
 * Serves property id 4006 as the FTP settings of one device, backed by an FTP target delegate
 * taken from the Spring context. setParent copies the device id and MAC address from the parent
 * handler into the working FtpTarget, and setProperty fills in credentials, port and timeout.
 * addObject passes that target to the shared proxy inside a DeviceManagementDTO, while update and
 * delete go straight to the delegate. getObject only raises a flag, and the next getProperty loads
 * the stored targets, then returns either all of them or the one matching a MAC address.
 */
package com.galmerio.netadmin.device.accessor;

import com.galmerio.netadmin.device.model.FtpTarget;
import com.galmerio.netadmin.device.model.NetworkInterface;
import com.galmerio.netadmin.device.target.delegate.FtpTargetDelegate;
import com.galmerio.netadmin.device.target.delegate.TargetDelegateException;
import com.galmerio.netadmin.mw.mo.proxy.ManagedObjectProxy;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.context.ApplicationContext;

public class FTPHandler extends PropertyHandler
{
	/**
	 * Stays null if construction returns early, in which case every later call that uses it fails.
	 */
	protected FtpTargetDelegate ftpd = null;
	protected FtpTarget ftpv = null;
	
	protected final Log logger = LogFactory.getLog(getClass());
	protected ArrayList ftpvArray = null;
		
	/**
	 * Static, so every instance shares one proxy reference, and each constructor that gets past
	 * delegate start-up reassigns it.
	 */
	static ManagedObjectProxy mop;
	private boolean needToGetObj = false;
	
	public FTPHandler(ApplicationContext ctx) {

		if (ctx == null) {
			logger.error("FTPHandler failed to initialize. Given ApplicationContext can't be null!");
			return;
		}
		
		try {
		    ftpd = (FtpTargetDelegate)ctx.getBean("ftpTargetDelegate");
		    boolean isReady = ftpd.start();
		    // Retries start() once a second until it returns true. Exceptions other than an
		    // interrupt thrown inside the loop are logged and retried, so only a
		    // TargetDelegateException from the first start() or an interrupt ends construction.
		    // Those paths leave ftpv and mop unset.
		    while(!isReady){
		        try { Thread.sleep(1000); isReady = ftpd.start(); }catch(InterruptedException ie){ Thread.currentThread().interrupt(); logger.error("FTPHandler initialization interrupted.", ie); return; }catch(Exception fe){ logger.warn("FTPHandler failed to create FtpTargetDelegate, retrying..."); }
		    }
        }catch (TargetDelegateException tde) {
            logger.error("FTPHandler failed to initialize.", tde);
            return;
        }
		ftpv = new FtpTarget();
		
		mop = ManagedObjectProxy.getInstance();
	}	

	public void setProperty(int id, Object idparam, Object value) {
			
		// Anything other than a non-null Hashtable is ignored without a message.
		if (	(value == null)
		     || (value instanceof Hashtable == false)
		   )
		{	    			
			return; 
		}		
		
		if (id != 4006) {
		    return;
		}		
		
		// Each key is optional and leaves its field unchanged when absent. The types are fixed:
		// String for user and password, Integer for port and Long for timeout, so any other type
		// throws ClassCastException.
		String tmpstr =  (String)((Hashtable)value).get("ftp-user");
		if (tmpstr != null) ftpv.setUserName(tmpstr);				
		tmpstr =  (String)((Hashtable)value).get("ftp-pass");
		if (tmpstr != null) ftpv.setPassword(tmpstr);				
		Integer tmpint = (Integer)((Hashtable)value).get("ftp-port");
		if (tmpint != null) ftpv.setPort(tmpint);				
		Long tmplong = (Long)((Hashtable)value).get("ftp-timeout");
		// The Long timeout is narrowed with intValue, so values beyond the int range wrap.
		if (tmplong != null) ftpv.setTimeout(tmplong.intValue());
		
	}
	
	/*
	 * Variations of call once the targets are loaded:
	 * 
	 *  (1) Hashtable::(command = "list") returns a Vector containing a Hashtable
	 *      for every loaded target.
	 *      
	 *  (2) Hashtable::(macaddress = ...) returns the Hashtable of the target
	 *      having that MAC address.
	 *
	 * Without loaded targets and without a command, a single Hashtable
	 * containing the contents of the current ftpv object is returned.
	 * */	
	public Object getProperty(int id, Object idparam) {
		
		if (id != 4006) {
			return null;	
		}	
			
		Object value = null;
		String command = null, macaddress = null;
		
		if (idparam != null && idparam instanceof Hashtable) {
			command = (String)((Hashtable)idparam).get("command");
			macaddress = (String)((Hashtable)idparam).get("macaddress");
		}	
		
		// The flag is cleared before loading, so a failed load is not retried until getObject is
		// called again.
		if (needToGetObj) {
			needToGetObj = false;
			getObjectFromDB();	
		}
		
		if (ftpvArray != null) {
			//  calling getProperty with Hashtable::(command = "list")
			if( command != null && "list".equals(command.trim().toLowerCase())){  
				value = new Vector();
				FtpTarget ftpvEntry = null;
				int len = ftpvArray.size();
				for (int i=0; i < len; i++) {
					ftpvEntry = (FtpTarget)ftpvArray.get(i);
					if (ftpvEntry != null) ((Vector)value).add(getValueTable(ftpvEntry));
				}						
			
			// calling getProperty with Hashtable::(macaddress = ...)    
			}else if( macaddress != null ){
				FtpTarget ftpvEntry = getFtpvEntry(ftpvArray, macaddress);
				if (ftpvEntry != null) value = getValueTable(ftpvEntry);
			}
		
		// no targets loaded: return the current ftpv object
		}else{	 				
			// Any command, including "list", makes this return null when nothing is loaded. Only a
			// call with no command gets the working target.
			if (command == null) value = getValueTable(ftpv); 
		}	
		return value;
	}	
					
	public String addObject() {
		
		// The device id comes from setParent, so it must be called before add, update or delete.
		if (ftpv.getMoId() == null) {
			return "Required MO_ID is missing.";
	    }
			
		try {
		    logger.debug("FTPHandler Adding object: " + ftpd);
            // The parent is passed as the NetworkInterface class name string rather than as an
            // object.
            mop.addObject(new DeviceManagementDTO(ftpv, ftpd, NetworkInterface.class.getName()));
        }catch (Exception e) {
            logger.warn("FTPHandler.addObject(): Unable to add object.", e);
            return "Unable to add object.";
        }
        
		return null;
	}	

	public String updateObject() {
		
		if (ftpv.getMoId() == null) {
			return "Required MO_ID is missing.";
	    }	    
	      
        try {
            // Failures are logged and reported to the caller as a message.
            ftpd.updateFtpTarget(ftpv);
        } catch (TargetDelegateException tde) {
            logger.warn("FTPHandler.updateObject(): Unable to update object.", tde);
            return "Unable to update object.";
        }

		return null;
	}
	
	public String deleteObject() {
		
		if (ftpv.getMoId() == null) {
			return "Required MO_ID is missing.";
	    }
	       	    
        try {
            ftpd.deleteFtpTarget(ftpv);
        } catch (TargetDelegateException tde) {
            logger.warn("FTPHandler.deleteObject(): Unable to delete object.", tde);
            return "Unable to delete object.";
        }
		
		return null;
	}	


	public String getObject()
	{
        needToGetObj = true;			
		return null;
	}
	
	private void getObjectFromDB() {

		if (ftpv.getMoId() != null) {
			
			try
			{
				// The targets are looked up by the working target's device id. Without an id
				// nothing is loaded and ftpvArray keeps its earlier value.
				ftpvArray = (ArrayList)ftpd.getFtpTargets(ftpv.getMoId());

			}catch (TargetDelegateException tde) {
				logger.warn("FTPHandler.getObject(): Unable to get objects.", tde);
			}
			
			if(ftpvArray == null){
				logger.warn("Unable to retrieve NPDM_FTP_TARGET data.");
			}
		}
	}	
			
	public void setParent(PropertyHandler parentHandler)
	{
		if(parentHandler == null) return;		
		
		// Property 1 supplies the device id and 5016 the MAC address, and both must be Strings.
		String moId = (String)parentHandler.getProperty(1, null);
		String addr = (String)parentHandler.getProperty(5016, null);
		
		if (moId != null) ftpv.setMoId(moId);	
		if (addr != null) ftpv.setMacAddress(addr);		
	}	
	
	public void clean()
	{
		// The fresh target also loses the device id and MAC address, so setParent has to run again
		// before the next add, update or delete.
		ftpv = new FtpTarget();
				
		if (ftpvArray != null){
			ftpvArray.clear();
			ftpvArray = null;
		}
	}	
		
	private Hashtable getValueTable(FtpTarget targetv) {
		
		if (targetv == null) return null;
		
		// Uses the same keys that setProperty reads, and a field that is null is left out instead
		// of being stored.
		Hashtable table = new Hashtable(5);
		String tmpstr = null;
		
		if (targetv.getUserName() != null) {
		    tmpstr = targetv.getUserName();
		    if (tmpstr != null) table.put("ftp-user", tmpstr);
		}
		if (targetv.getPassword() != null) {
		    tmpstr = targetv.getPassword();
		    if (tmpstr != null) table.put("ftp-pass", tmpstr);
		}
		if (targetv.getPort() != null) {
		    table.put("ftp-port", targetv.getPort());			
		}
    	if (targetv.getTimeout() != null) {
    	    table.put("ftp-timeout", targetv.getTimeout());
    	}
		
		return table;
	}
	
	private FtpTarget getFtpvEntry(ArrayList array, String mac) {
		
		if (array == null || mac == null) return null;
		
		FtpTarget entry = null;
		int len = array.size();
		
		for (int i = 0; i < len; i ++) {
		    entry = (FtpTarget)array.get(i);
			// Only the argument is upper-cased, so "0a:1b" matches a stored "0A:1B" but not a
			// stored "0a:1b".
			if (entry != null && mac.toUpperCase().equals(entry.getMacAddress())) return entry;
		}
		
		return null;
	}


}
