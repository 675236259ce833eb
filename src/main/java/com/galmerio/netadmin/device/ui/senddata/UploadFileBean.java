/*
 * Accepts an uploaded file item, checks its name, and when text data is not available checks that
 * it is a BMP, then writes it into temp/senddata under the NetAdmin home. The outcome is kept in
 * uploadResult as one of: the saved file name, "FILE_NAME_ERROR", a BMPHandler code, or "ERROR".
 * getUploadResult hands that value out once and resets it to empty. setTextDataAvailable(false)
 * must come before setFile for the BMP checks to run.
 */
package com.galmerio.netadmin.device.ui.senddata;

import com.galmerio.netadmin.framework.core.NetAdmin;

import java.io.File;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class UploadFileBean {

	private static final Log LOG = LogFactory.getLog("UploadFileBean");

	private static final String NETADMIN_HOME = NetAdmin.getNetAdminHome();
	
	private static final String DIR_TEMP_SENDDATA = NETADMIN_HOME
			+ File.separator + "temp" + File.separator + "senddata"
			+ File.separator;
	
	private Object file;
	private String uploadResult = "";
	private boolean isTextDataAvailable = true;

	public Object getFile() {
		return file;
	}

	public void setFile(Object obj) {

		LOG.info("setFile...");

		// A null object, or one whose string form is empty, is ignored and leaves uploadResult
		// unchanged.
		if (obj != null && !obj.toString().equals("")) {

			/* create temp directory if not exists */
			File dir = new File(DIR_TEMP_SENDDATA);
			if (dir == null || !dir.exists()) {
				boolean created = dir.mkdirs();
				LOG.info("setFile: temp dir is created, result: " + created);
			}

			// The object must be a FileItem, otherwise the cast throws ClassCastException.
			FileItem fileItem = (FileItem) obj;

			String fileName = fileItem.getName();

			// Keeps only the text after the last backslash or slash, dropping any client path:
			// "C:\docs\a.bmp" gives "a.bmp", and "d/x\y.txt" (backslash at index 3, slash at index
			// 1) gives "y.txt".
			int posSep = fileName.lastIndexOf("\\");

			int posSlash = fileName.lastIndexOf("/");

			if (posSlash > posSep)
				posSep = posSlash;

			if (posSep > -1) {
				fileName = fileName.substring(posSep + 1);
			}

			if (fileName.trim().isEmpty()) {
				uploadResult = "FILE_NAME_ERROR";
				return;
			}
			
			/* does not contain illegal characters */
	        Pattern pattern = Pattern.compile("[*?\\/:\"<>|]");  
	        // Rejects names containing an asterisk, question mark, slash, colon, double quote,
	        // angle bracket or pipe.
	        Matcher matcher = pattern.matcher(fileName);
	        if (matcher.find()) {  
	        	uploadResult = "FILE_NAME_ERROR";
				return;
	        }
	        
	        /* validate bmp file when text data is not available */
	        if (!isTextDataAvailable) {

		        /* validate bmp extension */
		        if (!BMPHandler.isValidExtension(fileName)) {
					uploadResult = BMPHandler.INVALID_BMP_EXTENSION;
					return;
				}
		        
		        /* validate bmp format */
				try {
					// Any IOException while opening the stream is reported the same way as a bad
					// format.
					if (!BMPHandler.isValidFormat(fileItem.getInputStream())) {
						uploadResult = BMPHandler.INVALID_BMP_FORMAT;
						return;
					}
				} catch (IOException ex) {
					LOG.error("setFile: fileItem: getInputStream " + ex.getMessage());
					uploadResult = BMPHandler.INVALID_BMP_FORMAT;
					return;
				}
			}

			/* create file to temp path */
			File fileTemp = new File(DIR_TEMP_SENDDATA + fileName);
			// An existing temp file with the same name is replaced.
			if (fileTemp.exists())
				fileTemp.delete();
			try {
				fileTemp.createNewFile();
				// A failed create and a create that throws are both reported as a file name error.
				if (!fileTemp.exists()) {
					uploadResult = "FILE_NAME_ERROR";
					return;
				}
			} catch (IOException ex) {
				uploadResult = "FILE_NAME_ERROR";
				return;
			}

			LOG.info("Temp file path: " + fileTemp.getPath());

			try {

				fileItem.write(fileTemp);
				// On success the result is the bare file name, not the full temp path.
				uploadResult = fileTemp.getName();

			} catch (Exception e) {
				LOG.error("setFile: Write to Send Data file error: "
						+ e.getMessage(), e);
				uploadResult = "ERROR";
			}
		}
	}

	public String getUploadResult() {

		// A null uploadResult comes back as "null". Reading clears the value, so later reads
		// return "" until another upload sets it.
		String re = String.valueOf(uploadResult);
		uploadResult = "";

		return re;
	}

	public void setUploadResult(String uploadResult) {
		this.uploadResult = uploadResult;
	}

	public boolean isTextDataAvailable() {
		return isTextDataAvailable;
	}

	public void setTextDataAvailable(boolean isTextDataAvailable) {
		this.isTextDataAvailable = isTextDataAvailable;
		LOG.info("setTextDataAvailable: " + isTextDataAvailable);
	}
	
	
}
