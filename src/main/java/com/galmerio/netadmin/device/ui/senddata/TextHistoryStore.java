/*
 * Supplies a select list of previously sent texts, read from a texthistory folder under the
 * NetAdmin home. Each getListText call rebuilds the list from disk. Files are sorted newest first
 * by modification time. The ten newest are read in full and become SelectItems, whose value is the
 * whole text and whose label is that text with line separators replaced by spaces. Older files are
 * deleted, so every read also trims the folder to ten entries.
 */
package com.galmerio.netadmin.device.ui.senddata;

import com.galmerio.netadmin.framework.core.NetAdmin;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import javax.faces.model.SelectItem;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TextHistoryStore {
	
	private final Log log = LogFactory.getLog(getClass());

	private static final String NETADMIN_HOME = NetAdmin.getNetAdminHome();

	private static final String DIR_SENDDATA_TEXT = NETADMIN_HOME + File.separator
			+ "senddata" + File.separator + "texthistory" + File.separator;

	private String currentTextValue;
	private List<SelectItem> listText = new ArrayList<SelectItem>();

	/**
	 * If the folder is missing or is not a directory, the list is not cleared and keeps its
	 * previous contents.
	 */
	private void loadListText() {

		File dir = new File(DIR_SENDDATA_TEXT);

		if (dir != null && dir.exists() && dir.isDirectory()) {

			listText.clear();
			File[] indirFiles = dir.listFiles();

			/* sorting, newest first */
			Arrays.sort(indirFiles, new Comparator<File>() {
				
				@Override
				public int compare(File o1, File o2) {
					return Long.compare(o2.lastModified(), o1.lastModified());
				}
			});

			int count = 0;
			for (File file : indirFiles) {

				/* max size is 10 */
				if (++count < 11) {
					String content = readFileText(file);
					// replaceAll treats the separator as a regex; both "\n" and "\r\n" match as
					// literal text.
					String contentLabel = content.replaceAll(
							System.getProperty("line.separator"), " ");
					listText.add(new SelectItem(content, contentLabel));

				} else {

					file.delete();
				}
			}
		}
	}

	/**
	 * Reads the whole file with the platform default charset. On any open or read error it logs
	 * the error and returns whatever was read before it, possibly an empty string.
	 */
	private String readFileText(File file) {

		FileInputStream fis = null;
		BufferedInputStream bis = null;
		StringBuilder sb = new StringBuilder();

		try {
			fis = new FileInputStream(file);
			bis = new BufferedInputStream(fis);

			BufferedReader br = new BufferedReader(new InputStreamReader(fis));

			char[] cbuf = new char[1024];
			int n = 0;
			while ((n = br.read(cbuf)) > 0) {
				sb.append(cbuf, 0, n);
			}

			fis.close();
			bis.close();

		} catch (FileNotFoundException e) {
			log.error(e.getMessage(), e);
		} catch (IOException e) {
			log.error(e.getMessage(), e);
		}

		return sb.toString();
	}

	public String getCurrentTextValue() {
		return currentTextValue;
	}

	public void setCurrentTextValue(String currentTextValue) {
		this.currentTextValue = currentTextValue;
	}

	/**
	 * Reloads from disk on every call, so it reflects files added or removed since the last read.
	 */
	public List<SelectItem> getListText() {
		loadListText();
		return listText;
	}

	public void setListText(List<SelectItem> listText) {
		this.listText = listText;
	}
}
