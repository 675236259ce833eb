package com.galmerio.netadmin.framework.db.restore;

import java.util.LinkedList;
import java.util.List;

import org.jdom.Attribute;
import org.jdom.Element;

/**
 * Represents the set of tasks used to execute the restore for one or several configurations.
 * In order to define a configuration the starting version and the resulting version of the application
 * that is being restored is used
 *
 */
public class RestoreConfig {
	/** The name of an XML element that defines the component of the restore tasks */
	private static final String COMPONENT_ELEMENT = "component";
	/** The name of an XML attribute that performs as the resulting version of configuration*/
	private static final String TO_VERSION = "toVersion";
	/** The name of an XML attribute that performs as the starting version of configuration*/
	private static final String FROM_VERSION = "fromVersion";

	/** The list of starting versions*/
	private List<String> fromVersions = new LinkedList<String>();
	/** The list of resulting versions*/
	private List<String> toVersions = new LinkedList<String>();
	/** The collection of restore components*/
	private List<RestoreComponent> components = new LinkedList<RestoreComponent>();

	/**
	 * Creates the new RestoreConfig instance from the corresponding XML element
	 * @param node the XML element with the RestoreConfig definition
	 * @return the new RestoreConfig instance or null if the element can not be converted to this class */
	public static RestoreConfig parse(Element node) throws RestoreException {
		if (node == null)
			return null;

		Attribute fromVersionAttribute = node.getAttribute(FROM_VERSION);
		Attribute toVersionAttribute = node.getAttribute(TO_VERSION);
		// Both version attributes are required. A restore-config element lacking either is skipped
		// by the caller.
		if (fromVersionAttribute == null || toVersionAttribute == null)
			return null;

		RestoreConfig result = new RestoreConfig(fromVersionAttribute.getValue(), toVersionAttribute.getValue());
		List<Element> components = node.getChildren(COMPONENT_ELEMENT);
		for (Element component : components){
			RestoreComponent restoreComponent = RestoreComponent.parse(component);
			if (restoreComponent != null)
				result.components.add(restoreComponent);
		}

		return result;
	}

	/**
	 * Performs the actual construction of the configuration*/
	private RestoreConfig(String fromVersions, String toVersions) {
		// Each attribute is a comma-separated list, and entries keep any surrounding spaces. For
		// example "1.0,1.1" gives ["1.0", "1.1"], but "1.0, 1.1" gives " 1.1", which will not
		// match "1.1".
		String[] versions = fromVersions.split(",");
		for(String ver: versions){
			this.fromVersions.add(ver);
		}
		versions = toVersions.split(",");
		for(String ver: versions){		
			this.toVersions.add(ver);
		}
	}

	/**
	 * Run component tasks */
	public void run(RestoreParams params) throws RestoreException {
		// retrieve components to restore
    	List<String> comps = params.getComponents();
		
        for (RestoreComponent component : components){
          // Potentialy restore component or all components ...      
        	if(comps==null||comps.size()==0||comps.contains(component.getName()))
    			component.run(params);
        }
	}

	/**
	 * Checks if this configuration should be used to execute the restore between the provided versions
	 * @param fromVersion the starting version of the configuration
	 * @param toVersion the resulting version of the configuration*/
	public boolean matches(String fromVersion, String toVersion) {
		// Any listed from-version combined with any listed to-version matches. For example from
		// "1,2" and to "3" match (1,3) and (2,3). A null argument never matches.
		for(String fromVer: fromVersions)
			if (fromVer.equals(fromVersion)) {
				for(String toVer: toVersions)
		    	    if (toVer.equals(toVersion))
		    		    return true;
			}
	    
		return false;
	}
}
