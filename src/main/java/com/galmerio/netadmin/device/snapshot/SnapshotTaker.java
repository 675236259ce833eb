package com.galmerio.netadmin.device.snapshot;

import com.galmerio.netadmin.device.accessor.DeviceAccessor;
import com.galmerio.netadmin.device.controller.DeviceController;
import com.galmerio.netadmin.device.controller.DeviceControllerException;
import com.galmerio.netadmin.device.controller.DeviceControllerTimeoutException;
import com.galmerio.netadmin.device.controller.DeviceProperty;
import com.galmerio.netadmin.device.controller.RequestResult;
import com.galmerio.netadmin.device.snapshot.util.SnapshotOutputter;
import com.galmerio.netadmin.mw.mo.MOClassFactory;

import java.util.Hashtable;
import java.util.LinkedList;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 *  Class responsible for getting data from devices based on the tasks queued by SnapshotManager.<br>
 *
 *  Fetched data (String row array) are directly passed to the SnapshotOutputter of the corresponding SnapshotRequest,
 *  so this class does not keep an output buffer of its own.<br>
 *  
 *  The group id of the request currently worked on is kept in a static field. A START command outputs the column
 *  names once, a STOP command clears the group id so that the remaining moids of that request are skipped.
 */
public class SnapshotTaker implements Runnable{
	// SNMP timeout passed to the device controller
	private static final long SNMP_TIMEOUT = 5000L;
	// special string for output
	private static final String EMPTY = "";
	// holds the current groupId of the SnapshotRequest in charge of.
	private static String currentGroupId;
	// reference to MoClassFactory for getting controller and accessor
	private MOClassFactory moFactory;
	// reference to requestTable
	private Hashtable requestTable;
	// reference to taskList
	private LinkedList taskList;
	// reference to Config
	private SnapshotConfig config;
	// localized SnapshotConfig columns
	private String[] columns;
	// data string array
	private String[] data;
	// reference to the request in process
	private SnapshotRequest currentRequest;
	// local logger
	private Log log;
	
	{
		// initialize moFactory
		moFactory = MOClassFactory.getInstance();
		// initialize local Logger
		log = LogFactory.getLog(this.getClass().getSimpleName());
	}
	
	/**
	 * Creates a SnapshotTaker object with specified arguments. This does not start the tasks, run() does so.
	 * 
	 * @param requestTable request table of SnapshotManager
	 * @param taskList task list of SnapshotManager
	 * @param config config of SnapshotManager
	 */
	public SnapshotTaker(Hashtable requestTable, LinkedList taskList, SnapshotConfig config){
		this.requestTable = requestTable;
		this.taskList = taskList;
		this.config = config;
		
		columns = config.getLocalizedColumns();
		data = new String[columns.length];
	}
	
