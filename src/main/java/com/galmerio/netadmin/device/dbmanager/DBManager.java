/*
 * Persists managed objects and printers through delegates, mirrors each write into the
 * ManagedObjectCache, and reports adds, updates and deletes to the MessagingManager. addObject and
 * updateObject first split the input: a Set is treated as a tray list or toner list collection for
 * one device, and anything else is treated as a single ManagedObject whose type code ("M" or "P")
 * picks the path. Single adds go through processAdd and updates through processUpdate, which
 * merges the incoming partial values with the previous state before writing. Every write funnels
 * into setManagedObject, which calls the matching delegate and then updates the cache. The
 * delegates and the messaging manager are injected through setters, init registers the instance
 * with ManagedObjectProxy, and destroy clears the cache.
 */
package com.galmerio.netadmin.device.dbmanager;

import com.galmerio.netadmin.device.dbmanager.exception.DataException;
import com.galmerio.netadmin.device.dbmanager.exception.DataNotFoundException;
import com.galmerio.netadmin.device.delegate.InputTrayListDelegate;
import com.galmerio.netadmin.device.delegate.PDeviceDelegate;
import com.galmerio.netadmin.device.messaging.MessagingManager;
import com.galmerio.netadmin.device.model.InputTrayList;
import com.galmerio.netadmin.device.model.Printer;
import com.galmerio.netadmin.device.model.TonerList;
import com.galmerio.netadmin.framework.cache.ManagedObjectCache;
import com.galmerio.netadmin.framework.delegate.FrameworkDelegate;
import com.galmerio.netadmin.framework.ds.ri.ValueObjectImpl;
import com.galmerio.netadmin.framework.model.ManagedObject;
import com.galmerio.netadmin.framework.model.Network;
import com.galmerio.netadmin.mw.mo.proxy.ManagedObjectProxy;
import com.galmerio.netadmin.mw.mo.proxy.ManagedObjectSession;

import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * DBManager object responsible for database access to manage data and to notify the message manager on changes of data in the database
 */
public class DBManager implements ManagedObjectSession {
    /**
     * The logger is looked up by the literal name "DBManager" rather than by class, so logging
     * configuration must use that name.
     */
    private static final Log LOG = LogFactory.getLog("DBManager");
    /**
     * Result codes of getObjectType. A type code of "M" maps to MANAGED_OBJECT, "P" maps to
     * PRINTER, and any other code, including a null code, maps to UNKNOWN_OBJECT.
     */
    public static final int UNKNOWN_OBJECT = -1;
    /**
     * Selects the plain managed object path, which saves through frameworkDelegate and uses the
     * cache key suffix ".M".
     */
    public static final int MANAGED_OBJECT = 1;
    /**
     * Selects the printer path, which saves through printerDeviceDelegate and uses the cache key
     * suffix ".P".
     */
    public static final int PRINTER = 2;

    /**
     * Receives objectAdded, objectUpdated and objectDeleted after the store and cache writes
     * succeed. It is dereferenced without a null check, so it must be set before any add, update
     * or delete.
     */
    private MessagingManager messagingManager;
    /**
     * Used by setManagedObject to save objects that are ManagedObject but not Printer, for both
     * "add" and "update".
     */
    private FrameworkDelegate frameworkDelegate;
    /**
     * Handles printers and toner lists. It is also the lookup that getObject uses for every object
     * type.
     */
    private PDeviceDelegate printerDeviceDelegate;
    /**
     * Reads, deletes and saves InputTrayList records, but only on the Set paths of addObject and
     * updateObject.
     */
    private InputTrayListDelegate inputTrayListDelegate;
    /**
     * Obtained once, at construction, from ManagedObjectCache.getInstance(). Single objects are
     * stored in it by moId plus type suffix, and tray and toner sets are stored per moId. destroy
     * clears it.
     */
    private ManagedObjectCache moCache = ManagedObjectCache.getInstance();

    /**
     * The constructor does no setup. Dependencies arrive through the setters, and init is called
     * once they are in place.
     */
    public DBManager() {
    }

    /**
     * Registers this instance, as the ManagedObjectSession it implements, with ManagedObjectProxy.
     * The delegates and messaging manager that the session methods dereference are not checked
     * here, so they should be set before this call.
     */
    public void init() {
        ManagedObjectProxy.getInstance().start(this);
    }

    /**
     * Access method for the messagingManager property.
     *
     * @return the current value of the messagingManager property
     */
    public MessagingManager getMessagingManager() {
        return messagingManager;
    }

    /**
     * Sets the value of the messagingManager property.
     *
     * @param aMessagingManager the new value of the messagingManager property
     */
    public void setMessagingManager(MessagingManager aMessagingManager) {
        // Replacing the manager only affects events sent after the call. Earlier notifications are
        // not repeated.
        messagingManager = aMessagingManager;
    }

    /**
     * Sets the value of the frameworkDelegate property.
     *
     * @param frameworkDelegate FrameworkDelegate
     */
    public void setFrameworkDelegate(FrameworkDelegate frameworkDelegate) {
        // Setting this to null makes any "add" or "update" of a plain managed object fail inside
        // setManagedObject with a wrapped exception.
        this.frameworkDelegate = frameworkDelegate;
    }

    /**
     * Gives callers the same cache instance this class writes to, so they can see tray sets, toner
     * sets and objects stored by the add and update paths.
     */
    public ManagedObjectCache getManagedObjectCache() {
        return moCache;
    }

    /**
     * Access method for the printerDeviceDelegate property.
     *
     * @return the current value of the printerDeviceDelegate property
     */
    public PDeviceDelegate getPrinterDeviceDelegate() {
        return printerDeviceDelegate;
    }

    /**
     * Sets the value of the printerDeviceDelegate property.
     *
     * @param aDelegate the new value of the printerDeviceDelegate property
     */
    public void setPrinterDeviceDelegate(PDeviceDelegate aDelegate) {
        // This delegate is also used by getObject and getPrinter, so it must be set even when only
        // plain managed objects are handled.
        printerDeviceDelegate = aDelegate;
    }

    public InputTrayListDelegate getInputTrayListDelegate() {
        return inputTrayListDelegate;
    }

    /**
     * Only needed when tray list sets are passed to addObject or updateObject.
     */
    public void setInputTrayListDelegate(InputTrayListDelegate inputTrayListDelegate) {
        this.inputTrayListDelegate = inputTrayListDelegate;
    }

    /**
     * Adds either a collection of InputTrayList or TonerList records for one device, or a single
     * managed object. A single object is skipped, with a warning, if the cache already holds it
     * under its moId and type suffix. Otherwise it is stored, cached and announced through
     * objectAdded. The immediate flag does not change what this method does.
     */
    public void addObject(Object object, boolean immediate) throws Exception {
        // try to add tray list collection into db
        if (object instanceof Set) {
            // For a Set, the device id and the kind of collection come only from the first element
            // the iterator returns. The other elements are not inspected, so every element is
            // expected to share that kind and moId.
            String moid = null;
            boolean isTray = false;
            boolean isToner = false;
            Set<?> items = (Set)object;
            // An empty Set, or one whose first element is neither an InputTrayList nor a
            // TonerList, leaves both flags false. The call then returns without touching the
            // store, the cache or the messaging manager.
            if (!items.isEmpty()) {
                Object obj = items.iterator().next();
                if (obj instanceof InputTrayList) {
                    isTray = true;
                    moid = ((InputTrayList)obj).getKey().getMoId();
                } else if (obj instanceof TonerList) {
                    isToner = true;
                    moid = ((TonerList)obj).getKey().getMoId();
                }
            }

            // Tray lists are replaced as a whole. Every stored tray for the moId is deleted first,
            // then each element of the new Set is saved, so trays missing from the new Set
            // disappear.
            if (isTray) { // it is tray list collection
                // the whole set is replaced: old trays are deleted before the new ones are saved
                try {
                    // delete old tray records
                    List<InputTrayList> oldTrays = (List<InputTrayList>)inputTrayListDelegate.getInputTrayLists(moid);
                    // A null result means there is nothing to delete, and the method goes straight
                    // on to saving the new trays.
                    if (oldTrays != null) {
                        for (InputTrayList oldTray : oldTrays) {
                            inputTrayListDelegate.deleteInputTrayList(oldTray);
                        }
                        // Clears only the local list returned by the delegate, after each element
                        // has been passed to deleteInputTrayList.
                        oldTrays.clear();
                    }
                } catch (Exception ex) {
                    LOG.error("addObject: delete InputTrayList: " + ex.getMessage(), ex);
                    throw ex;
                }

                Set<InputTrayList> newTrays = (Set<InputTrayList>)object;  // add new tray records
                // Saves run one by one. If one fails, the trays saved before it stay in the store,
                // the exception propagates, and the cache is not updated.
                for (InputTrayList newTray : newTrays) {
                    inputTrayListDelegate.saveInputTrayList(newTray);
                }

                // The cache receives the caller's Set itself as the device's tray list, and only
                // after every save has succeeded.
                moCache.setTrays(moid, newTrays); // add tray list to device map in the cache
            } else if (isToner) {
                Set<TonerList> newToners = (Set<TonerList>)object;  // add toner set records
                for (TonerList newToner : newToners) {
                    printerDeviceDelegate.saveTonerList(newToner);
                }

                moCache.setToners(moid, newToners); // add toner list to device map in the cache
            }
        } else {
            // Any non-Set input is cast to ManagedObject. Any other kind of object fails here with
            // ClassCastException.
            ManagedObject managedObject = (ManagedObject)object;

            // The cache is checked under the key moId plus ".M" or ".P". For an unknown type code
            // the check yields null, so the object goes on to processAdd, which rejects it with a
            // DataException.
            Object cachedObj = getObjectFromCache(managedObject, getObjectType(managedObject));
            if (null == cachedObj) {
                // The operation marker is set to "add" before the write. processAdd sets it again
                // on the object it returns.
                managedObject.setOper("add");
                // processAdd returns either the caller's object or, for plain managed objects, the
                // copy re-read through getObject. That returned object is the one announced.
                Object result = processAdd(managedObject, getObjectType(managedObject));
                messagingManager.objectAdded(result);
            } else {
                // A second add for an already cached object is not an error: nothing is written
                // and no event is sent. The log text joins moId and type code with no separator,
                // so moId "42" with type "P" logs as "42P".
                LOG.warn("Data not added since it has been cached: " + managedObject.getMoId() + managedObject.getTypeCode());
            }
        }
    }

