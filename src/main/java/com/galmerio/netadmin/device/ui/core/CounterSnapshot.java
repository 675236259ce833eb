/*
 * Front end for a remote counter snapshot server obtained from DelegateManager, plus a list of CSV
 * files in the web application's snapshot folder. Each server call first looks the server up if no
 * reference is held. When none is found or the call throws, it falls back to 'csv', a numeric code
 * or null. startSnapshot sends the managed-object ids of a group's printers, sorted by IP, to
 * start a capture. getProgress, stopSnapshot and getSnapshotResult then use the same group id.
 * getCSVFiles stays empty until loadCSVFiles runs.
 */
package com.galmerio.netadmin.device.ui.core;

import com.galmerio.netadmin.device.cache.DeviceManagementCache;
import com.galmerio.netadmin.device.model.Printer;
import com.galmerio.netadmin.device.reporting.interfaces.Property;
import com.galmerio.netadmin.device.snapshot.SnapshotResult;
import com.galmerio.netadmin.device.snapshot.rmi.SnapshotRmiInterface;
import com.galmerio.netadmin.device.ui.bean.DeviceMgnBean;
import com.galmerio.netadmin.device.ui.util.DelegateManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;

import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.ServletContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CounterSnapshot {

	/**
	 * Resolved against the web application root by loadCSVFiles.
	 */
	public static final String SNAPSHOT_PATH = File.separator+"snapshot"+File.separator;

	private final Log logger = LogFactory.getLog(getClass());

	/**
	 * Filled only by loadCSVFiles, which clears it first.
	 */
	private ArrayList<SelectItem> avaiFileList = new ArrayList<SelectItem>();

	/**
	 * Once found, the reference is kept for later calls. A remote call that throws does not clear
	 * it, so only a null lookup leads to another lookup next time.
	 */
	protected SnapshotRmiInterface snapshotServer = null;

	public ArrayList getCSVFiles() {
		return avaiFileList;
	}

	/**
	 * Get file format for counter snapshot report generation.
	 *
	 * @return
	 */
	public String getFileExtension() {
		// init rmi
		if (snapshotServer == null)
			lookUp();

		if (snapshotServer == null)
			return "csv";

		try {
			return snapshotServer.getFileExtension();
		} catch (Exception ex) {
			logger.error("snapshotServer.getFileExtension() exception " + ex);
			return "csv";
		}
	}

	/**
	 * Check if RMI server is ready.
	 * @return
	 */
	public boolean isServerError() {
		// init rmi
		if (snapshotServer == null)
			lookUp();

		return (snapshotServer == null);
	}

	/**
	 * Clears the reference first so a failed lookup leaves it null; errors are logged, not thrown.
	 */
	private void lookUp() {
		System.out.println("CounterSnapshot::lookUp()");

		snapshotServer = null;
		try {
			snapshotServer = DelegateManager.getCounterSnapshotServer();

			if (snapshotServer == null)
				logger.error("SnapshotRmiInterface is null");

		} catch (Exception e) {
			logger.error("Snapshot RMI connections can not be established");
		}
	}

	public void loadCSVFiles() {
		System.out.println("CounterSnapshot::loadCSVFiles()");

		avaiFileList.clear();

		// Needs a current JSF request; outside one getCurrentInstance returns null and this line
		// throws.
		FacesContext context = FacesContext.getCurrentInstance();
		ServletContext servletContext = (ServletContext)(context.getExternalContext().getContext());
		String realPath = servletContext.getRealPath(SNAPSHOT_PATH);
		System.out.println("realPath = " + realPath);

		File filesDir = new File(realPath);
		if (filesDir.isDirectory()) {
			File[] files = filesDir.listFiles();
			if (files != null) {
				System.out.println("files.length = " + files.length);
				for (int i=0; i<files.length; i++) {
				    // The item value is the file's index in the whole directory listing, not in
				    // this list: for a.csv, b.txt, c.csv the values are '0' and '2'.
				    if (files[i].isFile()) {
				    	String name = files[i].getName();
				    	System.out.println("["+i+"] = " + name);
				    	// exclude temporary files
				    	if( name.endsWith(".tmp") ) 
				    		continue;
				    	// '.tmp' names are skipped first, so 'r.csv.tmp' is excluded. '.csv' or
				    	// '.CSV' may appear anywhere after the first character, so 'r.csv.bak' is
				    	// listed; mixed case such as '.Csv' is not.
				    	if ( name.indexOf(".csv") > 0 || name.indexOf(".CSV") > 0)
				    		avaiFileList.add(new SelectItem(i+"", name));
				    }
				}
			}
			else {
				logger.error("filesDir.listFiles() is null");
			}
		}
		else {
			logger.error("filesDir is NOT a directory");
		}
	}

	/**
	 *
	 * @param groupId
	 */
	public synchronized int startSnapshot(String groupId, String fullPathName) {
		// Returns 120 when no server is found, 1000 when startCapture throws, and 1 once
		// startCapture returns.
		System.out.println("CounterSnapshot::startSnapshot()");

		LinkedList<String> moIds = new LinkedList<String>();

		System.out.println("get moIds from dmCache ("+groupId+")...");

		DeviceManagementCache dmCache = new DeviceManagementCache();

		if (dmCache == null) {
			System.out.println("dmCache == null, get it from DeviceMgnBean.getDevices()");
			DeviceMgnBean deviceMgn = (DeviceMgnBean)DeviceMgnBean.findBeanInSession( "deviceMgn" );

			if( deviceMgn == null )
				return 42;

			ArrayList moIdsFromCache = deviceMgn.getDevices().getMoIdListFromCache();
			System.out.println("deviceMgn.getDevices().getMoIdListFromCache().size() = " + moIdsFromCache.size());
			for (int i=0; i<moIdsFromCache.size(); i++)
				moIds.add(new String(moIdsFromCache.get(i).toString()));

			dmCache.clean();
			dmCache = null;
		}
		else {
			// Filters the cache to the group and sorts it by the IP sorting column before the ids
			// are read, so the ids reach the server in that order.
			dmCache.applyCriteria(groupId, false);
			dmCache.setSortOrder(true);
			dmCache.sortByColumn(Property.IP_ADDRESS_FOR_SORTING.getId());

			ArrayList list = (ArrayList)dmCache.getObjects();
			System.out.println("dmCache.getObjects().size() = " + list.size());

			// Each object is cast to Printer, so any other type throws ClassCastException.
			for (int i=0; i<list.size(); i++)
				moIds.add(new String(((Printer)list.get(i)).getMoId()));
		}

		System.out.println("moIds.size() = " + moIds.size());

		// init rmi
		if (snapshotServer == null)
			lookUp();

		if (snapshotServer == null)
			return 120;

		try {
			System.out.println("snapshotServer.startCapture("+groupId+", "+moIds+", "+fullPathName+")...");
			snapshotServer.startCapture(groupId, moIds, fullPathName);
			return 1;
		} catch (Exception ex) {
			logger.error("snapshotServer.startCapture() exception " + ex);
			return 1000;
		}
	}

	/**
	 *
	 * @param groupId
	 */
	public synchronized int getProgress(String groupId) {
		// init rmi
		if (snapshotServer == null)
			lookUp();

		// Returns 220 with no server, 1100 when the remote call throws, and otherwise the server's
		// value.
		if (snapshotServer == null)
			return 220;

		try {
			System.out.println("snapshotServer.getProgress("+groupId+")...");
			return snapshotServer.getProgress(groupId);
		} catch (Exception ex) {
			logger.error("snapshotServer.getProgress() exception " + ex);
			return 1100;
		}
	}

	/**
	 *
	 * @param groupId
	 * @param saveFile
	 */
	public synchronized SnapshotResult stopSnapshot(String groupId, boolean saveFile) {
		// Returns null both with no server and when the remote call throws, so a null result does
		// not tell the two apart.
		SnapshotResult result = null;

		// init rmi
		if (snapshotServer == null)
			lookUp();

		if (snapshotServer == null)
			return result;

		try {
			System.out.println("snapshotServer.stopCapture("+groupId+", "+saveFile+")...");
			result = (SnapshotResult)snapshotServer.stopCapture(groupId, saveFile);
			return result;
		} catch (Exception ex) {
			logger.error("snapshotServer.stopCapture() exception " + ex);
			return result;
		}
	}

	/**
	 *
	 * @param groupId
	 * @return
	 */
	public SnapshotResult getSnapshotResult(String groupId) {

		// Same null fallbacks as stopSnapshot, but not synchronized.
		SnapshotResult result = null;

		// init rmi
		if (snapshotServer == null)
			lookUp();

		if (snapshotServer == null)
			return result;

		try {
			System.out.println("snapshotServer.getResult("+groupId+")...");
			result = (SnapshotResult)snapshotServer.getResult(groupId);
			return result;
		} catch (Exception ex) {
			logger.error("snapshotServer.getResult() exception " + ex);
			return result;
		}
	}

	/**
	 * Builds a file name from the group name and the current time.
	 *
	 * @param groupName
	 * @return String
	 */
	public String generateFileName(String groupName) {
		String ext = null;
		// init rmi

		if (snapshotServer == null) {
			lookUp();
		}

		if (snapshotServer == null)
			ext = "csv";
		else {
			try {
				ext = snapshotServer.getFileExtension();
			} catch (Exception ex) {
				logger.error("snapshotServer.getFileExtension() exception " + ex);
				ext = "csv";
			}

		}
		String fileName = "";
		// Gives 17 digits from year down to milliseconds followed by the time zone abbreviation.
		// The result is groupName-timestamp, or the timestamp alone when the name is null or
		// empty.
		String format = "yyyyMMddHHmmssSSSz";
		Date now = new Date();
		SimpleDateFormat formatter = new SimpleDateFormat( format );
		String datenewformat= formatter.format( now );

		if (groupName != null && groupName.length() > 0)
			fileName = new StringBuffer().append( groupName ).append( "-" ).append( datenewformat ).toString();
		else
			fileName = new StringBuffer().append( datenewformat ).toString();

		return fileName;
	}
}
