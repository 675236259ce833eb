/*
 * Takes a printer through its whole life via the managed-object layer, then checks the result
 * through the delegates, the object cache and an event observer. start builds the Spring contexts
 * only once, guarded by ctx, so every test shares one context and database. Each test that adds a
 * printer gives it its own mo id and address and deletes it at the end, so rows from different
 * tests do not meet.
 */
package com.galmerio.netadmin.device.accessor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.galmerio.netadmin.device.delegate.MediaTypeListDelegate;
import com.galmerio.netadmin.device.delegate.PDeviceDelegate;
import com.galmerio.netadmin.device.delegate.SerialSubunitListDelegate;
import com.galmerio.netadmin.device.delegate.UnitListDelegate;
import com.galmerio.netadmin.device.messaging.MessagingManager;
import com.galmerio.netadmin.device.messaging.interfaces.EventObserver;
import com.galmerio.netadmin.device.messaging.interfaces.KMEvent;
import com.galmerio.netadmin.device.model.FeatureKey;
import com.galmerio.netadmin.device.model.Printer;
import com.galmerio.netadmin.device.model.TonerList;
import com.galmerio.netadmin.framework.cache.ManagedObjectCache;
import com.galmerio.netadmin.framework.core.TestHome;
import com.galmerio.netadmin.framework.ds.TestDatabase;
import com.galmerio.netadmin.mw.mo.MOAccessor;
import com.galmerio.netadmin.mw.mo.MOClassFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.StaticApplicationContext;

/**
 * A printer and its toner list added, read, updated and deleted through the device accessor, its
 * handlers, the managed-object proxy and the DB manager, which hands each change to the messaging
 * manager as an event.
 */
public class AccessorTest {

    /**
     * Set by the first start call; every later call returns this same context.
     */
    static ApplicationContext ctx;

    /** The parent context with the device layer, and the Accessor registered as the console's. */
    public static ApplicationContext start() throws Exception {
        // The guard makes start run TestHome.prepare and build the database context only for its
        // first caller.
        if (ctx == null) {
            TestHome.prepare();
            ctx = TestDatabase.context("context/start.xml", "context/reports.xml", "context/dbtools.xml", "context/alerts.xml",
                    "context/device.xml");
            // The child context holds only the contextName bean and has ctx as its parent, so bean
            // lookups through it fall back to the device layer.
            StaticApplicationContext console = new StaticApplicationContext(ctx);
            console.getBeanFactory().registerSingleton("contextName", "DeviceManager");
            console.refresh();
            // The context is set on the Accessor before init, and only after the console context
            // has been refreshed.
            Accessor accessor = new Accessor();
            accessor.setApplicationContext(console);
            accessor.init();
        }
        return ctx;
    }

    /** Adds a printer as discovery does. */
    public static void addPrinter(String moId, String address) {
        // The accessor is opened by device class and model, not by an existing mo id, and
        // addObject then creates the printer from the properties set below.
        MOAccessor acc = MOClassFactory.getInstance().getAccessor("DEVICE", "MFP C450");
        // Properties are set by number. The tests read 3 back as the display name, 4003 as the IP
        // address and 5003 as the model name.
        acc.setProperty(1, null, moId);
        acc.setProperty(3, null, "MFP in room 1");
        acc.setProperty(4003, null, address);
        acc.setProperty(5003, null, "Galmerio MFP C450");
        acc.setProperty(5004, null, "MFP C450");
        acc.setProperty(5012, null, "A1B2C3D450");
        acc.setProperty(5016, null, "00:20:6B:00:00:05");
        acc.setProperty(5550, null, new Vector<Object>(Arrays.asList("80", 45)));
        acc.addObject();
    }

    @BeforeClass
    public static void setUp() throws Exception {
        start();
    }

