package com.galmerio.netadmin.device.snapshot.rmi;

import com.galmerio.netadmin.device.snapshot.SnapshotConfig;
import com.galmerio.netadmin.device.snapshot.SnapshotManager;
import com.galmerio.netadmin.device.snapshot.SnapshotMessage;
import com.galmerio.netadmin.device.snapshot.SnapshotRequest;
import com.galmerio.netadmin.device.snapshot.SnapshotResult;
import com.galmerio.netadmin.device.snapshot.util.CsvSnapshotOutputter;
import com.galmerio.netadmin.device.snapshot.util.ErrorSnapshotOutputter;
import com.galmerio.netadmin.device.snapshot.util.SnapshotOutputter;
import com.galmerio.netadmin.device.snapshot.util.SnapshotOutputterFactory;
import com.galmerio.netadmin.framework.admin.delegates.AdminManagerDelegate;
import com.galmerio.netadmin.framework.core.NetAdmin;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Observable;
import java.util.Observer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * <code>CounterSnapshotRmiServer</code> is the reference implementation of SnapshotRmiInterface.
 * 
 * It observes the requests it creates and stores their results once they are completed.
 * The localized column names are loaded into the config on init and whenever the config changes.
 */
public class CounterSnapshotRmiServer implements Observer, SnapshotRmiInterface {
	// the log for logging error
	private static final Log log = LogFactory.getLog(CounterSnapshotRmiServer.class);
	// the snapshot manager
	private SnapshotManager snapshotManager;
	// the admin manager delegate
	private AdminManagerDelegate adminManagerDelegate;
	
	public CounterSnapshotRmiServer(){}
	
	public synchronized void update(Observable request, Object arg){
		SnapshotRequest sq = (SnapshotRequest)request;
		String gid = sq.getGroupId();
		short s = ((Short)arg).shortValue();
		
		switch(s){
			case 0:
				snapshotManager.setCurrentRequestId(gid);
				break;
			case 100:
				sq = snapshotManager.deleteRequest(gid);
				
				if(sq == null){
					log.warn(SnapshotMessage.getStopped(gid));
					break;
				}
				
				SnapshotResult sr = createResult(sq);
				snapshotManager.addResult(gid, sr);

				break;
			default:
				break;
		}
	}
	
	/**
	 * <code>init</code> does nothing but simply calling loadLocalizedColumns()
	 */
	public void init(){
		// load the localized column names
		loadLocalizedColumns();
	}
	
	public String ping(){
		return "CounterSnapshotRmiServer started...";
	}
		
	/**
	 * Sets the adminManagerDelegate.
	 * @param adminManagerDelegate
	 */
	public void setAdminManagerDelegate(AdminManagerDelegate adminManagerDelegate){
		this.adminManagerDelegate = adminManagerDelegate;
	}
	
	/**
	 * Sets the snapshotManager.
	 * @param snapshotManager
	 */
	public void setSnapshotManager(SnapshotManager snapshotManager){
		this.snapshotManager = snapshotManager;
	}
	
	public String getServerName(){
		return "COUNTER_SNAPSHOT";
	}
	
	public synchronized void startCapture(String groupId, String absPath){
		startCapture(groupId, null,  absPath);
	}
	
