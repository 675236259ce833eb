/*
 * Abstract read-only view of one device's discovery result. It declares getters for identity (id,
 * type, names, handle, address), hardware details (serial number, MAC address, model and brand
 * names), an adaptor Target with raw target-info and discovery-parameter tables, an int discovery
 * code, per-property results and a Network instance. Only getters are declared; subclasses decide
 * where each value comes from.
 */
package com.galmerio.netadmin.mw.mo;

import com.galmerio.netadmin.framework.model.Network;
import com.galmerio.netadmin.mw.adaptor.Target;

import java.util.Hashtable;
import java.util.List;

public abstract class DiscoveryData 
{
    public abstract String getMOID(); 
    
    public abstract String getMOType(); 
    
    /**
     * ﾓｼﾞｭｰﾙ名を取得する
     * 
     * @return ﾓｼﾞｭｰﾙ名
     */
    public abstract String getMOName(); 
    
    /**
     * ﾓｼﾞｭｰﾙ表示名を取得する
     * 
     * @return ﾓｼﾞｭｰﾙ表示名
     */
    public abstract String getDisplayName(); 
    
    public abstract String getNetHandle(); 
    
    
    
    public abstract Hashtable getTargetInfo();
    public abstract Hashtable getDiscoveryParam();
    public abstract Target getTarget();
    
    public abstract int getDiscoveryCode();
    public abstract String getSerialNumber();
    public abstract String getMacAddress();
    public abstract String getBasedModelName();
    public abstract String getModelName();
    public abstract String getBrandName();
    public abstract List<PropertyResult> getPropertiesResults();
    
    
    /**
     * ﾓｼﾞｭｰﾙNetworkインスタンス取得する
     */
    public abstract Network getNetwork(); 

    public abstract String getAddress(); 
    
}
