package com.galmerio.netadmin.device.accessor;

import com.galmerio.netadmin.device.delegate.PanelLanguageListDelegate;
import com.galmerio.netadmin.device.model.FeatureKey;
import com.galmerio.netadmin.device.model.PanelLanguageList;
import com.galmerio.netadmin.mw.mo.proxy.ManagedObjectProxy;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.context.ApplicationContext;

/**
 * This class provides access to the properties of the PANEL LANGUAGE LIST object in
 * the database.
 */


public class PanelLanguageListHandler extends PropertyHandler {

	protected PanelLanguageList pllv = null;
	protected PanelLanguageListDelegate plld = null;
	/**
	 * getClass() names the log after the runtime class, so a subclass logs under its own name.
	 */
	protected final Log logger = LogFactory.getLog(getClass());
	protected ArrayList pllArray = null;
	/**
	 * Static, so it is shared by all instances, and clean() does not reset it.
	 */
	protected static boolean isFirstSetProperty = false;
	static ManagedObjectProxy mop;
	protected String moid = null;
	protected Hashtable cacheTable= null;

	/**
	 * This constructor creates an instance of the ApplicationContext for use by
	 * the handler.
	 * 
	 * @param ctx
	 *            ApplicationContext
	 */
	public PanelLanguageListHandler(ApplicationContext ctx) {
		// With a null context every field stays null, so later calls on this instance throw
		// NullPointerException.
		if (ctx == null) {
			logger.error(
					"PanelLanguageListHandler failed to initialize. "
							+ "Given ApplicationContext can't be null!");
			return;
		}
		plld = (PanelLanguageListDelegate) ctx.getBean(
				"panelLanguageListDelegate");
		pllv = new PanelLanguageList();
		mop = ManagedObjectProxy.getInstance();
		cacheTable = new Hashtable();
	}

	/**
	 * This method returns a Vector containing String objects. This vector contains
	 * panel language names. If idparam is a Hashtable with an "index" entry,
	 * the language of that index is returned instead.
	 * 
	 * @param id
	 *            property id
	 * @param idparam
	 *            optional Hashtable holding the "index" entry
	 * @return the panel languages, or a single panel language.
	 * 
	 */
	public Object getProperty(int id, Object idparam) {

		// The key exists only after setParent has received a non-null MoID.
		if (pllv.getKey() == null) {
			logger.debug("MoID has not been set");
			return null;
		}
		Object value = null;
		int index = 0;
		
		if(idparam != null && (idparam instanceof Hashtable)){
			// The "index" entry must be an Integer. It is written into the shared key of pllv.
			index = ((Integer)(((Hashtable)idparam).get("index"))).intValue();
			pllv.getKey().setFeatureIndex(index);
			// The loaded rows come in no set order, so the row is found by its feature index.
			String panelLang = null;
			if (pllArray != null) {
				for (int i = 0; i < pllArray.size(); i++) {
					PanelLanguageList pllValue = (PanelLanguageList) pllArray.get(i);
					if (pllValue != null && pllValue.getKey() != null
							&& Integer.valueOf(index).equals(pllValue.getKey().getFeatureIndex())) {
						panelLang = pllValue.getLanguage();
					}
				}
			}
			return panelLang;
		}
		
		// Unlike the media type list, the order follows list position with null entries removed.
		// The list [a, null, b] gives [a, b].
		if (pllArray != null) {
			value = new Vector();
			int len = pllArray.size(); 
			for (int i = 0; i < len; i++) {
				PanelLanguageList pllValue = (PanelLanguageList) pllArray.get(i);
				if (pllValue != null) {
					((Vector)value).add(pllValue.getLanguage());
				}

			}

		}
		return value;
	}

	

	/**
	 * This method sets a single panel language. It also supports a
	 * Vector containing panel language name lists.
	 * 
	 */
	public void setProperty(int id, Object idparam, Object value) {
		if (idparam != null && (idparam instanceof Hashtable)){

			// Indexed form: value is a single String.
			int index = ((Integer)(((Hashtable)idparam).get("index"))).intValue();
			PanelLanguageList pllvs = null;
			if (cacheTable == null) {
				cacheTable = new Hashtable();
			}
			if (cacheTable.isEmpty()) {
				pllvs = new PanelLanguageList();
				FeatureKey key = new FeatureKey(moid,index);
				pllvs.setKey(key);
				
			} else {
				pllvs = (PanelLanguageList) cacheTable.get(index);
				if (pllvs == null) {
					pllvs = new PanelLanguageList();
					FeatureKey key = new FeatureKey(moid,index);
					pllvs.setKey(key);
				}
			}			  
			String panelLang = (String) value;
			pllvs.setLanguage(panelLang);
			cacheTable.put(index, pllvs);
		}
		else{
		if (value != null) {
			if(!isFirstSetProperty){
				isFirstSetProperty = true;
			}
			
			// List form: value is a Vector of Strings, and position i becomes feature index i.
			Vector val = (Vector) value;
			int vlen = val.size();

			if (vlen == 0) {
				logger.debug("vector size is 0 in panellanguagelist");
			}

			// clean() sets the table to null, so it is rebuilt here.
			if (cacheTable == null) {
				cacheTable = new Hashtable();
			}

			for (int i = 0; i < vlen; i++) {
				String panelLang = (String)val.get(i);
				// The table is non-null here because of the check above, so the else branch runs
				// for every element.
				if (cacheTable == null) {
					cacheTable = new Hashtable();
				}
				else{
					PanelLanguageList pllvs = null;
					if (cacheTable.isEmpty()) {
						pllvs = new PanelLanguageList();
						FeatureKey key = new FeatureKey(moid,i);
						pllvs.setKey(key);
					} else {
						pllvs = (PanelLanguageList) cacheTable.get(i);
						if (pllvs == null) {
							pllvs = new PanelLanguageList();
							FeatureKey key = new FeatureKey(moid,i);
							pllvs.setKey(key);
						}
					}
					pllvs.setLanguage(panelLang);
					cacheTable.put(i, pllvs);
				}
			}			    
		}
	}
	}

