package com.galmerio.netadmin.framework.db.restore;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedList;
import java.util.List;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

/**
 * Contains the instructions how to restore the application database/settings
 * for the particular source and target version of the application 
 *
 */
public class RestoreOptions {
	/** The name of the file which contains the restore instructions */
	private static final String RESTORE_OPTIONS_XML = "restore-options.xml";
	/** The name of the folder where the restore instructions are located */
	private static final String CONF_FOLDER = "/conf/";
	
	/** The name of an XML element with all restore information for one version */
	private static final String RESTORE_CONFIG_ELEMENT = "restore-config";

	/** The singleton instance*/
	private static RestoreOptions _instance = null;

	/**
	 * Returns the singleton instance of this class
	 * @return an instance of this class
	 */
	public static RestoreOptions getInstance() {
		// The instance is created on first call and then kept. A failed read is not retried, so
		// getConfig returns null for every version pair.
		if (_instance == null)
			_instance = new RestoreOptions();
		return _instance;
	}
	
	/** The list of the configurations supported by this class*/
	private List<RestoreConfig> configs = new LinkedList<RestoreConfig>();

	/**
	 * Constructs the instance by reading the instructions from an XML file*/
	private RestoreOptions() {
		try {
			String optionsFilePath;
			// The classpath copy is tried first. Only if it is absent is conf under the working
			// directory tried.
			InputStream input = RestoreOptions.class.getResourceAsStream(CONF_FOLDER + RESTORE_OPTIONS_XML);
			if(input==null){
				try {
					optionsFilePath = new File(".").getCanonicalPath() 
					+ File.separator + CONF_FOLDER +File.separator+ RESTORE_OPTIONS_XML;
					input = new FileInputStream(optionsFilePath);
				} catch (Exception e) {
					// An open failure is only printed. input stays null and the check below
					// reports it.
					e.printStackTrace();
				}
			}
			
			if (input == null)
				throw new RestoreException("Can't find embedded " + RESTORE_OPTIONS_XML);
			
			SAXBuilder builder = new SAXBuilder();
			// do not resolve external entities
			builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
			builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			Document indexDoc = builder.build(input);
			Element root = indexDoc.getRootElement();
			List<Element> configs = root.getChildren(RESTORE_CONFIG_ELEMENT);
			for (Element config : configs) {
				RestoreConfig restoreConfig = RestoreConfig.parse(config);
				if (restoreConfig != null)
					this.configs.add(restoreConfig);
			}
		} catch (JDOMException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (RestoreException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns the configuration to be used for restoring the application
	 * from one version to another.
	 * @param fromVersion the version of the application being restored
	 * @param toVersion the version of the application that needs to be restored
	 * @return the restore configuration or null if no configuration is found*/
	public RestoreConfig getConfig(String fromVersion, String toVersion) {
		// Configs are tried in file order, and the first match wins.
		for(RestoreConfig config : configs) {
			if (config.matches(fromVersion,toVersion))
				return config;
		}
		return null;
	}
}
