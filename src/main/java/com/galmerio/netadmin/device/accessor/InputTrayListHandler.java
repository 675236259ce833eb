/*
 * Maps tray property ids 5400, 5402, 5403, 5404 and 5426 onto InputTrayList records of one device.
 * Writes collect in cacheTable, keyed by tray index. A Hashtable idparam with "index" targets one
 * tray, while a Vector value assigns element i to tray i. addObject and updateObject walk the
 * cached trays from index 0 upward, stamp each with the device id from setParent, and send them to
 * the proxy together in one DeviceManagementDTO. Reads either return a field of itlv for a given
 * index or, after getObject has loaded itlArray, a Vector holding one field per tray.
 */
package com.galmerio.netadmin.device.accessor;

import com.galmerio.netadmin.device.delegate.InputTrayListDelegate;
import com.galmerio.netadmin.device.model.FeatureKey;
import com.galmerio.netadmin.device.model.InputTrayList;
import com.galmerio.netadmin.device.model.MediaTypeList;
import com.galmerio.netadmin.mw.mo.proxy.ManagedObjectProxy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.context.ApplicationContext;

public class InputTrayListHandler  extends PropertyHandler
{
    private static final Log LOG = LogFactory.getLog("InputTrayListHandler");
	/**
	 * Static, so all instances share it and each constructor reassigns it.
	 */
	static ManagedObjectProxy mop;
	/**
	 * Static, so the flag set by the first Vector-form write is shared by every instance.
	 */
	protected static boolean isFirstSetProperty = false;
	
	protected InputTrayList itlv = null;
	protected InputTrayListDelegate itld = null;
	protected ArrayList itlArray = null;
	protected String moid = null;
	/**
	 * Integer tray index to InputTrayList. Add and update look up keys 0 to size-1, so the indexes
	 * must be contiguous from 0.
	 */
	protected Hashtable cacheTable = null;
	protected MediaTypeListHandler mediaTypeListHandler;
	
	public InputTrayListHandler(ApplicationContext ctx) {

		if (ctx == null) {
		    LOG.error("Failed to initialize. Given ApplicationContext can't be null!");
			return;
		}
   		itld = (InputTrayListDelegate)ctx.getBean("inputTrayListDelegate");
	
		itlv = new InputTrayList();
		mop = ManagedObjectProxy.getInstance();
		
		cacheTable = new Hashtable();
	}	

	/*
	 * idparam : (Hashtable) null -> just get all property values
	 *         
	 * value could be a
	 *	Vector 
	 *	int
	 * 	String         
	 */
	public Object getProperty(int id, Object idparam) {
							
		// A key exists only after setParent has received a non-null device id.
		if(itlv.getKey() == null){				    
			LOG.debug("moID has not been set");
		    return null;
		}
		
		Object value = null;
		
		// Get a single value of the current tray
		if (idparam != null && idparam instanceof Hashtable) {				
			// idparam must hold an Integer under "index". A missing entry throws
			// NullPointerException. Setting the index changes itlv's own key.
			int index = ((Integer)((Hashtable)idparam).get("index")).intValue(); //the tray number.
			itlv.getKey().setFeatureIndex(new Integer(index));
			
			if (id == 5400){
			    return itlv.getModelName();
			}else if (id == 5426){
			    return itlv.getPaperSize();
			}else if (id == 5402){
			    return itlv.getMediaType();
			}else if (id == 5403){
			    return itlv.getCurrentLevel ();
			}else if (id == 5404){
			    return itlv.getMaxCapacity ();
			}
			// An unsupported id returns a message String here, while the Vector path just skips
			// it.
			return id+" is not supported"; 
		}
		
		// Get multiple records.
		if (itlArray == null ) { return null; }
		
		// Holds one entry per non-null record in itlArray order, so an unsupported id yields an
		// empty Vector.
		value = new Vector();
		InputTrayList itlValue = null;		
		int len = itlArray.size();
				
		for (int i=0; i < len; i++) {
			itlValue = (InputTrayList)itlArray.get(i);
		
			if (itlValue != null) {
				switch (id) {					
				case 5400:
					(((Vector)value)).add(itlValue.getModelName ());
					break;
				case 5426:
				    if(itlValue.getPaperSize() != null) {
				        (((Vector)value)).add(itlValue.getPaperSize());
				    }else{ // a workaround for paperSize
				        // When a tray has no paper size, all trays are reloaded for moid and the
				        // size is copied from each record with an equal key. Storing it in
				        // itlValue spares the reload on later reads. If no key matches, nothing is
				        // added and the Vector ends up shorter than itlArray.
				        Collection list = itld.getInputTrayLists(moid);
				        Iterator itr = list.iterator();
				        InputTrayList item = null;
				        while(itr.hasNext()){
				            item = (InputTrayList)itr.next();
				            if(itlValue.getKey().equals(item.getKey())){
				                itlValue.setPaperSize(item.getPaperSize());
				                (((Vector)value)).add(item.getPaperSize());
				            }
				        }
				    }
				    break;
				case 5402:
					(((Vector)value)).add(itlValue.getMediaType ());
					break;
				case 5403:
					(((Vector)value)).add(itlValue.getCurrentLevel ());
					break;
				case 5404:
					(((Vector)value)).add(itlValue.getMaxCapacity ());
					break;
				default:
					break;
				}						
			}
		}
		
		return value;
	}	

