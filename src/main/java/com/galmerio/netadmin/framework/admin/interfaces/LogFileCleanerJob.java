package com.galmerio.netadmin.framework.admin.interfaces;

import com.galmerio.netadmin.framework.admin.delegates.AdminDelegateException;
import com.galmerio.netadmin.framework.admin.delegates.AdminManagerDelegateImpl;
import com.galmerio.netadmin.framework.core.KMAuditLog;
import com.galmerio.netadmin.framework.core.NetAdmin;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMJob;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMJobContext;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMJobExecutionException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.zip.ZipEntry;
import java.util.regex.Pattern;
import java.util.zip.ZipOutputStream;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Archives old log files into a timestamped zip, deletes them, then mails administrators. It only
 * acts when the context name is DeviceManager.
 */
public class LogFileCleanerJob implements KMJob {

	private static final Log LOG = LogFactory.getLog("LogFileCleanerJob");

	public static final String DIR_LOG_FILE = NetAdmin.getNetAdminHome() + File.separator + "log" + File.separator;
	public static final String LOGVIEW_CLOCK_WEEK_1 = "logview_clock_week_1";
	public static final String LOGVIEW_CLOCK_MONTH_1 = "logview_clock_month_1";
	public static final String LOGVIEW_CLOCK_MONTH_3 = "logview_clock_month_3";
	public static final String DEFAULT_ARCHIVED_PATH = NetAdmin.getNetAdminHome() + File.separator + "temp" + File.separator + "archived-log" + File.separator;

	/**
	 * This field is static, so setting it on any instance configures every run. It must be set
	 * before startClearLogFiles, or the mail calls throw NullPointerException.
	 */
	private static ILogSendMailClockStarting logSendMailClockStarting;

	public void setLogSendMailClockStarting(ILogSendMailClockStarting ilogSendMailClockStarting) {
		logSendMailClockStarting = ilogSendMailClockStarting;
	}

	public void execute(KMJobContext context) throws KMJobExecutionException {
		String contextName = AdminManagerDelegateImpl.getContextName();

		LOG.info("execute: context name: " + contextName);
		if (contextName != null && "DeviceManager".equalsIgnoreCase(contextName)) {
			try {
				startClearLogFiles();
			} catch (Exception ex) {
				LOG.error("execute: error: " + ex.getMessage(), ex);
				throw new KMJobExecutionException("LogFileCleanerJob: execute failed: ", ex);
			}
		}
	}

	/**
	 * Create Folder From Path
	 * 
	 * @param Path
	 *        this contains full path
	 * @return
	 *         true if successfully created path otherwise false if failed.
	 */
	private static boolean createFoldersFromPath(String Path) {

		// check path it should not be null or empty
		if (Path == null || Path.equals("")) {
			return false;
		}

		// Split path by the platform's separator to get the hierchay of folders
		String[] Temp = Path.split(Pattern.quote(File.separator));
		String pathBuffer = "";
		File dir;

		// Traverse through path
		for (int i = 0; i < Temp.length; i++) {
			// if it is first element of path then don't start from nowhere,
			// first part of Temp[] could be C: or G: or any other drive
			// like \MyConnect\test or G:\MyConnect\test so get drive letter
			// and append "\" along with next folder or sub folder
			pathBuffer += (i == 0 ? Temp[0] + File.separator : File.separator + Temp[i]);

			// create folder and do to next look, if fail don't make folder
			// because it seems that there is not prvilegues to do this
			// or no storage avilabel to create
			dir = new File(pathBuffer);
			// Stops at the first folder that cannot be created. Folders made before it are kept.
			if (dir == null || !dir.exists()) {
				dir.mkdir();
				if (dir == null || !dir.exists()) {
					return false;
				}
			}
		}
		// return true if successfully created folders
		return true;
	}