    /**
     * Updates either a tray or toner collection for one device, or a single managed object. A null
     * argument is ignored. The immediate flag does not affect the result.
     */
    public void updateObject(Object object, boolean immediate) throws Exception {
        if (null == object) {
            return;
        }

        // try to update tray list collection into db
        if (object instanceof Set) {
            // Classification works as in addObject: the first iterated element decides between
            // trays and toners and supplies the moId for the whole Set.
            String moid = null;
            boolean isTray = false;
            boolean isToner = false;
            Set<?> items = (Set)object;
            if (!items.isEmpty()) {
                Object obj = items.iterator().next();
                if (obj instanceof InputTrayList) {
                    isTray = true;
                    moid = ((InputTrayList)obj).getKey().getMoId();
                } else if (obj instanceof TonerList) {
                    isToner = true;
                    moid = ((TonerList)obj).getKey().getMoId();
                }
            }

            // The tray path is identical to the one in addObject: all stored trays for the device
            // are deleted, the new ones are saved, and the cache is then given the new Set. No
            // messaging event is sent for trays.
            if (isTray) { // it is tray list collection
                // the whole set is replaced: old trays are deleted before the new ones are saved
                try {
                    // delete old tray records
                    List<InputTrayList> oldTrays = (List<InputTrayList>)inputTrayListDelegate.getInputTrayLists(moid);
                    if (oldTrays != null) {
                        for (InputTrayList oldTray : oldTrays) {
                            inputTrayListDelegate.deleteInputTrayList(oldTray);
                        }
                        oldTrays.clear();
                    }
                } catch (Exception ex) {
                    // A failed delete aborts the update before any new tray is saved, after
                    // logging under the "updateObject" prefix.
                    LOG.error("updateObject: delete InputTrayList: " + ex.getMessage(), ex);
                    throw ex;
                }

                Set<InputTrayList> newTrays = (Set<InputTrayList>)object;  // add new tray records
                for (InputTrayList newTray : newTrays) {
                    inputTrayListDelegate.saveInputTrayList(newTray);
                }

                moCache.setTrays(moid, newTrays); // update tray list to device map in the cache
            } else if (isToner) {
                // Stored toners are read before any save, so the update events carry the values
                // from before this call.
                Collection<TonerList> oldToners = printerDeviceDelegate.getTonerList(moid);
                // Unlike the tray path, existing toners are not deleted. Each new element is
                // saved, and old ones with other feature indexes stay stored.
                Set<TonerList> newToners = (Set<TonerList>)object;
                for (TonerList newToner : newToners) {
                    for (TonerList oldToner : oldToners) {
                        // Old and new toners are paired by the int value of their feature index.
                        // For example, with stored indexes {0, 1} and new indexes {1, 2}, only
                        // index 1 produces objectUpdated, yet both new records are saved.
                        if (oldToner.getKey().getFeatureIndex().intValue() == newToner.getKey().getFeatureIndex().intValue()) {
                            messagingManager.objectUpdated(oldToner, newToner);
                            // Only the first stored toner with a matching index is reported. The
                            // break then moves on to the next new toner.
                            break;
                        }
                    }
                    // The save happens whether or not a matching old toner was found, so new
                    // indexes are inserted silently.
                    printerDeviceDelegate.saveTonerList(newToner);
                }
                // The cache receives the caller's Set after every toner in it has been saved and,
                // where matched, reported.
                moCache.setToners(moid, newToners);
            }
        } else {
            // A single object is marked "update", and processUpdate chooses the managed object or
            // printer path from its type code. An unknown code is rejected there with a
            // DataException.
            ManagedObject managedObject = (ManagedObject)object;
            managedObject.setOper("update");
            processUpdate(object, getObjectType(object));
        }
    }

    /**
     * Persists a new managed object or printer through setManagedObject, caches it, and returns
     * the object to announce. Any type other than MANAGED_OBJECT or PRINTER is logged and rejected
     * with a DataException before anything is written.
     */
    public Object processAdd(Object mo, int type) throws Exception {
        try {
            switch (type) {
                case (MANAGED_OBJECT):
                    // Both cases make the same call. setManagedObject decides between the printer
                    // and framework delegates by instanceof, not by the type code.
                    setManagedObject(null, mo, "add");
                    break;
                case (PRINTER):
                    setManagedObject(null, mo, "add");
                    break;
                // Because the default case throws, later code here only sees MANAGED_OBJECT or
                // PRINTER.
                default:
                    LOG.error("Object being added is currently not supported!");
                    throw (new DataException("Invalid data type"));
            }
            // For a plain managed object, the stored state is re-read through getObject after the
            // save. When the lookup finds something, that copy replaces the caller's object as the
            // value that is cached and returned.
            if (type == MANAGED_OBJECT) {
                ManagedObject mov = (ManagedObject)mo;
                mov.setMoId(((ManagedObject)mo).getMoId());
                // getObject with immediate false queries printerDeviceDelegate.getPrinter by moId.
                // When it returns null, the caller's object is kept.
                ManagedObject found = (ManagedObject)getObject(mov, false);
                if (null != found) {
                    mov = found;
                }
                // The returned object, whichever copy it is, is marked "add" and put into the
                // cache again. setManagedObject has already cached the caller's object.
                mov.setOper("add");
                moCache.add(mov);
                return mov;
            } else if (type == PRINTER) {
                // Printers are not re-read. The caller's object is marked "add", cached and
                // returned as is.
                Printer pv = (Printer)mo;
                pv.setMoId(((Printer)mo).getMoId());
                pv.setOper("add");
                moCache.add(pv);
                return pv;
            }
        } catch (DataException de) {
            LOG.error("Data exception: " + de);
            throw de;
        } catch (Exception e) {
            LOG.error("Other exception: ", e);
            throw e;
        }

        return null;
    }

    /**
     * Builds the previous state with getOldValue, fills the incoming object's unset fields from
     * that state with getNewValue, and writes and announces only when the result differs from the
     * previous state. The incoming object itself is modified by the merge and becomes the stored
     * value.
     */
    private void processUpdate(Object mo, int type) throws Exception {
        Object oldObj, newObj;
        try {
            switch (type) {
                case (MANAGED_OBJECT):
                    // The previous state comes from the cache, then the store, and otherwise a
                    // placeholder that carries only the moId, so it is never null here.
                    ManagedObject oldMOValue = (ManagedObject)getOldValue(mo, MANAGED_OBJECT);
                    ManagedObject newMOValue = (ManagedObject)getNewValue(mo, oldMOValue, MANAGED_OBJECT);
                    // If the merged object equals the previous state, the method returns with no
                    // write, no cache change and no objectUpdated event. This means repeated
                    // identical status reports cost only the merge.
                    if (newMOValue.equals(oldMOValue)) {
                        return;
                    } else {
                        // The write uses the "update" operation, which saves through the framework
                        // delegate and refreshes the cache entry.
                        setManagedObject(oldMOValue, newMOValue, "update");
                        oldObj = oldMOValue;
                        newObj = newMOValue;
                    }
                    break;
                case (PRINTER):
                    // Printers follow the same steps but keep the Printer type, so getNewValue
                    // also carries over the printer-specific fields and counters.
                    Printer oldPVValue = (Printer)getOldValue(mo, PRINTER);
                    Printer newPVValue = (Printer)getNewValue(mo, oldPVValue, PRINTER);
                    if (newPVValue.equals(oldPVValue)) {
                        return;
                    } else {
                        // For printers, "update" calls printerDeviceDelegate.updatePrinter rather
                        // than the savePrinter used when adding.
                        setManagedObject(oldPVValue, newPVValue, "update");
                        oldObj = oldPVValue;
                        newObj = newPVValue;
                    }
                    break;
                default:
                    LOG.error("Object being added is currently not supported!");
                    throw (new DataException("processUpdate: Invalid data type"));
            }

            // One event is sent per effective change, with the previous state and the merged new
            // state, and only after the write has succeeded.
            messagingManager.objectUpdated(oldObj, newObj);
        } catch (DataNotFoundException ex) {
            LOG.error("processUpdate: " + ex.getMessage(), ex);
            throw ex;
        } catch (DataException ex) {
            LOG.error("processUpdate: " + ex.getMessage(), ex);
            throw ex;
        } catch (Exception ex) {
            LOG.error("processUpdate: " + ex.getMessage(), ex);
            throw ex;
        }
    }

