package com.galmerio.netadmin.device.properties.threed;

import java.util.ArrayList;
import java.util.List;

/**
 * One "alertInfo" tag of a series: the alert code, the balloon text ids, the motion and camera,
 * and the options that replace motion and camera for some device option flags.
 */
public class AlertInfo {

	private String alertCode;
	private String icon;
	private String sound;
	private String blnTitle;
	private String blnBody;
	private Integer motionId;
	private Integer cameraId;
	private List<AlertOption> alertOptions = new ArrayList<AlertOption>();

	public String getAlertCode() {
		return alertCode;
	}

	public void setAlertCode(String alertCode) {
		this.alertCode = alertCode;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getSound() {
		return sound;
	}

	public void setSound(String sound) {
		this.sound = sound;
	}

	public String getBlnTitle() {
		return blnTitle;
	}

	public void setBlnTitle(String blnTitle) {
		this.blnTitle = blnTitle;
	}

	public String getBlnBody() {
		return blnBody;
	}

	public void setBlnBody(String blnBody) {
		this.blnBody = blnBody;
	}

	public Integer getMotionId() {
		return motionId;
	}

	public void setMotionId(Integer motionId) {
		this.motionId = motionId;
	}

	public Integer getCameraId() {
		return cameraId;
	}

	public void setCameraId(Integer cameraId) {
		this.cameraId = cameraId;
	}

	public List<AlertOption> getAlertOptions() {
		return alertOptions;
	}

}
