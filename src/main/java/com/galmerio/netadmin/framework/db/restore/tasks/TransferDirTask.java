/*
 * Restores every file listed directly under one backup-index directory into a directory on disk,
 * overwriting only files that already exist there. initialize requires the source and destination
 * attributes. run substitutes the NetAdmin path into the destination and asks getFiles for the
 * dest keys under the source key. Each key is then resolved to an archive entry through
 * getSourceEntry using the "{key}\" prefix, and that entry is streamed with readZip. The index is
 * parsed once by getFiles and again for every file. I/O failures are logged and rethrown as
 * RestoreException.
 */
package com.galmerio.netadmin.framework.db.restore.tasks;

import com.galmerio.netadmin.framework.db.KdbManager;
import com.galmerio.netadmin.framework.db.restore.RestoreException;
import com.galmerio.netadmin.framework.db.restore.RestoreParams;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.util.LinkedList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.jdom.Attribute;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

public class TransferDirTask extends RestoreTask {
	private static final String SOURCE_ATTRIBUTE = "source";
	private static final String DESTINATION_ATTRIBUTE = "destination";
	
	/**
	 * Kept as written, including its "{key}\" prefix, which getFiles strips.
	 */
	private String source = null;
	private String destination = null;
	
	@Override
	void initialize(Element node) throws RestoreException {
		Attribute sourceAttrib = node.getAttribute(SOURCE_ATTRIBUTE);
		// A missing attribute throws, and parse lets that exception propagate, so the task is
		// never built.
		if(sourceAttrib == null) {
			throw new RestoreException("Can't find source for transfer dir task");
		}
		
		Attribute destinationAttrib = node.getAttribute(DESTINATION_ATTRIBUTE);
		if(destinationAttrib == null) {
			throw new RestoreException("Can't find destination for transfer dir task");
		}
		
		source = sourceAttrib.getValue();
		destination = destinationAttrib.getValue();
	}

	@Override
	public void run(RestoreParams params) throws RestoreException {
		try {
		  	// This overwrites the field itself, so a repeated run sees the already substituted
		  	// path.
		  	destination = destination.replace("{NetAdmin}", params.getNetAdminPath());
			
			// Yields an empty list when source lacks the "{key}\" prefix, in which case run copies
			// nothing.
			List<String> files = getFiles(params.getZipFile(), source);
			
			for(String file : files) {
				// Keeps the part after the last platform separator. The full key is resolved again
				// through the index.
				String fileName = file.contains(File.separator) ?
						file.substring(file.lastIndexOf(File.separatorChar) + 1) :
							file;
				// Example: key "conf/a.xml" becomes "{key}\conf/a.xml", which maps to the entry
				// named by that config's file attribute. A null result skips the file without
				// error.
				ZipEntry entry = getSourceEntry(params.getZipFile(), KEY_PREFIX + file);
				if(entry != null) {
					BufferedInputStream input = new BufferedInputStream(params.getZipFile().getInputStream(entry));
					try {
						// Creates the parent of the destination, not the destination directory itself.
						new File(new File(destination).getParent()).mkdirs();
						// Example: destination "/opt/x/conf" and fileName "a.xml" give
						// "/opt/x/conf/a.xml" when the separator is "/".
						File tmpfile = new File(destination + File.separator + fileName);
						// Only files already present at the destination are overwritten; new files are
						// never created.
						if(tmpfile.exists()) {
							readZip(input, tmpfile);
						}
					} finally {
						input.close();
					}
				}
			}
		} catch(IOException e) {
			// The message uses the destination after substitution, because the field was
			// overwritten above.
			KdbManager.logError("Failed to transfer dir '" + source + "' to '" + destination + "'");
			throw new RestoreException("Failed to transfer dir '" + source + "' to '" + destination + "'", e);
		}
	}
	
	/**
	 * Returns the dest keys of index entries directly inside sourceDir. Without a "{key}\" prefix
	 * the list is empty.
	 */
	private static List<String> getFiles(ZipFile zipFile, String sourceDir) throws RestoreException {
		List<String> result = new LinkedList<String>();
		
		// Only index-based sources are listed, because archive names are never scanned here.
		if(sourceDir.startsWith(KEY_PREFIX)) {
			sourceDir = sourceDir.replace(KEY_PREFIX, "");
			
			ZipEntry indexFile = zipFile.getEntry(INDEX_FILE);
			if(indexFile == null) {
				throw new RestoreException("Can't find " + INDEX_FILE + " in the backup archive");
			}

			try {
				// Closed in the inner finally right after parsing, before the element tree is
				// walked.
				BufferedInputStream input = new BufferedInputStream(zipFile.getInputStream(indexFile));
				SAXBuilder builder = new SAXBuilder();
				// do not resolve external entities from the archive
				builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
				builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				builder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
				Document indexDoc;
				try {
					indexDoc = builder.build(input);
				} finally {
					input.close();
				}
				Element root = indexDoc.getRootElement();
				List<Element> plugins = root.getChildren(PLUGIN_ELEMENT);
	
				for(Element plugin : plugins) {
					List<Element> configs = plugin.getChildren(CONFIG_ELEMENT);
	
					for(Element config : configs) {
						Attribute destAttribute = config.getAttribute(DEST_ATTRIBUTE);
						String dest = destAttribute != null ? destAttribute.getValue() : null;
						
						// Keeps direct children only. With separator "/" and sourceDir "conf",
						// "conf/a.xml" passes because no "/" follows index 5. "conf/sub/b.xml"
						// fails because a "/" is found at index 8.
						if(destAttribute != null && dest.startsWith(sourceDir) 
								&& dest.indexOf(File.separator, sourceDir.length() + 1) == -1) {
								result.add(destAttribute.getValue());
						}
					}
				}
			} catch (IOException e) {
				// Read failures in the index are wrapped as RestoreException and never fall
				// through to an empty list.
				throw new RestoreException("Can't read " + INDEX_FILE + " from the backup archive", e);
			} catch (JDOMException e) {
				throw new RestoreException("Can't parse " + INDEX_FILE + " from the backup archive", e);
			}
		}
		
		return result;
	}
}
