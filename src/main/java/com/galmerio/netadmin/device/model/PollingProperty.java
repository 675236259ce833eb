/*
 * Maps npdm_polling_property, where each row holds one free-form idparam string. Rows are
 * identified by a polling id plus a property id.
 */
package com.galmerio.netadmin.device.model;

import com.galmerio.netadmin.framework.ds.model.EntityBase;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * モデルクラス: ポーリングプロパティ。ポーリングで使用される任意パラメータが格納する
 */
@Entity
@Table(name = "npdm_polling_property")
public class PollingProperty extends EntityBase {

	/**
	 * @uml.property  name="pollingPropertyKey"
	 * @uml.associationEnd  
	 */
	@Id
	@AttributeOverrides( {
		// Both key columns are non-null, so pollingId and propertyId must be set before saving.
		@AttributeOverride(name="pollingId", column = @Column(name = "polling_id", nullable = false)),
		@AttributeOverride(name="propertyId", column = @Column(name = "property_id", nullable = false)),
	})
	private PollingPropertyKey key;

	/**
	 * Stored and returned as raw text, with no parsing in this class.
	 */
	@Column(name = "idparam")
	private String idParam;

	/**
	 * @return
	 * @uml.property  name="pollingPropertyKey"
	 */
	public PollingPropertyKey getPollingPropertyKey() {
		// With field access the persistent attribute is named key. Queries must use that name, not
		// the accessor name pollingPropertyKey.
		return key;
	}

	/**
	 * @param key
	 * @uml.property  name="pollingPropertyKey"
	 */
	public void setPollingPropertyKey(PollingPropertyKey key) {
		this.key = key;
	}

	public String getIdParam() {
		return idParam;
	}

	public void setIdParam(String idParam) {
		this.idParam = idParam;
	}

}