	public static void startClearLogFiles() {

		LOG.info("startClearLogFiles: ...");
		File dir = new File(DIR_LOG_FILE);

		if (dir == null || !dir.exists()) {
			LOG.error("The Net Admin Log File directory is not exists.");
			return;
		}

		File[] listDir = dir.listFiles();

		if (listDir == null) {
			LOG.error("The Net Admin Log File array is NULL.");
			return;
		}

		// Three months applies when the stored interval is empty. An error reading it aborts the
		// whole run.
		String interval = LOGVIEW_CLOCK_MONTH_3;

		try {
			interval = (AdminManagerDelegateImpl.getInstance()).getLogFileCleanerInterval();
			if (interval == null || interval.length() < 1) {
				LOG.error("Interval of days is EMPTY. Set Default: 3 months.");
				interval = LOGVIEW_CLOCK_MONTH_3;
			}
		} catch (AdminDelegateException e) {
			LOG.error("Interval of days error: " + e);
			return;
		}

		// current calendar
		Calendar calendarInterval = Calendar.getInstance();

		LOG.info("Current calendar: " + calendarInterval.getTime());

		// An unrecognised interval leaves the cutoff at the current time, so every file with a
		// date in its name qualifies.
		if (LOGVIEW_CLOCK_WEEK_1.equalsIgnoreCase(interval)) {
			calendarInterval.add(Calendar.DAY_OF_YEAR, -7);
		} else if (LOGVIEW_CLOCK_MONTH_1.equalsIgnoreCase(interval)) {
			calendarInterval.add(Calendar.MONTH, -1);
		} else if (LOGVIEW_CLOCK_MONTH_3.equalsIgnoreCase(interval)) {
			calendarInterval.add(Calendar.MONTH, -3);
		}

		LOG.info("Interval calendar: " + calendarInterval.getTime());

		// list of file
		List<File> fileListToDelete = new ArrayList<File>();

		// make list of file for DELETE from folders

		for (final File dirLog : listDir) {
			// Only files inside subfolders of the log directory are considered. Files directly in
			// it are skipped.
			if (dirLog.isDirectory()) {

				File[] listFile = dirLog.listFiles();
				if (listFile == null) {
					LOG.error("The Net Admin Log File folder can not be listed: " + dirLog.getPath());
					continue;
				}
				for (File fileLog : listFile) {
					// skip deleteme.txt
					if ("deleteme.txt".equalsIgnoreCase(fileLog.getName())) {
						continue;
					}

					// Files whose names carry no parseable date are never archived or deleted.
					Calendar calendarFile = getCalendarFile(fileLog);
					if (calendarFile != null) {
						// A file qualifies only if it is strictly older than the cutoff.
						if (calendarInterval.getTimeInMillis() > calendarFile.getTimeInMillis()) {
							fileListToDelete.add(fileLog);
						}
					}
				}
			}
		}

		ZipOutputStream zipOutput = null;
		String archivedFilePath = null;

		if (fileListToDelete.size() > 0) {
			// create file name in format - date YYYY-MM-DD,HH-MM-SS,kna-archived-log.zip
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd,HH-mm-ss");
			dateFormat.setTimeZone(TimeZone.getDefault());
			Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
			StringBuilder fileName = new StringBuilder(dateFormat.format(calendar.getTime()));
			fileName.append(",kna-archived-log.zip");

			// create archived file
			String pathArchivedLogFolder;
			try {
				pathArchivedLogFolder = (AdminManagerDelegateImpl.getInstance()).getPathArchivedLog();
				if (pathArchivedLogFolder == null || pathArchivedLogFolder.length() < 1) {
					pathArchivedLogFolder = DEFAULT_ARCHIVED_PATH.replace("/", File.separator);
				}
			} catch (AdminDelegateException ax) {
				LOG.error("startClearLogFiles: Get ArchivedLogFolder: AdminDelegateException", ax);
				return;
			} catch (Exception ex) {
				LOG.error("startClearLogFiles: Get ArchivedLogFolder: " + ex.getMessage(), ex);
				return;
			}

			try {
				LogFileCleanerJob.createFoldersFromPath(pathArchivedLogFolder);
			} catch (Exception ex) {
				LOG.error("createFoldersFromPath -> Create Path failed " + ex);
			}

			// check if last slash needs for the folder
			if (pathArchivedLogFolder.lastIndexOf(File.separator) == pathArchivedLogFolder.length() - 1) {
				pathArchivedLogFolder = pathArchivedLogFolder.substring(0, pathArchivedLogFolder.lastIndexOf(File.separator));
			}
			File dirArchivedLogFolder = new File(pathArchivedLogFolder);
			// The absolute folder path is kept for the notification mail.
			String emailDirPath = dirArchivedLogFolder.getAbsolutePath();	//Just copy original folder path to send mail later
			dirArchivedLogFolder = null;

			String fileSeparator = (pathArchivedLogFolder.lastIndexOf(File.separator) == pathArchivedLogFolder.length() - 1) ? "" : File.separator;
			archivedFilePath = pathArchivedLogFolder + fileSeparator + fileName;
			
			//Simple check for correct file creation and ability for write
			try {
				File accFile = new File(archivedFilePath);
				File accDir = accFile.getAbsoluteFile().getParentFile();
				// This only logs. The run goes on, and the zip creation below decides whether to
				// abort.
				if (accDir == null || !accDir.canWrite()) {
					LOG.error("Access to file denied can not write to file: " + archivedFilePath);
				}
				accFile = null;
			} catch(Exception e) {
				LOG.error("Access to file denied can not write to file, " + e);
			}

			try {
				zipOutput = createZip(archivedFilePath);
			} catch (IOException ie) {
				LOG.error("startClearLogFiles: Failed to create archive file " + archivedFilePath, ie);
				return;
			}

			// PUSH LOG FILE TO ZIP ARCHIVE
			List<File> filesNotArchived = new ArrayList<File>();
			for (File file : fileListToDelete) {

				LOG.info("Push to ZIP. Log file: " + file.getPath());

				File parentDir = file.getParentFile();
				// Entry names keep the parent folder, for example app/server.log. Files with the
				// same name from different subfolders therefore get distinct entries.
				String entryName = parentDir.getName() + "/" + file.getName();

				// Push Log File to ZIP Archive; a file that could not be archived is not deleted
				if (!pushFile2Archive(zipOutput, file, entryName)) {
					filesNotArchived.add(file);
					continue;
				}
				KMAuditLog.audit("KNetAdminJob", "Archive", file.getPath());
			}
			
			// The audit log is copied into the zip but is not in the delete list, so it stays in
			// place.
			String pathAuditLogFile = DIR_LOG_FILE + "audit-log-activity.log";
			File auditFile = new File(pathAuditLogFile);
			if (auditFile.exists()) {
				LOG.info("Push Audit Log file to ZIP: " + auditFile.getPath());
				pushFile2Archive(zipOutput, auditFile, auditFile.getName());
			}

			try {
				zipOutput.close();
			} catch (IOException iox) {
				LOG.error("startClearLogFiles: Failed to close archive file " + archivedFilePath, iox);
				return;
			}
			
			zipOutput = null;

			// Delete the archived files
			fileListToDelete.removeAll(filesNotArchived);
			for (File file : fileListToDelete) {
				LOG.info("Deleting Log file: " + file.getPath());
				file.delete();
				file = null;
			}
			
			LOG.info("Archived log path: " + pathArchivedLogFolder + fileName);
			
			// Appends a separator in the same style the path already uses before adding the file
			// name.
			if (!emailDirPath.endsWith("\\") && !emailDirPath.endsWith("/")) {
				if (emailDirPath.contains("\\")) {
					emailDirPath += "\\";
				} else {
					emailDirPath += "/";
				}
			}
			LOG.info("Email file path: " + emailDirPath + fileName);
			
			logSendMailClockStarting.sendMailsToAdmins(emailDirPath + fileName, "");

		} else {
			// With no old files, admins are still notified, using an empty path and the no-files
			// message key.
			logSendMailClockStarting.sendMailsToAdmins("", "MAIL_EXPORT_OLD_LOG_FILES_NO_FILES");
		}

		LOG.info("startClearLogFiles: Completed");
	}

