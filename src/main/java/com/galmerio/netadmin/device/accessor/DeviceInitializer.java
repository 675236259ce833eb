/*
 * Initializer for device MOs, built for one MO id; it returns the type and name fields inherited
 * from MOInitializer and supplies no init parameters, since getInitparam returns null.
 */
package com.galmerio.netadmin.device.accessor;

import com.galmerio.netadmin.mw.mo.MOInitializer;

import java.util.Hashtable;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The initializes used for returning data and default data.
 * 
 * @see com.galmerio.netadmin.mw.mo.MOInitializer
 */
public class DeviceInitializer extends MOInitializer {

	private static final Log LOG = LogFactory.getLog(DeviceInitializer.class);
	
    /**
     * Passes the MO id to MOInitializer unchanged.
     */
    public DeviceInitializer(String moid) {
        super(moid);
    }

    public String getMOType() {
        return (super.moType);
    }

    public String getMOName() {
        return (super.moName);
    }

    public Hashtable getInitparam() {
        return null;
    }

}
