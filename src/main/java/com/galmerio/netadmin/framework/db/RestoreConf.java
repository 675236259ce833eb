/*
 * Restores configuration files from a backup zip into a plugin folder or the JBoss deploy folder,
 * driven by the backup-index.xml entry of the archive. For each plugin element in that index,
 * start first clears the plain files of every JBoss destination directory named by its config
 * elements. It then copies each config's zip entry to its destination path. isInside keeps both
 * the clearing and the copying within their base folder, and readZip does the byte copy.
 */
package com.galmerio.netadmin.framework.db;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;

public class RestoreConf {
	private static final Log LOG = LogFactory.getLog(RestoreConf.class);

	/**
	 * Value of a config element's location attribute, compared ignoring case, that selects the
	 * JBoss folder instead of the plugin folder.
	 */
	private String JBOSS_LOCATION = "jboss";
	/**
	 * System property naming the JBoss folder; when it is unset or empty, JBoss-located configs
	 * are skipped in the copy pass.
	 */
	private String JBOSS_PROPERTY_NAME = "jboss.deploy";
	private String pluginFolder;
	/**
	 * Created on the first start call and reused by later ones.
	 */
	private SAXBuilder builder;

	public RestoreConf(String pluginFolder) throws Exception {
		this.pluginFolder = pluginFolder;
	}

	public void start(ZipFile zipFile) throws Exception {
		// get jboss home
		String jbossHome = System.getProperty(JBOSS_PROPERTY_NAME);

		// The archive must contain backup-index.xml; without it getEntry returns null and the
		// stream request below fails.
		ZipEntry indexEntry = zipFile.getEntry("backup-index.xml");
		if (builder == null) {
			builder = new SAXBuilder();
			// the backup archive is external input: do not resolve external entities
			builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
			builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			builder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		}
		InputStream indexInput = zipFile.getInputStream(indexEntry);
		Document indexDoc;
		try {
			indexDoc = builder.build(indexInput);
		} finally {
			indexInput.close();
		}
		Element root = indexDoc.getRootElement();
		List plugins = root.getChildren("plugin");
		Iterator ite = plugins.iterator();
		while (ite.hasNext()) {
			Element pluginEle = (Element) ite.next();
			String pluginName = pluginEle.getAttributeValue("name");
			List configs = pluginEle.getChildren("config");
			// Directories already cleared for this plugin, so configs sharing a folder do not
			// clear it twice or wipe files copied earlier.
			ArrayList<String> dirs = new ArrayList<String>();
			Iterator configIte1 = configs.iterator();
			while (configIte1.hasNext()) {
				Element configEle = (Element) configIte1.next();
				String dest = configEle.getAttributeValue("dest");
				if (dest != null) {
					String dir = dest.substring(0, dest.lastIndexOf("\\"));
					if (!dirs.contains(dir)) {
						dirs.add(dir);
						LOG.info("Start clean directory=" + dir);
						// remove the files of the directory first
						File dirFile = null;
						// check content directory
						if (configEle.getAttribute("location") != null) {
							if (configEle.getAttributeValue("location").equalsIgnoreCase(JBOSS_LOCATION)) {
								dirFile = new File(jbossHome + File.separator + dir);
								// Only plain files directly in the folder are deleted; subfolders
								// and their content are kept.
								if (dirFile.exists() && isInside(new File(jbossHome + File.separator), dirFile)) {
									File[] subFiles = dirFile.listFiles();
									for (int i = 0; i < subFiles.length; i++) {
										File file = subFiles[i];
										if (!file.isDirectory()) {
											LOG.info("Delete file = " + file.getAbsolutePath());
											file.delete();
										}
									}
								}
							}
						}
					}
				}
			}
			// Second pass over the same configs: copies each file now that the target folders are
			// cleared.
			Iterator configIte = configs.iterator();
			while (configIte.hasNext()) {
				Element configEle = (Element) configIte.next();
				// check content directory
				String dest;
				String baseDir;
				if (configEle.getAttribute("location") != null) {
					if (configEle.getAttributeValue("location").equalsIgnoreCase(JBOSS_LOCATION)) {
						// skip in case do not config jboss.deploy property
						if (jbossHome == null || jbossHome.length() <= 0) {
							LOG.info("jbossHome was not set!!!");
							continue;
						}
						// dest is relative folder to jboss home
						baseDir = jbossHome + File.separator;
						// JBoss destinations are relative to the JBoss folder itself, while other
						// destinations sit under pluginFolder/pluginName.
						dest = jbossHome + File.separator + configEle.getAttributeValue("dest");
					} else {
						baseDir = pluginFolder + File.separator;
						dest = pluginFolder + File.separator + pluginName + File.separator
								+ configEle.getAttributeValue("dest");
					}
				} else {
					// not JBOSS_LOCATION
					baseDir = pluginFolder + File.separator;
					dest = pluginFolder + File.separator + pluginName + File.separator
							+ configEle.getAttributeValue("dest");
				}
				// A dest that resolves outside its base folder, such as one climbing out with
				// "..", is skipped.
				if (!isInside(new File(baseDir), new File(dest))) {
					LOG.info("Skip destination outside of target folder: " + dest);
					continue;
				}
				// get content file
				ZipEntry configEntry = zipFile.getEntry(configEle.getAttributeValue("file"));
				// Config elements whose file attribute names no archive entry are skipped without
				// a message.
				if (configEntry != null) {
					BufferedInputStream input = new BufferedInputStream(zipFile.getInputStream(configEntry));
					try {
						readZip(input, new File(dest));
					} catch (IOException e) {
						LOG.error("Failed to restore config file=" + dest, e);
						// The failing path is logged and the error rethrown, so configs after it
						// are not restored.
						throw e;
					} finally {
						input.close();
					}
				}
			}
		}
	}

	/**
	 * Checks that the target lies within the base folder.
	 */
	private static boolean isInside(File base, File target) throws IOException {
		// Canonical paths resolve "..", "." and links, so the comparison is made on real
		// locations.
		String basePath = base.getCanonicalPath();
		String targetPath = target.getCanonicalPath();
		// Appending the separator makes base /a/b accept /a/b/c but reject /a/bc.
		String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
		return targetPath.equals(basePath) || targetPath.startsWith(prefix);
	}

	/**
	 * Copy content from the zip entry to the file.
	 */
	private void readZip(BufferedInputStream input, File file) throws IOException {
		FileOutputStream fileoutputstream = new FileOutputStream(file);
		// Copies in 1024-byte chunks until read returns -1; the target file is created or
		// overwritten.
		for (;;) {
			byte bytes[] = new byte[1024];
			int i = input.read(bytes);
			if (i < 0) {
				break;
			}
			fileoutputstream.write(bytes, 0, i);
		}
		fileoutputstream.close();
	}

}