    /**
     * Removes the object from the store (printers only) and from the cache, then sends
     * objectDeleted. If setManagedObject fails, the wrapped exception is logged and rethrown and
     * no event is sent.
     */
    public void deleteObject(Object mo, boolean immediate) throws Exception {
        try {
            setManagedObject(mo, null, "delete");
            messagingManager.objectDeleted(mo);
        } catch (DataException de) {
            LOG.error("Data exception: " + de);
            throw de;
        } catch (Exception e) {
            LOG.error("Other exception: ", e);
            throw e;
        }
    }

    /**
     * Direct lookup through the printer delegate. Nothing is read from or written to the cache.
     */
    public Object getPrinter(String moId) {
        return printerDeviceDelegate.getPrinter(moId);
    }

    /**
     * Passes the moID straight to the printer delegate and returns its array unchanged.
     */
    public Object[] getPrinterCommunicationInfo(String moID) {
        return printerDeviceDelegate.getPrinterCommunicationInfo(moID);
    }

    /**
     * Looks the object up in the store by moId, always through printerDeviceDelegate.getPrinter,
     * whatever the type code. The delegate's result, null included, is returned unchanged. The
     * holder built first only carries the moId into that call.
     */
    public Object getObject(Object object, boolean immediate) throws Exception {
        int type = getObjectType(object);
        ManagedObject mov;

        // With immediate true, a fresh ManagedObject holds the moId, so the caller's object is not
        // used as the holder.
        if (immediate) {
            mov = new ManagedObject();
        } else if (type == MANAGED_OBJECT) {
            mov = (ManagedObject)object;
        } else if (type == PRINTER) {
            mov = (Printer)object;
        } else {
            mov = new ManagedObject();
        }

        // The moId is read through ValueObjectImpl when the argument is one, and otherwise through
        // a ManagedObject cast. Any other argument type fails with ClassCastException.
        if (object instanceof ValueObjectImpl) {
            mov.setMoId(((ValueObjectImpl)object).getMoId());
        } else {
            mov.setMoId(((ManagedObject)object).getMoId());
        }

        try {
            // This is the single store read. The immediate flag changes only which object carried
            // the moId, not which delegate call is made.
            Object obj = printerDeviceDelegate.getPrinter(mov.getMoId());
            if (immediate) {
                return obj;
            } else {
                if (null == obj) {
                    return null;
                } else {
                    return obj;
                }
            }
        } catch (Exception e) {
            LOG.error("Failed to get object.", e);
            throw e;
        }
    }

    /**
     * Reads one object from the cache under the key moId plus "." plus the type letter. For
     * example, moId "42" with type PRINTER reads "42.P". Any other type returns null without a
     * cache lookup.
     */
    public Object getObjectFromCache(Object object, int type) {
        Object obj = null;

        if (type == MANAGED_OBJECT) {
            // The argument is cast to ManagedObject on both branches, so it must be one, or a
            // Printer.
            obj = moCache.getObject(((ManagedObject)object).getMoId() + ".M");
        } else if (type == PRINTER) {
            obj = moCache.getObject(((ManagedObject)object).getMoId() + ".P");
        }

        return obj;
    }

    /**
     * Performs the store write for one object and keeps the cache in step. "add" and "update" use
     * newMO, and "delete" uses oldMO. Any other operation string does nothing. Every failure is
     * rethrown as a plain Exception that names the object and keeps the original as its cause.
     */
    protected void setManagedObject(Object oldMO, Object newMO, String oper) throws Exception {
        try {
            if (oper.equals("add")) {
                // Printer is tested before ManagedObject because a Printer is also a
                // ManagedObject. Reversing the tests would send printers to the framework
                // delegate.
                if (newMO instanceof Printer) {
                    printerDeviceDelegate.savePrinter((Printer)newMO);
                } else if (newMO instanceof ManagedObject) {
                    frameworkDelegate.saveManagedObject((ManagedObject)newMO);
                }

                ((ManagedObject)newMO).setStatusUpdateTime(System.currentTimeMillis());
                // newMO is cast to ManagedObject without a check. A newMO of any other type fails
                // here, and the failure is wrapped by the catch below.
                moCache.add((ManagedObject)newMO);
            } else if (oper.equals("update")) {
                // Updates follow the same routing as adds. Printers use updatePrinter, while plain
                // managed objects reuse saveManagedObject.
                if (newMO instanceof Printer) {
                    printerDeviceDelegate.updatePrinter((Printer)newMO);
                } else if (newMO instanceof ManagedObject) {
                    frameworkDelegate.saveManagedObject((ManagedObject)newMO);
                }

                ((ManagedObject)newMO).setStatusUpdateTime(System.currentTimeMillis());
                // The cache entry for this moId and type is replaced by the merged object, so the
                // next getOldValue sees it without going to the store.
                moCache.add((ManagedObject)newMO);
            } else if (oper.equals("delete")) {
                // Only printers are removed from the store. Other managed objects are only dropped
                // from the cache below.
                if (oldMO instanceof Printer) {
                    printerDeviceDelegate.deletePrinter(((Printer)oldMO).getMoId());
                }

                // The cache removal runs for every type, after the printer delete has succeeded.
                moCache.delete((ManagedObject)oldMO);
            }
        } catch (Exception e) {
            // on delete there is no new object, so report the old one
            ManagedObject target = (ManagedObject)(newMO != null ? newMO : oldMO);
            throw new Exception("Other error on " + target.getMoId() + "." + target.getTypeCode() + ": ", e);
        }
    }

    /**
     * Returns the best known previous state for an update. It checks the cache first, then the
     * store through getObject, and finally falls back to an empty object of the right class that
     * carries only the moId. It returns null only for types other than MANAGED_OBJECT and PRINTER.
     */
    public Object getOldValue(Object mo, int type) throws Exception {
        if (type == MANAGED_OBJECT) {
            ManagedObject mov = (ManagedObject)getObjectFromCache(mo, MANAGED_OBJECT);

            if (null == mov) {
                // A cache miss costs one delegate lookup. The object found in the store is not put
                // into the cache here.
                mov = (ManagedObject)getObject(mo, false);
            }

            if (null == mov) {
                // The placeholder makes a first update of an unknown object compare against empty
                // values. getNewValue therefore copies nothing meaningful, and processUpdate will
                // almost always write.
                mov = new ManagedObject();
                mov.setMoId(((ManagedObject)mo).getMoId());
            }

            return mov;
        } else if (type == PRINTER) {
            Printer pv = (Printer)getObjectFromCache(mo, PRINTER);

            if (null == pv) {
                // The store result is cast to Printer. The delegate lookup is a printer lookup, so
                // its result matches this cast.
                pv = (Printer)getObject(mo, false);
            }

            if (null == pv) {
                // The printer placeholder leaves every field unset except the moId, so the
                // carried-over fields stay null unless the incoming printer sets them.
                pv = new Printer();
                pv.setMoId(((ManagedObject)mo).getMoId());
            }

            return pv;
        }

        return null;
    }

