package com.galmerio.netadmin.device.properties.threed;

import java.util.ArrayList;
import java.util.List;

/**
 * A series of the 3D data file: a "model" element with a "deviceInfo" tag, its alert infos, and
 * the models whose info tag names it as parent.
 */
public class Series {

	private String name;

	private DeviceInfo deviceInfo;

	private List<AlertInfo> alertInfos = new ArrayList<AlertInfo>();

	private List<Model> models = new ArrayList<Model>();

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public DeviceInfo getDeviceInfo() {
		return deviceInfo;
	}

	public void setDeviceInfo(DeviceInfo deviceInfo) {
		this.deviceInfo = deviceInfo;
	}

	public List<AlertInfo> getAlertInfos() {
		return alertInfos;
	}

	public void setAlertInfos(List<AlertInfo> alertInfos) {
		this.alertInfos = alertInfos;
	}

	public List<Model> getModels() {
		return models;
	}

}
