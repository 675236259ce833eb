/*
 * Copies entries of an opened JarFile to the file system: extract writes one named entry to a
 * given file path, and extractAll recreates every directory and file under a destination
 * directory, checking each target path before writing. Both copy through a buffer sized from the
 * entry's recorded size and log progress through commons-logging.
 */
package com.galmerio.netadmin.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class JarFileExtractor {

	protected final Log logger = LogFactory.getLog(getClass());	
	public JarFileExtractor()
	{		
	}
	
	public void extract(JarFile jar, String fileName, String destination) {
		ZipEntry entry = null;
		FileOutputStream out = null;
		InputStream in = null;
		
		try {
			entry = jar.getEntry(fileName);
			if (entry == null) {
				logger.error("Failed to extract " + fileName + ": not found in archive");
				return;
			}
			in = jar.getInputStream(entry);
			// destination is the full output file path, not a directory.
			out = new FileOutputStream(destination);

			// Take a guess at the entry size and create a buffer.
			int length = (int)entry.getSize();
			byte[] buffer = new byte[length];
			int bytesRead;

			// A zero size copies nothing and leaves an empty file; read may return fewer bytes
			// than the buffer holds, so only bytesRead bytes are written each time.
			if (length > 0) {
				while ((bytesRead = in.read(buffer)) != -1) {
					out.write(buffer, 0, bytesRead);
				}
			}
			logger.info(entry.getName() + " extracted.");
			out.close();
			in.close();
		}

		catch (IOException e) {
			// entry is non-null here, since a missing entry returned earlier.
			logger.error("Failed to extract " + entry.getName());
			e.printStackTrace();
		}
		finally {
			// Closes whatever streams were left open when a copy fails partway through.
			try { if (out != null) out.close(); } catch (IOException ignored) { }
			try { if (in != null) in.close(); } catch (IOException ignored) { }
		}

	}

	
	
	
	public void extractAll(JarFile jar, String destination) throws Exception {
		ZipEntry entry = null;
		FileOutputStream out = null;
		InputStream in = null;
		
		String target = null;		
		try {
			Enumeration e = jar.entries();
			while (e.hasMoreElements()) {
				entry = (ZipEntry) e.nextElement();

				if( entry.isDirectory() )
					{
					// Assume directories are stored parents first then children.
					File dir = new File(destination + "/" + entry.getName());
					// Checked before any delete or mkdir, so no directory outside destination is
					// touched.
					checkInsideDestination(destination, dir);
					if (dir.exists()) {
						// File.delete removes only an empty directory, so an existing non-empty
						// one stays in place.
						boolean success = dir.delete();
					}
					logger.info("Creating directory " + dir);
					dir.mkdir();
		            continue;
					}
				
				logger.debug(entry.getName() + ": Extracting the file");
				in = jar.getInputStream(entry);
				
				target = destination + "/" + entry.getName();				
				// The target is validated before the output file is opened.
				checkInsideDestination(destination, new File(target));
				out = new FileOutputStream(target);
				
				// Take a guess at the entry size and create a buffer.
				int length = (int)entry.getSize();
				logger.debug(entry.getName() + ": Buffer length: " + length);				
				byte[] buffer = new byte[length];
				int bytesRead;
				if(length > 0) {
					while ((bytesRead = in.read(buffer)) != -1) {
						out.write(buffer, 0, bytesRead);
					}
				} 
				logger.debug(entry.getName() + ": extracted.");
				out.close();
				in.close();			
			}
		} catch (Exception e) {
			// Any failure, including a rejected path, stops the loop; files already written stay,
			// and the cause is only logged.
			logger.error("Error reading file " + entry + ": " + e);
			throw new Exception("JarFileExtractor failed!");
		} finally {
			try { if (out != null) out.close(); } catch (IOException ignored) { }
			try { if (in != null) in.close(); } catch (IOException ignored) { }
		}
	}

	private static void checkInsideDestination(String destination, File target) throws IOException {
		// Canonical paths resolve .. and symbolic links, and the trailing separator stops /tmp/out
		// from matching /tmp/outside. An entry ../x under /tmp/out resolves to /tmp/x and is
		// rejected.
		File base = new File(destination + "/").getCanonicalFile();
		File resolved = target.getCanonicalFile();
		String basePath = base.getPath();
		if (!basePath.endsWith(File.separator)) {
			basePath = basePath + File.separator;
		}
		if (!resolved.equals(base) && !resolved.getPath().startsWith(basePath)) {
			throw new IOException("Entry is outside the destination directory: " + target);
		}
	}
	
}
