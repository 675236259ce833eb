/*
 * Implements ChannelListDelegate by forwarding each call unchanged to a ChannelListDao injected
 * through its setter, and adds only Spring transaction boundaries. The DAO must be set before any
 * operation, or the forwarding call throws NullPointerException. Each interface method carries its
 * own REQUIRED annotation, so it joins a caller's transaction or opens one. Writes run read-write
 * and both lookups run read-only.
 */
package com.galmerio.netadmin.device.delegate;

import com.galmerio.netadmin.device.dao.ChannelListDao;
import com.galmerio.netadmin.device.model.ChannelList;
import com.galmerio.netadmin.device.model.FeatureKey;

import java.util.Collection;

import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * The class-wide SUPPORTS read-only setting applies only where a method has no annotation of its
 * own, which here is just the setter.
 */
@Transactional(propagation = Propagation.SUPPORTS, readOnly = true)
public class ChannelListDelegateImpl implements ChannelListDelegate
{

    private ChannelListDao channelListDao;

    public void setChannelListDao(ChannelListDao channelListDao) {
        this.channelListDao = channelListDao;
    }

    @Transactional(propagation = Propagation.REQUIRED, readOnly = false)
    public void saveChannelList(ChannelList channelList) {
        channelListDao.saveChannelList(channelList);
    }

    @Transactional(propagation = Propagation.REQUIRED, readOnly = false)
    public void updateChannelList(ChannelList channelList) {
        channelListDao.updateChannelList(channelList);
    }

    @Transactional(propagation = Propagation.REQUIRED, readOnly = false)
    public void deleteChannelList(ChannelList channelList) {
        channelListDao.deleteChannelList(channelList);
    }

    @Transactional(propagation = Propagation.REQUIRED, readOnly = true)
    public ChannelList getChannelList(FeatureKey featureKey) {
        return channelListDao.getChannelList(featureKey);
    }

    
    @Transactional(propagation = Propagation.REQUIRED, readOnly = true)
    public Collection getChannelLists(String moId){
        return channelListDao.getChannelLists(moId);
    }


}
