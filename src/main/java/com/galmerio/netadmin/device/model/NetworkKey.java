package com.galmerio.netadmin.device.model;

import com.galmerio.netadmin.framework.ds.model.EntityBase;

import javax.persistence.Embeddable;

/**
 * モデルクラス：ネットワークインターフェース(TCP/IP)情報キー
 */
@Embeddable
public class NetworkKey extends EntityBase {

	/**
	 * モジュールコードがプレフィックスとして付与された監視対象ID。
	 */
	private String moId;

	/**
	 * ＭＡＣアドレス。
	 */
	private String macAddress;

	/**
	 * コンストラクタ。
	 */
	public NetworkKey() {
		super(new String[] {
		});
	}

	/**
	 * コンストラクタ。
	 * @param moId String：監視対象ID
	 * @param macAddress String： MACアドレス
	 */
	public NetworkKey(String moId, String macAddress) {
		this.moId = moId;
		this.macAddress = macAddress;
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

	public String getMacAddress() {
		return macAddress;
	}

	public void setMacAddress(String macAddress) {
		this.macAddress = macAddress;
	}

}
