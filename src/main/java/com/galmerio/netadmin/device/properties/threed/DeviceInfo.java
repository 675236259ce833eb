/*
 * Holds the device-level settings of one series: toner count, a button id override and a cover
 * option. DataParser fills it from deviceInfo attributes; KM3DGenerator uses the override as each
 * alert's button id when it isn't null.
 */
package com.galmerio.netadmin.device.properties.threed;

public class DeviceInfo {

	private Integer tonerCount;
	
	private String buttonOverride;
	
	private Integer coverOption;
	
	public DeviceInfo() {	}
	
	public DeviceInfo(Integer tonerCount, String buttonOverride,
			Integer coverOption) {
		this.tonerCount = tonerCount;
		this.buttonOverride = buttonOverride;
		this.coverOption = coverOption;
	}

	public Integer getTonerCount() {
		return tonerCount;
	}

	public void setTonerCount(Integer tonerCount) {
		this.tonerCount = tonerCount;
	}

	public String getButtonOverride() {
		return buttonOverride;
	}

	public void setButtonOverride(String buttonOverride) {
		this.buttonOverride = buttonOverride;
	}

	public Integer getCoverOption() {
		return coverOption;
	}

	public void setCoverOption(Integer coverOption) {
		this.coverOption = coverOption;
	}
	
}
