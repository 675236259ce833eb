/*
 * Holds the toner current-level rows of one managed object, keyed by a moid taken from a parent
 * handler. setParent supplies the moid, getObject loads the stored rows into tlArray for
 * getProperty to read, and setProperty stages edits in cacheTable under 0-based positions.
 * addObject and updateObject send the staged rows through the shared proxy in one DTO,
 * deleteObject removes stored rows through the delegate, and clean resets the instance for reuse.
 * The order is setParent, then getObject, then reads; edits are staged with setProperty before
 * addObject or updateObject.
 */
package com.galmerio.netadmin.device.accessor;

import com.galmerio.netadmin.device.delegate.TonerListDelegate;
import com.galmerio.netadmin.device.model.FeatureKey;
import com.galmerio.netadmin.device.model.TonerList;
import com.galmerio.netadmin.mw.mo.proxy.ManagedObjectProxy;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.context.ApplicationContext;

public class TonerListHandler extends PropertyHandler {
    private static final Log LOG = LogFactory.getLog("TonerListHandler");
    
    /**
     * Static, so all handlers share one proxy field, and each constructor call reassigns it from
     * the singleton.
     */
    static ManagedObjectProxy mop;
    protected static boolean	isFirstSetProperty = false;
    protected TonerList                  tlv         = null;
    protected TonerListDelegate          tld         = null;
    protected ArrayList                  tlArray     = null;
    protected ArrayList                  tlArrayCache= null;
    protected String                     moid        = null;
    /**
     * Keys are Integer positions starting at 0. Values are TonerList rows waiting for addObject or
     * updateObject.
     */
    protected Hashtable                     cacheTable  = null;

    public TonerListHandler(ApplicationContext ctx) {

		if (ctx == null) {
			LOG.error("TonerListHandler failed to initialize. Given ApplicationContext can't be null!");
		} else {
			// Initialize the delegate and value object
			this.tld = (TonerListDelegate) ctx.getBean("tonerListDelegate");
			tlv = new TonerList();
	        
		    mop = ManagedObjectProxy.getInstance();
	        cacheTable = new Hashtable();
        }
    }
   
    public Object getProperty(int id, Object idparam) {
    	// The key is only set by setParent when the parent gives a non-null moid, so any read
    	// before that returns null.
    	if (tlv.getKey() == null) {
    		LOG.debug("MoID has not been set");
    		return null;
    	}

		Object  value = null;

		// The indexed read moves tlv's key to the given index and returns the level of the row
		// at that position in tlArray.
		if(idparam != null && idparam instanceof Hashtable) {
		    int index = ((Integer) ((Hashtable)idparam).get("index")).intValue();
		    tlv.getKey().setFeatureIndex(index);

		    Integer intValue = null;
		    if(tlArray != null && index >= 0 && index < tlArray.size() && tlArray.get(index) != null) {
		        intValue = ((TonerList)tlArray.get(index)).getTonerCurrentLevel();
		    }
		    
            /* Get values based on index */
		    return intValue;
		}
		else if(tlArray != null) {
		    // In the non-indexed read, only id 5550 collects levels, and any other id yields an
		    // empty Vector. Null rows are skipped, so loaded rows with levels 40, a null row and
		    // 75 give [40, 75].
		    value = new Vector();
		    int len = tlArray.size();

		    for(int i=0; i<len; i++) {
				TonerList tlValue = (TonerList)tlArray.get(i);

				if(tlValue != null) {
				    switch(id) {
					    case 5550 :
							((Vector)value).add(tlValue.getTonerCurrentLevel());
							break;
					    default :
							break;
				    }
				}
			}
		}
		return value;
    }

    public void setProperty(int id, Object idparam, Object value) {

	    // In the indexed form the value must be an Integer. A null value stores nothing and leaves
	    // the cache as it was. Index 2 edits cache key 2.
	    if(idparam != null && idparam instanceof Hashtable) {
			int        index = ((Integer) ((Hashtable)idparam).get("index")).intValue();
            TonerList  tlvs;
            if(cacheTable == null) {
                cacheTable = new Hashtable();
            }
            // A cached row at that index is reused so its other fields are kept. Otherwise a new
            // row is keyed by moid and index, and moid may still be null here until addObject or
            // updateObject sets it again.
            if(cacheTable.isEmpty()) {
                tlvs = new TonerList();
                FeatureKey key = new FeatureKey(moid, index);
                tlvs.setKey(key);
            } else {
                tlvs = (TonerList)cacheTable.get(index);
                if(tlvs == null) {
                    tlvs = new TonerList();
                    FeatureKey key = new FeatureKey(moid, index);
                    tlvs.setKey(key);
                }
            }
			if( value != null) {
				int valueToSet = ((Integer)value).intValue();
				tlvs.setTonerCurrentLevel(valueToSet);
				cacheTable.put(index, tlvs);
			}
		} else if(value != null) {
		    // In the list form, element i goes to cache key i. Strings are parsed with
		    // Integer.valueOf, so "40" becomes 40, and a non-numeric string throws
		    // NumberFormatException out of this method. Null elements set no level. Keys at or
		    // past the Vector's size are kept from earlier calls.
		    Vector val  = (Vector)value;
		    int vlen = val .size();
		    if(vlen == 0) {
				LOG.debug("vector size is 0 in tonerlist");
		    }

		    TonerList tlvs;

		    if(!isFirstSetProperty) {
		        isFirstSetProperty = true;
	        }
	        if(cacheTable == null) {
	            cacheTable = new Hashtable();
	        }
		    for(int i=0; i<vlen; i++) {
				Object obj = val .get(i);
                if(cacheTable == null) {
                    cacheTable = new Hashtable();
                } else {
					if(cacheTable.isEmpty()) {
				        tlvs = new TonerList();
	                    FeatureKey key = new FeatureKey(moid, i);
	                    tlvs.setKey(key);
	                } else {
	                    tlvs = (TonerList)cacheTable.get(i);
	                    if(tlvs == null) {
	                        tlvs = new TonerList();
	                        FeatureKey key = new FeatureKey(moid, i);
	                        tlvs.setKey(key);
	                    }
	                }
					// A row is stored for any id, but only id 5550 writes a level into it.
					switch(id) {
		  			case 5550 : {
							if(obj != null) {
							    if(obj instanceof String) {
									tlvs.setTonerCurrentLevel(Integer.valueOf((String)obj));
							    } else {
									tlvs.setTonerCurrentLevel((Integer)obj);
							    }
							}
					    	break;
						}

					    default :
							break;
					}
					cacheTable.put(i,tlvs);
				}
			}
		}
   }

