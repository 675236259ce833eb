package com.galmerio.netadmin.device.snapshot.rmi;

import com.galmerio.netadmin.device.snapshot.SnapshotConfig;

import java.util.Collection;

/**
 * <code>SnapshotRmiInterface</code> is the remote interface of a snapshot server.
 **/
public interface SnapshotRmiInterface {
	// the most common name of snapshot function for template implementations
	String COUNTER_SNAPSHOT = "COUNTER_SNAPSHOT";
	
	/**
	 *	Returns the name of the server, intended to show on the GUI.
	 */
	String getServerName();

	
	/**
	 * Call this will directly begin a snapshot request and RMI server will response immediately, 
	 * the result can be retrieved with <code>getResult()</code> later.
	 * 
	 * If a snapshot request for the group has been started but not completed or stopped yet,
	 * a warning is logged and the new request is ignored.
	 * 
	 * @param groupId the groupId of the groups of device.
	 * @param absPath the path of the output files without extension
	 */
	void startCapture(String groupId, String absPath);
	
	/**
	 * Call this will directly begin a snapshot request and RMI server will response
	 * immediately, the result can be retrieved with the <code>getResult</code> later.
	 * 
	 * @param moids the MOIDs of the devices to take the snapshot of
	 */
	void startCapture(String groupId, Collection moids, String absPath);
	
	/**
	 * Inquiry the RMI server that the snapshot request is completed or not.
	 * The RMI server will respond the request result: null means not ready.
	 * In case there is no snapshot request received but do received this
	 * kind of inquiry, simply return null also.
	 */
	Object getResult(String groupId);

	/**
	 * This method stops the current or pending snapshot request with the given groupId.
	 * 
	 * @param groupId
	 * @param saveFile keep the result files, otherwise they are removed
	 */
	Object stopCapture(String groupId, boolean saveFile);
	
	
	/**
	 * Gets the request progress of the group id. 
	 * 
	 *  -1 means it is not requested yet, (results should be null in this case)<br>
	 *  0~99 means it is doing the request<br>
	 *  100 means it is ready for retrieving the result.
	 * 
	 * @param groupId the groupId of the groups of device.
	 * @return the progress rate of the request, -1 if no request with specified groupid in processing.
	 */
	int getProgress(String groupId);
	
	/**
	 * Gets the file extension of the output files.
	 */
	String getFileExtension();
	
	/**
	 * Gets the error file extension of the error log files.
	 */
	String getErrorFileExtension();
	
	/**
	 * Gets the config of the snapshot manager.
	 */
	SnapshotConfig getConfig();
	
	/**
	 * Sets the config of the snapshot manager.
	 * @param config
	 */
	void setConfig(SnapshotConfig config);
	
	/**
	 * Resets the config of the implementing class.
	 */
	void resetConfig();
}
