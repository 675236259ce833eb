/*
 * Scheduled job that writes a database backup to a timestamped zip in the folder named by the job
 * context. It takes the backup type from the context, or from the stored settings if the context
 * gives none. It then holds a class-wide lock while it creates the folder, runs the backup and
 * logs progress to an operation log. A single-delay backup cancels its own schedule after it
 * succeeds, and any failure is rethrown as a job execution exception.
 */
package com.galmerio.netadmin.framework.admin.interfaces;

import com.galmerio.netadmin.framework.admin.delegates.AdminManagerDelegate;
import com.galmerio.netadmin.framework.admin.delegates.AdminManagerDelegateImpl;
import com.galmerio.netadmin.framework.core.KMLogFile;
import com.galmerio.netadmin.framework.db.KdbManager;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMJob;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMJobContext;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMJobExecutionException;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMJobValue;
import com.galmerio.netadmin.framework.security.DESCrypto;

import java.io.File;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BackupJob implements KMJob {

	private static final Log LOG = LogFactory.getLog("BackupJob");

	public static final String JOB_NAME = "backup_job";
	
	public static final String IMMEDIATE_JOB_NAME = "immediate_backup_job";

	public static final String JOB_GROUP = KMJobValue.JobGroup.Backup.name();

	/**
	 * Shared by every instance and by isBackupInProcess, so backups run one at a time and a second
	 * execute waits here.
	 */
	private static Lock lock = new ReentrantLock();

	@Override
	public void execute(KMJobContext context) throws KMJobExecutionException {
		int nBackupType = 0;
		AdminManagerDelegate adminManagerDelegate = null;
		String backupType = null;

		adminManagerDelegate = AdminManagerDelegateImpl.getInstance();

		backupType = (context.get("BACKUP_TYPE") == null) ? null : context.get("BACKUP_TYPE").toString();
		LOG.info("Backup Initiating. Type: " + backupType);

		try {
			// A missing or non-numeric type makes parseInt throw; the error is ignored and the 0
			// that remains triggers the settings lookup below.
			nBackupType = Integer.parseInt(backupType);
		} catch (Exception ex) {
		}

		// No type in the job context: fall back to the stored backup settings
		if (nBackupType == 0) {
			try {
				nBackupType = adminManagerDelegate.getBackupSettings().getType();
				LOG.info("nBackupType: " + nBackupType);
			} catch (Exception ex) {
				LOG.error("nBackupType error: " + ex.getMessage(), ex);
			}
		}
		
		KMLogFile logBackup = null;

		lock.lock();

		try {
			String backupFolder = context.get("backupFolder").toString();
			// Example: folder /data/bk at time 1700000000000 gives
			// /data/bk/backup-1700000000000.zip where the separator is /.
			String fileName = backupFolder + File.separator + "backup-" + System.currentTimeMillis() + ".zip";
			String userId = context.get("userId").toString();

			logBackup = KMLogFile.getInstance(KMLogFile.Operation.Backup, userId);
			// Make sure backup folder exists.
			File backupDir = new File(backupFolder);

			if (!backupDir.exists()) {
				backupDir.mkdir();
			}

			LOG.info("Backup Starting \r\nBackup type: " + backupType + "\r\nFile: " + fileName + "\r\nUser ID: " + DESCrypto.encrypt(userId));

			// Slashes become backslashes only in the operation-log text; the backup itself uses
			// fileName unchanged.
			String backupFileLog = fileName.replace('/', '\\');
			logBackup.info("Started backup process... \r\nFile: " + backupFileLog + "\r\nUser ID: " + DESCrypto.encrypt(userId));

			KdbManager.getInstance().backup(fileName, logBackup);
			logBackup.info("Finished backup process successfully.");

			LOG.info("Backup Finished " + fileName);

			// Only a one-time delayed backup removes its schedule, and only after it has
			// succeeded.
			if (nBackupType == BackupSettingsValue.TYPE_SINGLE_DELAY) {
				LOG.info("Removing Single backup job");
				adminManagerDelegate.cancelBackup();
			}
		} catch (Exception ex) {
			if (logBackup != null) {
				logBackup.error("Backup process failed. Error: " + ex.getMessage());
			}

			LOG.error("Exception caught while executing the backup.", ex);
			throw new KMJobExecutionException("BackupJob failed to backup...", ex);
		} finally {
			// The lock is released first, so a failure in the cleanup calls below cannot leave it
			// held.
			lock.unlock();
			if (logBackup != null) {
				logBackup.finalize();
			}
			KdbManager.finalizeResources();
		}
	}

	/**
	 * Only one backup process can be executed at the time.
	 * 
	 * @return Flag whether some backup job is already in progress
	 **/

	public static boolean isBackupInProcess() {

		// tryLock succeeds only when no other thread holds the lock, and the lock is released at
		// once, so this check never blocks.
		if (lock.tryLock()) {
			lock.unlock();
			return false;
		} else {
			return true;
		}
	}
}
