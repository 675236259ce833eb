/*
 * Holds one float distance value for a vendor and group pair. K3DistanceXMLHandler creates one per
 * DISTANCE element through the string constructor.
 */
package com.galmerio.netadmin.device.properties.threed;

public class K3Distance {
	private int vendorId; // vendor ID
	private int groupId; // group ID
	private float value;

	public K3Distance() {
	};

	public K3Distance(int vendorId, int groupId, float value) {
		this.vendorId = vendorId;
		this.groupId = groupId;
		this.value = value;
	}

	/**
	 * Each argument is parsed as a decimal int or float; an empty or non-numeric string throws
	 * NumberFormatException, so all three attributes must be present.
	 */
	public K3Distance(String vendorId, String groupId, String value) {
		this.vendorId = Integer.parseInt(vendorId);
		this.groupId = Integer.parseInt(groupId);
		this.value = Float.parseFloat(value);
	}

	public int getVendorId() {
		return vendorId;
	}

	public void setVendorId(int newValue) {
		vendorId = newValue;
	}

	public int getGroupId() {
		return groupId;
	}

	public void setGroupId(int newValue) {
		groupId = newValue;
	}

	public float getValue() {
		return value;
	}

	public void setValue(float newValue) {
		value = newValue;
	}
}