	/**
	 * Starts a snapshot request for the given moids of the group.
	 * Nothing is started if a request for the group already exists.
	 */
	public synchronized void startCapture(String groupId, Collection moids, String absPath){
		// get all moid from where when it has not been given. 
		if(moids == null || moids.isEmpty()){
			moids = getMoidFromDB(groupId);
			log.error("Don't know yet how to get moid from DB.");
		}
	
		if(snapshotManager.hasRequest(groupId)){	// check if the new request is valid
			log.warn(SnapshotMessage.getRequested(groupId));
		}else{
			// initialize an new request
			SnapshotRequest sq = new SnapshotRequest();
			sq.setCommand((short)900);
			sq.setGroupId(groupId);
			sq.setMoidSize(moids.size());
			sq.setFilePath(absPath);
			sq.addObserver(this);
			SnapshotOutputter out = SnapshotOutputterFactory.getOutputter(snapshotManager.getConfig().getDefaultFormat());
			
			if(out.getType().equalsIgnoreCase("CSV")){
				((CsvSnapshotOutputter)out).setDelimiter(snapshotManager.getConfig().getDefaultCsvDelimiter());
			}
			
			out.setOutputPath(getTempFilePath(absPath + "." + snapshotManager.getConfig().getDefaultFileExtension()));
			sq.setOutputter(out);
			
			// log the error with an ErrorSnapshotOutputter
			SnapshotOutputter err = new ErrorSnapshotOutputter("ERROR");
			// set the output path, set to a temporary name for sure the file is complete
			err.setOutputPath(getTempErrorPath(absPath + "." + snapshotManager.getConfig().getDefaultErrorExtension()));
			sq.setErrorOutputter(err);
			// a previous take's result not fetched yet would read as this take's 100%
			snapshotManager.deleteResult(groupId);
			snapshotManager.addRequest(groupId, sq);
			// queue the request and its moids, then start processing
			snapshotManager.enqueueTasks(sq, moids);
			snapshotManager.execute();
		}
	}
	
	public synchronized Object stopCapture(String groupId, boolean saveFile){
		try{
			SnapshotRequest sq = snapshotManager.deleteRequest(groupId);
			SnapshotResult sr = null;
			
			if(saveFile){
				// a take that has finished has its result already
				sr = sq == null ? snapshotManager.deleteResult(groupId) : createResult(sq);
			}else{
				if(sq != null){
					SnapshotOutputter out = sq.getOutputter();
					
					synchronized(out){
						out.close();
					}
					
					out = sq.getErrorOutputter();
					
					synchronized(out){
						out.close();
					}
					
					deleteOutputFile(getTempFilePath(sq.getFilePath() + "." + snapshotManager.getConfig().getDefaultFileExtension()));
					deleteOutputFile(getTempErrorPath(sq.getFilePath() + "." + snapshotManager.getConfig().getDefaultErrorExtension()));
					
				}else{
					log.warn("Request is either not requested or is completed!");
				}
			}
			
			if(!snapshotManager.hasMoreRequests()){
			}
			
			return sr;
		}catch (Exception ex) {
			log.error(ex.getMessage(), ex);
			return null;
		}
	}
	
	/**
	 * Returns and removes the result of the group, null if it is not ready.
	 */
	public synchronized Object getResult(String groupId){
		SnapshotResult sr = snapshotManager.deleteResult(groupId);
		
		if(sr != null){
			snapshotManager.deleteRequest(groupId);
		}else{
			if(snapshotManager.hasRequest(groupId)){
				log.warn(SnapshotMessage.getNotCompleted(groupId));
			}else{
				log.warn(SnapshotMessage.getNotRequested(groupId));
			}
		}
		
		if(!snapshotManager.hasMoreRequests()){
		}
		return sr;
	}

	
	public synchronized int getProgress(String groupId){
		if(snapshotManager.hasResult(groupId)){
			return 100;
		}
		
		if(snapshotManager.hasRequest(groupId)){
			return snapshotManager.getRequest(groupId).getProgress();
		}
		
		log.warn(SnapshotMessage.getNotRequested(groupId));
		return -1;
	}
	
	/**
	 * Gets the default file extension processed by SnapshotManager.
	 */
	public synchronized String getFileExtension(){
		return snapshotManager.getConfig().getDefaultFileExtension();
	}
	
	/**
	 * Gets the default error file extension processed by SnapshotManager.
	 */
	public synchronized String getErrorFileExtension(){
		return snapshotManager.getConfig().getDefaultErrorExtension();
	}
		
	public synchronized SnapshotConfig getConfig(){
		return snapshotManager.getConfig();
	}
	