	public void setProperty(int id, Object idparam, Object value) {
			
		int index;
		if(idparam != null && idparam instanceof Hashtable){
			index = ((Integer)((Hashtable)idparam).get("index")).intValue();
			
			InputTrayList itlvs = null;
			if(cacheTable == null) cacheTable = new Hashtable();
			// Reuses the cached tray for this index or creates one keyed by (moid, index). A null
			// moid here is harmless because add and update restamp it.
			if(cacheTable.isEmpty()){
			    itlvs = new InputTrayList();
			    FeatureKey key = new FeatureKey(moid, new Integer(index));
			    itlvs.setKey(key);
			}else{
			    itlvs = (InputTrayList)cacheTable.get(index);
			    if(itlvs == null){
			        itlvs = new InputTrayList();
			        FeatureKey key = new FeatureKey(moid, new Integer(index));
			        itlvs.setKey(key);
			    }
			}
			
			switch(id){
			case 5400:
			    itlvs.setModelName((String)value);
				break;
			case 5402:
				itlvs.setMediaType ((Integer)value);						
			    break;
			case 5403:
			    itlvs.setCurrentLevel ((Integer)value);
			    break;
			case 5404:
				itlvs.setMaxCapacity ((Integer)value);
				break;
			case 5426:
			    itlvs.setPaperSize ((String)value);
				break;	
			default:
				LOG.error(id+" is not supported to be set");
			}
			// The tray is cached even when the id was unsupported and only logged.
			cacheTable.put(index,itlvs);
		}else if(value != null) {	
			Object obj = null;
			String nameNsize = null;
			Vector val = (Vector)value;			
			int vlen = val.size();	
			
			if(!isFirstSetProperty) isFirstSetProperty = true;						
			if(cacheTable == null) cacheTable = new Hashtable();
			
			for(int i = 0; i < vlen; i++){
				obj = val.get(i);
				InputTrayList itlvs = null;
				if(cacheTable.isEmpty()){
				    itlvs = new InputTrayList();
				    FeatureKey key = new FeatureKey(moid,new Integer(i));
				    itlvs.setKey(key);
				}else{
				    itlvs = (InputTrayList)cacheTable.get(i);
				    if(itlvs == null){
				        itlvs = new InputTrayList();
				        FeatureKey key = new FeatureKey(moid,new Integer(i));
				        itlvs.setKey(key);				       
				    }				   
				}
				Integer result = null;
				switch (id){
				case 5400:
				    nameNsize = (String)obj;	//input trayname				
					itlvs.setModelName(nameNsize);
					break;
				case 5402:
				    // A media name is turned into its 1-based position in the media type list. For
				    // example, "Plain" at feature index 0 becomes 1. With no handler, no table or
				    // no case-insensitive match, the value falls back to 1.
				    if (obj instanceof String) {
						result = null;
						// map the media name to its 1-based index in the media type list
						if (mediaTypeListHandler != null) {
							Hashtable mt = mediaTypeListHandler.getCacheTable();
							if (mt != null) {
								for (Enumeration en = mt.elements(); en.hasMoreElements();) {
									MediaTypeList mtl = (MediaTypeList)en.nextElement();
									if (mtl.getMediaName().equalsIgnoreCase((String)obj)) {
										result = new Integer(mtl.getKey().getFeatureIndex().intValue() + 1);
										break; // break for iteration
									}
								}
							}
						}
						if (result == null) {
							result = new Integer(1);
						}
						itlvs.setMediaType(result);
					} else {
						itlvs.setMediaType((Integer)obj);
					}
					break;
				case 5403:
				    if(obj instanceof String){
					    // Numeric strings are parsed, and non-numeric text throws
					    // NumberFormatException.
					    itlvs.setCurrentLevel(Integer.valueOf((String)obj));				    
				    }else{  
					    itlvs.setCurrentLevel((Integer)obj);
				    }
					break;
				case 5404:
				    if(obj instanceof String){
				    	itlvs.setMaxCapacity(Integer.valueOf((String)obj));
				    }else{
					    itlvs.setMaxCapacity((Integer)obj);
				    }
					break;
				case 5426:
					nameNsize = (String)obj;	//paperSize
					itlvs.setPaperSize((String)obj);
					break;
				default:
					break;
				}		
				cacheTable.put(i, itlvs);
			}	
		}	
	}
	
