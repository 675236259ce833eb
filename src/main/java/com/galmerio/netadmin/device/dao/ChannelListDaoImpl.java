/*
 * Implements ChannelListDao by handing each call to the inherited DaoBase helpers, with FeatureKey
 * as the identifier type. The per-device lookup filters on the moId part of that composite key.
 */
package com.galmerio.netadmin.device.dao;

import com.galmerio.netadmin.device.model.ChannelList;
import com.galmerio.netadmin.device.model.FeatureKey;
import com.galmerio.netadmin.framework.ds.model.DaoBase;

import java.util.Collection;

import org.hibernate.criterion.Restrictions;

public class ChannelListDaoImpl extends DaoBase<ChannelList, FeatureKey> implements ChannelListDao {

    public void saveChannelList(ChannelList channelList) {
        saveOrUpdate(channelList);
    }

    /**
     * Makes the same saveOrUpdate call as saveChannelList, so the two methods behave identically.
     */
    public void updateChannelList(ChannelList channelList) {
        saveOrUpdate(channelList);
    }

    public void deleteChannelList(ChannelList channelList) {
        delete(channelList);
    }

    public ChannelList getChannelList(FeatureKey key) {
        return findById(key);
    }

    /**
     * Filters on the moId component of the key property; unlike the toner and input-tray lookups,
     * no ordering is requested here.
     */
    public Collection getChannelLists(String moId) {
        return findByCriteria(Restrictions.eq("key.moId", moId));
    }
}
