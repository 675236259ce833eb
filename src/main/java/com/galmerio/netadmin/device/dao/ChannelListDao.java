/*
 * Persistence contract for ChannelList rows identified by a FeatureKey: store, change or remove
 * one entry, fetch one by key, or fetch every entry for one moId.
 */
package com.galmerio.netadmin.device.dao;

import com.galmerio.netadmin.device.model.ChannelList;
import com.galmerio.netadmin.device.model.FeatureKey;

import java.util.Collection;

public interface ChannelListDao {
    void saveChannelList(ChannelList channelList);
    void updateChannelList(ChannelList channelList);
    void deleteChannelList(ChannelList channelList);
    ChannelList getChannelList(FeatureKey key);
    Collection getChannelLists(String moId);
}
