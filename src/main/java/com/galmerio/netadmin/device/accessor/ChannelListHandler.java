package com.galmerio.netadmin.device.accessor;

import com.galmerio.netadmin.device.delegate.ChannelListDelegate;
import com.galmerio.netadmin.device.model.ChannelList;
import com.galmerio.netadmin.device.model.FeatureKey;
import com.galmerio.netadmin.mw.mo.proxy.ManagedObjectProxy;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.context.ApplicationContext;

/**
 * NPDM_CHANNEL_LIST.CHANNEL_TYPE
 * 
 * @see com.galmerio.netadmin.device.accessor.PropertyHandler 
 * 
 */

public class ChannelListHandler extends PropertyHandler {

    protected ChannelList clv = null;
    protected ChannelListDelegate cld = null;
    protected final Log logger = LogFactory.getLog(getClass());

    protected ArrayList clArray = null;
    protected ArrayList clArrayCache = null;
    /**
     * Static, so shared by all instances. It is set on the first Vector write, and nothing in this
     * class clears it.
     */
    protected static boolean isFirstSetProperty = false;
    /**
     * Pending writes, keyed by Integer feature index. addObject and updateObject write these
     * entries out.
     */
    protected Hashtable cacheTable = null;

    /**
     * Static, reassigned by every constructor from the ManagedObjectProxy singleton.
     */
    static ManagedObjectProxy mop;
    /**
     * Set by setParent. Used as the MO id of new keys in setProperty and for the lookup in
     * deleteObject.
     */
    protected String moid = null;

    /**
     * The handler is created using an application context.
     * 
     * @param ctx
     *            ApplicationContext applicationContext
     */
    public ChannelListHandler(ApplicationContext ctx) {
        // With a null context, cld, clv and cacheTable stay null.
        if (ctx == null) {
            logger.error("ChannelListHandler failed to initialize. Given ApplicationContext can't be null!");
            return;
        }
        cld = (ChannelListDelegate) ctx.getBean("channelListDelegate");
        clv = new ChannelList();
        mop = ManagedObjectProxy.getInstance();
        cacheTable = new Hashtable();
    }

    /**
     * Returns the property for the ID specified.
     * 
     * @param id
     *            int
     * @param idparam
     *            Object
     * @return value Object
     */
    @Override
    public Object getProperty(int id, Object idparam) {
        if (clv.getKey() == null) {
            logger.debug("MoID has not been set");
            return null;
        }

        Object value = null;
        // The "index" entry must be an Integer. It is written into clv's key, and the channel
        // type is read from the row of clArray (loaded by getObject) with that feature index.
        if (idparam != null && idparam instanceof Hashtable) {
            int index = ((Integer) ((Hashtable) idparam).get("index")).intValue();
            clv.getKey().setFeatureIndex(index);
            String channelType = null;
            if (clArray != null) {
                for (int i = 0; i < clArray.size(); i++) {
                    ChannelList clValue = (ChannelList) clArray.get(i);
                    if (clValue != null && clValue.getKey() != null
                            && Integer.valueOf(index).equals(clValue.getKey().getFeatureIndex()))
                        channelType = clValue.getChannelType();
                }
            }
            return (channelType);
        } else {
            // only available when clArray was loaded by getObject
            if (clArray != null) {
                // Channel types in clArray order, skipping null entries. The value stays null
                // until getObject has loaded clArray.
                value = new Vector();
                int len = clArray.size();
                for (int i = 0; i < len; i++) {
                    ChannelList clValue = (ChannelList) clArray.get(i);
                    if (clValue != null)
                        ((Vector) value).add(clValue.getChannelType());
                }
            }
        }
        return (value);

    }

    /**
     * Set the property for the ID given.
     * 
     * @param id
     *            int
     * @param idparam
     *            Object in the form of a hashtable
     * @param value
     *            Object
     */
    @Override
    public void setProperty(int id, Object idparam, Object value) {
        // if idparam is given, just set the channel type
        if (idparam != null && idparam instanceof Hashtable) {
            // The int index is autoboxed, so get(index) and put(index, ...) use the same Integer
            // key.
            int index = ((Integer) ((Hashtable) idparam).get("index")).intValue();
            if (cacheTable == null)
                cacheTable = new Hashtable();
            ChannelList clvs = null;
            // An entry already cached for this index is reused, so only its channel type changes.
            // Otherwise a new entry keyed by (moid, index) is created.
            if (cacheTable.isEmpty()) {
                clvs = new ChannelList();
                FeatureKey key = new FeatureKey(moid, Integer.valueOf(index));
                clvs.setKey(key);
            } else {
                clvs = (ChannelList) cacheTable.get(index);
                if (clvs == null) {
                    clvs = new ChannelList();
                    FeatureKey key = new FeatureKey(moid, Integer.valueOf(index));
                    clvs.setKey(key);
                }
            }

            // The value must be a String.
            String channelType = (String) value;
            clvs.setChannelType(channelType);
            cacheTable.put(index, clvs);
        } else {
            // idparam is null, so value is a Vector of channel types
            // keyed by their position
            if (value != null) {
                if (!isFirstSetProperty)
                    isFirstSetProperty = true;
                // A Vector position becomes the feature index, e.g. a Vector of 3 types fills keys
                // 0, 1 and 2. Elements must be Strings.
                Vector val = (Vector) value;
                int vlen = val.size();
                if (cacheTable == null)
                    cacheTable = new Hashtable();
                for (int i = 0; i < vlen; i++) {
                    Object obj = val.get(i);
                    ChannelList clvs = null;
                    if (cacheTable.isEmpty()) {
                        clvs = new ChannelList();
                        FeatureKey key = new FeatureKey(moid, Integer.valueOf(i));
                        clvs.setKey(key);
                    } else {
                        clvs = (ChannelList) cacheTable.get(i);
                        if (clvs == null) {
                            clvs = new ChannelList();
                            FeatureKey key = new FeatureKey(moid, Integer.valueOf(i));
                            clvs.setKey(key);
                        }
                    }
                    clvs.setChannelType((String) obj);
                    cacheTable.put(i, clvs);
                }
            }
        }
    }