   /**
    * ADD records to Table <temp>
    */
    public String addObject() {
        if(cacheTable == null || cacheTable.size() == 0) {
            LOG.error("addObject: cacheTable is NULL or empty");
        } else {
        	DeviceManagementDTO dto = new DeviceManagementDTO();
            // Keys are read from 0 to size-1, so they must be contiguous. With keys {0, 2}, size
            // is 2, get(1) is null, and the method returns before anything is sent.
            for(int i = 0; i < cacheTable.size(); i++) {
                TonerList tonerItem = (TonerList)cacheTable.get(i);
                if(tonerItem == null) {
                    LOG.error("addObject: TonerList is NULL in cacheTable for key: " + i);
                    return "TonerList is NULL";
                }
                if(tonerItem.getKey() == null) {
                    LOG.error("addObject: TonerList Key is NULL in cacheTable for key: " + i);
                    return "TonerList Key is NULL";
                }
                // The moid is applied again so rows staged before setParent carry the current
                // moid.
                tonerItem.getKey().setMoId(moid);
                dto.addProperty(tonerItem, tld, null, false);
			}
        	// All rows go in one DTO and one proxy call, so a failure reports the whole batch as
        	// not added.
        	try {
        		mop.addObject(dto);
        	} catch (Exception ex) {
        		LOG.error("addObject: mop: " + ex.getMessage(), ex);
        		return "Unable to add NPDM_TONER_LIST data.";
        	}
        }
		return null;
    }

    /**
     * update records to Table <temp>
     */
    public String updateObject() {
        if(cacheTable == null || cacheTable.size() == 0) {
            LOG.error("updateObject: cacheTable is NULL or empty");
        } else {
        	DeviceManagementDTO dto = new DeviceManagementDTO();
            // The same contiguous-key rule and single batch call as addObject apply here, sent
            // through updateObject. No stored rows are deleted first.
            for(int i = 0; i < cacheTable.size(); i++) {
                TonerList tonerItem = (TonerList)cacheTable.get(i);
                if(tonerItem == null) {
                    LOG.error("updateObject: TonerList is NULL in cacheTable for key: " + i);
                    return "TonerList is NULL";
                }
                if(tonerItem.getKey() == null) {
                    LOG.error("updateObject: TonerList Key is NULL in cacheTable for key: " + i);
                    return "TonerList Key is NULL";
                }
                tonerItem.getKey().setMoId(moid);
                dto.addProperty(tonerItem, tld, null, false);
			}
        	try {
        		mop.updateObject(dto);
        	} catch (Exception ex) {
        		LOG.error("updateObject: mop: " + ex.getMessage(), ex);
        		return "Unable to update NPDM_TONER_LIST data.";
        	}
        }
		return null;
    }


    /**
     * DELETE operation
     */
    public String deleteObject() {
        // Loads the stored rows for moid and deletes them one at a time through the delegate. A
        // row with no key ends the loop, leaving the rows before it already deleted.
        tlArrayCache = (ArrayList)tld.getTonerLists(moid);
        if(tlArrayCache == null) {
            return "No Data in DB";
        }

        for(int i=0; i<tlArrayCache.size(); i++) {
            TonerList tlvd = (TonerList)tlArrayCache.get(i);
            if(tlvd.getKey() == null) {
                return "MoID is required";
            }
            tld.deleteTonerList(tlvd);
        }

        tlArrayCache = null;
		
        return null;
    }

    public String getObject() {
    	if (tlv.getKey() == null) {
    		return "Required MO_ID is missing.";
    	}

    	// Reads by the moid in tlv's key, which setParent keeps equal to moid. tlArray holds the
    	// result for getProperty until clean.
    	tlArray = (ArrayList)tld.getTonerLists(tlv.getKey().getMoId());
    	if(tlArray == null) {
    	    return "Unable to retrieve NPDM_TONER_LIST data.";
    	}

    	return null;
    }

    /**
     * To set the parent object
     */
    public void setParent(PropertyHandler parentHandler) {
	    if(parentHandler == null) { return; }

		// Property id 1 of the parent gives the moid. A null result still clears moid but leaves
		// tlv's key unchanged.
		moid = (String)parentHandler.getProperty(1, null);

		if(moid != null) {
            if(tlv.getKey() != null) {
                tlv.getKey().setMoId(moid);
            } else {
                FeatureKey key = new FeatureKey();
                key.setMoId(moid);
                tlv.setKey(key);
            }
		}
    }

    /**
     * Resets the resources of the object.
     */
    public void clean() {
	    // After this, cacheTable is null. setProperty recreates it.
	    tlv = new TonerList();
	    if(tlArray != null) {
		tlArray.clear();
		tlArray = null;
	    }
	    if(moid != null) {
		moid = null;
	    }
        if(cacheTable != null) {
            cacheTable.clear();
            cacheTable = null;
        }
    }

}
