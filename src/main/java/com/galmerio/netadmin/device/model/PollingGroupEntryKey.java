package com.galmerio.netadmin.device.model;

import com.galmerio.netadmin.framework.ds.model.EntityBase;

import javax.persistence.Embeddable;

/**
 * モデルクラス：ポーリンググループエントリキー
 */
@Embeddable
public class PollingGroupEntryKey extends EntityBase {

	/**
	 * @uml.property  name="pollingId"
	 */
	private String pollingId;

	/**
	 * @uml.property  name="moGroupId"
	 */
	private String moGroupId;

	/**
	 * @uml.property  name="scheduleIndex"
	 */
	private Integer scheduleIndex;

	/**
	 * コンストラクタ。
	 */
	public PollingGroupEntryKey() {
	}

	/**
	 * コンストラクタ。
	 */
	public PollingGroupEntryKey(String pollingId, String moGroupId, Integer scheduleIndex) {
		this.pollingId = pollingId;
		this.moGroupId = moGroupId;
		this.scheduleIndex = scheduleIndex;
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
	 * @uml.property  name="moGroupId"
	 */
	public String getMoGroupId() {
		return moGroupId;
	}

	/**
	 * @param moGroupId
	 * @uml.property  name="moGroupId"
	 */
	public void setMoGroupId(String moGroupId) {
		this.moGroupId = moGroupId;
	}

	/**
	 * @return
	 * @uml.property  name="scheduleIndex"
	 */
	public Integer getScheduleIndex() {
		return scheduleIndex;
	}

	/**
	 * @param scheduleIndex
	 * @uml.property  name="scheduleIndex"
	 */
	public void setScheduleIndex(Integer scheduleIndex) {
		this.scheduleIndex = scheduleIndex;
	}

}
