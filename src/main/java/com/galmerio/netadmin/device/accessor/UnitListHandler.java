/*
 * Holds the based unit names of one managed object, keyed by a moid taken from a parent handler.
 * setParent supplies the moid, getObject loads the stored rows into ulArray, getProperty reads
 * names by 1-based position, and setProperty stages names in cacheTable under 1-based keys.
 * addObject and updateObject send each staged row in its own proxy call, deleteObject removes
 * stored rows through the delegate, and clean resets the instance for reuse.
 */
package com.galmerio.netadmin.device.accessor;

import com.galmerio.netadmin.device.delegate.UnitListDelegate;
import com.galmerio.netadmin.device.model.FeatureKey;
import com.galmerio.netadmin.device.model.UnitList;
import com.galmerio.netadmin.mw.mo.proxy.ManagedObjectProxy;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.context.ApplicationContext;

public class UnitListHandler extends PropertyHandler {
    protected UnitList ulv = null;
    protected UnitListDelegate uld = null;
    protected ArrayList ulArray = null;
    protected ArrayList ulArrayCache = null;
    protected final Log logger = LogFactory.getLog(getClass());
    protected static boolean	isFirstSetProperty = false;
    /**
     * Static, so all handlers share one proxy field, and each constructor call reassigns it from
     * the singleton.
     */
    static ManagedObjectProxy mop;
    protected String          moid = null;
    /**
     * Keys are Integer positions starting at 1, the same numbering getProperty writes into the
     * feature indexes of loaded rows.
     */
    protected Hashtable       cacheTable = null;

    public UnitListHandler(ApplicationContext ctx) {

		if (ctx == null) {
			logger.error("UnitListHandler failed to initialize. Given ApplicationContext can't be null!");
		} else {
			// Initialize the delegate and value object
			this.uld = (UnitListDelegate) ctx.getBean("unitListDelegate");
			ulv = new UnitList();
        
		    mop = ManagedObjectProxy.getInstance();
	        cacheTable = new Hashtable();
		}
    }
   
    public Object getProperty(int id, Object idparam) {
        // The key is only set by setParent when the parent gives a non-null moid, so any read
        // before that returns null.
        if(ulv.getKey() == null) {
            logger.debug("MoID has not been set");
            return null;
        }

		Object  value = null;

		// The indexed read moves ulv's key to the given index and returns the name of the loaded
		// row at that 1-based position in ulArray.
		if(idparam != null && idparam instanceof Hashtable) {
		    int index = ((Integer) ((Hashtable)idparam).get("index")).intValue();
		    ulv.getKey().setFeatureIndex(index);

		    String unitName = null;
		    if(ulArray != null && index > 0 && index <= ulArray.size()) {
		        UnitList row = (UnitList)ulArray.get(index - 1);
		        if(row != null) {
		            unitName = row.getBasedUnitName();
		        }
		    }
		    
		    /* Get values based on index */
		    return unitName;
		}
		else if(ulArray != null) {
		    // Null rows are skipped, so the Vector can be shorter than ulArray. Skipped positions
		    // still count toward the feature indexes of later rows.
		    value = new Vector();
		    int len = ulArray.size();
		    for(int i=0; i<len; i++) {
				UnitList ulValue = (UnitList)ulArray.get(i);

				if(ulValue != null) {
				    // Each loaded row's feature index is rewritten to its 1-based position, so the
				    // third row gets 3. Cache keys in setProperty are 1-based too.
				    ulValue.getKey().setFeatureIndex(i + 1);
				    ((Vector)value).add(ulValue.getBasedUnitName());
				}
			}
		}
		return value;
    }

    public void setProperty(int id, Object idparam, Object value) {

	    // In the indexed form the value is cast to String and stored even when null, so a null
	    // value clears the name at that key. Index 2 edits cache key 2.
	    if(idparam != null && idparam instanceof Hashtable) {
			int        index = ((Integer) ((Hashtable)idparam).get("index")).intValue();
            UnitList  ulvs;
            if(cacheTable == null) {
                cacheTable = new Hashtable();
            }
            // A cached row at that key is reused. Otherwise a new row is keyed by moid, which may
            // still be null until addObject or updateObject sets it again.
            if(cacheTable.isEmpty()) {
                ulvs = new UnitList();
                FeatureKey key = new FeatureKey(moid, index);
                ulvs.setKey(key);
            } else {
                ulvs = (UnitList)cacheTable.get(index);
                if(ulvs == null) {
                    ulvs = new UnitList();
                    FeatureKey key = new FeatureKey(moid, index);
                    ulvs.setKey(key);
                }
            }
			String unitName = (String) value;
			ulvs.setBasedUnitName(unitName);
			cacheTable.put(index, ulvs);
		} else if(value != null) {
		    // In the list form, element i goes to cache key i + 1, and each element is cast to String.
		    Vector val  = (Vector)value;
		    int vlen = val .size();

		    UnitList ulvs;

		    if(!isFirstSetProperty) {
		        isFirstSetProperty = true;
	        }
	        if(cacheTable == null) {
	            cacheTable = new Hashtable();
	        }
		    // Keys past the Vector's size are kept from earlier calls. For example, ["A", "B"]
		    // sets key 1 to "A" and key 2 to "B".
		    for(int i=0; i<vlen; i++) {
				Object obj = val .get(i);
				if(cacheTable.isEmpty()) {
			        ulvs = new UnitList();
                    FeatureKey key = new FeatureKey(moid, i + 1);
                    ulvs.setKey(key);
                } else {
                    ulvs = (UnitList)cacheTable.get(i + 1);
                    if(ulvs == null) {
                        ulvs = new UnitList();
                        FeatureKey key = new FeatureKey(moid, i + 1);
                        ulvs.setKey(key);
                    }
                }
				ulvs.setBasedUnitName((String) obj);
				cacheTable.put(i + 1,ulvs);
		    }
		}
    }

