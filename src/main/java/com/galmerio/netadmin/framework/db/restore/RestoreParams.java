package com.galmerio.netadmin.framework.db.restore;

import java.util.List;
import java.util.zip.ZipFile;

/**
 * Contains the parameters used during the restore procedure.
 *
 */
public class RestoreParams {
	/**
	 * Specifies the key that denotes NetAdmin itself*/
	public final static String NETADMIN_KEY = "{NetAdmin}";
	
	/** The ZIP archive file that contains all backup files used during the restore procedure*/
	private ZipFile _zipFile;
	/** The directory on a disk where the NetAdmin is installed */
	private String netAdminPath;
	/** The SQL statements that re-create the database and the data*/
	private String sqlData;
	/** The list of the components of the restore to restore */
	private List<String> components;

	/** Initializes the ZipFile property */
	public void setZipFile(ZipFile zipFile){
		// The same archive is read by the restore tasks and then by the directory restore.
		_zipFile = zipFile;
	}
	/** Returns  the ZipFile property */
	public ZipFile getZipFile(){
		return _zipFile;
	}

	/** Initializes the netAdminPath property */
	public void setNetAdminPath(String netAdminPath){
		this.netAdminPath = netAdminPath;
	}
	/** Returns  the netAdminPath property */
	public String getNetAdminPath(){
		return netAdminPath;
	}

	/** Initializes the sqlData property */
	public void setSqlData(String sqlData){
		this.sqlData = sqlData;
	}
	/** Returns  the sqlData property */
	public String getSqlData(){
		return sqlData;
	}

	/** Initializes the components property */
	public void setComponents(List<String> components){
		// The list is stored as given, so later changes by the caller are seen. A null or empty
		// list makes RestoreConfig run every component.
		this.components = components;
	}
	
	/** Returns  the components property */
	public List<String> getComponents(){
		// This may be null when it was never set.
		return components;
	}
}
