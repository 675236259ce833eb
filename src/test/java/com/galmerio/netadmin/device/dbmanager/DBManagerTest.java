/*
 * Checks DBManager.getNewValue, which builds the value an update stores from a changed Printer and
 * the Printer already held. Fields the changed object sets, here display name and IP address, keep
 * the new values. Fields it leaves unset, here the managed flag, status, serial number and model
 * name, come from the old object. The type UNKNOWN_OBJECT gives null instead of a merged value.
 */
package com.galmerio.netadmin.device.dbmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.galmerio.netadmin.device.model.Printer;

import org.junit.Test;

/**
 * An update's new value keeps what it sets, and takes every field it leaves unset from the old.
 */
public class DBManagerTest {

    @Test
    public void unchangedFieldsComeFromTheOldValue() {
        Printer old = new Printer();
        old.setMoId("d1");
        old.setDisplayName("Room 1");
        old.setManaged("true");
        old.setStatus(1);
        old.setIpAddress("127.0.0.5");
        old.setSerialNumber("A1");
        old.setModelName("Galmerio MFP C450");
        // changed sets only the same moId and the two fields meant to change.
        Printer changed = new Printer();
        changed.setMoId("d1");
        changed.setDisplayName("Room 2");
        changed.setIpAddress("127.0.0.6");

        Printer merged = (Printer) new DBManager().getNewValue(changed, old, DBManager.PRINTER);
        assertEquals("Room 2", merged.getDisplayName());
        assertEquals("127.0.0.6", merged.getIpAddress());
        assertEquals("true", merged.getManaged());
        assertEquals(Integer.valueOf(1), merged.getStatus());
        assertEquals("A1", merged.getSerialNumber());
        assertEquals("Galmerio MFP C450", merged.getModelName());
        assertNull(new DBManager().getNewValue(changed, old, DBManager.UNKNOWN_OBJECT));
    }
}