	/**
	 * Reads a date and time from the comma-separated sections of the file name, ignoring the
	 * extension. Returns null, so the file is kept, when no valid section is found.
	 */
	private static Calendar getCalendarFile(File file) {

		String nameFile = file.getName();
		int endIndex = nameFile.lastIndexOf('.');

		if (endIndex == -1) {
			return null;
		}

		String[] sections = nameFile.substring(0, endIndex).split("[,]");

		int year = 1979;
		int month = 1;
		int day = 1;
		int hourOfDay = 0;
		int minute = 0;
		int second = 0;
		boolean isHeaderDateFileFound = false;

		for (String sect : sections) {
			// A dash in first position does not count, so a section like -5-6 is ignored.
			if (sect.toLowerCase().indexOf("-") > 0) {
				String[] dt = sect.toLowerCase().split("-");
				if (dt.length == 3) {
					isHeaderDateFileFound = true;

					boolean isDate = false;
					try {
						Integer value = Integer.valueOf(dt[0]);
						// A first number above 1000 makes the section year-month-day. A value from
						// 0 to 23 makes it hour-minute-second, and anything else rejects the file.
						// For example, 10-20-30 sets 10:20:30.
						if (value > 1000) {
							year = value;
							isDate = true;
						} else if (value > 23 || value < 0) {
							LOG.error("HourOfDay value error. Value:" + value);
							return null;
						} else {
							hourOfDay = value;
						}
						value = Integer.valueOf(dt[1]);
						if (isDate) {
							if (value > 12 || value < 1) {
								LOG.error("Month value error. Value:" + value);
								return null;
							} else {
								// Calendar months are zero-based, so a month of 4 is stored as 3.
								month = (value - 1);
							}
						} else {
							if (value > 60 || value < 0) {
								LOG.error("Minute value error. Value:" + value);
								return null;
							} else {
								minute = value;
							}
						}
						value = Integer.valueOf(dt[2]);
						if (isDate) {
							if (value > 31 || value < 1) {
								LOG.error("Day value error. Value:" + value);
								return null;
							} else {
								day = value;
							}
						} else {
							if (value > 60 || value < 0) {
								LOG.error("Second value error. Value:" + value);
								return null;
							} else {
								second = value;
							}
						}
					} catch (NumberFormatException nex) {
						LOG.error(nex.getMessage(), nex);
						return null;
					}
				}
			}
		}

		// A name with no three-part dash section yields null.
		if (!isHeaderDateFileFound) {
			LOG.error("getCalendarFile: Date Header in file name was not found: " + nameFile);
			return null;
		}

		Calendar calendar = Calendar.getInstance();
		// Milliseconds keep the current time's value, because this set call does not touch them.
		calendar.set(year, month, day, hourOfDay, minute, second);

		return calendar;
	}

	
	private static ZipOutputStream createZip(String filePath) throws IOException {
		return new ZipOutputStream(new FileOutputStream(filePath));
	}

	
	/**
	 * Errors are logged and false is returned, so one unreadable file does not stop the others and
	 * the caller keeps it. The entry is closed in finally only when the normal path did not reach
	 * closing it.
	 */
	private static boolean pushFile2Archive(ZipOutputStream zipOutput, File file, String entryName) {

		FileInputStream fis = null;

		try {
			ZipEntry entry = new ZipEntry(entryName);
			zipOutput.putNextEntry(entry);
			fis = new FileInputStream(file);
			int bytesIn = 0;
			byte[] readBuffer = new byte[2156];

			while ((bytesIn = fis.read(readBuffer)) != -1) {
				zipOutput.write(readBuffer, 0, bytesIn);
			}

			fis.close();
			fis = null;
			zipOutput.closeEntry();
			return true;
		} catch (Exception ex) {
			LOG.error("pushLogFileToArchive: " + ex.getMessage() + "\n" + file.getPath(), ex);
		} finally {
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException e2) {
				}
				fis = null;
				try {
					zipOutput.closeEntry();
				} catch (IOException ex2) {
				}
			}
		}
		return false;
	}
}
