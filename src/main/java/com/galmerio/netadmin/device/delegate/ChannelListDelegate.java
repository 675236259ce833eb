/*
 * Declares channel-list persistence: save, update and delete take a whole ChannelList, one lookup
 * uses a FeatureKey, and another returns a raw Collection for a moId.
 */
package com.galmerio.netadmin.device.delegate;

import com.galmerio.netadmin.device.model.ChannelList;
import com.galmerio.netadmin.device.model.FeatureKey;

import java.util.Collection;

public interface ChannelListDelegate {

    public void saveChannelList(ChannelList channelList);

    public void updateChannelList(ChannelList channelList);

    public void deleteChannelList(ChannelList channelList);

    public ChannelList getChannelList(FeatureKey featureKey);
    public Collection getChannelLists(String moId);
}
