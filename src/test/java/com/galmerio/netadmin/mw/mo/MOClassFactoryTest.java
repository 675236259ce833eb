/*
 * Checks MOClassFactory on devices that AccessorTest stores in the database. After
 * DeviceController is registered for the DEVICE type, getController builds a controller with the
 * address, SNMP settings and port that MOInitializer reads. getAccessor hands out the device's
 * accessor, and a freed controller is handed out again from a cache. Each test deletes its device
 * and clears it from the cache at the end, since the factory from getInstance is shared by the
 * tests.
 */
package com.galmerio.netadmin.mw.mo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.galmerio.netadmin.device.accessor.Accessor;
import com.galmerio.netadmin.device.accessor.AccessorTest;
import com.galmerio.netadmin.device.accessor.DeviceAccessor;
import com.galmerio.netadmin.device.controller.DeviceController;
import com.galmerio.netadmin.framework.ds.TestDatabase;

import java.util.Hashtable;

import org.junit.Test;

/**
 * MOClassFactory hands out a device's controller, with the communication parameters MOInitializer
 * reads from the database, and its accessor.
 */
public class MOClassFactoryTest {

    @Test
    public void controllerAndAccessorOfADevice() throws Exception {
        AccessorTest.start();
        AccessorTest.addPrinter("mo-1", "127.0.0.6");
        MOClassFactory factory = MOClassFactory.getInstance();
        Hashtable<String, Object> moclass = new Hashtable<String, Object>();
        // Maps the DEVICE type to the controller class the factory creates for it.
        moclass.put("controller", DeviceController.class.getName());
        factory.registerMOClass("DEVICE", moclass);

        DeviceController c = (DeviceController) factory.getController("mo-1", false);
        assertEquals("mo-1", c.getMoId());
        assertEquals("MFP C450", c.getModelName());
        // Raw Hashtable, as getAdaptorParams gives it; values are read by key.
        Hashtable params = c.getAdaptorParams();
        assertEquals("127.0.0.6", params.get("address"));
        assertEquals("public", params.get("snmp-readcomm"));
        assertEquals(Integer.valueOf(1), params.get("snmp-version"));
        assertEquals(Integer.valueOf(9100), params.get("port_tcpip"));
        factory.freeController(c);
        // After freeController the same instance comes back, so the controller is cached, not
        // rebuilt.
        assertSame(c, factory.getController("mo-1", false));

        MOAccessor accessor = factory.getAccessor("mo-1");
        assertTrue(accessor instanceof DeviceAccessor);
        assertEquals("A1B2C3D450", accessor.getProperty(5012, null));
        factory.freeAccessor(accessor);

        // An id with no stored device gives null, not an exception.
        assertNull(factory.getController("no-such-device", false));
        // Removes the row and then drops the cached objects, so no cached copy outlives the row.
        factory.getAccessor("mo-1", false).deleteObject();
        factory.clearMOCache("mo-1");
    }

    @Test
    public void controllerOfADeviceReadBeforeDiscoveryRegisteredTheController() throws Exception {
        AccessorTest.start();
        // A fresh factory with no MO class registered yet, unlike the shared instance the first
        // test set up.
        MOClassFactory factory = MOClassFactory.createNewInstance();
        new Accessor().init();
        AccessorTest.addPrinter("mo-2", "127.0.0.7");
        // The device is read and cached before its controller class is registered; the controller
        // built afterwards must still get the stored address.
        factory.freeAccessor(factory.getAccessor("mo-2"));

        Hashtable<String, Object> moclass = new Hashtable<String, Object>();
        moclass.put("controller", DeviceController.class.getName());
        factory.registerMOClass("DEVICE", moclass);
        DeviceController c = (DeviceController) factory.getController("mo-2", false);
        assertEquals("127.0.0.7", c.getAdaptorParams().get("address"));

        factory.getAccessor("mo-2", false).deleteObject();
        factory.clearMOCache("mo-2");
    }

    @Test
    public void typeOfADeviceIsReadWithItsCommunicationInfo() throws Exception {
        AccessorTest.start();
        // An accessor by type and model for a device not stored yet; addObject stores it with the
        // three properties set.
        MOAccessor acc = MOClassFactory.getInstance().getAccessor("DEVICE", "MFP C450");
        acc.setProperty(1, null, "mo-3");
        acc.setProperty(2, null, "DEVICE");
        acc.setProperty(4003, null, "127.0.0.8");
        acc.addObject();

        assertEquals("DEVICE", new MOInitializer("mo-3").getMOType());

        MOClassFactory.getInstance().getAccessor("mo-3", false).deleteObject();
        MOClassFactory.getInstance().clearMOCache("mo-3");
    }

    @Test
    public void snmpPortOfADeviceIsReadWithItsCommunicationInfo() throws Exception {
        AccessorTest.start();
        AccessorTest.addPrinter("mo-4", "127.0.0.9");
        // Adds an SNMP target row with port 1161, which MOInitializer must read for the device.
        TestDatabase.sql("INSERT INTO npdm_snmp_target (mo_id, mac_address, port, snmp_version) VALUES (?, ?, 1161, 1)",
                "mo-4", "00:20:6B:00:00:05");

        assertEquals(Integer.valueOf(1161), new MOInitializer("mo-4").getInitparam().get("snmp-port"));

        // Removes the target row added above, then the device.
        TestDatabase.sql("DELETE FROM npdm_snmp_target WHERE mo_id = 'mo-4'");
        MOClassFactory.getInstance().getAccessor("mo-4", false).deleteObject();
        MOClassFactory.getInstance().clearMOCache("mo-4");
    }
}
