/*
 * Defines restore steps that are built from XML elements and run with restore parameters, plus
 * helpers that pull files out of a backup zip. parse turns an element name into a class in this
 * package named name plus "Task", creates it reflectively, calls initialize and then records the
 * task name. getSourceEntry resolves a source key to a zip entry: a key-prefixed key is looked up
 * by its dest attribute in the archive's index XML, and any other key is matched as a prefix of
 * entry names. readZip copies a stream into a file, replacing its contents.
 */
package com.galmerio.netadmin.framework.db.restore.tasks;

import com.galmerio.netadmin.framework.db.restore.RestoreException;
import com.galmerio.netadmin.framework.db.restore.RestoreParams;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.jdom.Attribute;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

abstract public class RestoreTask {
	/**
	 * Both prefixes end in a literal backslash; the key prefix selects the index lookup and the
	 * zip prefix selects a plain name-prefix match.
	 */
	protected static final String ZIP_PREFIX = "{zip}\\";
	protected static final String KEY_PREFIX = "{key}\\";
	
	protected static final String INDEX_FILE = "backup-index.xml";
	
	protected static final String DEST_ATTRIBUTE = "dest";
	protected static final String FILE_ATTRIBUTE = "file";
	
	protected static final String CONFIG_ELEMENT = "config";
	protected static final String PLUGIN_ELEMENT = "plugin";
	
	/**
	 * Stays empty until parse sets it, after initialize has run.
	 */
	protected String taskName = "";
	
	/**
	 * This method is used to create and initialize restore task
	 * @param node
	 * @throws RestoreException - if task cannot be initialized
	 */
	abstract void initialize(Element node) throws RestoreException;
	
	/**
	 * This method is used to run the restore task
	 * @param params
	 * @throws RestoreException - in case it cannot be finished successfully 
	 */
	public abstract void run(RestoreParams params) throws RestoreException;

	/**
	 * This method is used to read archive data and save data to a file
	 * @param input
	 * @param file
	 * @throws IOException
	 */
	public static void readZip(BufferedInputStream input, File file) throws IOException {
		if(!file.exists()) {
			file.createNewFile();
		}
		
		// Opening with append set to false truncates any existing content.
		FileOutputStream fos = new FileOutputStream(file, false);
		try {
			int BUFSIZ = 4096;
			byte inbuf[] = new byte[BUFSIZ];
			int n;
			
			// Copies in 4096-byte chunks until read returns -1; the input stream is left open for
			// the caller to close.
			while ((n = input.read(inbuf, 0, BUFSIZ)) != -1){
			 	fos.write(inbuf, 0, n);
			}
			fos.close();
			// Nulling the stream after a successful close stops the catch and finally blocks from
			// closing it again.
			fos = null;
		} catch(IOException e) {
			try {
				if(fos != null) {
					fos.close();
				}
			} catch(IOException e1) {
				e1.printStackTrace();
			}
			throw e;
		} finally {
			try {
				if(fos != null) {
					fos.close();
				}
			} catch(IOException e) {
				// do nothing
			}
		}
	}

	
	public static ZipEntry getSourceEntry(ZipFile zipFile, String sourceKey) throws RestoreException {
		if(sourceKey.startsWith(KEY_PREFIX)) {
			// replace removes every occurrence of the prefix, so "{key}\db" becomes "db".
			sourceKey = sourceKey.replace(KEY_PREFIX, "");
			
			// The index file is required only for key-prefixed lookups.
			ZipEntry indexFile = zipFile.getEntry(INDEX_FILE);
			if(indexFile == null) {
				throw new RestoreException("Can't find " + INDEX_FILE + " in the backup archive");
			}

			BufferedInputStream input = null;
			try {
				input = new BufferedInputStream(zipFile.getInputStream(indexFile));
				SAXBuilder builder = new SAXBuilder();
				// do not resolve external entities from the archive
				builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
				builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				builder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
				Document indexDoc = builder.build(input);
				Element root = indexDoc.getRootElement();
				List<Element> plugins = root.getChildren(PLUGIN_ELEMENT);
	
				// The first config whose dest equals the key and whose file attribute is non-empty
				// wins; a matching config with no file, or an empty one, is skipped and the search
				// goes on.
				for(Element plugin : plugins) {
					List<Element> configs = plugin.getChildren(CONFIG_ELEMENT);
	
					for(Element config : configs) {
						Attribute destAttribute = config.getAttribute(DEST_ATTRIBUTE);
						
						if(destAttribute != null && destAttribute.getValue().equals(sourceKey)) {
							Attribute fileAttribute = config.getAttribute(FILE_ATTRIBUTE); 
							if (fileAttribute != null) {
								String file = fileAttribute.getValue();
								if(file != null && file.length() > 0) {
									// Gives null if the named file is not an entry in the archive.
									return zipFile.getEntry(file);
								}
							}
						}
					}
				}
				// With no match in the index the result is null; the name-prefix scan below is not
				// tried.
				return null;
			} catch (IOException e) {
				throw new RestoreException("Can't read " + INDEX_FILE + " from the backup archive", e);
			} catch (JDOMException e) {
				throw new RestoreException("Can't parse " + INDEX_FILE + " from the backup archive", e);
			} finally {
				if(input != null) {
					try {
						input.close();
					} catch(IOException e) {
						// do nothing
					}
				}
			}
		} else if(sourceKey.startsWith(ZIP_PREFIX)) {
			// Keys without either prefix are used unchanged.
			sourceKey = sourceKey.replace(ZIP_PREFIX, "");
		}
		
		Enumeration<? extends ZipEntry> entries = zipFile.entries();
		while(entries.hasMoreElements()) {
			ZipEntry entry = entries.nextElement();
			// Returns the first entry in archive order whose name starts with the key, so the key
			// "conf" matches "config/a.xml" if that entry comes before "conf/b.xml".
			if(entry.getName().startsWith(sourceKey)) {
				return entry;
			}
		}
		
		return null;
	}

	/**
	 * An element named "Copy" maps to the class CopyTask in this package. Returns null for a null
	 * node, a missing class, or a failed instantiation; a RestoreException from initialize
	 * propagates.
	 */
	public static RestoreTask parse(Element node) throws RestoreException {
		if(node == null) {
			return null;
		}
		
		String taskName = node.getName() + "Task";
		
		try {
			Class taskClass = Class.forName(RestoreTask.class.getPackage().getName() + "." + taskName);
			// Only direct subclasses are accepted; a subclass of another task class yields null.
			if(!taskClass.getSuperclass().equals(RestoreTask.class)) {
				return null;
			}
			// Needs an accessible no-argument constructor; otherwise the exception is printed and
			// null is returned.
			RestoreTask task = (RestoreTask)taskClass.newInstance();
			task.initialize(node);
			task.setTaskName(taskName);
			return task;
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}

		return null;
	}

	public String getTaskName() {
		return taskName;
	}

	public void setTaskName(String taskName) {
		this.taskName = taskName;
	}
}
