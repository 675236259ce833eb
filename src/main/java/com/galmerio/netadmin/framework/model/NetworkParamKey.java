/*
 * Composite id for NetworkParam: a network's mo id and a parameter name, mapped to columns by the
 * owner's attribute overrides rather than here.
 */
package com.galmerio.netadmin.framework.model;

import com.galmerio.netadmin.framework.ds.model.EntityBase;

import javax.persistence.Embeddable;

@Embeddable
public class NetworkParamKey extends EntityBase {

	private String moId;
	
	private String paramKey;
	
	public NetworkParamKey() {
		
	}
	
	/**
	 * Neither part is checked; nulls are kept as given.
	 */
	public NetworkParamKey(String moId, String paramKey) {
		this.moId = moId;
		this.paramKey = paramKey;
	}
	
	public String getMoId() {
		return moId;
	}

	public void setMoId(String moId) {
		this.moId = moId;
	}

	public String getParamKey() {
		return paramKey;
	}

	public void setParamKey(String paramKey) {
		this.paramKey = paramKey;
	}

}