	/**
	 * This method adds the cached PANEL LANGUAGE LIST objects.
	 * 
	 * @return null, or an error message if an object could not be added.
	 * 
	 */
	public String addObject() {
		// Every cached entry is read. An exception for one entry is printed, the loop continues
		// and an error message is returned.
		String result = null;
		if(cacheTable!=null && cacheTable.size()!=0){
			for(Enumeration en = cacheTable.elements(); en.hasMoreElements(); )
			try{
				PanelLanguageList pllva = (PanelLanguageList) en.nextElement();
				pllva.getKey().setMoId(moid);
				
				if (pllva.getKey() == null) {
					logger.debug("MoID is required");
					return "MoID is required";
				}
				mop.addObject(new DeviceManagementDTO(pllva, plld, null));	
			}catch(Exception e){
				e.printStackTrace();
				result = "Unable to add NPDM_PANEL_LANGUAGE_LIST data.";
			}
		}else{
			logger.debug("No vo to add to DB");
		}

		return result;
	}

	/**
	 * This method updates the cached PANEL LANGUAGE LIST objects.
	 * 
	 * @return an error message if the MoID is missing, otherwise null.
	 */
	public String updateObject() {

		// Nothing is deleted first, and the delegate is called directly. An exception from it ends
		// the loop and reaches the caller.
		if(cacheTable!=null && cacheTable.size()!=0){
			for(Enumeration en = cacheTable.elements(); en.hasMoreElements(); ){
				PanelLanguageList pllva = (PanelLanguageList) en.nextElement();
				pllva.getKey().setMoId(moid);
				
				if (pllva.getKey() == null) {
					logger.debug("MoID is required");
					return "MoID is required";
				}

				plld.updatePanelLanguageList(pllva);
			}
		}else{
			logger.debug("No vo to add to DB");
		}

		return null;
	}

	/**
	 * This method deletes the retrieved PANEL LANGUAGE LIST objects.
	 * 
	 * @return an error message if a MoID is missing, otherwise null.
	 */
	public String deleteObject() {
		
		// Needs a prior getObject to fill pllArray. Each row goes through the delegate and then
		// the proxy, and a failure only affects that row.
		for (int i = 0; i < pllArray.size(); i++) {
			PanelLanguageList pllvd = (PanelLanguageList) pllArray.get(i);			
			if (pllvd.getKey() == null) {
				return "MoID is required";
			}
			try{
				plld.deletePanelLanguageList(pllvd);
				mop.deleteObject(new DeviceManagementDTO(pllvd, plld, null));
			}catch(Exception e){
				e.printStackTrace();
			}			
		}
		
		return null;
	}

	/**
	 * This method gets a list of multiple PANEL LANGUAGE LIST objects.
	 * 
	 * @return null if successful or an error message if either the MOID is
	 *         missing or the database could not be accessed.
	 */
	public String getObject() {
		if (pllv.getKey() == null) {
			return "Required MO_ID is missing.";
		}

		// Null from the delegate counts as failure. An empty list counts as success.
		pllArray = (ArrayList) plld.getPanelLanguageLists(pllv.getKey().getMoId());
		if (pllArray == null) {
			return "Unable to retrieve NPDM_PANEL_LANGUAGE_LIST data.";
		}

		return null;	
	}
     
	/**
	 * This method sets the parent key values to the PANEL LANGUAGE LIST VO.
	 * 
	 * @return none.
	 */	
	public void setParent(PropertyHandler handler) {
		if (handler == null) {
			return;
		}
		// property 1 is the parent's MoID
		moid = (String) handler.getProperty(1, null);
		// The moid field is overwritten even with null, but the key changes only for a non-null
		// MoID.
		if (moid != null) {
			if (pllv.getKey() != null) {
				pllv.getKey().setMoId(moid);
			} else {
				FeatureKey key = new FeatureKey();
				key.setMoId(moid);
				pllv.setKey(key);
			}			
		}
	}
	
	/**
     * This method cleans up the PANEL LANGUAGE LIST VO and associated variables
     * 
     * @return none
     */
	public void clean() {
		// The cache table becomes null and is rebuilt by the next setProperty.
		pllv = new PanelLanguageList();

		if (pllArray != null) {
			pllArray.clear();
			pllArray = null;
		}

		if (moid != null) {
			moid = null;
		}
		
		if (cacheTable != null) {
			cacheTable.clear();
			cacheTable = null;
		}
	}
}
