package com.galmerio.netadmin.device.model;

import com.galmerio.netadmin.framework.ds.model.EntityBase;

import java.util.Date;

import javax.persistence.Embeddable;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * モデルクラス：レポートキー(ジョブ情報)
 */
@Embeddable
public class ReportKey extends EntityBase {

	/**
	 * モジュールコードがプレフィックスとして付与された監視対象ＩＤ。
	 */
	private String moId;

	/**
	 * データタイプ。1:日次集計,2:週次集計,3:月次集計
	 */
	private Integer dataType;

	/**
	 * 開始日時。
	 */
	@Temporal(TemporalType.TIMESTAMP)
	private Date startDate;

	/**
	 * コンストラクタ。
	 */
	public ReportKey() {
	}

	/**
	 * コンストラクタ。
	 * @param moId String：監視対象ID
	 * @param dataType Integer：データタイプ
	 * @param startDate Date：開始日時
	 */
	public ReportKey(String moId, Integer dataType, Date startDate) {
		this.moId = moId;
		this.dataType = dataType;
		this.startDate = startDate;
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
	 * @uml.property  name="dataType"
	 */
	public Integer getDataType() {
		return dataType;
	}

	/**
	 * @param dataType
	 * @uml.property  name="dataType"
	 */
	public void setDataType(Integer dataType) {
		this.dataType = dataType;
	}

	/**
	 * @return
	 * @uml.property  name="startDate"
	 */
	public Date getStartDate() {
		return startDate;
	}

	/**
	 * @param startDate
	 * @uml.property  name="startDate"
	 */
	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	/**
	 * 文字列表現。
	 * 
	 */
	@Override
	public String toString() {
		return "ReportKey [moId=" + moId + ", dataType=" + dataType + ", startDate=" + startDate + "]";
	}

}
