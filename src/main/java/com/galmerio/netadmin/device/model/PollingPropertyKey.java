package com.galmerio.netadmin.device.model;

import com.galmerio.netadmin.framework.ds.model.EntityBase;

import javax.persistence.Embeddable;

/**
 * モデルクラス：ポーリングプロパティキー
 */
@Embeddable
public class PollingPropertyKey extends EntityBase {

	/**
	 * @uml.property  name="pollingId"
	 */
	private String pollingId;

	/**
	 * @uml.property  name="propertyId"
	 */
	private Integer propertyId;

	/**
	 * コンストラクタ。
	 */
	public PollingPropertyKey() {
	}

	/**
	 * コンストラクタ。
	 */
	public PollingPropertyKey(String pollingId, Integer propertyId) {
		this.pollingId = pollingId;
		this.propertyId = propertyId;
	}

	/**
	 * @return
	 * @uml.property  name="pollingId"
	 */
	public String getPollingId() {
		return pollingId;
	}

	/**
	 * @param pollingId
	 * @uml.property  name="pollingId"
	 */
	public void setPollingId(String pollingId) {
		this.pollingId = pollingId;
	}

	/**
	 * @return
	 * @uml.property  name="propertyId"
	 */
	public Integer getPropertyId() {
		return propertyId;
	}

	/**
	 * @param propertyId
	 * @uml.property  name="propertyId"
	 */
	public void setPropertyId(Integer propertyId) {
		this.propertyId = propertyId;
	}

}