    @Test
    public void printerAddReadUpdateDelete() throws Exception {
        PDeviceDelegate printers = (PDeviceDelegate) ctx.getBean("pDeviceDelegate");
        // Each event is stored as its type and source mo id. The last assertion expects exactly
        // ADD, UPDATE and DELETE for acc-1, in that order.
        final List<String> events = new ArrayList<String>();
        ((MessagingManager) ctx.getBean("messagingManager")).registerEventObserver(new EventObserver() {
            public void update(KMEvent event) {
                events.add(event.getEventType() + " " + event.getSourceMoId());
            }
        });
        addPrinter("acc-1", "127.0.0.5");
        Printer p = printers.getPrinter("acc-1");
        assertEquals("127.0.0.5", p.getIpAddress());
        assertEquals("Galmerio MFP C450", p.getModelName());
        Collection toners = printers.getTonerList("acc-1");
        assertEquals(2, toners.size());

        // The values come back in the order of the property ids given, whatever order the
        // properties were first set in.
        Object[] values = Accessor.getProperty("acc-1", new int[] {5003, 5012, 4003}, new Object[3]);
        assertEquals(Arrays.asList("Galmerio MFP C450", "A1B2C3D450", "127.0.0.5"), Arrays.asList(values));

        // A single update must reach both the delegate's row and the Printer cached under the mo
        // id with ".P" appended.
        Accessor.setProperty("acc-1", new int[] {3}, new Object[1], new Object[] {"MFP in room 2"});
        assertEquals("MFP in room 2", printers.getPrinter("acc-1").getDisplayName());
        assertEquals("MFP in room 2", ((Printer) ManagedObjectCache.getInstance().getObject("acc-1.P")).getDisplayName());

        // Deleting through the accessor removes the toner list as well as the printer, as the next
        // two assertions check.
        MOAccessor acc = MOClassFactory.getInstance().getAccessor("acc-1", true);
        acc.deleteObject();
        assertNull(printers.getPrinter("acc-1"));
        assertTrue(printers.getTonerList("acc-1").isEmpty());
        assertEquals(Arrays.asList("ADD acc-1", "UPDATE acc-1", "DELETE acc-1"), events);
    }

    @Test
    public void aShorterMediaTypeOrSerialListReplacesTheLongerOne() throws Exception {
        // Each list property is written twice, the second value shorter, before a single
        // updateObject. Two stored rows per delegate show that the shorter list replaced the
        // longer one instead of being merged with it.
        addPrinter("acc-2", "127.0.0.6");
        MOAccessor acc = MOClassFactory.getInstance().getAccessor("acc-2", true);
        acc.setProperty(5500, null, new Vector<Object>(Arrays.asList(Arrays.asList("Plain", "Thick", "Film"),
                Arrays.asList("1", "2", "3"))));
        acc.setProperty(5500, null, new Vector<Object>(Arrays.asList(Arrays.asList("Plain", "Thick"),
                Arrays.asList("1", "2"))));
        HashMap<String, String> serials = new HashMap<String, String>();
        serials.put("Finisher", "F1");
        serials.put("Fax", "X1");
        serials.put("Tray", "T1");
        // A copy goes in first, so removing Tray from serials afterwards leaves that first value
        // with three entries.
        acc.setProperty(60005, null, new HashMap<String, String>(serials));
        serials.remove("Tray");
        acc.setProperty(60005, null, serials);
        acc.updateObject();
        MediaTypeListDelegate mediaTypes = (MediaTypeListDelegate) ctx.getBean("mediaTypeListDelegate");
        assertEquals(2, mediaTypes.getMediaTypeLists("acc-2").size());
        assertEquals(2, ((SerialSubunitListDelegate) ctx.getBean("serialSubunitListDelegate")).getSerialSubunitLists("acc-2").size());
        MOClassFactory.getInstance().getAccessor("acc-2", true).deleteObject();
    }

    @Test
    public void channelTypesAndUnitNamesWrittenAsListsAreReadBackByFeatureIndex() throws Exception {
        addPrinter("acc-3", "127.0.0.7");
        MOAccessor acc = MOClassFactory.getInstance().getAccessor("acc-3", true);
        acc.setProperty(5650, null, new Vector<Object>(Arrays.asList("USB", "LAN", "Fax")));
        acc.setProperty(6000, null, new Vector<Object>(Arrays.asList("Finisher", "Tray", "Scanner")));
        acc.updateObject();
        // The index starts at 0: index 1 selects the second entry written to 5650, which is LAN.
        Hashtable<String, Integer> index = new Hashtable<String, Integer>();
        index.put("index", 1);
        assertEquals("LAN", MOClassFactory.getInstance().getAccessor("acc-3", true).getProperty(5650, index));
        UnitListDelegate units = (UnitListDelegate) ctx.getBean("unitListDelegate");
        // Unit lists are keyed by mo id and a feature number starting at 1. Key 1 holds the first
        // name written to 6000, and key 0 holds none.
        assertEquals("Finisher", units.getUnitList(new FeatureKey("acc-3", 1)).getBasedUnitName());
        assertNull(units.getUnitList(new FeatureKey("acc-3", 0)));
        MOClassFactory.getInstance().getAccessor("acc-3", true).deleteObject();
    }

    @Test
    public void subunitSerialsReadBeforeTheDeviceIsLoadedAreEmpty() {
        MOAccessor acc = MOClassFactory.getInstance().getAccessor("DEVICE", "MFP C450");
        // With no device loaded behind the accessor, 60005 reads as an empty map, not null.
        assertEquals(new HashMap<String, String>(), acc.getProperty(60005, null));
    }
}
