/*
 * Holds what SNMP discovery learned about one managed object: identity strings, the SNMP target,
 * the parameters the discovery ran with, a discovery code, property results and the owning
 * network. Apart from plain accessors, two methods compute values. makeMOID builds an identifier
 * from a brand prefix plus either the serial number or the MAC address. getTargetInfo merges the
 * discovery parameters with the target's own table.
 */
package com.galmerio.netadmin.device.discovery.snmp.api;

import com.galmerio.netadmin.framework.model.Network;
import com.galmerio.netadmin.mw.adaptor.Target;
import com.galmerio.netadmin.mw.adaptor.snmp.SNMPTarget;
import com.galmerio.netadmin.mw.mo.DiscoveryData;
import com.galmerio.netadmin.mw.mo.PropertyResult;

import java.util.Hashtable;
import java.util.List;

public class SNMPDiscoveryData extends DiscoveryData {
	private String moid             = null;
	/**
	 * The object type defaults to "DEVICE" until setMOType replaces it, and the discovery code
	 * starts at 0.
	 */
	private String motype           = "DEVICE";
	private String moname           = null;
	private String displayName      = null;
	private String netHandle        = null;
	private SNMPTarget target       = null;
	private String serialNumber     = null;
	private String macAddress       = null;
	public String basedModelName    = null;
	public String modelName         = null;
	public String brandName         = null;
	private String address;
	private List<PropertyResult> propertiesResults = null;
	
	private Network network = null;
	
	private int code                     = 0;
	private Hashtable<String,Object> discoveryParam = null;
	
	
	/**
	 * Builds "<brand prefix>_<serial part>". For example, brand "abc", devcode "de" and serial
	 * "42" give "ab_de42". A serial wins over a MAC; with neither, the result is null.
	 */
	public String makeMOID(String brand, String devcode,
			               String sernumber, String macaddr) {
		String cBrand = null;
		String cSerial = null;
				
		// A brand shorter than two characters, including a null brand, falls back to the "MO"
		// prefix.
		if(brand != null && brand.length() >= 2)
			cBrand = brand.substring(0, 2);
		else
			cBrand = "MO";
		
		if(sernumber != null && sernumber.length() > 0) {
			String cDevCode = null;
			
			// The serial part is prefixed with the first two characters of devcode, or with "SN"
			// when devcode is null or shorter than two characters.
			if(devcode != null && devcode.length() >= 2)
				cDevCode = devcode.substring(0, 2);
			else
				cDevCode = "SN";
			
			cSerial = cDevCode + sernumber;
		} else {
			if(macaddr != null && macaddr.length() > 0) {
				
				// A short MAC is left-padded with zeros to twelve characters, so "1a2b3c" becomes
				// "0000001a2b3c". A longer MAC is cut to its first twelve characters.
				if(macaddr.length() < 12) {
					macaddr = padStringLeft(macaddr, 12 - macaddr.length(), '0');
				} 
				
				cSerial = macaddr.substring(0, 12);
			} else 
				return null;
		}
				
		return cBrand + "_" + cSerial;
	}
	
	/**
	 * Returns s with n copies of c inserted at the front; zero or a negative n returns s
	 * unchanged.
	 */
	private String padStringLeft(String s, int n, char c)
	{
		StringBuffer str = new StringBuffer(s);
		
		if(n > 0) {
			for (int i = 0; i < n; i++) {
				str.insert(0, c);
			}
		}
		return str.toString();
	}
	
	
	public void setTarget(SNMPTarget target) {
		this.target = target;
	}
	
	public Target getTarget() {
		return target;
	}
	
	public void setMOID(String id) {
		this.moid = id;
	}
	
	@Override
	public String getMOID() {
		return moid;
	}
	
	public void setMOType(String type) {
		this.motype = type;
	}
	
	public String getMOType() {
		return motype;
	}
	
	public void setMOName(String name) {
		this.moname = name;
	}
	
	public String getMOName() {
		return moname;
	}
	
	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getNetHandle() {
		return netHandle;
	}
	
	public void setNetHandle(String netHandle) {
		this.netHandle = netHandle;
	}
	
	/**
	 * Returns a new table on every call. The target's entries are copied after the discovery
	 * parameters, so on a shared key the target's value wins.
	 */
	public Hashtable<String,Object> getTargetInfo() {
		Hashtable<String,Object> targetInfo = new Hashtable<String,Object>();
		if(discoveryParam != null)
			targetInfo.putAll(discoveryParam);
		
		if(target != null)
			targetInfo.putAll(target.toHashtable());
		
		return targetInfo;
	}
	
	public int getDiscoveryCode() {
		return code;	
	}
	
	public void setDiscoveryCode(int code) {
		this.code = code;
	}
	
	public void setDiscoveryParam(Hashtable<String,Object> param) {
		this.discoveryParam = param;
	}
	
	public Hashtable<String,Object> getDiscoveryParam() {
		return this.discoveryParam;
	}
	
	public String getSerialNumber() {
		return serialNumber;
	}
		
	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}
	
	public String getMacAddress() {
		return macAddress;
	}
	
	public void setMacAddress(String macAddress) {
		this.macAddress = macAddress;
	}
	
	public String getBasedModelName() {
		return basedModelName;
	}
	
	public void setBasedModelName(String basedModelName) {
		this.basedModelName = basedModelName;
	}
	
	public String getModelName() {
		return modelName;
	}
	
	public void setModelName(String modelName) {
		this.modelName = modelName;
	}
	
	public String getBrandName() {
		return brandName;
	}
	
	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public void setPropertiesResults(List<PropertyResult> propertiesResults) {
		this.propertiesResults = propertiesResults;
	}

	public List<PropertyResult> getPropertiesResults() {
		return propertiesResults;
	}

	public void setNetwork(Network network) {
		this.network = network;
	}

	public Network getNetwork() {
		return network;
	}

	public String getAddress() {
		return address;
	}
	
	public void setAddress(String address) {
		this.address = address;
	}

}
