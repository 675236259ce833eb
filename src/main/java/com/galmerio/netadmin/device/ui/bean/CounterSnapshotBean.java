/*
 * Backs a JSF page that starts, polls, stops and deletes counter snapshots for device groups,
 * delegating the work to one CounterSnapshot held per bean. Group descriptions come from the
 * session's treeBackingBean, and snapshot file names are mapped to real paths under the servlet
 * context's snapshot folder, with resolved paths outside that folder rejected. Progress polling
 * caches the last in-range percentage text in a field that getProgress() returns. Error codes are
 * turned into localized messages, each with a hard-coded fallback.
 */
package com.galmerio.netadmin.device.ui.bean;

import com.galmerio.netadmin.device.snapshot.SnapshotResult;
import com.galmerio.netadmin.device.ui.core.CounterSnapshot;
import com.galmerio.netadmin.util.ui.UIDefine;
import com.galmerio.netadmin.util.ui.local.LocalizeString;
import com.galmerio.netadmin.util.ui.tree.KTreeNodeBase;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.servlet.ServletContext;

/**
 * Counter Snapshot UI
 */
public class CounterSnapshotBean {
	
	private CounterSnapshot counterSnapshot = new CounterSnapshot();
	/**
	 * Last percentage text seen by isRunning or getProgress(String); it changes only for values 0
	 * to 100 and stays empty until then.
	 */
	private String progress = "";

	public CounterSnapshotBean() {
		
	}
	
	public CounterSnapshot getCounterSnapshot() {
		return counterSnapshot;
	}

	/**
	 * Returns the array list of the all generated snapshots.
	 * @return the array list of the all generated snapshots
	 */
	public ArrayList getSnapshots() {
		return counterSnapshot.getCSVFiles();
	}
	
	public int getSnapshotsCount() {
		return counterSnapshot.getCSVFiles().size();
	}
	
	/**
	 * Get the description for the currently selected tree node
	 * (DeviceGroup node)
	 */
	public String getCurTreeNodeDesc() {

		String groupDesc = "";
		
		// With no tree bean in the session, the empty description is returned instead of failing.
		TreeBackingBean treeBacking = (TreeBackingBean) DeviceMgnBean.findBeanInSession("treeBackingBean");
		if (treeBacking == null)
			return groupDesc;
		
		groupDesc = treeBacking.getTreeNodeDescription(treeBacking.getCurNodeId());
		
		return groupDesc;
	}
	
	public String getProgress() {
		return progress;
	}
	
	/**
	 * Extract the group name from the file name
	 * (the part before the last '-', or the whole name if there is none)
	 */
	public String getGroupNameByFileName(String fileName) {
		// The last dash splits the name, so "edge-lan-x.csv" gives "edge-lan" and "core.csv" is
		// returned whole.
		int i = fileName.lastIndexOf("-");
		if (i < 0)
			return fileName;
		
		return fileName.substring(0, i);
	}
	
	public boolean isGeneratingAllowed(String groupId) {
		return !isServerError() && !isRunning(groupId);
	}
	
	public boolean isRunning(String groupId) {
		int nProgress = counterSnapshot.getProgress(groupId);
		// Values below 0 or above 100 leave the previously cached text unchanged.
		if ((nProgress >= 0) && (nProgress <= 100))
			this.progress = nProgress + "%";
		
		// Only 0 to 99 counts as running, so 100 or any negative value allows a new snapshot to be
		// generated.
		return (nProgress >=0 && nProgress < 100);
	}
	
	public boolean isServerError() {
		return counterSnapshot.isServerError();
	}
	
	public void updateSnapshots() {
		counterSnapshot.loadCSVFiles();
	}
		
	public String generateFileName(String groupId) {
		if (groupId == null) {
			System.err.println("CounterSnapshotBean::startSnapshot() error: "
					+ "groupId == null");
			return null;
		}
		
		// With a tree bean present, the node's description names the file and a missing node
		// yields null; without the bean, the raw group id is used instead.
		TreeBackingBean treeBacking = (TreeBackingBean) DeviceMgnBean.findBeanInSession("treeBackingBean");
		if (treeBacking != null) {
			KTreeNodeBase groupNode = treeBacking.getTreeNode(groupId);
			if (groupNode == null) {
				System.err.println("CounterSnapshotBean::startSnapshot() error: "
						+ "cannot find tree node " + groupId);
				return null;
			}
			return counterSnapshot.generateFileName(groupNode.getDescription());
		}
		
		return counterSnapshot.generateFileName(groupId);
	}
	