	 /**
     * Adds the cached records to the DB.
     */
	 public String addObject() {
	     if(cacheTable == null || cacheTable.size() == 0) {
	         logger.debug("No vo to add to DB");
	     } else {
	         String result = null;
	         // Hashtable values come in no fixed key order, so rows are sent in an unspecified
	         // order, each in its own DTO and proxy call. A failing row is printed and skipped,
	         // the rest are still sent, and the last failure's message is returned.
	         for(Iterator it = cacheTable.values().iterator(); it.hasNext(); ) {
	             try {
	             	UnitList ulva = (UnitList)it.next();
	             	ulva.getKey().setMoId(moid);
	             	if(ulva.getKey() == null) {
	             		// no moid or featureIndex values for add
		                logger.debug("MoID is required");
                    	return "MoID is required";
                  	}
	  	        	mop.addObject(new DeviceManagementDTO(ulva, uld, null));
	             } catch(Exception e) {
	        	 e.printStackTrace();
	        	 result = "Unable to add NPDM_UNIT_LIST data.";
	             }
	         }
	         return result;
	     }
		 return null;
	 }

	 /**
	  * Updates the cached records in the DB.
	  */
	 public String updateObject() {
	     if(cacheTable == null || cacheTable.size() == 0) {
	         logger.debug("No vo to add to DB");
	     } else {
	         String result = null;
	         // Works like addObject, through mop.updateObject. Stored rows are not deleted first,
	         // so only the staged rows are sent.
	         for(Iterator it = cacheTable.values().iterator(); it.hasNext(); ) {
	             try {
	             	UnitList ulva = (UnitList)it.next();
	             	ulva.getKey().setMoId(moid);
	             	if(ulva.getKey() == null) {
	             		// no moid or featureIndex values for update
		                logger.debug("MoID is required");
                    	return "MoID is required";
                  	}
	  	        	mop.updateObject(new DeviceManagementDTO(ulva, uld, null));
	             } catch(Exception e) {
	        	 e.printStackTrace();
	        	 result = "Unable to update NPDM_UNIT_LIST data.";
	             }
	         }
	         return result;
	     }
	     
		 return null;
	 }

	 
    /**
     * DELETE operation
     */
    public String deleteObject() {
        // Loads the stored rows for moid and deletes them one at a time through the delegate. A
        // row with no key ends the loop, leaving the rows before it already deleted.
        ulArrayCache = (ArrayList)uld.getUnitLists(moid);
        if(ulArrayCache == null) {
            return "No Data in DB";
        }

        for(int i=0; i<ulArrayCache.size(); i++) {
            UnitList ulvd = (UnitList)ulArrayCache.get(i);
            if(ulvd.getKey() == null) {
                return "MoID is required";
            }
            uld.deleteUnitList(ulvd);
        }

		ulArrayCache = null;
        return null;
    }

    public String getObject() {
		if (ulv.getKey() == null) {
			return "Required MO_ID is missing.";
		}
	
		// Reads by the moid in ulv's key, which setParent keeps equal to moid. ulArray holds the
		// result for getProperty until clean.
		ulArray = (ArrayList)uld.getUnitLists(ulv.getKey().getMoId());
		if(ulArray == null) {
		    return "Unable to retrieve NPDM_UNIT_LIST data.";
		}
	
		return null;
    }

    /**
     * To set the parent object
     */
    public void setParent(PropertyHandler parentHandler) {
		if(parentHandler == null) { return; }
	
		// Property id 1 of the parent gives the moid. A null result still clears moid but leaves
		// ulv's key unchanged.
		moid = (String)parentHandler.getProperty(1, null);

		if(moid != null) {
            if(ulv.getKey() != null) {
                ulv.getKey().setMoId(moid);
            } else {
                FeatureKey key = new FeatureKey();
                key.setMoId(moid);
                ulv.setKey(key);
            }
		}
    }

    /**
     * Resets the resources of the object.
     */
    public void clean() {
		// After this, cacheTable is null. setProperty recreates it.
		ulv = new UnitList();
		if(ulArray != null) {
		    ulArray.clear();
		    ulArray = null;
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
