package com.galmerio.netadmin.device.accessor;

import com.galmerio.netadmin.device.delegate.MediaTypeListDelegate;
import com.galmerio.netadmin.device.model.FeatureKey;
import com.galmerio.netadmin.device.model.MediaTypeList;
import com.galmerio.netadmin.mw.mo.proxy.ManagedObjectProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.context.ApplicationContext;

/**
 * This class provides access to the properties of the MEDIA_TYPE_LIST object in
 * the database.
 */


public class MediaTypeListHandler extends PropertyHandler {
	/**
	 * Static, so every instance shares one proxy; each constructor call assigns it again from
	 * ManagedObjectProxy.getInstance().
	 */
	static ManagedObjectProxy mop;
	private static final Log LOG = LogFactory.getLog(MediaTypeListHandler.class.getSimpleName());
	/**
	 * Static, so it is shared by all instances. The list form of setProperty sets it, and clean()
	 * leaves it as it is.
	 */
	protected static boolean isFirstSetProperty = false;
	protected MediaTypeList mtlv = null;
	protected MediaTypeListDelegate mtld = null;
	protected ArrayList mtlArray = null;
	protected String moid = null;
	protected Hashtable cacheTable= null;

	/**
	 * This constructor creates an instance of the ApplicationContext for use by
	 * the handler.
	 * 
	 * @param ctx
	 *            ApplicationContext
	 */
	public MediaTypeListHandler(ApplicationContext ctx) {
		// With a null context every field stays null, so any later getProperty or setProperty call
		// on this instance throws NullPointerException.
		if (ctx == null) {
			LOG.error("MediaTypeListHandler failed to initialize. "
					+ "Given ApplicationContext can't be null!");
			return;
		}
		mtld = (MediaTypeListDelegate) ctx.getBean(
				"mediaTypeListDelegate");
		mtlv = new MediaTypeList();
		mop = ManagedObjectProxy.getInstance();
		cacheTable = new Hashtable();
	}

	/**
	 * This method returns a Vector containing two Vectors of Strings: the
	 * media names and the mediaType names. If idparam is a Hashtable with an
	 * "index" entry, the media name of that index is returned instead.
	 * 
	 * @param id
	 *            property id
	 * @param idparam
	 *            optional Hashtable holding the "index" entry
	 * @return the media names and mediaType names, or a single media name.
	 * 
	 */
	@SuppressWarnings("unchecked")
	public Object getProperty(int id, Object idparam) {
		// The key exists only after setParent has received a non-null MoID from the parent
		// handler.
		if (mtlv.getKey() == null) {
			LOG.error("MoID has not been set");
			return null;
		}
		
		Vector value = null;
		int index = 0;
		
		if(idparam != null && (idparam instanceof Hashtable)){
			// The "index" entry must be an Integer, or the cast or unboxing throws. It is written
			// into the shared key of mtlv, so later calls see this feature index too.
			index = ((Integer)(((Hashtable<String,Object>)idparam).get("index"))).intValue();
			mtlv.getKey().setFeatureIndex(index);
			String mediaName = mtlv.getMediaName();
			if (mtlArray != null) {
				for (int i = 0; i < mtlArray.size(); i++) {
					MediaTypeList loaded = (MediaTypeList) mtlArray.get(i);
					if (loaded != null && loaded.getKey() != null && loaded.getKey().getFeatureIndex() == index) {
						mediaName = loaded.getMediaName();
					}
				}
			}
			return mediaName;
		}
		// mtlArray is filled only by getObject, so before that call the result is null.
		if (mtlArray != null) {
			int len = mtlArray.size(); 
			// Element 0 holds the media names and element 1 the media type names. Both are ordered
			// by feature index.
			value = new Vector(len);
			value.add(getMediaTypeValues(new MediaTypeValueGetter(){
				public String getValue(MediaTypeList mtlValue){
					return mtlValue.getMediaName();
				}
			}, mtlArray));
			value.add(getMediaTypeValues(new MediaTypeValueGetter(){
				public String getValue(MediaTypeList mtlValue){
					return mtlValue.getMediaTypeName();
				}
			}, mtlArray));
		}
		return value;
	}
    
	/**
	 * Results are placed by feature index, not by list position. Null entries are skipped, and if
	 * two entries share an index, the later one wins.
	 */
	private Vector<String> getMediaTypeValues(MediaTypeValueGetter valueGetter, List<MediaTypeList> values){
		int len = values.size();
		String name = null;
		int featureIndex = 0;
		Map<Integer, String> inputTypeIndexMap = new HashMap<Integer,String>();
		for (int i = 0; i < len; i++) {
			MediaTypeList mtlValue = values.get(i);
			if (mtlValue != null) {
				name = valueGetter.getValue(mtlValue); 
				featureIndex = mtlValue.getKey().getFeatureIndex();
				inputTypeIndexMap.put(featureIndex, name);
			}
		}
		// Only keys 0 to size-1 are read. For indices {0, 1, 3} the size is 3, so the result is
		// [name0, name1, null] and name3 is dropped.
		return transferMapToVector(inputTypeIndexMap);
	}
	