	public String addObject() {	       
		// Returns null, the success value, even though nothing was sent.
		if(cacheTable == null || cacheTable.size() == 0){
		    LOG.error("addObject: cacheTable is NULL or empty");
			return null;
		}
		DeviceManagementDTO dto = new DeviceManagementDTO();
		InputTrayList trayItem = null;
		// Only indexes 0 to size-1 are read. For example, if only tray 2 was set, size is 1,
		// get(0) is null and the call fails with "InputTrayList is NULL".
		for (int i=0; i < cacheTable.size(); i ++) {
			trayItem = (InputTrayList)cacheTable.get(i);

			if(trayItem == null){
			    LOG.error("addObject: InputTrayList is NULL in cacheTable for key: " + i);
			    return "InputTrayList is NULL";
			}
			if(trayItem.getKey() == null){
			    LOG.error("addObject: InputTrayList Key is NULL in cacheTable for key: " + i);
			    return "InputTrayList Key is NULL";
			}
            trayItem.getKey().setMoId(moid); 			
			// Each tray goes in under "moid.featureIndex", so two trays with the same index
			// collapse into one entry.
			dto.addProperty(trayItem,itld,null,false);
		}
    
        try {
            // Proxy failures are logged and reported to the caller.
            mop.addObject(dto);
        }catch (Exception ex) {
            LOG.error("addObject: mop: " + ex.getMessage(), ex);
            return "addObject failed: " + ex.getMessage();
        }									
		return null;
	}	


	public String updateObject() {
		// Unlike addObject, an empty cache is not logged.
		if(cacheTable == null || cacheTable.size() == 0){
		    return null;
		}
		
		DeviceManagementDTO dto = new DeviceManagementDTO();
		InputTrayList trayItem = null;
		for (int i=0; i < cacheTable.size(); i ++) {
			trayItem = (InputTrayList)cacheTable.get(i);
			
			if(trayItem == null){
			    LOG.error("updateObject: InputTrayList is NULL in cacheTable for key: " + i);
			    return "InputTrayList is NULL";
			}
			if(trayItem.getKey() == null){
			    LOG.error("updateObject: InputTrayList Key is NULL in cacheTable for key: " + i);
			    return "InputTrayList Key is NULL";
			}
            trayItem.getKey().setMoId(moid); 			
			dto.addProperty(trayItem,itld,null,false);
		}
    
        try {
            mop.updateObject(dto);
        }catch (Exception ex) {
            LOG.error("updateObject: mop: " + ex.getMessage(), ex);
            return "updateObject failed: " + ex.getMessage();
        }									
		return null;
	}
	
	public String deleteObject()
	{					
		InputTrayList itlvd = null;
		// Deletes the stored records straight from the delegate and ignores cacheTable. It stops
		// at the first record without a key, after the earlier ones are already deleted.
		ArrayList itlArrayCache = (ArrayList)itld.getInputTrayLists(moid);
		
		if (itlArrayCache == null) { 
		    LOG.error("deleteObject: No Data in DB");
			return "No Data in DB"; 
		}
		
		for (int i=0; i < itlArrayCache.size(); i++) {	
		   itlvd = (InputTrayList)itlArrayCache.get(i);
		   if(itlvd.getKey()!=null){
		   }else{
			    LOG.error("deleteObject: MoID is required");
				return "MoID is required";
		   }
		   itld.deleteInputTrayList(itlvd);
		}
		
		itlArrayCache = null;			
		return null;
	}	

		
	public String getObject() {
		
		if (itlv.getKey() == null) {
			return "Required MO_ID is missing.";
	    }
			
		// Required before the Vector path of getProperty, which returns null until itlArray is
		// loaded.
		itlArray = (ArrayList) itld.getInputTrayLists(itlv.getKey().getMoId());
			
		if (itlArray == null) {
			return "Unable to retrieve NPDM_INPUT_TRAY_LIST data.";
		}
			
		return null;
	}	
		
	public void setParent(PropertyHandler parentHandler)
	{
		if (parentHandler == null) {
			return;
		}
	    // Property 1 of the parent is the device id. An existing key keeps its feature index and
	    // only the id is replaced.
	    moid = (String)parentHandler.getProperty(1, null);
	    if ( moid != null) {
	    	if( itlv.getKey() != null){
				itlv.getKey().setMoId(moid);
	    	}else{
	    		FeatureKey key = new FeatureKey();
	    		key.setMoId(moid);
	    		itlv.setKey(key);
	    	}
		}		
	}	

	/**
	 * Set the value of mediaTypeListHandler.
	 */
	public void setMediaTypeListHandler( MediaTypeListHandler handler)
	{
		// Used only to resolve media names in Vector-form writes of 5402.
		mediaTypeListHandler =  handler;
	
	}
	
	
	public MediaTypeListHandler getMediaTypeListHandler()
	{
		return mediaTypeListHandler;
	}	
	
	public void clean()
	{
		// Clears the key, moid and cache. setParent must run again before reads return data, and
		// setProperty recreates cacheTable when needed.
		itlv = new InputTrayList();	

		if (itlArray != null){
			itlArray.clear();
			itlArray = null;
		}
		if (moid != null){
			moid = null;
		}
		if (cacheTable != null){
			cacheTable.clear();
			cacheTable = null;
		}
	}	
}
