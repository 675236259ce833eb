package com.galmerio.netadmin.device.accessor;

import com.galmerio.netadmin.device.delegate.SerialSubunitListDelegate;
import com.galmerio.netadmin.device.model.FeatureKey;
import com.galmerio.netadmin.device.model.SerialSubunitList;
import com.galmerio.netadmin.mw.mo.proxy.ManagedObjectProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.context.ApplicationContext;

/**
 * Property handler for the serial subunit list of one managed object. setProperty caches rows in
 * cacheTable, addObject and updateObject write them through the proxy, and getObject loads the
 * stored rows into sslArray.
 */
public class SerialSubunitListHandler extends PropertyHandler {
	private static final Log LOG = LogFactory.getLog(SerialSubunitListHandler.class.getSimpleName());
	
	/**
	 * This field is static, so all instances share it. Each constructor reassigns it from
	 * ManagedObjectProxy.getInstance().
	 */
	static ManagedObjectProxy mop;
    /**
     * This is shared across instances. It is set by the non-indexed setProperty path and clean()
     * does not reset it.
     */
    protected static boolean isFirstSetProperty = false;
    protected String          moid = null;
    /**
     * Keys are Integer row positions. addObject and updateObject read every key in ascending
     * order.
     */
    protected Hashtable       cacheTable = null;

	protected SerialSubunitList sslv = null;
	protected SerialSubunitListDelegate ssld = null;
	protected ArrayList sslArray = null;

	public SerialSubunitListHandler(ApplicationContext ctx) {
		if (ctx == null) {
			LOG.error("SerialSubunitListHandler failed to initialize. Given ApplicationContext can't be null!");
		} else {
			// Initialize the delegate and value object
			this.ssld = (SerialSubunitListDelegate) ctx.getBean("serialSubunitListDelegate");
			sslv = new SerialSubunitList();

			mop = ManagedObjectProxy.getInstance();
			cacheTable = new Hashtable();
		}
	}

	@SuppressWarnings({"rawtypes", "unchecked"})
	public Object getProperty(int id, Object idparam) {
		// Both id and idparam are ignored. The result is the type-to-name map built from rows
		// loaded by getObject; before getObject, or after clean(), the map is empty.
		return getSerialValues(sslArray != null ? sslArray : new ArrayList());
	}

	@SuppressWarnings({"rawtypes", "unchecked"})
	public void setProperty(int id, Object idparam, Object value) {
		SerialSubunitList    sslvs  = new SerialSubunitList();
		int			   index = -1;
		int			   flag  = 0;
        int            i     = -1;  
		boolean isNotNull = false;
		if (value != null) {
		    isNotNull = true;
		}
		// A Hashtable idparam must hold an Integer under "index". That limits the write to the
		// entry at that position. Otherwise index stays -1 and every entry is cached.
		if (idparam != null && idparam instanceof Hashtable) {
			index = ((Integer) ((Hashtable) idparam).get("index")).intValue();
		}
		else if (isNotNull) {
			if (!isFirstSetProperty) {
		        isFirstSetProperty = true;
		    }
		}
		
		if (isNotNull) {
			if (cacheTable == null) {
				cacheTable = new Hashtable();
			}
			// value maps serial subunit type to name
			HashMap<String, String> serials = (HashMap<String, String>) value;
			Iterator<Map.Entry<String, String>> iter = serials.entrySet().iterator();
			while (iter.hasNext()) {
				Map.Entry<String, String> e = iter.next();
				// Positions follow HashMap iteration order, which is not defined. With index 2,
				// only the third entry iterated is cached, under key 2.
				i++;
				flag = 0; // reintialize Flag to ZERO
				if ((index == -1) || (index == i)) {
				    // A cached row at this position is reused so its key is kept. Otherwise a new
				    // row keyed (moid, i) is created.
				    if (cacheTable.isEmpty()) {
						flag++;
	                } else {
	                    sslvs = (SerialSubunitList)cacheTable.get(i);
	                    if (sslvs == null) {
	                        flag++;
	                    }
	                }
	                if(flag != 0) {
						sslvs = new SerialSubunitList();
						FeatureKey key = new FeatureKey(moid, i);
						sslvs.setKey(key);
					}
					// A null type or name is stored as an empty string.
					sslvs.setSerialSubunitType(e.getKey() != null ? e.getKey() : "");
					sslvs.setSerialSubunitName(e.getValue() != null ? e.getValue() : "");
					cacheTable.put(i,sslvs);
				}
			}
			// Without an index the map is the whole list, so rows left from a longer one are dropped.
			if (index == -1) {
				cacheTable.keySet().removeIf(k -> (Integer) k >= serials.size());
			}
		}
	}