	private Vector<String>transferMapToVector(Map<Integer, String> inputTypeIndexMap){
		int size = inputTypeIndexMap.size();
		Vector<String> result = new Vector<String>(size);
		String name = null;
		for(int i = 0; i < size; i++){
			name = inputTypeIndexMap.get(i);
			result.add(i,name);
		}
		return result;
	}

	

	/**
	 * This method sets a single paper Media Name and MediaType Name. It also supports a
	 * List containing media key and media name lists.
	 * 
	 */
	@SuppressWarnings("unchecked")
	public void setProperty(int id, Object idparam, Object value) {
		// Indexed form: value must be a List holding the media name at 0 and the media type name
		// at 1.
		if (idparam != null && (idparam instanceof Hashtable)){

			int index = ((Integer)(((Hashtable<String,Object>)idparam).get("index"))).intValue();
			if (cacheTable == null) {
				cacheTable = new Hashtable();
			}
			MediaTypeList mtlvs = null;
			// An existing cached entry for this index is reused and overwritten. Otherwise a new
			// one is keyed by the current moid and the index.
			if (cacheTable.isEmpty()) {
				mtlvs = new MediaTypeList();
				FeatureKey key = new FeatureKey(moid,index);
				mtlvs.setKey(key);
				
			} else {
				mtlvs = (MediaTypeList) cacheTable.get(index);
				
				if (mtlvs == null) {
					mtlvs = new MediaTypeList();
					FeatureKey key = new FeatureKey(moid,index);
					mtlvs.setKey(key);
				}
			}			
			List mediaNameVector = (List) value;
			mtlvs.setMediaName((String)mediaNameVector.get(0));
			mtlvs.setMediaTypeName((String)mediaNameVector.get(1));
			// Keys are autoboxed Integers. addObject and updateObject read every cached entry.
			cacheTable.put(index, mtlvs);
		}
		else{
		if (value != null) {
			List mediaName=null;      
			
			if(!isFirstSetProperty){
				isFirstSetProperty = true;
			}
			
			// List form: value is a List of two Lists, media names at 0 and media type names at 1.
			// The name list sets the loop length.
			List valKeyArr = (List) ((List) value).get(0);
			List valNameArr = (List) ((List) value).get(1);
			int vlen = valKeyArr.size();
			
			// An empty list only logs, and every cached entry is dropped.
			if (vlen == 0) {
				LOG.warn("vector size is 0 in mediatypelist");
			}
			
			// clean() sets the table to null, so it is rebuilt here.
			if (cacheTable == null) {
				cacheTable = new Hashtable();
			}
			 
			for (int i = 0; i < vlen; i++) {
				MediaTypeList mtlvs = null;
				if (cacheTable.isEmpty()) {
					mtlvs = new MediaTypeList();
					FeatureKey key = new FeatureKey(moid,i);
					mtlvs.setKey(key);
					
				} else {
					mtlvs = (MediaTypeList) cacheTable.get(i);
					
					if (mtlvs == null) {
						mtlvs = new MediaTypeList();
						FeatureKey key = new FeatureKey(moid,i);
						mtlvs.setKey(key);
					}
				}
				
				
				String mediaTypeKey = (String) valKeyArr.get(i);
				// A missing or shorter type-name list yields "". With 3 names and 2 type names,
				// the third type name is "".
				String mediaTypeName = (String) ((valNameArr == null) ? "" :
								      ((i < valNameArr.size()) ? valNameArr.get(i) : ""));
				mtlvs.setMediaName(mediaTypeKey);
				mtlvs.setMediaTypeName(mediaTypeName);
				cacheTable.put(i, mtlvs);
			}	    
			// Entries past the end of this list are left from a longer one and are dropped.
			cacheTable.keySet().removeIf(k -> (Integer) k >= vlen);
		}
	}
	}

	/**
	 * This method adds the cached MEDIA TYPE LIST objects.
	 * 
	 * @return null, or an error message if an object could not be added;
	 *         exceptions are caught and logged.
	 * 
	 */
	public String addObject() {
		// An exception for one entry is logged and the loop goes on with the next index.
		String failure = null;
		if(cacheTable!=null && cacheTable.size()!=0){
			for(Object cached : cacheTable.values())
			try{
				
					MediaTypeList mtlva = (MediaTypeList) cached;
					mtlva.getKey().setMoId(moid);
					if (mtlva.getKey() == null) {
						LOG.error("addObject: MoID is required");
						return "MoID is required";
					}
					mop.addObject(new DeviceManagementDTO(mtlva, mtld, null));		
			}catch(Exception e){
				LOG.error("addObject: " + e.getMessage(), e);
				failure = "addObject: " + e.getMessage();
			}
		}else{
			LOG.error("addObject: No vo to add to DB");
		}
		return failure;
	}

