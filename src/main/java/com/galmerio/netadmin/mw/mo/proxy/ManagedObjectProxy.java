/*
 * Routes add, update, delete and lookup requests for managed objects to a ManagedObjectSession
 * held by one shared instance, so start must be given a session before any other call. Add and
 * update take either a DataTransferObject or a bare ManagedObject. For a DataTransferObject, the
 * parent VO is written to the session first. Its properties are then dispatched one at a time to a
 * typed delegate call chosen by the delegate's class, or written straight to the session when the
 * property is cached. Lists of toner or input tray values are batched into a single set and
 * written to the session in one call; deletes and lookups go straight to the session.
 */
package com.galmerio.netadmin.mw.mo.proxy;

import com.galmerio.netadmin.device.delegate.ChannelListDelegate;
import com.galmerio.netadmin.device.delegate.InputTrayListDelegate;
import com.galmerio.netadmin.device.delegate.MediaTypeListDelegate;
import com.galmerio.netadmin.device.delegate.PanelLanguageListDelegate;
import com.galmerio.netadmin.device.delegate.SerialSubunitListDelegate;
import com.galmerio.netadmin.device.delegate.TonerListDelegate;
import com.galmerio.netadmin.device.delegate.UnitListDelegate;
import com.galmerio.netadmin.device.model.ChannelList;
import com.galmerio.netadmin.device.model.FeatureKey;
import com.galmerio.netadmin.device.model.FtpTarget;
import com.galmerio.netadmin.device.model.InputTrayList;
import com.galmerio.netadmin.device.model.MediaTypeList;
import com.galmerio.netadmin.device.model.NetworkInterface;
import com.galmerio.netadmin.device.model.NetworkKey;
import com.galmerio.netadmin.device.model.PanelLanguageList;
import com.galmerio.netadmin.device.model.SerialSubunitList;
import com.galmerio.netadmin.device.model.SnmpTarget;
import com.galmerio.netadmin.device.model.TonerList;
import com.galmerio.netadmin.device.model.UnitList;
import com.galmerio.netadmin.device.target.delegate.FtpTargetDelegate;
import com.galmerio.netadmin.device.target.delegate.NetworkInterfaceDelegate;
import com.galmerio.netadmin.device.target.delegate.SnmpTargetDelegate;
import com.galmerio.netadmin.framework.model.ManagedObject;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/** 
 * Singleton controller for ManagedObjectSession
 */