	public void run(){
		// reference to output outputter
		SnapshotOutputter out = null;
		// reference to error outputter
		SnapshotOutputter err = null;
		// device controller of the current moid
		DeviceController dc = null;
		// device accessor of the current moid
		DeviceAccessor da = null;
		// holds moid
		String moid = null;
		// holds ip
		String ip = null;
		// holds model name
		String mdl = null;
		// holds object type of a taskList element
		Object elem;
		// intended amount of data belongs to a moid
		int dataSize = columns.length;
		// local flag for getting out of loop
		boolean isFinished = false;
		// hold parameters for controller
		Hashtable<String, Object> idparam = new Hashtable<String, Object>(3);
		idparam.put("snmp-readcomm", "public");	// hardcoded default value
		idparam.put("snmp-timeout", new Long(SNMP_TIMEOUT));	// hardcoded default value
		
		while(!isFinished){
			synchronized(taskList){
				elem = taskList.poll();
				
				if(elem == null){
					isFinished = true;
					currentGroupId = null;
					break;
				}
				
				if(elem instanceof SnapshotRequest){
					currentRequest = (SnapshotRequest)elem;
					currentGroupId = currentRequest.getGroupId();
					out = currentRequest.getOutputter();
					err = currentRequest.getErrorOutputter();
					
					switch(currentRequest.getCommand()){
						case 900:
							currentRequest.setCompletedMoid(0);
							
							if(!out.output(columns)){
								err.output(new String[]{"Error occurred while outputting column names!"});
							}							
							break;
							
						case 901:
							// clearing the group id makes the remaining moids of this request be skipped
							currentGroupId = null;
							break;
					}
					continue;
				}else if(elem instanceof String){
					if(currentGroupId == null)
						continue;
					// jump out of the synchronized block, let the current thread take control.
				}else{
					logWarn("Unknown element in task list: " + elem.toString());
					continue;
				}
				
				moid = (String)elem;
				// retrieve the request from request table
				// currentGroup must not be null!!
				currentRequest = (SnapshotRequest)requestTable.get(currentGroupId);
			}
	
			try{
				out = currentRequest.getOutputter();
				err = currentRequest.getErrorOutputter();
				
				// get controller and accessor
				// synchronized since the factory is shared
				synchronized(moFactory){
					// release the pair taken for the previous moid
					moFactory.freeController(dc);
					moFactory.freeAccessor(da);
					dc = null;
					da = null;
					dc = (DeviceController)moFactory.getController(moid);
					da = (DeviceAccessor)moFactory.getAccessor(moid);
				}
				
				if(dc == null){
					// nothing can be done here
					outputError(err, "Device controller for MOID: \"" + moid + "\" is null!");
					continue;
				}
				
				if(da == null){
					outputError(err, "Device accessor for MOID: \"" + moid + "\" is null!");
					continue;
				}
				
				ip = (String)da.getProperty(DeviceProperty.DB_IPADDRESS, null);
				mdl = (String)da.getProperty(DeviceProperty.DEV_MODELNAME, null);
				idparam.put("address", ip);
				
				for(int i=0; i<dataSize; i++){
					String n = config.getColumnList().get(i);
					int op = config.getOperatorMap().get(n);
					
					try{
						if(op >= 5036){
							// get data of the next col name
							RequestResult rr = null;
							int retry = config.getNumberOfRetry();
							
							for(int k=0; k<=retry; k++){
								try{
									rr = (RequestResult) dc.getProperty(op, idparam);
									if(rr != null)
										break;
								}catch(DeviceControllerTimeoutException ex){
									logWarn("Retry = " + k + "/" + retry);
								}
							}
							
							if(rr == null){
								data[i] = EMPTY;
								String msg = "Can't get data for " + n + " within " + retry + " attempts!";
								outputError(err, ip, mdl, msg);
								logError(ip, mdl, msg, "Op = " + op);
							}else if(rr.isError()){
								String msg = null;
								
								// found error, transform to human readable error string and log it.
								switch(rr.getError()){
									case 8002:
										msg = "Counter for " + n + " is N/A!";
										outputError(err, ip, mdl, msg);
										logError(ip, mdl, msg, "Op = " + op);
										break;
									case 8003:
										msg = "Parameter for " + n + " is invalid!";
										outputError(err, ip, mdl, msg);
										logError(ip, mdl, msg, "Op = " + op);
										break;
									case 8004:
										msg = "Authentication for " + n + " failed!";
										outputError(err, ip, mdl, msg);
										logError(ip, mdl, msg, "Op = " + op);
										break;
									default:
										msg = "Device error for " + n + " occurred!";
										outputError(err, ip, mdl, msg);
										logError(ip, mdl, msg + " [Op = " + op + "]", "Error = " + rr.getError());
										break;
								}

								data[i] = EMPTY;
							}else if(rr.getValue() == null){
								data[i] = EMPTY;
							}else{
								data[i] = rr.getValue().toString();
							}
						}else{
							data[i] = (String)da.getProperty(op, null);
						}
						
						if(data[i] == null || data[i].equalsIgnoreCase("null")){
							data[i] = EMPTY;
							logError(ip, mdl, n + " is null!", "Op = " + op);
						}
					}catch(DeviceControllerException ex){
						data[i] = EMPTY;
						String msg = "Can't get data from device!";
						outputError(err, ip, mdl, msg);
						logError(ex, ip, mdl, msg, "Op = " + op);
					}catch(Exception ex){
						data[i] = EMPTY;
						String msg = "Unknown error occurred while getting data!";
						outputError(err, ip, mdl, msg);
						logError(ex, ip, mdl, msg, "Op = " + op);
					}
				}
				
				// output gathered data
				// out cannot be null here!
				boolean b = false;
				
				synchronized(out){
					if(isStopped()){
						currentRequest = null;
						continue;
					}
					b = out.output(data);
				}
				
				if (!b){
					String msg = "File I/O Error!";
					outputError(err, ip, mdl, msg);
					logError(ip, mdl, msg, EMPTY);
				}
			}catch(Exception ex){
				logError(ex, ip, mdl , ex.getMessage(), EMPTY);
				
				// 	log the exception in the proper file
				if(currentRequest != null){
					err = currentRequest.getErrorOutputter();
					outputError(err, ip, mdl, "Unknown server error occurred!");
				}else{
					logWarn("Can't log error since request has been stopped!");
				}
			} finally {
				if(currentRequest != null){
					synchronized(currentRequest){
						int p = currentRequest.getCompletedMoid();
						currentRequest.setCompletedMoid(++p);
					}
				}else{
					logWarn("Can't update progress since request has been stopped.");
				}
			}
		}
		
		// release the controller and accessor taken last
		synchronized(moFactory){
			moFactory.freeController(dc);
			moFactory.freeAccessor(da);
		}
	}
	
	private void outputError(SnapshotOutputter err, String... msg){
		synchronized(err){
			if(!isStopped())
				err.output(msg);
		}
	}
	
	// a stop takes the request out of the table, then closes its files: nothing read since is written to them
	private boolean isStopped(){
		return requestTable.get(currentRequest.getGroupId()) != currentRequest;
	}
	
	private void logWarn(String... msg){
		synchronized(log){
			log.warn(format(msg));
		}
	}
	
	private void logError(String... msg){
		synchronized(log){
			log.error(format(msg));
		}
	}
	
	private void logError(Throwable t, String... msg){
		synchronized(log){
			log.error(format(msg), t);
		}
	}
	
	// formats ip, model, message and detail; a single message is returned as it is
	private String format(String... msg){
		if(msg.length == 1)
			return msg[0];
		return String.format("%s (%s) :: %s [%s]", (Object[])msg);
	}
}