    /**
     * Called when the MO has to be added to the database.
     * 
     * @return null, or an error message if an entry could not be added
     */
    @Override
    public String addObject() {
        // The MO id on clv's key overrides the MO id of every cached entry.
        String moid = clv.getKey().getMoId();
        ChannelList clva = null;
        boolean failed = false;
        if (cacheTable != null && cacheTable.size() != 0) {
            // Every cached entry is read, whatever its index. A failing entry is printed and the
            // loop continues.
            for (Object entry : cacheTable.values()) {
                try {
                    clva = (ChannelList) entry;
                    clva.getKey().setMoId(moid);
                    if (clva.getKey() == null) {
                        logger.debug("MoID is required");
                        return ("MoID is required");
                    }
                    // An error message is returned if any entry failed.
                    mop.addObject(new DeviceManagementDTO(clva, cld, null));
                } catch (Exception e) {
                    e.printStackTrace();
                    failed = true;
                }
            }
        } else {
            logger.debug("No vo to add to DB");
        }

        if (failed) {
            return "Unable to add NPDM_CHANNEL_LIST data.";
        }
        return null;
    }

    /**
     * Called when the MO has to be updated to the database.
     * 
     * @return null, or an error message if an entry could not be updated
     */
    @Override
    public String updateObject() {
        String moid = clv.getKey().getMoId();
        boolean failed = false;
        if (cacheTable != null && cacheTable.size() != 0) {
            // Same walk as addObject: every cached entry, and a failure does not stop the
            // loop.
            for (Object entry : cacheTable.values()) {
                try {
                    ChannelList clva = (ChannelList) entry;
                    clva.getKey().setMoId(moid);
                    if (clva.getKey() == null) {
                        logger.debug("MoID is required");
                        return ("MoID is required");
                    }
                    mop.updateObject(new DeviceManagementDTO(clva, cld, null));
                } catch (Exception e) {
                    e.printStackTrace();
                    failed = true;
                }
            }
        } else {
            logger.debug("No vo to add to DB");
        }

        if (failed) {
            return "Unable to update NPDM_CHANNEL_LIST data.";
        }
        return null;
    }

    /**
     * Delete the MO from the data store.
     * 
     * @return null on success, otherwise an error message
     */
    @Override
    public String deleteObject() {
        ChannelList clvd = null;
        // Deletes every stored channel list for the MO id from setParent. It stops at the first
        // entry without a key; deletions made before that stand.
        clArrayCache = (ArrayList) cld.getChannelLists(moid);

        if (clArrayCache == null) {
            return ("No Data in DB");
        }

        for (int i = 0; i < clArrayCache.size(); i++) {
            clvd = (ChannelList) clArrayCache.get(i);
            if (clvd.getKey() == null) {
                return ("MoID is required");
            }
            cld.deleteChannelList(clvd);
        }

        clArrayCache = null;
        return null;
    }

    /**
     * Retrieve the MO from the data store.
     * 
     * @return String
     */
    @Override
    public String getObject() {
        if (clv.getKey() == null) {
            return "Required MO_ID is missing.";
        }

        // The loaded list is kept for the Vector form of getProperty.
        clArray = (ArrayList) cld.getChannelLists(clv.getKey().getMoId());
        if (clArray == null) {
            return "Unable to retrieve NPDM_CHANNEL_LIST data.";
        }

        return null;
    }

    /**
     * (non-Javadoc)
     * 
     * @see com.galmerio.netadmin.device.accessor.PropertyHandler#setParent(com.galmerio.netadmin.device.accessor.PropertyHandler)
     */
    @Override
    public void setParent(PropertyHandler parentHandler) {
        if (parentHandler == null)
            return;

        // property 1 of the parent holds its MO id
        moid = (String) parentHandler.getProperty(1, null);
        // A null MO id leaves clv's key untouched. Otherwise the existing key is updated, or a new
        // one is created.
        if (moid != null) {
            if (clv.getKey() != null) {
                clv.getKey().setMoId(moid);
            } else {
                FeatureKey key = new FeatureKey();
                key.setMoId(moid);
                clv.setKey(key);
            }
        }
    }

    /**
     * Clean the memory of any objects held in cached/temporary variables.
     * 
     * (non-Javadoc)
     * 
     * @see com.galmerio.netadmin.device.accessor.PropertyHandler#clean()
     */
    @Override
    public void clean() {
        // Drops all per-object state. The static isFirstSetProperty is left as it is.
        clv = new ChannelList();
        if (clArray != null) {
            clArray.clear();
            clArray = null;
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
