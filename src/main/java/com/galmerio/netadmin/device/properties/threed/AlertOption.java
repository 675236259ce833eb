/*
 * Holds one alert option: a bit flag plus the motion and camera ids that replace an alert's own
 * ids when the flag matches. DataParser fills it and KM3DGenerator.fillAlertDetails reads it.
 */
package com.galmerio.netadmin.device.properties.threed;

public class AlertOption {

	Integer flag;  // parsed from a hex string attribute
	Integer cameraId2;
	Integer motionId2;
	
	public AlertOption() {	}

	public AlertOption(Integer flag, Integer motionId2,
			Integer cameraId2) {
		this.flag = flag;
		this.motionId2 = motionId2;
		this.cameraId2 = cameraId2;
	}

	public Integer getFlag() {
		return flag;
	}

	public void setFlag(Integer flag) {
		this.flag = flag;
	}

	public Integer getCameraId2() {
		return cameraId2;
	}

	public void setCameraId2(Integer cameraId2) {
		this.cameraId2 = cameraId2;
	}

	public Integer getMotionId2() {
		return motionId2;
	}

	public void setMotionId2(Integer motionId2) {
		this.motionId2 = motionId2;
	}
	
}
