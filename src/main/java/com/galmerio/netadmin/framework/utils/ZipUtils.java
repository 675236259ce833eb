/*
 * Packs a set of files into one zip archive, each stored under its bare file name, and logs I/O
 * failures instead of throwing them.
 */
package com.galmerio.netadmin.framework.utils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.util.StreamUtils;

public class ZipUtils {
	private static final Log LOG = LogFactory.getLog(ZipUtils.class);

	public static void filesToZip(File[] files, File result) {
		ZipOutputStream zipOutput = null;
		try {
			try {
				zipOutput = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(
						result)));
				// A file that fails to open or copy is logged and skipped, so the remaining files
				// still go into the archive.
				for (File file : files) {
					try {
						InputStream input = null;
						try {
							input = new BufferedInputStream(new FileInputStream(file));
							// Two files with the same name make putNextEntry throw, and the catch
							// below skips the second one.
							ZipEntry zipEntry = new ZipEntry(file.getName());
							zipOutput.putNextEntry(zipEntry);
							StreamUtils.copy(input, zipOutput);
						} finally {
							if (input != null) {
								input.close();
							}
							if (zipOutput != null) {
								// This runs even after a failed copy, closing any partly written
								// entry before the next file starts.
								zipOutput.closeEntry();
							}
						}
					} catch (IOException ioe) {
						LOG.error(
								"#FWK-Mail::ZipUtils# filesToZip(): couldn't create zip-entry from file "
										+ file, ioe);
					}
				}
			} finally {
				// Closing writes the archive's central directory, without which the zip cannot be
				// read.
				if (zipOutput != null) {
					zipOutput.close();
				}
			}
		} catch (IOException ioe) {
			LOG.error(
					"#FWK-Mail::ZipUtils# filesToZip(): couldn't create zip-file "
							+ result, ioe);
		}
	}
}