	/**
	 * Set the config. This will also call loadLocalizedColumns() and set
	 * the localized column names.
	 * @param config
	 */
	public synchronized void setConfig(SnapshotConfig config){
		snapshotManager.setConfig(config);
		loadLocalizedColumns();
	}
	
	/**
	 * Reset config and the localized column names.
	 */
	public void resetConfig(){
		snapshotManager.resetConfig();
		loadLocalizedColumns();
	}
	
	/**
	 * <code>getMoidFromDB()</code> is meant to retrieve the list of moid of a group
	 * from DB. It is not implemented yet and always returns null.
	 */
	private Collection<String> getMoidFromDB(String groupId){
		// TODO write the code for getting the list of moid from DB.
		return null;
	}
	
	private void loadLocalizedColumns(){
		List<String> c = snapshotManager.getConfig().getColumnList(); 
		String[] arr = new String[c.size()];
		StringBuffer sb = new StringBuffer();
		String body = "?cmd=translate&module_id=device_snapshotManager&language=";
		String tail = "&key=";
		String encode = "UTF8";
		BufferedReader br = null;
		URL u;
		String tmp = null;
		
		for(int i=0; i<arr.length; i++){
			tmp = c.get(i).replace(' ', '_').toLowerCase();
			
			try{
				br = null;
				sb.append(NetAdmin.getLocalizeUrl());
				sb.append(body);
				sb.append(Locale.getDefault());
				sb.append(tail);
				sb.append(tmp);
				u = new URL(sb.toString());
				br = new BufferedReader(new InputStreamReader(u.openStream(), encode));
				sb.delete(0, sb.length());
				
				while((tmp = br.readLine()) != null){
					sb.append(tmp);
					sb.append(' ');
				}
				
				arr[i] = sb.toString().trim();
			}catch(Exception ex){
				log.error("Can't get localized string for \"" + tmp + "\": " + ex.getMessage(), ex);
				// set to default string
				arr[i] = c.get(i);
			}finally{
				if(br != null){
					try{
						br.close();
					}catch(IOException e){
						log.warn(e.getMessage(), e);
					}
				}
			}
			
			sb.delete(0, sb.length());
		}
		
		snapshotManager.getConfig().setLocalizedColumns(arr);
	}
	
	/**
	 *	Removes the file with specified file path. No operation if the file does not exist. 
	 */
	private void deleteOutputFile(String filePath) throws IOException{
		File f = new File(filePath);
		
		if(f.exists()){
			if(!f.delete()){
				String s = "Result file: \"" + filePath + "\" can NOT be removed!";
				log.error(s);
				throw new IOException(s);
			}
		}
	}
	
	private String getTempFilePath(String name){
		return name + "." + snapshotManager.getConfig().getDefaultTempExtension();
	}
	
	private String getTempErrorPath(String name){
		return name + "." + snapshotManager.getConfig().getDefaultTempExtension();
	}
	
	
	
	private SnapshotResult createResult(SnapshotRequest req){
		SnapshotResult sr = snapshotManager.getResult(req);
		File tf = new File(getTempFilePath(sr.getFilePath()));
		File te = new File(getTempErrorPath(sr.getErrorPath()));
		File fp = new File(sr.getFilePath());
		File ep = new File(sr.getErrorPath());
		
		if(tf.exists()){
			if(tf.renameTo(fp)){
				sr.setFilePath(fp.getAbsolutePath());
			}else{
				log.error("Result file: \"" + tf.getAbsolutePath() + "\" can NOT be renamed!");
				sr.setFilePath(tf.getAbsolutePath());
			}
		}
		
		if(te.exists()){
			if(te.renameTo(ep)){
				sr.setErrorPath(ep.getAbsolutePath());
			}else{
				log.error("Error file: \"" + te.getAbsolutePath() + "\" can NOT be renamed!");
				sr.setErrorPath(te.getAbsolutePath());
			}
		}
		
		return sr;
	}
}
