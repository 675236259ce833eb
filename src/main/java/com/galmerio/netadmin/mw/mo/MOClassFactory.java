/*
 * Central registry and object pool for managed-object controllers and accessors, held as a
 * replaceable singleton. Managed-object types map to attribute tables whose controller and
 * accessor entries name classes built by reflection. Each managed object id gets a lazily created
 * MOClassCache that pools up to four instances of each kind. Callers take a controller or
 * accessor, use it, and hand it back through freeController or freeAccessor, which route it to the
 * cache of its own id. On the validating paths a controller must pass the ControllerValidator
 * registered for the cache's type; otherwise it is returned to the pool and null is given back.
 */
package com.galmerio.netadmin.mw.mo;

import java.lang.reflect.Constructor;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EmptyStackException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class MOClassFactory
{
    private static final Log LOG = LogFactory.getLog(MOClassFactory.class);
    /**
     * Maps a managed-object type to its attribute table; the keys read here are controller and
     * accessor, each holding a fully qualified class name.
     */
    private ConcurrentMap<String, Hashtable> moTypeMap = null;
    /**
     * One cache per managed object id, filled on demand by getMOCache and dropped by clearMOCache
     * or unregisterMOClass.
     */
    private ConcurrentMap<String, MOClassCache> moClassCacheMap = null;
    /**
     * One validator per type; lookups use the cache's type, which getMOCache always sets to
     * DEVICE.
     */
    private ConcurrentMap<String, ControllerValidator> controllerValidatorTable = null;
    
    private static MOClassFactory instance = new MOClassFactory();
    
    private MOClassFactory()
    {
        moTypeMap = new ConcurrentHashMap<String, Hashtable>();
        moClassCacheMap = new ConcurrentHashMap<String, MOClassCache>(1000);
        controllerValidatorTable = new ConcurrentHashMap<String, ControllerValidator>(3);
    }
    
    public static MOClassFactory getInstance()
    {
        return instance;
    }
    
    /**
     * Clears and replaces the old instance's maps before swapping in a fresh singleton, so code
     * still holding the old reference sees empty registries instead of stale entries. The swap
     * runs in finally even if clearing fails. All types, validators and pools must be registered
     * again afterwards.
     */
    public static MOClassFactory createNewInstance()
    {
        LOG.info("MOClassFactory old: " + instance);
        
        try{
            instance.moTypeMap.clear();
            instance.moTypeMap = new ConcurrentHashMap<String, Hashtable>();
            
            instance.moClassCacheMap.clear();
            instance.moClassCacheMap = new ConcurrentHashMap<String, MOClassCache>();
            
            instance.controllerValidatorTable.clear();
            instance.controllerValidatorTable = new ConcurrentHashMap<String, ControllerValidator>();
        }
        catch(Exception ex){
            LOG.error("createNewInstance() error: " + ex.getMessage());
        }
        finally{
            instance = new MOClassFactory();
        }
        
        LOG.info("MOClassFactory new: " + instance);
        return instance;
    }
    
    /**
     * Merges only when none of the new keys already exist for the type, so nothing is overwritten.
     * Example: with {controller=A} registered, adding {accessor=B} succeeds and leaves both keys,
     * while adding {controller=C} returns false and changes nothing. A new type gets its own copy
     * of attr.
     */
    public synchronized boolean registerMOClass(String motype,Hashtable attr)
    {
        if(motype == null || attr == null || attr.isEmpty()){
            return false;
        }
        
        Hashtable moattr = moTypeMap.get(motype);
        if(moattr==null){
            moattr = new Hashtable<String,String>(attr);
            moTypeMap.put(motype,moattr);
            return true;
        }
        
        String key = null;
        for(Enumeration e=attr.keys();e.hasMoreElements();){
            key = (String)e.nextElement();
            
            if(moattr.containsKey(key)){
                return false;
            }
        }
        
        moattr.putAll(attr);
        return true;
    }
    
    /**
     * All-or-nothing: every given key must be present with an equal String value before any is
     * removed, and one mismatch returns false with the table untouched. Afterwards every cache of
     * that type is cleared and removed, so later lookups build a fresh cache that rereads the
     * class names.
     */
    public synchronized boolean unregisterMOClass(String motype,Hashtable attr)
    {
        if(motype == null || attr == null || attr.isEmpty()){
            return false;
        }
        
        Hashtable moattr = moTypeMap.get(motype);
        if(moattr == null || moattr.isEmpty()){
            return false;
        }
        
        String key = null;
        String value = null;
        for(Enumeration e=attr.keys();e.hasMoreElements();){
            key = (String)e.nextElement();
            value = (String)attr.get(key);
            
            if(!(moattr.containsKey(key)) || !(value.equals(moattr.get(key)))){
                return false;
            }
        }
        
        for(Enumeration e=attr.keys();e.hasMoreElements();){
            key = (String)e.nextElement();
            value = (String)attr.get(key);
            
            if(moattr.containsKey(key) && value.equals(moattr.get(key))){
                moattr.remove(key);
            }
        }
        

        // Removing entries while iterating a ConcurrentHashMap key set is allowed. Each cache
        // leaves the map before it is emptied, so later lookups build a new cache.
        for( String cacheKey : moClassCacheMap.keySet()){
        	MOClassCache mocache = moClassCacheMap.get(cacheKey);
        	
            if(mocache != null && motype.equals(mocache.getMOType())){
                moClassCacheMap.remove(cacheKey);
                mocache.clear();
            }
        }
        
        return true;

    }
    
    /**
     * Validates through the default path first, returns that controller to the pool, then takes
     * one for motype without validating it. A failed validation or a missing cache gives null. If
     * motype's controller class equals the default one, the instance just freed may come back.
     */
    public MOController getController(String moid,String motype)throws UnknownHostException,InvalidHostException,ConnectException
    {
        MOController defaultController = getController(moid);
        MOController correctController = null;
        
        if(defaultController!=null){
            freeController(defaultController);
            MOClassCache mocache = this.getMOCache(moid);
            if(mocache == null){
                return null;
            }
            correctController = mocache.takeController(motype);        
        }
        
        return correctController;
    }
    
    /**
     * Creates the cache on first use. The finally block repools the controller whenever validate
     * returns false or throws, so a thrown UnknownHostException, InvalidHostException or
     * ConnectException still leaves the pool intact before it propagates.
     */
    public MOController getController(String moid)throws UnknownHostException,InvalidHostException,ConnectException
    {
        MOClassCache mocache = this.getMOCache(moid);
        if(mocache == null){
            return null;
        }

        // Checked before a controller is taken, so a missing validator does not drain the pool.
        ControllerValidator validator = controllerValidatorTable.get(mocache.getMOType());
        if(validator == null){
            LOG.warn("ControllerValidator was not found, cannot get a controller.");
            return null;
        }

        MOController controller = mocache.takeController();
        if(controller != null){
            
            boolean validController = false;
            try{
                validController = validator.validate(moid,controller);
            }
            finally{
                if(!validController){
                    freeController(controller);
                    controller = null;
                }
            }
        }
        
        return controller;
    }
    
   /**
    * 指定のパラメータでControllerのパラメータを更新して、検証済みのControllerを取得する
    * 
    * @param moid - ﾓｼﾞｭｰﾙID
    * @param initParam - 更新するパラメータ(Hashtable)
    * @return 検証済みのController、失敗の場合はnull
    * @throws UnknownHostException
    * @throws InvalidHostException
    * @throws ConnectException
    */
    public MOController getControllerWithInitParam(String moid, Object initParam) throws  UnknownHostException,InvalidHostException,ConnectException
    {
        MOClassCache mocache = this.getMOCache(moid);
        if(mocache == null){
            return null;
        }

        ControllerValidator validator = controllerValidatorTable.get(mocache.getMOType());
        if(validator == null){
            LOG.error("getControllerWithInitParam() ControllerValidator was not found, cannot get a controller.");
            return null;
        }
        
        // initParam must be a Hashtable or null; any other type raises ClassCastException before a
        // controller is taken.
        Hashtable correctParams = (Hashtable)initParam;

        MOController controller = mocache.takeController();
        if(controller == null){
            return null;
        }
        // The controller's own table is edited in place. While it is still the init-parameter
        // table the cache passed at construction, the merged values also reach controllers that
        // cache builds later. Example: merging {port_tcpip=9200} replaces that key and keeps all
        // the others.
        Hashtable controllerParams = controller.getAdaptorParams();
        
        //パラメータを更新
        if(controllerParams != null && correctParams != null){
			for (Enumeration keys = correctParams.keys(); keys.hasMoreElements();) {
				String key = (String) keys.nextElement();
				Object value = correctParams.get(key);
				if (controllerParams.containsKey(key)) {
					controllerParams.remove(key);
					controllerParams.put(key, value);
				} else {
					controllerParams.put(key, value);
				}
			}   
        }
        
        controller.setAdaptorParams(controllerParams);
        if(controller != null){
            
            boolean validController = false;
            try{
                validController = validator.validate(moid,controller);
            }
            finally{
                if(!validController){
                    freeController(controller);
                    controller = null;
                }
            }
        }
        
        return controller;
    }
    
    /**
     * With validate false no validator is looked up, so this path also works for types without
     * one; the controller comes straight from the pool or is newly built.
     */
    public MOController getController(String moid,boolean validate)throws UnknownHostException,InvalidHostException,ConnectException
    {
        MOController controller;
        if(validate){
            controller = getController(moid);
        }
        else{
            MOClassCache mocache = this.getMOCache(moid);
            if(mocache == null){
                return null;
            }

            controller = mocache.takeController();
        }
        
        return controller;
    }
    
    /**
     * The class must extend MOController and have a public constructor taking (String, String,
     * Hashtable), and moname fills the model-name slot. Any reflection or constructor failure is
     * logged and yields null, just like a type with no controller entry.
     */
    public MOController getController(String motype, String moId, String moname,Hashtable adaptorParams)
    {
        Hashtable moattr = moTypeMap.get(motype);
        MOController controller = null;
        
        if(moattr==null){
            LOG.warn("MO Attributes are null, returning.");
            return null;
        }
        String className = (String)moattr.get("controller");
    
        if(className!=null){
            try{
                Class controllerDefinition = Class.forName(className);
                Class[] classArgs={String.class,String.class,Hashtable.class};
                Object[]  objectArgs = {moId,moname,adaptorParams};
                Constructor controllerConstructor = controllerDefinition.getConstructor(classArgs);
                controller = (MOController)controllerConstructor.newInstance(objectArgs);
            }catch(Exception e){
                LOG.error("Error inside getController(): ",e);
            }
        }
        return controller;
    }
    
    /**
     * A controller goes back only to the cache of its own id. If that cache was cleared or never
     * created, the controller is dropped, because this lookup never creates a cache.
     */
    public void freeController(MOController controller)
    {
        if(controller==null){
            return;
        }
        String moid = controller.getMoId();
        if(moid==null){
            return;
        }
        MOClassCache mocache = moClassCacheMap.get(moid);
        if(mocache!=null){
            mocache.addController(controller);
        }
    }
    
    /**
     * Always calls getObject on the accessor before returning it, whether it was pooled or newly
     * built.
     */
    public MOAccessor getAccessor(String moid)
    {
        MOClassCache mocache = this.getMOCache(moid);
        if(mocache==null){
            return null;
        }
        return mocache.takeAccessor(true);
    }

    public MOAccessor getAccessor(String moid,boolean doGetObject)
    {
        MOClassCache mocache = this.getMOCache(moid);
        if(mocache==null){
            return null;
        }
        return mocache.takeAccessor(doGetObject);
    }

    /**
     * Builds a fresh accessor with Class.newInstance, which needs an accessible no-argument
     * constructor; failures are logged and give null.
     */
    public MOAccessor getAccessor(String motype,String moname)
    {
        Hashtable moattr = moTypeMap.get(motype);
        
        if(moattr==null){
            return null;
        }
        
        String className = (String)moattr.get("accessor");
        if(className!=null){
            try{
                Class accessorDefinition = Class.forName(className);
                return (MOAccessor)accessorDefinition.newInstance();
            }catch(Exception ex){
                LOG.error("getAccessor: " + ex.getMessage(), ex);
            }
        }
        return null;
    }
    
    /**
     * The accessor's id is read from its MO_ID property, which takeAccessor sets on new instances.
     * clean() runs before pooling, and only when that id's cache still exists.
     */
    public void freeAccessor(MOAccessor accessor)
    {
        if(accessor==null){
            return;
        }
        
        String moid = (String)accessor.getProperty(MOProperty.MO_ID,null);
        
        if(moid==null){
            return;
        }

        MOClassCache mocache = moClassCacheMap.get(moid);
        if(mocache!=null){
            accessor.clean();
            mocache.addAccessor(accessor);
        }
    }
    
    /**
     * A later call for the same type replaces the earlier validator; null arguments are ignored.
     */
    public void registerControllerValidator(String motype,ControllerValidator validator)
    {
        if(motype == null || validator == null){
            return;
        }
        controllerValidatorTable.put(motype,validator);
    }
    
    public void clearMOCache(String moid)
    {
        MOClassCache mocache = moClassCacheMap.remove(moid);
        if(mocache == null){
            return;
        }
        
        mocache.clear();
    }
    
    /**
     * Builds the cache on a miss from MOInitializer data. If that data is null nothing is stored,
     * so the next call retries the lookup. When two threads race, putIfAbsent keeps the first
     * stored cache and this one is discarded.
     */
    private MOClassCache getMOCache(String moid)
    {
        if(moid==null){
            LOG.error("getMOCache: MOID is NULL.");
            return null;
        }

        MOClassCache mocache = moClassCacheMap.get(moid);
        if(mocache==null){
            MOInitializer moinitializer = new MOInitializer(moid);
            Hashtable communicationInfoParams = moinitializer.getInitparam();
            if(communicationInfoParams == null)
            {
            	return null;
            }
            // The type is fixed as DEVICE, so the controller and accessor classes and the
            // validator all come from the DEVICE entries.
            mocache = new MOClassCache(moid,"DEVICE");
            mocache.setMOName(moinitializer.getMOName());
            mocache.setInitParam(communicationInfoParams);
            MOClassCache existing = moClassCacheMap.putIfAbsent(moid,mocache);
            if(existing != null){
                mocache = existing;
            }
        }
        return mocache;
    }

    /**
     * Pool for one managed object id; as an inner class it reads the factory's moTypeMap directly.
     * Controllers are pooled in lists keyed by runtime class name and accessors in a stack, each
     * capped at maxCachedInstance.
     */
    private class MOClassCache
    {
        private Hashtable controllerTable=null;
        private Stack<MOAccessor> accessorStack = null;
        private String moid = null;
        private String motype = null;
        private String accessorClassName = null;
        private String controllerClassName = null;
        private int maxCachedInstance = 4;
        private String moname = null;
        private Hashtable initparam = null;

        MOClassCache(String moid,String motype)
        {
            controllerTable = new Hashtable(3);
            accessorStack = new Stack<MOAccessor>();
            this.moid = moid;
            this.motype = motype;
            // Class names are captured once here. A controller class registered after this cache
            // exists is picked up only through the null fallback in takeController.
            Hashtable moattr = moTypeMap.get(motype);
            if(moattr!=null){
                controllerClassName=(String)moattr.get("controller");
                accessorClassName=(String)moattr.get("accessor");
            }
        }
        
        MOController takeController()
        {
            if(controllerClassName==null){
                return takeController(motype);
            }
            return takeControllerByClassname(motype,controllerClassName);
        }
        
        MOController takeController(String mot)
        {
            Hashtable moattr = moTypeMap.get(mot);
            if(moattr==null){
                return null;
            }
            String className=(String)moattr.get("controller");
            if(className!=null){
                return takeControllerByClassname(mot,className);
            }
            return null;
        }

        /**
         * Reuses the oldest pooled instance of that class, otherwise builds a new one from this
         * cache's moname and initparam.
         */
        private MOController takeControllerByClassname(String mot,String className)
        {
            List clist = (List)controllerTable.get(className);
            MOController controller = null;
            
            if(clist!=null && !clist.isEmpty()){
                controller = (MOController)clist.remove(0);
            }
            if(controller==null){
                controller = getController(mot,moid,moname,initparam);
            }
            
            return controller;
        }

        /**
         * An empty stack throws EmptyStackException, which just means nothing is pooled. A new
         * accessor is tagged with this id so freeAccessor can route it back here.
         */
        MOAccessor takeAccessor(boolean doGetObject)
        {
            MOAccessor accessor = null;
            try{
                accessor = accessorStack.pop();
            }
            catch (EmptyStackException e) {
            }
            if(accessor==null){
                accessor = getAccessor(motype,moname);
                if(accessor!=null){
                    accessor.setProperty(MOProperty.MO_ID,null,moid);
                }
            }
            if(accessor!=null && doGetObject){
                accessor.getObject();
            }

            return accessor;
        }

        void addController(MOController controller)
        {
            if(controller==null){
                return;
            }
            // Keyed by runtime class name, which matches the name given to Class.forName when the
            // controller was built here, so takeControllerByClassname finds it again.
            String className = controller.getClass().getName();

            List clist = (List)controllerTable.get(className);
            if(clist==null){
            	clist = Collections.synchronizedList( new ArrayList(maxCachedInstance) );
                controllerTable.put(className,clist);
            }
            // At most four controllers per class are kept. Example: with four already pooled, a
            // fifth freed one is not stored and is left to the garbage collector.
            if(clist.size()<maxCachedInstance){
                clist.add(controller);
            }
        }

        void addAccessor(MOAccessor accessor)
        {
            if(accessor==null){
                return;
            }
            if(accessorStack.size()<maxCachedInstance){
                accessorStack.push(accessor);
            }
        }
        
        void setMOName(String moname)
        {
            this.moname = moname;
        }
        
        void setInitParam(Hashtable initparam)
        {
            this.initparam = initparam;
        }
        
        String getMOType()
        {
            return motype;
        }
        
        String getMOID()
        {   
            return moid;
        }

        void clear()
        {
            List clist = null;
            // Hashtable methods lock the table itself, so holding that monitor keeps
            // addController's puts out while the values are iterated and emptied.
            synchronized (controllerTable) {
                for(Iterator it=controllerTable.values().iterator();it.hasNext();){
                    clist = (List)it.next();
                    clist.clear();
                }
                controllerTable.clear();
            }
            accessorStack.clear();
        }
    }
}
