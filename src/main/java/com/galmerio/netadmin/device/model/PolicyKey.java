/*
 * Embeddable two-part key that pairs a group id with a policy name. It carries no column
 * annotations, so column names come from defaults or from overrides in an embedding entity.
 */
package com.galmerio.netadmin.device.model;

import com.galmerio.netadmin.framework.ds.model.EntityBase;

import javax.persistence.Embeddable;

/**
 * ポーリンググループにデフォルトラインとしてデバイスを紐付いているためのキー。
 */
@Embeddable
public class PolicyKey extends EntityBase {

	private String moGroupId;

	private String policyName;

	/**
	 * コンストラクタ。
	 */
	public PolicyKey() {
	}

	/**
	 * コンストラクタ。
	 */
	public PolicyKey(String moGroupId, String policyName) {
		// Both parts are stored as given, and null is accepted for either one.
		this.moGroupId = moGroupId;
		this.policyName = policyName;
	}

	public String getMoGroupId() {
		return moGroupId;
	}

	public void setMoGroupId(String moGroupId) {
		this.moGroupId = moGroupId;
	}

	public String getPolicyName() {
		return policyName;
	}

	public void setPolicyName(String policyName) {
		this.policyName = policyName;
	}

}