	/**
	 * Adds the cached records to the DB.
	 */
	public String addObject() {
		String result = null;
		if(cacheTable == null || cacheTable.size() == 0) {
            LOG.error("addObject: No vo to add to DB");
        } else {
        	// Rows are written one proxy call at a time. A failure on one row is logged, the loop
        	// moves on to the next and an error message is returned.
        	for(Object k : new TreeSet(cacheTable.keySet())) {
                try {
                    SerialSubunitList sslva = (SerialSubunitList)cacheTable.get(k);
                    sslva.getKey().setMoId(moid);
                    if(sslva.getKey() == null) {
                    	// no moid or featureIndex values for add
    					LOG.error("addObject: MoID is required");
                        return "MoID is required";
                    }
                    mop.addObject(new DeviceManagementDTO(sslva, ssld, null));
                } catch(Exception e) {
					LOG.error("addObject: " + e.getMessage(), e);
					result = "Unable to add NPDM_SERIAL_SUBUNIT_LIST data.";
                }
        	}
	    }
		return result;
	}

	/**
	 * Replaces the stored records with the cached ones.
	 */
	public String updateObject() {
	    // The stored rows for moid are deleted first, so an update replaces the whole list. If the
	    // delete fails, it is logged and the writes still run.
	    try {
			// Deleting the previous valuesin DB
			deleteObject();
	    } catch(Exception ex) {
			LOG.error("updateObject: error during deleting old values: " + ex.getMessage(), ex);
	    }
	    
		String result = null;
		if(cacheTable == null || cacheTable.size() == 0) {
            //no op
        } else {
        	for(Object k : new TreeSet(cacheTable.keySet())) {
                try {
                    SerialSubunitList sslva = (SerialSubunitList)cacheTable.get(k);
                    sslva.getKey().setMoId(moid);
                    if(sslva.getKey() == null) {
                    	// no moid or featureIndex values for update
    					LOG.error("updateObject: MoID is required");
                        return "MoID is required";
                    }
                    mop.updateObject(new DeviceManagementDTO(sslva, ssld, null));
                } catch(Exception e) {
					LOG.error("updateObject: " + e.getMessage(), e);
					result = "Unable to update NPDM_SERIAL_SUBUNIT_LIST data.";
                }
        	}
	    }
		return result;
	}


	/**
	 * DELETE operation
	 */
	public String deleteObject() {
		// This deletes every stored row of moid in list order. It stops at the first row without a
		// key, leaving the later rows in place.
		ArrayList sslArrayCache = (ArrayList)ssld.getSerialSubunitLists(moid);
		if (sslArrayCache == null) {
			LOG.error("deleteObject: No Data in DB");
			return "deleteObject: No Data in DB";
		}

		for (int i = 0; i < sslArrayCache.size(); i++) {
			SerialSubunitList sslvd = (SerialSubunitList) sslArrayCache.get(i);
			if (sslvd.getKey() == null) {
				LOG.error("deleteObject: MoID is required");
				return "deleteObject: MoID is required";
			}
			ssld.deleteSerialSubunitList(sslvd);
		}

		sslArrayCache = null;

		return null;
	}

	/**
	 * GET operation
	 */
	public String getObject() {
		// The key is only set by setParent when it receives a non-null moid.
		if (sslv.getKey() == null) {
			LOG.error("Required MO__ID is missing.");
			return "Required MO__ID is missing.";
		}

		// Fetch the entry
		sslArray = (ArrayList<SerialSubunitList>) ssld.getSerialSubunitLists(sslv.getKey().getMoId());

		if (sslArray == null) {
			LOG.error("Unable to retrieve NPDM_SERIAL__SUBUNIT_LIST data.");
			return "Unable to retrieve NPDM_SERIAL__SUBUNIT_LIST data.";
		}
		return null;
	}

    /**
     * Resets the resources of the object.
     */
    public void clean() {
		// After this, cacheTable is null. setProperty with a non-null value recreates it.
		sslv = new SerialSubunitList();

		if(sslArray != null) {
		    sslArray.clear();
		    sslArray = null;
		}

		if(moid != null) {
		    moid = null;
		}

		if(cacheTable != null) {
		    cacheTable.clear();
		    cacheTable = null;
		}
    }

    /**
     * To set the parent object
     */
    public void setParent(PropertyHandler parentHandler) {
		if(parentHandler == null) { return; }

		// Property id 1 of the parent is taken as the managed object id.
		moid = (String)parentHandler.getProperty(1, null);
		if(moid != null) {
            if(sslv.getKey() != null) {
                sslv.getKey().setMoId(moid);
            } else {
                FeatureKey key = new FeatureKey();
                key.setMoId(moid);
                sslv.setKey(key);
            }
		}
    }
    
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private HashMap<String, String> getSerialValues(List<SerialSubunitList> values) {
		HashMap<String, String> serials = new HashMap<String, String>();
		for (SerialSubunitList value : values) {
			serials.put(value.getSerialSubunitType(), value.getSerialSubunitName());
		}
		return serials;
	}

}
