package com.galmerio.netadmin.device.model;

import com.galmerio.netadmin.framework.ds.model.EntityBase;

import javax.persistence.Embeddable;

/**
 * モデルクラス：監視エントリキー
 */
@Embeddable
public class PollingEntryKey extends EntityBase {

	/**
	 * @uml.property  name="pollingId"
	 */
	private String pollingId;

	/**
	 * @uml.property  name="moId"
	 */
	private String moId;

	/**
	 * @uml.property  name="scheduleIndex"
	 */
	private Integer scheduleIndex;

	/**
	 * コンストラクタ。
	 */
	public PollingEntryKey() {
		super(new String[] {
		});
	}

	/**
	 * コンストラクタ。
	 * @param pollingId String：ポーリングID
	 * @param moId String：監視対象ID
	 * @param scheduleIndex Integer：スケジュールインデックス
	 */
	public PollingEntryKey(String pollingId, String moId, Integer scheduleIndex) {
		this.pollingId = pollingId;
		this.moId = moId;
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
	 * @uml.property  name="moId"
	 */
	public String getMoId() {
		return moId;
	}

	/**
	 * @param moId
	 * @uml.property  name="moId"
	 */
	public void setMoId(String moId) {
		this.moId = moId;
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
