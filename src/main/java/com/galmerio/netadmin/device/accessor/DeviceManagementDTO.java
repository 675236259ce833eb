package com.galmerio.netadmin.device.accessor;

import com.galmerio.netadmin.device.model.FeatureKey;
import com.galmerio.netadmin.device.model.InputTrayList;
import com.galmerio.netadmin.device.model.Printer;
import com.galmerio.netadmin.device.model.TonerList;
import com.galmerio.netadmin.framework.model.ManagedObject;
import com.galmerio.netadmin.mw.mo.proxy.DataTransferObject;
import com.galmerio.netadmin.mw.mo.proxy.Property;

/**
 * Carries one or more resources for the managed-object proxy; its id is taken from the last
 * resource added that has an MO id.
 */
public class DeviceManagementDTO extends DataTransferObject {

    public DeviceManagementDTO() {
        super();
    }

    public DeviceManagementDTO(Object prop) {
        super();
        // The value must be a Printer; any other type throws ClassCastException.
        setId( ((Printer)prop).getMoId() );
        setParentVO(prop);
    }

    /**
     * A convenience constructor.
     * Adds one resource and usually one resource accessor.
     */
    public DeviceManagementDTO(Object aProperty, Object aDelegate, Object aParent) {
        super();
        addProperty(aProperty, aDelegate, aParent, false);
    }
    
    /**
     * A convenience constructor.
     * Adds one resource and usually one resource accessor.
     */
    public DeviceManagementDTO(Object aProperty, Object aDelegate, Object aParent, boolean cached) {
        super();
        addProperty(aProperty, aDelegate, aParent, cached);
    }
    
	/**
	 * Add a resource with it's accessor and parent.  This builds a key name
	 * for the resource and stores the resource value object with it's key.
	 * Resources without a key are stored under their class name.
	 * 
	 * @param aProperty The value object.
	 * @param aDelegate The accessor object usually is a Delegate.
	 * @param parent The parent value object should be a root level (MO).
	 * @param cached Whether the property is marked as cached.
	 */
	public void addProperty(Object aProperty, Object aDelegate, Object parent, boolean cached) {
		 
		// Make sure the properties ID is set to the sub parents ID.
		String name = null;
		// ManagedObjects use their own key. TonerList and InputTrayList use "moId.featureIndex",
		// e.g. "A1" and 2 give "A1.2". Any other type leaves the id unchanged and is stored under
		// its class name.
		if(aProperty instanceof ManagedObject){
			setId(((ManagedObject)aProperty).getMoId()); // Note: moid should be set at this time.			
			name = ((ManagedObject)aProperty).getKey();
		}else if(aProperty instanceof TonerList){
			FeatureKey key = ((TonerList)aProperty).getKey();
			name = key.getMoId()+"."+key.getFeatureIndex();
			setId(key.getMoId()); // Note: moid should be set at this time.
		}else if(aProperty instanceof InputTrayList){
			FeatureKey key = ((InputTrayList)aProperty).getKey();
			name = key.getMoId()+"."+key.getFeatureIndex();
			setId(key.getMoId()); // Note: moid should be set at this time.
		}
		// Construct the property to be used as a value.
		Property prop = new Property(); 
		prop.setProperty(aProperty); 
		prop.setDelegate(aDelegate);
		if(parent == null){
			prop.setParent(ManagedObject.class.getName());
		}else{
			prop.setParent(parent + "");
			// This only clears the local parameter; the caller's reference is unaffected.
			parent = null;
		}		
		if (cached) {
		    prop.cached();
		}
		if(name != null){
			setProperty(name, prop);
		}else{
			// Two unkeyed resources of the same class share one key.
			setProperty(aProperty.getClass().getName(), prop);
		}
		
	}
}
