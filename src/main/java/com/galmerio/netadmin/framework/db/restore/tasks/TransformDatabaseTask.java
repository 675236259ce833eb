package com.galmerio.netadmin.framework.db.restore.tasks;

import com.galmerio.netadmin.framework.db.KdbManager;
import com.galmerio.netadmin.framework.db.RestoreBox;
import com.galmerio.netadmin.framework.db.restore.RestoreException;
import com.galmerio.netadmin.framework.db.restore.RestoreParams;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.util.LinkedList;
import java.util.List;
import java.util.zip.ZipEntry;

import org.jdom.Element;

/**
 * The database script transformation task. <br/>
 * Extracts "data.sql" from the backup, runs the transformation subtasks on it and executes the result.
 */
public class TransformDatabaseTask extends RestoreTask implements KdbManager.IExecuteProgressListener {

	/**
	 * Subtasks transforming the extracted data.sql script.
	 */
	private List<TransformDbSubtask> subTasks = new LinkedList<TransformDbSubtask>();

	/**
	 * List of regular expressions for filtering data in data.sql script during restore.
	 */
	private List<SqlFilter> filters = new LinkedList<SqlFilter>();

	/**
	 * Initializes filters and subtasks from the configuration.
	 * 
	 * @param config
	 *            the config
	 * @throws RestoreException
	 *             the restore exception
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void initialize(Element config) throws RestoreException {
		List children = config.getChildren();
		for (Object childNode : children) {
			Element childElement = (Element) childNode;

			if (childElement.getName().equals("SqlFilter")) {
				SqlFilter filter = new SqlFilter();
				filter.initialize(childElement);
				filters.add(filter);
			} else {
				TransformDbSubtask subtask = TransformDbSubtask.parse(childElement);
				if (subtask != null) {
					subTasks.add(subtask);
				}
			}
		}
	}

	/**
	 * Run.
	 * 
	 * @param params
	 *            the params
	 * @throws RestoreException
	 *             the restore exception
	 */
	@Override
	public void run(RestoreParams params) throws RestoreException {
		ZipEntry dataEntry = getSourceEntry(params.getZipFile(), "data.sql");
		String tempName = System.getProperty("java.io.tmpdir");
		String tempPathName = tempName + File.separator + "transformed-data.sql";
		try {

			BufferedInputStream bis = new BufferedInputStream(params.getZipFile().getInputStream(dataEntry));

			try {
				KdbManager.getInstance().readZip(bis, new File(tempPathName));
			} finally {
				bis.close();
			}
		} catch (IOException e1) {
			throw new RestoreException("Error extracting data.sql from the backup to '" + tempPathName + "'", e1);
		}

		if (RestoreBox.getInstance() != null) {
			RestoreBox.getInstance().increaseProgressPercent(2);
		}

		// Run subtasks
		params.setSqlData(tempPathName);

		for (TransformDbSubtask task : subTasks) {
			try {
				task.run(params);
			} catch (RestoreException ex) {
				String message = "Restore subtask failed. " + task.getClass().toString() + "; Error: " + ex.getMessage();
				if (RestoreBox.getInstance() != null) {
					RestoreBox.getInstance().logError(message);
				} else {
					KdbManager.logError(message);
				}
			}
		}

		if (RestoreBox.getInstance() != null) {
			RestoreBox.getInstance().increaseProgressPercent(2);
		}

		try {
			KdbManager.getInstance().executeSql(tempPathName, true, this, filters);
		} catch (Exception e) {
			KdbManager.logError("Error executing transformed SQL script from the '" + tempPathName + "'");
			throw new RestoreException("Error executing transformed SQL script from the '" + tempPathName + "'", e);
		}

		// update all sequences with max field values
		KdbManager.getInstance().restartSequences();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.galmerio.netadmin.framework.db.KdbManager.IExecuteProgressListener#Progress(java.lang.String)
	 */
	@Override
	public void Progress(String sMessage) {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.galmerio.netadmin.framework.db.KdbManager.IExecuteProgressListener#ExceptionCaught(java.lang.String, java
	 * .lang.Exception)
	 */
	@Override
	public void ExceptionCaught(String sError, Exception except) {
		// Do not duplicate message in the RestoreBox
		KdbManager.logError("Error executing transformed SQL script: " + sError + "\n" + except);
	}
}