	/**
	 * This method deletes the stored MEDIA TYPE LIST objects and then updates
	 * them from the cached ones.
	 * 
	 * @return an error message if the MoID is missing or an object could not
	 *         be updated, otherwise null.
	 */
	public String updateObject() {
		
		// All stored rows for moid are removed first. A failed delete is only logged, so the
		// update still runs.
		try{
			deleteObject();
		}catch(Exception ex){
			LOG.error("updateObject: error during deleting old values: " + ex.getMessage(), ex);
		}
		
		String failure = null;
		if(cacheTable!=null && cacheTable.size()!=0){
			for(Object cached : cacheTable.values()){
				try{
					MediaTypeList mtlva = (MediaTypeList) cached;
					mtlva.getKey().setMoId(moid);
					
					if (mtlva.getKey() == null) {
						LOG.error("updateObject: MoID is required");
						return "MoID is required";
					}
					mop.updateObject(new DeviceManagementDTO(mtlva, mtld, null));
				}catch(Exception e){
					LOG.error("updateObject: " + e.getMessage(), e);
					failure = "updateObject: " + e.getMessage();
				}
			}
		}
		
		return failure;
	}

	/**
	 * This method deletes the stored MEDIA TYPE LIST objects of the MoID.
	 * 
	 * @return an error message if no data was found or a MoID is missing,
	 *         otherwise null.
	 */
	public String deleteObject() {
		// Rows are looked up by the moid field set in setParent, not by the key of mtlv.
		ArrayList mtlArrayCache = (ArrayList)mtld.getMediaTypeLists(moid);
		if(mtlArrayCache == null){
			LOG.error("deleteObject: No Data in DB");
			return "deleteObject: No Data in DB";
		}
		
		// The loop returns at the first row without a key, so the rows after it stay stored.
		for (int i = 0; i < mtlArrayCache.size(); i++) {
			MediaTypeList mtlvd = (MediaTypeList) mtlArrayCache.get(i);
			if (mtlvd.getKey() == null) {
				LOG.error("deleteObject: MoID is required");
				return "deleteObject: MoID is required";
			}					
			mtld.deleteMediaTypeList(mtlvd);
		}
		
		mtlArrayCache = null;
		return null;
	}

	/**
	 * This method gets a list of multiple MEDIA TYPE LIST objects.
	 * 
	 * @return null if successful or an error message if either the MOID is
	 *         missing or the database could not be accessed.
	 */
	@SuppressWarnings("unchecked")
	public String getObject() {
		if (mtlv.getKey() == null) {
			LOG.error("Required MO_ID is missing.");
			return "Required MO_ID is missing.";
		}

		// Null from the delegate counts as failure. An empty list counts as success.
		mtlArray = (ArrayList) mtld.getMediaTypeLists(mtlv.getKey().getMoId());
		if (mtlArray == null) {
			LOG.error("Unable to retrieve NPDM_MEDIA__TYPE_LIST data.");
			return "Unable to retrieve NPDM_MEDIA__TYPE_LIST data.";
		}

		return null;
	}
     
	/**
	 * This method sets the parent key values to the MEDIA TYPE LIST VO.
	 * 
	 * @return none.
	 */	
	public void setParent(PropertyHandler handler) {
		if (handler == null) {
			return;
		}

		// property 1 is the parent's MoID
		moid = (String) handler.getProperty(1, null);
		
		// The moid field is overwritten even with null, but the key of mtlv changes only for a
		// non-null MoID.
		if (moid != null) {
			if (mtlv.getKey() != null) {
				mtlv.getKey().setMoId(moid);
				
			} else {
				FeatureKey key = new FeatureKey();
				key.setMoId(moid);
				mtlv.setKey(key);
			}			
		}
	}
	
	/**
     * This method cleans up the MEDIA TYPE LIST VO and associated variables
     * 
     * @return none
     */
    public void clean() {
        // The cache table becomes null and is recreated by the next setProperty. The static
        // fields are not reset.
        mtlv = new MediaTypeList();

        if (mtlArray != null) {
            mtlArray.clear();
            mtlArray = null;
        }

        if (moid != null) {
            moid = null;
        }
        
        if (cacheTable  != null) {
            cacheTable.clear();
           cacheTable = null;
        }
    }
    
    /**
     * Returns the live table, so changes made by the caller reach addObject and updateObject.
     */
    public Hashtable<Integer, MediaTypeList> getCacheTable(){
    	return cacheTable;
    }
    
    /**
     * Selects which field getMediaTypeValues collects from each entry.
     */
    private interface MediaTypeValueGetter{
    	public String getValue(MediaTypeList mtlValue);
    }
}