	public synchronized int startSnapshot(String groupId, String fileName) {
		if (groupId == null || fileName == null)
			return UIDefine.ERR_DATA_NULL;
		
		FacesContext context = FacesContext.getCurrentInstance();
		ExternalContext extContext = context.getExternalContext();
      ServletContext servletContext = (ServletContext)extContext.getContext();
      // getRealPath can return null when the resource has no location on disk.
      String realPath = servletContext.
          getRealPath(CounterSnapshot.SNAPSHOT_PATH + fileName);
		// A resolved path outside the snapshot folder is rejected with ERR_DATA_NULL, so a name
		// such as "../x.csv" cannot leave that folder.
		if (realPath != null
				&& !isInsideFolder(servletContext.getRealPath(CounterSnapshot.SNAPSHOT_PATH), realPath))
			return UIDefine.ERR_DATA_NULL;
	
		return counterSnapshot.startSnapshot(groupId, realPath);
	}
		
	public synchronized SnapshotResult stopSnapshot(String groupId, boolean saveFile) {
		if (groupId == null)
			return null;
		
		return counterSnapshot.stopSnapshot(groupId, saveFile);
	}
	
	public synchronized String getProgress(String groupId) {
		int nProgress = counterSnapshot.getProgress(groupId);
		System.out.println("counterSnapshot.getProgress() = " + nProgress);
		if ((nProgress >= 0) && (nProgress <= 100))
			this.progress = nProgress + "%";
		
		// Unlike the cached field, every value up to 100 gets a percent sign (-1 gives "-1%"),
		// while values above 100 are returned bare (150 gives "150").
		return (nProgress <= 100)? nProgress + "%" : (nProgress + "");
	}
	
	public boolean deleteSnapshot(String fileName) {
		
		System.out.println("CounterSnapshotBean::deleteSnapshot()");
		FacesContext context = FacesContext.getCurrentInstance();
    	ExternalContext extContext = context.getExternalContext();
		ServletContext servletContext = (ServletContext)extContext.getContext();
		String realPath = servletContext.
			getRealPath(CounterSnapshot.SNAPSHOT_PATH + fileName);
		
		System.out.println("realPath = " + realPath);
		// Deletion needs a resolved path inside the snapshot folder; otherwise false is returned
		// without touching the disk.
		if (realPath == null
				|| !isInsideFolder(servletContext.getRealPath(CounterSnapshot.SNAPSHOT_PATH), realPath))
			return false;

		File csvFile = new File(realPath);
		// File.delete reports false both for a missing file and for one that could not be removed.
		boolean res = csvFile.delete();
		System.out.println("csvFile.delete() = " + res);
		csvFile = null;
		return res;
	}
	
	public SnapshotResult getResult(String groupId) {
		return counterSnapshot.getSnapshotResult(groupId);
	}
	
	private static boolean isInsideFolder(String basePath, String filePath) {
		if (basePath == null || filePath == null)
			return false;
		try {
			// Canonical paths collapse ".." segments and links before the prefix test, and an
			// IOException during resolution counts as outside.
			String base = new File(basePath).getCanonicalPath();
			String file = new File(filePath).getCanonicalPath();
			// Appending the separator keeps a sibling such as "/data/snap2/x" from matching the
			// base "/data/snap".
			return file.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
		} catch (IOException e) {
			return false;
		}
	}
	
	public String getErrorMsg(int nErrorCode) {
		// For a missing server the localized server name is inserted into the shared RMI message,
		// falling back to the snapshot bundle's server error text and then to "<name> error".
		if (nErrorCode == UIDefine.ERR_SERVER_NOTFOUND) {
			ArrayList<String> params = new ArrayList<String>();
			String serverName = LocalizeString.getString("com.galmerio.netadmin.device.ui.countersnapshot",
					"counter_snapshot_server", null);
			if (serverName == null || serverName.length() <= 0)
				serverName = "Counter Snapshot Server";

			params.add(serverName);
			String msg = LocalizeString.getString("com.galmerio.netadmin.device.ui.common", "err_rmi", params.toArray());
			if (msg == null) {
				msg = LocalizeString.getString("com.galmerio.netadmin.device.ui.countersnapshot",
						"err_counter_snapshot_server", null);
				if (msg == null)
					msg = serverName + " error";
			}
			return msg;
		}
		else if (nErrorCode == UIDefine.ERR_DATA_NULL) {
			String msg = LocalizeString.getString("com.galmerio.netadmin.device.ui.countersnapshot",
					"err_counter_snapshot_group_data", null);
			if (msg == null)
				msg = "group data error";
			return msg;
		}
		else if (nErrorCode != UIDefine.ERR_NOERR) {
			String msg = LocalizeString.getString("com.galmerio.netadmin.device.ui.countersnapshot",
					"err_counter_snapshot_server", null);
			if (msg == null) {
				String serverName = LocalizeString.getString("com.galmerio.netadmin.device.ui.countersnapshot",
						"counter_snapshot_server", null);
				if (serverName == null || serverName.length() <= 0)
					serverName = "Counter Snapshot Server";

				msg = serverName + " error";
			}
			return msg;
		}
		return null;
	}
}