    /**
     * Fills every field that the incoming object left unset with the value from the previous
     * state. It modifies moNew in place and returns that same object. For example, if the new
     * display name is null and the old one is "Lobby", the result shows "Lobby", while a new
     * status of 3 is kept over any old status.
     */
    public Object getNewValue(Object moNew, Object moOld, int type) {
        // For unknown types, null is returned and nothing is changed. processUpdate throws on such
        // types before reaching this call.
        if (type != MANAGED_OBJECT && type != PRINTER) {
            return null;
        }

        // set unchanged values from latest state info
        ManagedObject movNew = (ManagedObject)moNew;
        ManagedObject movOld = (ManagedObject)moOld;
        String displayName = movNew.getDisplayName();
        String moType = movNew.getMoType();
        String managed = movNew.getManaged();
        Integer status = movNew.getStatus();

        if (null == displayName) {
            movNew.setDisplayName(movOld.getDisplayName());
        }

        if (null == moType) {
            movNew.setMoType(movOld.getMoType());
        }

        // The managed flag is filled here, before the printer block reads it. This lets the
        // initial counter rule below see the inherited value.
        if (null == managed) {
            movNew.setManaged(movOld.getManaged());
        }

        if (null == status) {
            movNew.setStatus(movOld.getStatus());
        }

        // The printer fields are captured first and then tested. Each field is copied from the old
        // printer only when the captured value is null.
        if (type == PRINTER) {
            Printer pvNew = null;
            Printer pvOld = null;

            pvNew = (Printer)moNew;
            pvOld = (Printer)moOld;

            // The display name was already filled above for both types, so this second check
            // normally finds a value and copies nothing.
            String deviceDisplayName = pvNew.getDisplayName();
            String description = pvNew.getDescription();
            String brandName = pvNew.getBrandName();
            String deviceStatus = pvNew.getDeviceStatus();
            String sysLocation = pvNew.getSysLocation();
            String modelName = pvNew.getModelName();
            Integer printSpeed = pvNew.getPrintSpeed();
            String colorMono = pvNew.getColorMono();
            String duplexer = pvNew.getDuplexer();
            String serialNumber = pvNew.getSerialNumber();
            Long memory = pvNew.getMemory();
            String hardDisk = pvNew.getHardDisk();
            String ipAddress = pvNew.getIpAddress();
            String ipAddressForSorting = pvNew.getIpAddressForSorting();
            String macAddress = pvNew.getMacAddress();
            String hostName = pvNew.getHostName();
            String nicVersion = pvNew.getNicVersion();
            String fullyQualifiedName = pvNew.getFullyQualifiedName();
            String deviceDomain = pvNew.getDeviceDomain();
            String sysName = pvNew.getSysName();
            Long sysUpTime = pvNew.getSysUpTime();
            Integer generalConfigChanges = pvNew.getGeneralConfigChanges();
            Integer pageCount = pvNew.getPageCount();
            String duplexMode = pvNew.getDuplexMode();
            String panelLock = pvNew.getPanelLock();
            Integer defaultInput = pvNew.getDefaultInput();
            String defaultInputName = pvNew.getDefaultInputName();
            Integer operationPanelLang = pvNew.getOperationPanelLang();
            String operationPanelLangName = pvNew.getOperationPanelLangName();
            Date propUpdateTime = pvNew.getPropUpdateTime();
            String isNewDevice = pvNew.getNewDevice();
            String basedModelName = pvNew.getBasedModelName();
            String stapler = pvNew.getStapler();
            String punch = pvNew.getPunch();
            String assetNumber = pvNew.getAssetNumber();

            // counter info
            Integer monochromePageCount = pvNew.getMonochromePageCount();
            Integer singleColorPageCount = pvNew.getSingleColorPageCount();
            Integer fullColorPageCount = pvNew.getFullColorPageCount();
            Integer copies = pvNew.getCopies();
            Integer maxCopyCount = pvNew.getMaxCopyCount();

            String systemFirmware = pvNew.getSystemFirmware();
            String engineVersion = pvNew.getEngineVersion();
            String prodLinePlatFormFirmware = pvNew.getProdLinePlatFormFirmware();
            String extServicePlatFormFirmware = pvNew.getExtServicePlatFormFirmware();
            String commonBasicAppFirmware = pvNew.getCommonBasicAppFirmware();
            String systemSetAppFirmware = pvNew.getSystemSetAppFirmware();
            String maintenaceAppFirmware = pvNew.getMaintenaceAppFirmware();
            String copyAppFirmware = pvNew.getCopyAppFirmware();
            String printAppFirmware = pvNew.getPrintAppFirmware();
            String sendAppFirmware = pvNew.getSendAppFirmware();
            String boxAppFirmware = pvNew.getBoxAppFirmware();
            String faxAppFirmware = pvNew.getFaxAppFirmware();
            String webpageAppFirmware = pvNew.getWebpageAppFirmware();
            String authAppFirmware = pvNew.getAuthAppFirmware();
            String externalPrintAppFirmware = pvNew.getExternalPrintAppFirmware();
            String serviceCooperationAppFirmware = pvNew.getServiceCooperationAppFirmware();
            String panelControlAppFirmware = pvNew.getPanelControlAppFirmware();
            String homeAppFirmware = pvNew.getHomeAppFirmware();
            String packageVersionFirmware = pvNew.getPackageVersionFirmware();
            String faxPort1Firmware = pvNew.getFaxPort1Firmware();
            String faxPort2Firmware = pvNew.getFaxPort2Firmware();
            String scanSystemFirmware = pvNew.getScanSystemFirmware();
            String panelFirmware = pvNew.getPanelFirmware();
            String ecoPrint = pvNew.getEcoPrint();
            String equipmentId = pvNew.getEquipmentId();
            String buzzer = pvNew.getBuzzer();
            String kir = pvNew.getKir();
            Integer sleepTimer = pvNew.getSleepTimer();
            String autoSleep = pvNew.getAutoSleep();
            String hypasEmbApi = pvNew.getHypasEmbApi();
            String browserFirmware = pvNew.getBrowserFirmware();
            String connectionMode = pvNew.getConnectionMode();
            String deviceRegistrationStatus = pvNew.getDeviceRegistrationStatus();
            String remoteServicesStatus = pvNew.getRemoteServicesEnabled();
            String documentProcessor = pvNew.getDocumentProcessor();
            Date lastConnected = pvNew.getLastConnected();
            String availableBoxType = pvNew.getAvailableBoxType();

            // The last connected time survives a report that does not include it.
            if (null ==  lastConnected) {
                pvNew.setLastConnected(pvOld.getLastConnected());
            }
            if (null ==  deviceDisplayName) {
                pvNew.setDisplayName(pvOld.getDisplayName());
            }
            if (null ==  description) {
                pvNew.setDescription(pvOld.getDescription());
            }
            if (null ==  brandName) {
                pvNew.setBrandName(pvOld.getBrandName());
            }
            if (null == deviceStatus) {
                pvNew.setDeviceStatus(pvOld.getDeviceStatus());
            }
            if (null == sysLocation) {
                pvNew.setSysLocation(pvOld.getSysLocation());
            }
            if (null == modelName) {
                pvNew.setModelName(pvOld.getModelName());
            }
            if (null == printSpeed) {
                pvNew.setPrintSpeed(pvOld.getPrintSpeed());
            }
            if (null == colorMono) {
                pvNew.setColorMono(pvOld.getColorMono());
            }
            if (null == duplexer) {
                pvNew.setDuplexer(pvOld.getDuplexer());
            }
            if (null == serialNumber) {
                pvNew.setSerialNumber(pvOld.getSerialNumber());
            }
            if (null == memory) {
                pvNew.setMemory(pvOld.getMemory());
            }
            if (null == hardDisk) {
                pvNew.setHardDisk(pvOld.getHardDisk());
            }
            if (null == ipAddress) {
                pvNew.setIpAddress(pvOld.getIpAddress());
            }
            if (null == ipAddressForSorting) {
                pvNew.setIpAddressForSorting(pvOld.getIpAddressForSorting());
            }
            if (null == macAddress) {
                pvNew.setMacAddress(pvOld.getMacAddress());
            }
            if (null == hostName) {
                pvNew.setHostName(pvOld.getHostName());
            }
            Network network = pvNew.getNetwork();
            // The network is carried over when the new one is null, unless the new printer is
            // flagged as having its network deleted. Clearing the network therefore needs that
            // flag as well as a null value.
            if ((null == network) && !pvNew.isNetworkDeleted()) { // keep the old network unless it was explicitly deleted
                pvNew.setNetwork(pvOld.getNetwork());
            }
            if (null == nicVersion) {
                pvNew.setNicVersion(pvOld.getNicVersion());
            }
            if (null == fullyQualifiedName) {
                pvNew.setFullyQualifiedName(pvOld.getFullyQualifiedName());
            }
            if (null == deviceDomain) {
                pvNew.setDeviceDomain(pvOld.getDeviceDomain());
            }
            if (null == sysName) {
                pvNew.setSysName(pvOld.getSysName());
            }
            if (null == sysUpTime) {
                pvNew.setSysUpTime(pvOld.getSysUpTime());
            }
            if (null == generalConfigChanges) {
                pvNew.setGeneralConfigChanges(pvOld.getGeneralConfigChanges());
            }
            if (null == pageCount) {
                pvNew.setPageCount(pvOld.getPageCount());
            }
            if (null == duplexMode) {
                pvNew.setDuplexMode(pvOld.getDuplexMode());
            }
            if (null == panelLock) {
                pvNew.setPanelLock(pvOld.getPanelLock());
            }
            if (null == defaultInput) {
                pvNew.setDefaultInput(pvOld.getDefaultInput());
            }
            if (null == defaultInputName) {
                pvNew.setDefaultInputName(pvOld.getDefaultInputName());
            }
            if (null == operationPanelLang) {
                pvNew.setOperationPanelLang(pvOld.getOperationPanelLang());
            }
            if (null == operationPanelLangName) {
                pvNew.setOperationPanelLangName(pvOld.getOperationPanelLangName());
            }
            if (null == propUpdateTime) {
                pvNew.setPropUpdateTime(pvOld.getPropUpdateTime());
            }
            if (null == isNewDevice) {
                pvNew.setNewDevice(pvOld.getNewDevice());
            }
            if (null == basedModelName) {
                pvNew.setBasedModelName(pvOld.getBasedModelName());
            }
            if (null == stapler) {
                pvNew.setStapler(pvOld.getStapler());
            }
            if (null == punch) {
                pvNew.setPunch(pvOld.getPunch());
            }
            if (null == assetNumber) {
                pvNew.setAssetNumber(pvOld.getAssetNumber());
            }
            // Counters use a stricter rule. The old value is copied only when the new value is
            // null and the changed flag is not set, so a counter deliberately changed to null
            // stays null.
            if ((null == monochromePageCount) && !pvNew.isMonochromePageCountChanged()) {
                pvNew.setMonochromePageCount(pvOld.getMonochromePageCount());
            }
            if ((null == singleColorPageCount) && !pvNew.isSingleColorPageCountChanged()) {
                pvNew.setSingleColorPageCount(pvOld.getSingleColorPageCount());
            }
            if ((null == fullColorPageCount) && !pvNew.isFullColorPageCountChanged()) {
                pvNew.setFullColorPageCount(pvOld.getFullColorPageCount());
            }
            if ((null == copies) && !pvNew.isCopiesChanged()) {
                pvNew.setCopies(pvOld.getCopies());
            }
            if ((null == maxCopyCount) && !pvNew.isMaxCopyCountChanged()) {
                pvNew.setMaxCopyCount(pvOld.getMaxCopyCount());
            }
            // Firmware and version strings follow the plain rule: copied when null, with no
            // changed flag.
            if (null == systemFirmware) {
                pvNew.setSystemFirmware(pvOld.getSystemFirmware());
            }
            if (null == engineVersion) {
                pvNew.setEngineVersion(pvOld.getEngineVersion());
            }
            if (null == prodLinePlatFormFirmware) {
                pvNew.setProdLinePlatFormFirmware(pvOld.getProdLinePlatFormFirmware());
            }
            if (null == extServicePlatFormFirmware) {
                pvNew.setExtServicePlatFormFirmware(pvOld.getExtServicePlatFormFirmware());
            }
            if (null == commonBasicAppFirmware) {
                pvNew.setCommonBasicAppFirmware(pvOld.getCommonBasicAppFirmware());
            }
            if (null == systemSetAppFirmware) {
                pvNew.setSystemSetAppFirmware(pvOld.getSystemSetAppFirmware());
            }
            if (null == maintenaceAppFirmware) {
                pvNew.setMaintenaceAppFirmware(pvOld.getMaintenaceAppFirmware());
            }
            if (null == copyAppFirmware) {
                pvNew.setCopyAppFirmware(pvOld.getCopyAppFirmware());
            }
            if (null == printAppFirmware) {
                pvNew.setPrintAppFirmware(pvOld.getPrintAppFirmware());
            }
            if (null == sendAppFirmware) {
                pvNew.setSendAppFirmware(pvOld.getSendAppFirmware());
            }
            if (null == boxAppFirmware) {
                pvNew.setBoxAppFirmware(pvOld.getBoxAppFirmware());
            }
            if (null == faxAppFirmware) {
                pvNew.setFaxAppFirmware(pvOld.getFaxAppFirmware());
            }
            if (null == webpageAppFirmware) {
                pvNew.setWebpageAppFirmware(pvOld.getWebpageAppFirmware());
            }
            if (null == authAppFirmware) {
                pvNew.setAuthAppFirmware(pvOld.getAuthAppFirmware());
            }
            if (null == externalPrintAppFirmware) {
                pvNew.setExternalPrintAppFirmware(pvOld.getExternalPrintAppFirmware());
            }
            if (null == serviceCooperationAppFirmware) {
                pvNew.setServiceCooperationAppFirmware(pvOld.getServiceCooperationAppFirmware());
            }
            if (null == panelControlAppFirmware) {
                pvNew.setPanelControlAppFirmware(pvOld.getPanelControlAppFirmware());
            }
            if (null == homeAppFirmware) {
                pvNew.setHomeAppFirmware(pvOld.getHomeAppFirmware());
            }
            if (null == packageVersionFirmware) {
                pvNew.setPackageVersionFirmware(pvOld.getPackageVersionFirmware());
            }
            if (null == faxPort1Firmware) {
                pvNew.setFaxPort1Firmware(pvOld.getFaxPort1Firmware());
            }
            if (null == faxPort2Firmware) {
                pvNew.setFaxPort2Firmware(pvOld.getFaxPort2Firmware());
            }
            if (null == scanSystemFirmware) {
                pvNew.setScanSystemFirmware(pvOld.getScanSystemFirmware());
            }
            if (null == panelFirmware) {
                pvNew.setPanelFirmware(pvOld.getPanelFirmware());
            }
            if (null == ecoPrint) {
                pvNew.setEcoPrint(pvOld.getEcoPrint());
            }
            if (null == equipmentId) {
                pvNew.setEquipmentId(pvOld.getEquipmentId());
            }
            if (null == buzzer) {
                pvNew.setBuzzer(pvOld.getBuzzer());
            }
            if (null == kir) {
                pvNew.setKir(pvOld.getKir());
            }
            if (null == sleepTimer) {
                pvNew.setSleepTimer(pvOld.getSleepTimer());
            }
            if (null == autoSleep) {
                pvNew.setAutoSleep(pvOld.getAutoSleep());
            }
            if (null == hypasEmbApi) {
                pvNew.setHypasEmbApi(pvOld.getHypasEmbApi());
            }
            if (null == browserFirmware) {
                pvNew.setBrowserFirmware(pvOld.getBrowserFirmware());
            }
            if (null == connectionMode) {
                pvNew.setConnectionMode(pvOld.getConnectionMode());
            }
            if (null == deviceRegistrationStatus) {
                pvNew.setDeviceRegistrationStatus(pvOld.getDeviceRegistrationStatus());
            }
            if (null == remoteServicesStatus) {
                pvNew.setRemoteServicesEnabled(pvOld.getRemoteServicesEnabled());
            }
            if (null == documentProcessor) {
                pvNew.setDocumentProcessor(pvOld.getDocumentProcessor());
            }
            // This ends the fields captured before the copying started. The groups below capture
            // or read their values as they go.
            if (null == availableBoxType) {
                pvNew.setAvailableBoxType(pvOld.getAvailableBoxType());
            }

            // Print and scan totals use the null-plus-changed-flag rule. For example, a null
            // printer total whose changed flag is false takes the old total, such as 1500.
            Integer counterPrintedPrinterTotal = pvNew.getCounterPrintedPrinterTotal();
            Integer counterPrintedCopierTotal = pvNew.getCounterPrintedCopierTotal();
            Integer counterPrintedFaxTotal = pvNew.getCounterPrintedFaxTotal();
            Integer counterPrintedTotalFullColorHigh = pvNew.getCounterPrintedTotalFullColorHigh();
            Integer counterPrintedTotalFullColorMiddle = pvNew.getCounterPrintedTotalFullColorMiddle();
            Integer counterPrintedTotalFullColorLow = pvNew.getCounterPrintedTotalFullColorLow();
            Integer counterPrintedDuplexTotal = pvNew.getCounterPrintedDuplexTotal();
            Integer counterScannedTotal = pvNew.getCounterScannedTotal();
            Integer counterScannedCopier = pvNew.getCounterScannedCopier();
            Integer counterScannedFax = pvNew.getCounterScannedFax();
            Integer counterScannedOther = pvNew.getCounterScannedOther();
            if ((null == counterPrintedPrinterTotal) && !pvNew.isCounterPrintedPrinterTotalChanged()) {
                pvNew.setCounterPrintedPrinterTotal(pvOld.getCounterPrintedPrinterTotal());
            }
            if ((null == counterPrintedCopierTotal) && !pvNew.isCounterPrintedCopierTotalChanged()) {
                pvNew.setCounterPrintedCopierTotal(pvOld.getCounterPrintedCopierTotal());
            }
            if ((null == counterPrintedFaxTotal) && !pvNew.isCounterPrintedFaxTotalChanged()) {
                pvNew.setCounterPrintedFaxTotal(pvOld.getCounterPrintedFaxTotal());
            }
            if ((null == counterPrintedTotalFullColorHigh) && !pvNew.isCounterPrintedTotalFullColorHighChanged()) {
                pvNew.setCounterPrintedTotalFullColorHigh(pvOld.getCounterPrintedTotalFullColorHigh());
            }
            if ((null == counterPrintedTotalFullColorMiddle) && !pvNew.isCounterPrintedTotalFullColorMiddleChanged()) {
                pvNew.setCounterPrintedTotalFullColorMiddle(pvOld.getCounterPrintedTotalFullColorMiddle());
            }
            if ((null == counterPrintedTotalFullColorLow) && !pvNew.isCounterPrintedTotalFullColorLowChanged()) {
                pvNew.setCounterPrintedTotalFullColorLow(pvOld.getCounterPrintedTotalFullColorLow());
            }
            if ((null == counterPrintedDuplexTotal) && !pvNew.isCounterPrintedDuplexTotalChanged()) {
                pvNew.setCounterPrintedDuplexTotal(pvOld.getCounterPrintedDuplexTotal());
            }
            if ((null == counterScannedTotal) && !pvNew.isCounterScannedTotalChanged()) {
                pvNew.setCounterScannedTotal(pvOld.getCounterScannedTotal());
            }
            if ((null == counterScannedCopier) && !pvNew.isCounterScannedCopierChanged()) {
                pvNew.setCounterScannedCopier(pvOld.getCounterScannedCopier());
            }
            if ((null == counterScannedFax) && !pvNew.isCounterScannedFaxChanged()) {
                pvNew.setCounterScannedFax(pvOld.getCounterScannedFax());
            }
            if ((null == counterScannedOther) && !pvNew.isCounterScannedOtherChanged()) {
                pvNew.setCounterScannedOther(pvOld.getCounterScannedOther());
            }

            // Per paper size counters follow the same null-plus-changed-flag rule.
            Integer counterSizeA3 = pvNew.getCounterSizeA3();
            Integer counterSizeA4 = pvNew.getCounterSizeA4();
            Integer counterSizeA5 = pvNew.getCounterSizeA5();
            Integer counterSizeB4 = pvNew.getCounterSizeB4();
            Integer counterSizeB5 = pvNew.getCounterSizeB5();
            Integer counterSizeLetter = pvNew.getCounterSizeLetter();
            Integer counterSizeLegal = pvNew.getCounterSizeLegal();
            Integer counterSizeLedger = pvNew.getCounterSizeLedger();
            Integer counterSizeFolio = pvNew.getCounterSizeFolio();
            Integer counterSizeStatement = pvNew.getCounterSizeStatement();
            Integer counterSizeOther1 = pvNew.getCounterSizeOther1();
            Integer counterSizeOther2 = pvNew.getCounterSizeOther2();
            Integer counterSizeBanner1 = pvNew.getCounterSizeBanner1();
            Integer counterSizeBanner2 = pvNew.getCounterSizeBanner2();
            Integer counterSizeOther = pvNew.getCounterSizeOther();
            if ((null == counterSizeA3) && !pvNew.isCounterSizeA3Changed()) {
                pvNew.setCounterSizeA3(pvOld.getCounterSizeA3());
            }
            if ((null == counterSizeA4) && !pvNew.isCounterSizeA4Changed()) {
                pvNew.setCounterSizeA4(pvOld.getCounterSizeA4());
            }
            if ((null == counterSizeA5) && !pvNew.isCounterSizeA5Changed()) {
                pvNew.setCounterSizeA5(pvOld.getCounterSizeA5());
            }
            if ((null == counterSizeB4) && !pvNew.isCounterSizeB4Changed()) {
                pvNew.setCounterSizeB4(pvOld.getCounterSizeB4());
            }
            if ((null == counterSizeB5) && !pvNew.isCounterSizeB5Changed()) {
                pvNew.setCounterSizeB5(pvOld.getCounterSizeB5());
            }
            if ((null == counterSizeLetter) && !pvNew.isCounterSizeLetterChanged()) {
                pvNew.setCounterSizeLetter(pvOld.getCounterSizeLetter());
            }
            if ((null == counterSizeLegal) && !pvNew.isCounterSizeLegalChanged()) {
                pvNew.setCounterSizeLegal(pvOld.getCounterSizeLegal());
            }
            if ((null == counterSizeLedger) && !pvNew.isCounterSizeLedgerChanged()) {
                pvNew.setCounterSizeLedger(pvOld.getCounterSizeLedger());
            }
            if ((null == counterSizeFolio) && !pvNew.isCounterSizeFolioChanged()) {
                pvNew.setCounterSizeFolio(pvOld.getCounterSizeFolio());
            }
            if ((null == counterSizeStatement) && !pvNew.isCounterSizeStatementChanged()) {
                pvNew.setCounterSizeStatement(pvOld.getCounterSizeStatement());
            }
            if ((null == counterSizeOther1) && !pvNew.isCounterSizeOther1Changed()) {
                pvNew.setCounterSizeOther1(pvOld.getCounterSizeOther1());
            }
            if ((null == counterSizeOther2) && !pvNew.isCounterSizeOther2Changed()) {
                pvNew.setCounterSizeOther2(pvOld.getCounterSizeOther2());
            }
            if ((null == counterSizeBanner1) && !pvNew.isCounterSizeBanner1Changed()) {
                pvNew.setCounterSizeBanner1(pvOld.getCounterSizeBanner1());
            }
            if ((null == counterSizeBanner2) && !pvNew.isCounterSizeBanner2Changed()) {
                pvNew.setCounterSizeBanner2(pvOld.getCounterSizeBanner2());
            }
            if ((null == counterSizeOther) && !pvNew.isCounterSizeOtherChanged()) {
                pvNew.setCounterSizeOther(pvOld.getCounterSizeOther());
            }

            // Duplex and combine counters are read straight from the object inside each test
            // rather than captured first. The rule is the same.
            if ((null == pvNew.getCounterDuplex1sided()) && !pvNew.isCounterDuplex1sidedChanged()) {
                pvNew.setCounterDuplex1sided(pvOld.getCounterDuplex1sided());
            }
            if ((null == pvNew.getCounterDuplex2sided()) && !pvNew.isCounterDuplex2sidedChanged()) {
                pvNew.setCounterDuplex2sided(pvOld.getCounterDuplex2sided());
            }
            if ((null == pvNew.getCounterDuplexTotal()) && !pvNew.isCounterDuplexTotalChanged()) {
                pvNew.setCounterDuplexTotal(pvOld.getCounterDuplexTotal());
            }
            if ((null == pvNew.getCounterCombineNone()) && !pvNew.isCounterCombineNoneChanged()) {
                pvNew.setCounterCombineNone(pvOld.getCounterCombineNone());
            }
            if ((null == pvNew.getCounterCombine2in1()) && !pvNew.isCounterCombine2in1Changed()) {
                pvNew.setCounterCombine2in1(pvOld.getCounterCombine2in1());
            }
            if ((null == pvNew.getCounterCombine4in1()) && !pvNew.isCounterCombine4in1Changed()) {
                pvNew.setCounterCombine4in1(pvOld.getCounterCombine4in1());
            }
            if ((null == pvNew.getCounterCombineTotal()) && !pvNew.isCounterCombineTotalChanged()) {
                pvNew.setCounterCombineTotal(pvOld.getCounterCombineTotal());
            }

            // From here on, the per-function and per-size colour counters use flags named
            // is<Counter>() with no "Changed" suffix. Each of these flags blocks the copy in the
            // same way the changed flags do.
            if ((null == pvNew.getCounterCopierBlackWhite()) && !pvNew.isCounterCopierBlackWhite()) {
                pvNew.setCounterCopierBlackWhite(pvOld.getCounterCopierBlackWhite());
            }
            if ((null == pvNew.getCounterCopierFullColor()) && !pvNew.isCounterCopierFullColor()) {
                pvNew.setCounterCopierFullColor(pvOld.getCounterCopierFullColor());
            }
            if ((null == pvNew.getCounterCopierFullColorL1()) && !pvNew.isCounterCopierFullColorL1()) {
                pvNew.setCounterCopierFullColorL1(pvOld.getCounterCopierFullColorL1());
            }
            if ((null == pvNew.getCounterCopierFullColorL2()) && !pvNew.isCounterCopierFullColorL2()) {
                pvNew.setCounterCopierFullColorL2(pvOld.getCounterCopierFullColorL2());
            }
            if ((null == pvNew.getCounterCopierFullColorL3()) && !pvNew.isCounterCopierFullColorL3()) {
                pvNew.setCounterCopierFullColorL3(pvOld.getCounterCopierFullColorL3());
            }
            if ((null == pvNew.getCounterCopierSingleColor()) && !pvNew.isCounterCopierSingleColor()) {
                pvNew.setCounterCopierSingleColor(pvOld.getCounterCopierSingleColor());
            }
            if ((null == pvNew.getCounterPrinterBlackWhite()) && !pvNew.isCounterPrinterBlackWhite()) {
                pvNew.setCounterPrinterBlackWhite(pvOld.getCounterPrinterBlackWhite());
            }
            if ((null == pvNew.getCounterPrinterFullColor()) && !pvNew.isCounterPrinterFullColor()) {
                pvNew.setCounterPrinterFullColor(pvOld.getCounterPrinterFullColor());
            }
            if ((null == pvNew.getCounterPrinterFullColorL1()) && !pvNew.isCounterPrinterFullColorL1()) {
                pvNew.setCounterPrinterFullColorL1(pvOld.getCounterPrinterFullColorL1());
            }
            if ((null == pvNew.getCounterPrinterFullColorL2()) && !pvNew.isCounterPrinterFullColorL2()) {
                pvNew.setCounterPrinterFullColorL2(pvOld.getCounterPrinterFullColorL2());
            }
            if ((null == pvNew.getCounterPrinterFullColorL3()) && !pvNew.isCounterPrinterFullColorL3()) {
                pvNew.setCounterPrinterFullColorL3(pvOld.getCounterPrinterFullColorL3());
            }
            if ((null == pvNew.getCounterFaxBlackWhite()) && !pvNew.isCounterFaxBlackWhite()) {
                pvNew.setCounterFaxBlackWhite(pvOld.getCounterFaxBlackWhite());
            }

            // Each paper size block covers six counters: black and white, full colour, full colour
            // levels L1 to L3, and single colour. Each counter is merged on its own.
            if ((null == pvNew.getCounterA3BlackWhite()) && !pvNew.isCounterA3BlackWhite()) {
                pvNew.setCounterA3BlackWhite(pvOld.getCounterA3BlackWhite());
            }
            if ((null == pvNew.getCounterA3FullColor()) && !pvNew.isCounterA3FullColor()) {
                pvNew.setCounterA3FullColor(pvOld.getCounterA3FullColor());
            }
            if ((null == pvNew.getCounterA3FullColorL1()) && !pvNew.isCounterA3FullColorL1()) {
                pvNew.setCounterA3FullColorL1(pvOld.getCounterA3FullColorL1());
            }
            if ((null == pvNew.getCounterA3FullColorL2()) && !pvNew.isCounterA3FullColorL2()) {
                pvNew.setCounterA3FullColorL2(pvOld.getCounterA3FullColorL2());
            }
            if ((null == pvNew.getCounterA3FullColorL3()) && !pvNew.isCounterA3FullColorL3()) {
                pvNew.setCounterA3FullColorL3(pvOld.getCounterA3FullColorL3());
            }
            if ((null == pvNew.getCounterA3SingleColor()) && !pvNew.isCounterA3SingleColor()) {
                pvNew.setCounterA3SingleColor(pvOld.getCounterA3SingleColor());
            }

            if ((null == pvNew.getCounterB4BlackWhite()) && !pvNew.isCounterB4BlackWhite()) {
                pvNew.setCounterB4BlackWhite(pvOld.getCounterB4BlackWhite());
            }
            if ((null == pvNew.getCounterB4FullColor()) && !pvNew.isCounterB4FullColor()) {
                pvNew.setCounterB4FullColor(pvOld.getCounterB4FullColor());
            }
            if ((null == pvNew.getCounterB4FullColorL1()) && !pvNew.isCounterB4FullColorL1()) {
                pvNew.setCounterB4FullColorL1(pvOld.getCounterB4FullColorL1());
            }
            if ((null == pvNew.getCounterB4FullColorL2()) && !pvNew.isCounterB4FullColorL2()) {
                pvNew.setCounterB4FullColorL2(pvOld.getCounterB4FullColorL2());
            }
            if ((null == pvNew.getCounterB4FullColorL3()) && !pvNew.isCounterB4FullColorL3()) {
                pvNew.setCounterB4FullColorL3(pvOld.getCounterB4FullColorL3());
            }
            if ((null == pvNew.getCounterB4SingleColor()) && !pvNew.isCounterB4SingleColor()) {
                pvNew.setCounterB4SingleColor(pvOld.getCounterB4SingleColor());
            }

            if ((null == pvNew.getCounterA4BlackWhite()) && !pvNew.isCounterA4BlackWhite()) {
                pvNew.setCounterA4BlackWhite(pvOld.getCounterA4BlackWhite());
            }
            if ((null == pvNew.getCounterA4FullColor()) && !pvNew.isCounterA4FullColor()) {
                pvNew.setCounterA4FullColor(pvOld.getCounterA4FullColor());
            }
            if ((null == pvNew.getCounterA4FullColorL1()) && !pvNew.isCounterA4FullColorL1()) {
                pvNew.setCounterA4FullColorL1(pvOld.getCounterA4FullColorL1());
            }
            if ((null == pvNew.getCounterA4FullColorL2()) && !pvNew.isCounterA4FullColorL2()) {
                pvNew.setCounterA4FullColorL2(pvOld.getCounterA4FullColorL2());
            }
            if ((null == pvNew.getCounterA4FullColorL3()) && !pvNew.isCounterA4FullColorL3()) {
                pvNew.setCounterA4FullColorL3(pvOld.getCounterA4FullColorL3());
            }
            if ((null == pvNew.getCounterA4SingleColor()) && !pvNew.isCounterA4SingleColor()) {
                pvNew.setCounterA4SingleColor(pvOld.getCounterA4SingleColor());
            }

            if ((null == pvNew.getCounterB5BlackWhite()) && !pvNew.isCounterB5BlackWhite()) {
                pvNew.setCounterB5BlackWhite(pvOld.getCounterB5BlackWhite());
            }
            if ((null == pvNew.getCounterB5FullColor()) && !pvNew.isCounterB5FullColor()) {
                pvNew.setCounterB5FullColor(pvOld.getCounterB5FullColor());
            }
            if ((null == pvNew.getCounterB5FullColorL1()) && !pvNew.isCounterB5FullColorL1()) {
                pvNew.setCounterB5FullColorL1(pvOld.getCounterB5FullColorL1());
            }
            if ((null == pvNew.getCounterB5FullColorL2()) && !pvNew.isCounterB5FullColorL2()) {
                pvNew.setCounterB5FullColorL2(pvOld.getCounterB5FullColorL2());
            }
            if ((null == pvNew.getCounterB5FullColorL3()) && !pvNew.isCounterB5FullColorL3()) {
                pvNew.setCounterB5FullColorL3(pvOld.getCounterB5FullColorL3());
            }
            if ((null == pvNew.getCounterB5SingleColor()) && !pvNew.isCounterB5SingleColor()) {
                pvNew.setCounterB5SingleColor(pvOld.getCounterB5SingleColor());
            }

            if ((null == pvNew.getCounterA5BlackWhite()) && !pvNew.isCounterA5BlackWhite()) {
                pvNew.setCounterA5BlackWhite(pvOld.getCounterA5BlackWhite());
            }
            if ((null == pvNew.getCounterA5FullColor()) && !pvNew.isCounterA5FullColor()) {
                pvNew.setCounterA5FullColor(pvOld.getCounterA5FullColor());
            }
            if ((null == pvNew.getCounterA5FullColorL1()) && !pvNew.isCounterA5FullColorL1()) {
                pvNew.setCounterA5FullColorL1(pvOld.getCounterA5FullColorL1());
            }
            if ((null == pvNew.getCounterA5FullColorL2()) && !pvNew.isCounterA5FullColorL2()) {
                pvNew.setCounterA5FullColorL2(pvOld.getCounterA5FullColorL2());
            }
            if ((null == pvNew.getCounterA5FullColorL3()) && !pvNew.isCounterA5FullColorL3()) {
                pvNew.setCounterA5FullColorL3(pvOld.getCounterA5FullColorL3());
            }
            if ((null == pvNew.getCounterA5SingleColor()) && !pvNew.isCounterA5SingleColor()) {
                pvNew.setCounterA5SingleColor(pvOld.getCounterA5SingleColor());
            }

            if ((null == pvNew.getCounterFolioBlackWhite()) && !pvNew.isCounterFolioBlackWhite()) {
                pvNew.setCounterFolioBlackWhite(pvOld.getCounterFolioBlackWhite());
            }
            if ((null == pvNew.getCounterFolioFullColor()) && !pvNew.isCounterFolioFullColor()) {
                pvNew.setCounterFolioFullColor(pvOld.getCounterFolioFullColor());
            }
            if ((null == pvNew.getCounterFolioFullColorL1()) && !pvNew.isCounterFolioFullColorL1()) {
                pvNew.setCounterFolioFullColorL1(pvOld.getCounterFolioFullColorL1());
            }
            if ((null == pvNew.getCounterFolioFullColorL2()) && !pvNew.isCounterFolioFullColorL2()) {
                pvNew.setCounterFolioFullColorL2(pvOld.getCounterFolioFullColorL2());
            }
            if ((null == pvNew.getCounterFolioFullColorL3()) && !pvNew.isCounterFolioFullColorL3()) {
                pvNew.setCounterFolioFullColorL3(pvOld.getCounterFolioFullColorL3());
            }
            if ((null == pvNew.getCounterFolioSingleColor()) && !pvNew.isCounterFolioSingleColor()) {
                pvNew.setCounterFolioSingleColor(pvOld.getCounterFolioSingleColor());
            }

            if ((null == pvNew.getCounterLedgerBlackWhite()) && !pvNew.isCounterLedgerBlackWhite()) {
                pvNew.setCounterLedgerBlackWhite(pvOld.getCounterLedgerBlackWhite());
            }
            if ((null == pvNew.getCounterLedgerFullColor()) && !pvNew.isCounterLedgerFullColor()) {
                pvNew.setCounterLedgerFullColor(pvOld.getCounterLedgerFullColor());
            }
            if ((null == pvNew.getCounterLedgerFullColorL1()) && !pvNew.isCounterLedgerFullColorL1()) {
                pvNew.setCounterLedgerFullColorL1(pvOld.getCounterLedgerFullColorL1());
            }
            if ((null == pvNew.getCounterLedgerFullColorL2()) && !pvNew.isCounterLedgerFullColorL2()) {
                pvNew.setCounterLedgerFullColorL2(pvOld.getCounterLedgerFullColorL2());
            }
            if ((null == pvNew.getCounterLedgerFullColorL3()) && !pvNew.isCounterLedgerFullColorL3()) {
                pvNew.setCounterLedgerFullColorL3(pvOld.getCounterLedgerFullColorL3());
            }
            if ((null == pvNew.getCounterLedgerSingleColor()) && !pvNew.isCounterLedgerSingleColor()) {
                pvNew.setCounterLedgerSingleColor(pvOld.getCounterLedgerSingleColor());
            }

            if ((null == pvNew.getCounterLegalBlackWhite()) && !pvNew.isCounterLegalBlackWhite()) {
                pvNew.setCounterLegalBlackWhite(pvOld.getCounterLegalBlackWhite());
            }
            if ((null == pvNew.getCounterLegalFullColor()) && !pvNew.isCounterLegalFullColor()) {
                pvNew.setCounterLegalFullColor(pvOld.getCounterLegalFullColor());
            }
            if ((null == pvNew.getCounterLegalFullColorL1()) && !pvNew.isCounterLegalFullColorL1()) {
                pvNew.setCounterLegalFullColorL1(pvOld.getCounterLegalFullColorL1());
            }
            if ((null == pvNew.getCounterLegalFullColorL2()) && !pvNew.isCounterLegalFullColorL2()) {
                pvNew.setCounterLegalFullColorL2(pvOld.getCounterLegalFullColorL2());
            }
            if ((null == pvNew.getCounterLegalFullColorL3()) && !pvNew.isCounterLegalFullColorL3()) {
                pvNew.setCounterLegalFullColorL3(pvOld.getCounterLegalFullColorL3());
            }
            if ((null == pvNew.getCounterLegalSingleColor()) && !pvNew.isCounterLegalSingleColor()) {
                pvNew.setCounterLegalSingleColor(pvOld.getCounterLegalSingleColor());
            }

            if ((null == pvNew.getCounterLetterBlackWhite()) && !pvNew.isCounterLetterBlackWhite()) {
                pvNew.setCounterLetterBlackWhite(pvOld.getCounterLetterBlackWhite());
            }
            if ((null == pvNew.getCounterLetterFullColor()) && !pvNew.isCounterLetterFullColor()) {
                pvNew.setCounterLetterFullColor(pvOld.getCounterLetterFullColor());
            }
            if ((null == pvNew.getCounterLetterFullColorL1()) && !pvNew.isCounterLetterFullColorL1()) {
                pvNew.setCounterLetterFullColorL1(pvOld.getCounterLetterFullColorL1());
            }
            if ((null == pvNew.getCounterLetterFullColorL2()) && !pvNew.isCounterLetterFullColorL2()) {
                pvNew.setCounterLetterFullColorL2(pvOld.getCounterLetterFullColorL2());
            }
            if ((null == pvNew.getCounterLetterFullColorL3()) && !pvNew.isCounterLetterFullColorL3()) {
                pvNew.setCounterLetterFullColorL3(pvOld.getCounterLetterFullColorL3());
            }
            if ((null == pvNew.getCounterLetterSingleColor()) && !pvNew.isCounterLetterSingleColor()) {
                pvNew.setCounterLetterSingleColor(pvOld.getCounterLetterSingleColor());
            }

            if ((null == pvNew.getCounterStatementBlackWhite()) && !pvNew.isCounterStatementBlackWhite()) {
                pvNew.setCounterStatementBlackWhite(pvOld.getCounterStatementBlackWhite());
            }
            if ((null == pvNew.getCounterStatementFullColor()) && !pvNew.isCounterStatementFullColor()) {
                pvNew.setCounterStatementFullColor(pvOld.getCounterStatementFullColor());
            }
            if ((null == pvNew.getCounterStatementFullColorL1()) && !pvNew.isCounterStatementFullColorL1()) {
                pvNew.setCounterStatementFullColorL1(pvOld.getCounterStatementFullColorL1());
            }
            if ((null == pvNew.getCounterStatementFullColorL2()) && !pvNew.isCounterStatementFullColorL2()) {
                pvNew.setCounterStatementFullColorL2(pvOld.getCounterStatementFullColorL2());
            }
            if ((null == pvNew.getCounterStatementFullColorL3()) && !pvNew.isCounterStatementFullColorL3()) {
                pvNew.setCounterStatementFullColorL3(pvOld.getCounterStatementFullColorL3());
            }
            if ((null == pvNew.getCounterStatementSingleColor()) && !pvNew.isCounterStatementSingleColor()) {
                pvNew.setCounterStatementSingleColor(pvOld.getCounterStatementSingleColor());
            }

            // The banner and other-size blocks use the same six counters and the same per-counter
            // rule.
            if ((null == pvNew.getCounterBanner1BlackWhite()) && !pvNew.isCounterBanner1BlackWhite()) {
                pvNew.setCounterBanner1BlackWhite(pvOld.getCounterBanner1BlackWhite());
            }
            if ((null == pvNew.getCounterBanner1FullColor()) && !pvNew.isCounterBanner1FullColor()) {
                pvNew.setCounterBanner1FullColor(pvOld.getCounterBanner1FullColor());
            }
            if ((null == pvNew.getCounterBanner1FullColorL1()) && !pvNew.isCounterBanner1FullColorL1()) {
                pvNew.setCounterBanner1FullColorL1(pvOld.getCounterBanner1FullColorL1());
            }
            if ((null == pvNew.getCounterBanner1FullColorL2()) && !pvNew.isCounterBanner1FullColorL2()) {
                pvNew.setCounterBanner1FullColorL2(pvOld.getCounterBanner1FullColorL2());
            }
            if ((null == pvNew.getCounterBanner1FullColorL3()) && !pvNew.isCounterBanner1FullColorL3()) {
                pvNew.setCounterBanner1FullColorL3(pvOld.getCounterBanner1FullColorL3());
            }
            if ((null == pvNew.getCounterBanner1SingleColor()) && !pvNew.isCounterBanner1SingleColor()) {
                pvNew.setCounterBanner1SingleColor(pvOld.getCounterBanner1SingleColor());
            }

            if ((null == pvNew.getCounterBanner2BlackWhite()) && !pvNew.isCounterBanner2BlackWhite()) {
                pvNew.setCounterBanner2BlackWhite(pvOld.getCounterBanner2BlackWhite());
            }
            if ((null == pvNew.getCounterBanner2FullColor()) && !pvNew.isCounterBanner2FullColor()) {
                pvNew.setCounterBanner2FullColor(pvOld.getCounterBanner2FullColor());
            }
            if ((null == pvNew.getCounterBanner2FullColorL1()) && !pvNew.isCounterBanner2FullColorL1()) {
                pvNew.setCounterBanner2FullColorL1(pvOld.getCounterBanner2FullColorL1());
            }
            if ((null == pvNew.getCounterBanner2FullColorL2()) && !pvNew.isCounterBanner2FullColorL2()) {
                pvNew.setCounterBanner2FullColorL2(pvOld.getCounterBanner2FullColorL2());
            }
            if ((null == pvNew.getCounterBanner2FullColorL3()) && !pvNew.isCounterBanner2FullColorL3()) {
                pvNew.setCounterBanner2FullColorL3(pvOld.getCounterBanner2FullColorL3());
            }
            if ((null == pvNew.getCounterBanner2SingleColor()) && !pvNew.isCounterBanner2SingleColor()) {
                pvNew.setCounterBanner2SingleColor(pvOld.getCounterBanner2SingleColor());
            }

            if ((null == pvNew.getCounterOther1BlackWhite()) && !pvNew.isCounterOther1BlackWhite()) {
                pvNew.setCounterOther1BlackWhite(pvOld.getCounterOther1BlackWhite());
            }
            if ((null == pvNew.getCounterOther1FullColor()) && !pvNew.isCounterOther1FullColor()) {
                pvNew.setCounterOther1FullColor(pvOld.getCounterOther1FullColor());
            }
            if ((null == pvNew.getCounterOther1FullColorL1()) && !pvNew.isCounterOther1FullColorL1()) {
                pvNew.setCounterOther1FullColorL1(pvOld.getCounterOther1FullColorL1());
            }
            if ((null == pvNew.getCounterOther1FullColorL2()) && !pvNew.isCounterOther1FullColorL2()) {
                pvNew.setCounterOther1FullColorL2(pvOld.getCounterOther1FullColorL2());
            }
            if ((null == pvNew.getCounterOther1FullColorL3()) && !pvNew.isCounterOther1FullColorL3()) {
                pvNew.setCounterOther1FullColorL3(pvOld.getCounterOther1FullColorL3());
            }
            if ((null == pvNew.getCounterOther1SingleColor()) && !pvNew.isCounterOther1SingleColor()) {
                pvNew.setCounterOther1SingleColor(pvOld.getCounterOther1SingleColor());
            }

            if ((null == pvNew.getCounterOther2BlackWhite()) && !pvNew.isCounterOther2BlackWhite()) {
                pvNew.setCounterOther2BlackWhite(pvOld.getCounterOther2BlackWhite());
            }
            if ((null == pvNew.getCounterOther2FullColor()) && !pvNew.isCounterOther2FullColor()) {
                pvNew.setCounterOther2FullColor(pvOld.getCounterOther2FullColor());
            }
            if ((null == pvNew.getCounterOther2FullColorL1()) && !pvNew.isCounterOther2FullColorL1()) {
                pvNew.setCounterOther2FullColorL1(pvOld.getCounterOther2FullColorL1());
            }
            if ((null == pvNew.getCounterOther2FullColorL2()) && !pvNew.isCounterOther2FullColorL2()) {
                pvNew.setCounterOther2FullColorL2(pvOld.getCounterOther2FullColorL2());
            }
            if ((null == pvNew.getCounterOther2FullColorL3()) && !pvNew.isCounterOther2FullColorL3()) {
                pvNew.setCounterOther2FullColorL3(pvOld.getCounterOther2FullColorL3());
            }
            if ((null == pvNew.getCounterOther2SingleColor()) && !pvNew.isCounterOther2SingleColor()) {
                pvNew.setCounterOther2SingleColor(pvOld.getCounterOther2SingleColor());
            }

            // carry over initial counter values only when not set and the device is not unmanaged
            Integer initialTLC = pvNew.getInitialLifetimeCounter();
            Date initialDate = pvNew.getInitialDTS();
            if ((null == initialTLC) && !pvNew.isInitialLifetimeCounterChanged() &&
                !Boolean.FALSE.toString().equals(movNew.getManaged())) {
                pvNew.setInitialLifetimeCounter(pvOld.getInitialLifetimeCounter());
            }
            // The initial date has no changed flag. Only a null date and the managed value decide
            // whether it is copied.
            if ((null == initialDate) && !Boolean.FALSE.toString().equals(movNew.getManaged())) {
                pvNew.setInitialDTS(pvOld.getInitialDTS());
            }

            // keep the old alert code when the new one is missing or empty
            if ((null == pvNew.getAlertCode()) || pvNew.getAlertCode().isEmpty()) {
                pvNew.setAlertCode(pvOld.getAlertCode());
            }
        }

        // The same object that was passed in is returned, now merged. The caller's reference and
        // the return value refer to one object.
        return moNew;
    }

    /**
     * Maps an object's type code to one of the class constants. The code is read through
     * ValueObjectImpl when possible, and otherwise through a ManagedObject cast, which fails with
     * ClassCastException for other types. Matching is exact, so "m" or "p" become UNKNOWN_OBJECT.
     */
    private int getObjectType(Object object) {
        int type = UNKNOWN_OBJECT;
        String t;

        if (object instanceof ValueObjectImpl) {
            t = ((ValueObjectImpl)object).getTypeCode();
        } else {
            t = ((ManagedObject)object).getTypeCode();
        }

        // A null type code leaves the result at UNKNOWN_OBJECT, which the add and update paths
        // reject with DataException.
        if (null != t) {
            if (t.equals("M")) {
                type = MANAGED_OBJECT;
            } else if (t.equals("P")) {
                type = PRINTER;
            } else {
                type = UNKNOWN_OBJECT;
            }
        }

        return type;
    }

    /**
     * Clears the shared cache but does not stop the registration made by init or release the
     * delegates.
     */
    public void destroy() {
        LOG.info("Destroying DBManager bean...");
        moCache.clear();
    }
}