public class ManagedObjectProxy
    implements Runnable
{
    /**
     * The logger is named by a fixed string rather than by the class, so log configuration must
     * refer to that exact name.
     */
    private static final Log LOG = LogFactory.getLog("ManagedObjectProxy");
    /**
     * Created eagerly when the class loads; getInstance hands out this same object, and the
     * private constructor and throwing clone keep it the only one.
     */
    private static final ManagedObjectProxy instance = new ManagedObjectProxy();

    // managed object session
    public ManagedObjectSession managedObjectSession;
    /**
     * Empty argument array passed to the reflective getKey invocations, shared across calls
     * because it is never modified.
     */
    private Object[] noArgs = new Object[0];
    /**
     * Empty parameter-type array, so getMethod resolves only a public no-argument getKey.
     */
    private Class[]  argTypes = new Class[0];
    
    // constructor is made private to force all instantiation through getInstance
    private ManagedObjectProxy()
    {
    }

    /**
     * Must run before any add, update, delete or get; until then managedObjectSession is null and
     * every call on it fails with a NullPointerException.
     */
    public void start(ManagedObjectSession session)
    {
        this.managedObjectSession = session;
        LOG.info("Added the new ManagedObjectSession by DBManager");
    }

    /**
     * Clone is overridden to throw an exception...  
     * makes sure instances are not created except in getInstance()
     * 
     * @throws CloneNotSupportedException indicates that the class 
     * does not allow cloning and should not be called.
     */
    public Object clone() throws CloneNotSupportedException
    {
        // Always throws, so no second proxy can be produced by cloning.
        throw new CloneNotSupportedException("Cloning a singleton is not allowed.");
    }

    /** 
     * Get the singleton instance of this class 
     * @return self
     */
    public synchronized static ManagedObjectProxy getInstance()
    {
        // Returns the instance built at class load, so every caller shares the same session field.
        return instance;
    }

    /** 
     * Main proxy thread run method
     */
    public void run()
    {
    }

    /** 
     * Add DTO's properties to the VO associated with the DTO 
     * @param list a list of members that needs to be added
     * @param dto source DTO
     */
    private void addProperties(ArrayList list, DataTransferObject dto)
        throws Exception
    {
        // A null or empty list is a no-op, and nothing reaches the session or any delegate.
        if (list == null || list.isEmpty()) return;

        // Check if we are adding a list of values
        String moId = dto.getId();
        // Only the first element decides the path for the whole list; the list comes from the
        // DTO's Hashtable, so its order follows that table's enumeration order.
        Property checkProp = (Property)list.get(0);
        // TonerList is a special case
        Object updObject = checkProp.getProperty();
        // When the first object is a TonerList or InputTrayList, every property's object in the
        // list goes into one set, whatever its type, and delegates are not consulted.
        if (updObject instanceof TonerList || updObject instanceof InputTrayList)
        {
            // Objects that are equal to each other collapse into one entry; the set grows past its
            // initial capacity of one as items are added.
            Set items = new HashSet(1);
            for (int i = 0; i < list.size(); i++)
            {
                Property prop = (Property)list.get(i);
                updObject = prop.getProperty();
                items.add(updObject);
            }
            // The whole set is handed to the session as a single object with causeUpdate true,
            // then the method returns without visiting the per-property loop.
            managedObjectSession.addObject(items,true);

            return;
        }
        
        Property       prop;
        Object         o = null;
        int            i;
        try
        {
            for (i = 0; i < list.size(); i++)
            {
                prop = (Property)list.get(i);
                o = prop.getProperty();
                // The ID lookup runs only while no ID is known; once a FeatureKey or NetworkKey
                // supplies one, later properties skip it.
                if (moId == null)
                {
                    if (o instanceof FeatureKey)
                    {
                        // Reflection finds a public no-argument getKey on the runtime class; a
                        // missing method or a failed invocation is caught below and rethrown
                        // wrapped.
                        Method m     = o.getClass().getMethod("getKey", this.argTypes);
                        FeatureKey fk = (FeatureKey)m.invoke(o, this.noArgs);
                        moId = fk.getMoId();
                    }
                    else if (o instanceof NetworkKey)
                    {
                        Method m     = o.getClass().getMethod("getKey", this.argTypes);
                        NetworkKey fk = (NetworkKey)m.invoke(o, this.noArgs);
                        moId = fk.getMoId();
                    }
                }
                // The delegate's class, not the property object's class, picks the branch, and the
                // object is cast to the type that branch expects; a mismatch throws
                // ClassCastException and ends the loop.
                Object e = prop.getDelegate();
                if (e != null)
                {
                    // Add the property 
                    if (prop.isCached)
                    {
                        // A cached property bypasses its delegate and is written to the session,
                        // but only when a delegate is set; a cached property without a delegate
                        // falls to the warning below.
                        this.managedObjectSession.addObject(o, true);
                    }
                    else if (e instanceof ChannelListDelegate)
                    {
                        ChannelListDelegate cldel = (ChannelListDelegate)e;
                        cldel.saveChannelList((ChannelList)o);
                    }
                    else if (e instanceof InputTrayListDelegate)
                    {
                        // Reaching this branch means the first list element was not a list of
                        // values, so this InputTrayList item is only logged and is not saved.
                        LOG.error("addProperties: ##### ERROR CASE ##### InputTrayList: The list of values must be added in one fell swoop.");
                    }
                    else if (e instanceof MediaTypeListDelegate)
                    {
                        MediaTypeListDelegate mtldel = (MediaTypeListDelegate)e;
                        mtldel.saveMediaTypeList((MediaTypeList)o);
                    }
                    else if (e instanceof PanelLanguageListDelegate)
                    {
                        PanelLanguageListDelegate pldel = (PanelLanguageListDelegate)e;
                        pldel.savePanelLanguageList((PanelLanguageList)o);
                    }
                    else if (e instanceof TonerListDelegate)
                    {
                        // Same as the input tray case: a TonerList item that was not caught by the
                        // batch path is logged and dropped.
                        LOG.error("addProperties: ##### ERROR CASE ##### TonerList: The list of values must be added in one fell swoop.");
                    }
                    else if (e instanceof UnitListDelegate)
                    {
                        UnitListDelegate uldel = (UnitListDelegate)e;
                        uldel.saveUnitList((UnitList)o);
                    }       
                    else if (e instanceof SnmpTargetDelegate)
                    {
                        SnmpTargetDelegate stdel = (SnmpTargetDelegate)e;
                        stdel.addSnmpTarget((SnmpTarget)o);
                    }
                    else if (e instanceof NetworkInterfaceDelegate)
                    {
                        NetworkInterfaceDelegate nidel = (NetworkInterfaceDelegate)e;
                        nidel.addNetworkInterface((NetworkInterface)o);
                    }
                    else if (e instanceof FtpTargetDelegate)
                    {
                        FtpTargetDelegate ftdel = (FtpTargetDelegate)e;
                        ftdel.addFtpTarget((FtpTarget)o);
                    }
                    else if (e instanceof SerialSubunitListDelegate)
                    {
                        SerialSubunitListDelegate qdel = (SerialSubunitListDelegate)e;
                        qdel.saveSerialSubunitList((SerialSubunitList)o);
                    }
                    else
                    {
                        // An unrecognised delegate is logged and skipped, and the loop continues
                        // with the next property.
                        LOG.error("Unknown delegate: "+e.getClass().getCanonicalName());
                    }
                }
                else
                {
                    // A property without a delegate is skipped with a warning and does not stop
                    // the loop.
                    LOG.warn("No delegate for "+prop.getPropertyName());
                }
            }
        }
        catch (Exception ex)
        {
            // The first failure ends the loop; properties handled before it stay applied, and the
            // cause is rethrown wrapped in a plain Exception.
            LOG.error("addProperties: "+ex.getMessage(), ex);
            throw new Exception(ex);
        }
    }

    /** 
     * Update DTO's properties to the VO associated with the DTO 
     * @param list a list of members that needs to be updated.
     * @param dto source DTO
     */
    private void updateProperties(ArrayList list, DataTransferObject dto)
        throws Exception
    {
        // Mirrors addProperties but calls the delegates' update methods; a null or empty list does
        // nothing.
        if (list == null || list.isEmpty()) return;

        Property prop = null;

        // Check if we are updating a list of values
        String moId = dto.getId();
        Property checkProp = (Property)list.get(0);
        // TonerList is a special case
        Object updObject = checkProp.getProperty();
        // As in addProperties, the first element's type alone sends the whole list down the
        // batched set path.
        if (updObject instanceof TonerList || updObject instanceof InputTrayList)
        {
            Set items = new HashSet(1);
            for (int i = 0; i < list.size(); i++)
            {
                prop = (Property)list.get(i);
                updObject = prop.getProperty();
                items.add(updObject);
            }
            // The batched set is passed as one object to the session's update with causeUpdate
            // true.
            managedObjectSession.updateObject(items, true);
            return;
        }
        
        Object o = null;
        try
        {
            for (int i = 0; i < list.size(); i++)
            {
                prop = (Property)list.get(i);
                o = prop.getProperty();
                if (moId == null)
                {
                    if (o instanceof FeatureKey)
                    {
                        Method m     = o.getClass().getMethod("getKey", this.argTypes);
                        FeatureKey fk = (FeatureKey)m.invoke(o, this.noArgs);
                        moId = fk.getMoId();
                    }
                    else if (o instanceof NetworkKey)
                    {
                        Method m     = o.getClass().getMethod("getKey", this.argTypes);
                        NetworkKey fk = (NetworkKey)m.invoke(o, this.noArgs);
                        moId = fk.getMoId();
                    }
                }
                Object e = prop.getDelegate();
                if (e != null)
                {
                    // Update the property
                    
                    if (prop.isCached)
                    {
                        // Cached properties that have a delegate are updated through the session
                        // instead of the delegate.
                        this.managedObjectSession.updateObject(o, true);
                    }
                    else if (e instanceof ChannelListDelegate)
                    {
                        ChannelListDelegate cldel = (ChannelListDelegate)e;
                        cldel.updateChannelList((ChannelList)o);
                    }
                    else if (e instanceof InputTrayListDelegate)
                    {
                        // An InputTrayList item seen one at a time is logged and not updated.
                        LOG.error("updateProperties: ##### ERROR CASE ##### InputTrayList: The list of values must be updated in one fell swoop.");
                    }
                    else if (e instanceof MediaTypeListDelegate)
                    {
                        MediaTypeListDelegate mtldel = (MediaTypeListDelegate)e;
                        mtldel.updateMediaTypeList((MediaTypeList)o);
                    }
                    else if (e instanceof PanelLanguageListDelegate)
                    {
                        PanelLanguageListDelegate pldel = (PanelLanguageListDelegate)e;
                        pldel.updatePanelLanguageList((PanelLanguageList)o);
                    }
                    else if (e instanceof TonerListDelegate)
                    {
                        LOG.error("updateProperties: ##### ERROR CASE ##### TonerList: The list of values must be updated in one fell swoop.");
                    }
                    else if (e instanceof UnitListDelegate)
                    {
                        UnitListDelegate uldel = (UnitListDelegate)e;
                        uldel.updateUnitList((UnitList)o);
                    }
                    else if (e instanceof SnmpTargetDelegate)
                    {
                        SnmpTargetDelegate stdel = (SnmpTargetDelegate)e;
                        stdel.updateSnmpTarget((SnmpTarget)o);
                    }
                    else if (e instanceof NetworkInterfaceDelegate)
                    {
                        NetworkInterfaceDelegate nidel = (NetworkInterfaceDelegate)e;
                        nidel.updateNetworkInterface((NetworkInterface)o);
                    }
                    else if (e instanceof FtpTargetDelegate)
                    {
                        FtpTargetDelegate ftdel = (FtpTargetDelegate)e;
                        ftdel.updateFtpTarget((FtpTarget)o);
                    }
                    else if (e instanceof SerialSubunitListDelegate)
                    {
                        SerialSubunitListDelegate qdel = (SerialSubunitListDelegate)e;
                        qdel.updateSerialSubunitList((SerialSubunitList)o);
                    }
                    else
                    {
                        // Unknown delegates are logged at info level and skipped; the remaining
                        // properties are still processed.
                        LOG.info("Unknown delegate found in updateProperties."+e.getClass().getName());
                    }
                }
                else
                {
                    LOG.warn("No delegate for "+prop.getPropertyName());
                }
            }
        }
        catch (Exception e)
        {
            // Any failure stops further updates, and earlier ones are not rolled back; the cause
            // is wrapped and rethrown.
            LOG.info("Exception caught while updating properties.", e);
            throw new Exception(e);
        }
    }

    /** 
     * Add object 
     * @param object add object
     */
    public boolean addObject(Object object)
        throws Exception
    {
        // Rejects null up front with false, before the two-argument form dereferences it.
        if (object == null)
        {
            LOG.error("Error in addObject: object is null!");
            return false;
        }

        try
        {
            // Passes type 1; the two-argument form reports session and property failures as false
            // instead of throwing.
            return this.addObject(object, 1);
        }
        catch (Exception e)
        {
           // Only exceptions that escape the two-argument form arrive here, such as a
           // ClassCastException when the object is neither a DTO nor a ManagedObject; they are
           // logged and rethrown.
           LOG.error("Exception caught while adding and object.", e);
           throw e;
        }
    }

    /** 
     * Update object 
     * @param object update object
     */
    public boolean updateObject(Object object)
        throws Exception
    {
        // Rejects null with false before delegating.
        if (object == null)
        {
            LOG.error("Error in updateObject: object is null!");
            return false;
        }
        
        try
        {
            return this.updateObject(object, 1);
        }
        catch (Exception e)
        {
           LOG.error("Exception caught while updating an object.", e);
           throw e;
        }
    }

    /** 
     * Delete object 
     * @param object delete object
     */
    public boolean deleteObject(Object object)
        throws Exception
    {
        // Rejects null with false before delegating.
        if (object == null)
        {
            LOG.error("Error in deleteObject: object is null!");
            return false;
        }
        
        try
        {
            return this.deleteObject(object, 1);
        }
        catch (Exception e)
        {
           LOG.error("Exception caught while deleting an object.", e);
           throw e;
        }
    }

    /** 
     * Add object 
     * @param object add object
     * @param type add type
     */
    public boolean addObject(Object object, int type)
        throws Exception
    {
        ManagedObject vo = null;
        DataTransferObject dto = null;
        try
        {
            // A failed cast means the argument is not a DTO; the catch below then treats the
            // argument itself as the VO.
            dto = (DataTransferObject)object;
            // Retrieve the VO
            vo = (ManagedObject)dto.getParentVO();
        }
        catch (ClassCastException ce)
        {
            LOG.debug("Object passed to proxy run is not DTO: " + object.getClass().getName());
            // In the non-DTO path, dto stays null, so no properties are processed; a second failed
            // cast here propagates to the caller.
            vo = (ManagedObject)object;
        }

        try
        {
            ArrayList list = null;
            String    key = null;

            if (dto != null)
            {
                list = dto.getProperties();
            }
            // The parent VO is written before its properties; a DTO without a parent VO still has
            // its properties added.
            if (vo != null) 
            {
                key = vo.getMoId() + "." + ManagedObject.class.getName();
                this.managedObjectSession.addObject(vo, true);
            }
            if (list != null)
            {
                addProperties(list, dto);
            }

            
            // Returns true even when the DTO carried no properties.
            return true;
        }
        catch (Exception ex)
        {
            // Session and property failures are logged and turned into false, so a caller sees
            // false rather than an exception for these.
            LOG.error("addObject: "+ex.getMessage(), ex);
            return false;
        }
    }


    /** 
     * Update object 
     * @param object update object
     * @param type update type
     */
    public boolean updateObject(Object object, int type)
        throws Exception
    {
        ManagedObject vo = null;
        DataTransferObject dto = null;
        try
        {
            // Same DTO-or-ManagedObject detection as in addObject; a non-DTO argument is treated
            // as the VO with no properties.
            dto = (DataTransferObject)object;
            // Retrieve the VO
            vo = (ManagedObject)dto.getParentVO();
        }
        catch (ClassCastException ce)
        {
            LOG.debug("Object passed to proxy run is not DTO: " + object.getClass().getName());
            vo = (ManagedObject)object;
        }

        try
        {
            ArrayList list = null;
            if (dto != null)
            {
                list = dto.getProperties();
            }
            if (vo != null) 
            {
                // The VO is updated in the session before the properties are updated through their
                // delegates.
                this.managedObjectSession.updateObject(vo, true);
            }
            if (list != null)
            {
                // Failures inside updateProperties are rethrown by it and turned into false by the
                // catch below.
                updateProperties(list, dto);
            }
            return true;

        }
        catch (Exception ex)
        {
            // Logs the failure and returns false instead of propagating it.
            LOG.error("updateObject: "+ex.getMessage(), ex);
            return false;
        }
    }
   
    /** 
     * Delete object 
     * @param object delete object
     * @param type delete type
     */
    public boolean deleteObject(Object object, int type)
        throws Exception
    {
        ManagedObject vo = null;

        // The cast sits outside the try, so a DTO or any other non-ManagedObject argument throws
        // ClassCastException to the caller; a DTO is not unwrapped here.
        vo = (ManagedObject)object;

        try
        {
            String key = null;
            if (vo != null) 
            {
                key = vo.getMoId() + "." + ManagedObject.class.getName();
                // Only the VO itself is deleted, with causeUpdate true; no properties or delegates
                // are involved.
                this.managedObjectSession.deleteObject(vo, true);
            }
            return true;
        }
        catch (Exception ex)
        {
            // Session delete failures are logged and reported as false.
            LOG.error("deleteObject: "+ex.getMessage(), ex);
            return false;
        }
    }

    /** 
     * Get the stored object 
     * @param object search object
     * @return found object
     */
    public Object getObject(Object object)
        throws Exception
    {
        Object foundObj = null;
        try 
        {
            // Looks up with causeUpdate false; a session exception is logged and null is returned,
            // so null means either not found or a failed lookup.
            foundObj = this.managedObjectSession.getObject(object, false);
        }
        catch (Exception ex)
        {
            LOG.error("getObject: "+ex.getMessage(), ex);
        }
        return foundObj;
    }
    
    /** 
     * Retrieve Printer VO
     * @param moId printer Id
     * @return printer vo object 
     */
    public Object getPrinter(String moId)
    {
       // Passes the ID straight to the session without checks; any null handling is the session's.
       return this.managedObjectSession.getPrinter(moId);
    }

    /**
     * Retrieve printer communication information
     * @param moID printer ID
     * @return Printer communication attributes 
     */ 
    public Object[] getPrinterCommunicationInfo(String moID)
    {
        // Returns whatever array the session supplies for this ID, unchanged.
        return this.managedObjectSession.getPrinterCommunicationInfo(moID);
    }  
}
