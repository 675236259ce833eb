package com.galmerio.netadmin.framework.messaging;

import com.galmerio.netadmin.framework.messaging.interfaces.GEvent;
import com.galmerio.netadmin.framework.messaging.interfaces.GEventObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Event handler is responsible for keeping GEventObservers in a table and issuing update()
 * calls to the observers registered for the type of an event it receives.
 *
 */
public class EventHandler {

    // ---------------------------------
    // Constants and Static Variables
    // ---------------------------------
    private static final Log LOG = LogFactory.getLog("EventHandler");

    public static final String OBSERVER_DEVICE_MESSAGING = "Device Messaging";
    public static final String OBSERVER_ALERT = "Alert Observer";
    public static final String OBSERVER_MSET_POLICY_ADD_DEVICE = "Multi-Set Policy Add Device";
    public static final String OBSERVER_JOB_MANAGEMENT = "Job Management";

    public static final String OBSERVER_DEVICE = "Device Observer";

    public static final String USER_ADD= "USER_ADD";
    public static final String USER_UPDATE= "USER_UPDATE";
    public static final String USER_DELETE= "USER_DELETE";

    public static final String ROLE_ADD= "ROLE_ADD";
    public static final String ROLE_UPDATE= "ROLE_UPDATE";
    public static final String ROLE_DELETE= "ROLE_DELETE";

    public static final String POLLING_PAUSE = "POLLING_PAUSE";
    public static final String POLLING_RESUME = "POLLING_RESUME";

    /**
     * Shared by the whole JVM. Keys are type strings, and handleEvent matches them against
     * GEvent.getType(). Each list is a Vector, so its own calls are synchronized too.
     */
    private static Map<String, Vector<GEventObserver>> observerTable = Collections.synchronizedMap(new HashMap<String, Vector<GEventObserver>>());

    /**
     * This method is called by a GEvent observer in order to register itself with the event handler.
     *
     * @param type     Type of observer being registered
     * @param observer Observer being registered.
     */

    public static void registerObserver(String type, GEventObserver observer)
    {
        Vector<GEventObserver> obsTable;

        synchronized (observerTable) {
            if (observerTable.containsKey( type )) {
                obsTable = observerTable.get( type );
            } else {
                // Capacity starts at one and grows by one slot per addition.
                obsTable = new Vector<>( 1, 1 );
                observerTable.put( type, obsTable );
            }
        }

        // Registering the same observer twice for a type is ignored; equality follows the
        // observer's equals().
        if (!obsTable.contains( observer )) {
            obsTable.addElement( observer );
            LOG.info( "registerObserver: " + type + ": " + observer );
        }

    }

    /**
     * The key stays after removeObserver takes out the last observer, so this can return true with
     * none registered; only removeObserverByType drops the key.
     */
    public static boolean hasObserver( String type )
    {
        return observerTable.containsKey( type );
    }

    /**
     * This method is called by a GEvent observer in order to unregister itself from the event handler.
     *
     * @param type     Type of observer being removed
     * @param observer Observer being removed
     */
    public static void removeObserver( String type, GEventObserver observer )
    {
        if (observerTable.containsKey(type)) {
            // Remove the given observer if it is registered for this type
            Vector<GEventObserver> obsTable = observerTable.get(type);

            if (obsTable.contains(observer)) {
                obsTable.removeElement(observer);
                LOG.info("removeObserver: " + type + ": " + observer);
            }
        }
    }

    /**
     * Unregisters all observers of the specified type from the event handler.
     *
     * @param type     Type of observers being removed
     * @return number of registered observers removed for specified event.
     */
    public static int removeObserverByType( String type )
    {
        int result = 0;

        // An unknown type yields null here, and the method returns 0.
        Vector<GEventObserver> obsTable = observerTable.remove( type );
        if (obsTable != null) {
            result = obsTable.size();
            LOG.info( "removeObserverByType: " + type + ": " + obsTable.toString() );
            // Clearing the detached list ends any dispatch loop still walking it, because
            // handleEvent re-reads the list each pass.
            obsTable.clear();
        }
        return result;
    }

    /**
     * Passes an event through to each observer registered for the event's type.
     *
     * @param event GEvent being passed to the observer.
     */
    public static void handleEvent(GEvent event)
    {
        if (observerTable.containsKey(event.getType())) {
            Vector<GEventObserver> obsTable = observerTable.get(event.getType());
            // The list is re-read each pass, so observers added during dispatch are reached in the
            // same pass. An exception from update() stops delivery to the rest and reaches the
            // caller.
            List<GEventObserver> delivered = new ArrayList<>();
            GEventObserver observer;
            while ((observer = nextUndelivered(obsTable, delivered)) != null) {
                delivered.add(observer);
                observer.update(event);
            }
        }
    }

    private static GEventObserver nextUndelivered(Vector<GEventObserver> obsTable, List<GEventObserver> delivered)
    {
        synchronized (obsTable) {
            for (GEventObserver observer : obsTable) {
                if (!delivered.contains(observer)) {
                    return observer;
                }
            }
        }
        return null;
    }

}
