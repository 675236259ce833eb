/*
 * Keeps one error as a packed int code and as its parts: severity in bits 24–27, location in bits
 * 16–23, type in bits 12–15 and value in bits 0–11. setCode splits a code into the parts only when
 * it has location bits, and each part setter repacks the code through calcCode. getCode also
 * repacks the parts when the stored code is zero.
 */
package com.galmerio.netadmin.device.controller;

public class ErrorObject {
	// read errorMask
	private final static int MASK_VALUE = 0x00000fff;
	private final static int MASK_SEVERITY = 0x0f000000;
	private final static int MASK_LOCATION = 0x00ff0000;
	private final static int MASK_TYPE = 0x0000f000;

	private final static int SHIFT_SEVERITY = 24; // 4bit
	private final static int SHIFT_LOCATION = 16; // 8bit
	private final static int SHIFT_TYPE = 12; // 4bit

	// read severity
	public final static int SEVERITY_FATAL = 1;
	public final static int SEVERITY_LIGHT = 2;

	// read type
	public final static int TYPE_TIMEOUT = 1;
	public final static int TYPE_NOT_SUPPORTED = 2;
	public final static int TYPE_INVALID_PARAM = 4;
	public final static int TYPE_AUTHENTICATION = 8;

	private short value;
	private byte type;
	private byte severity;
	private byte location;
	private int code;

	public ErrorObject() {

	}

	public ErrorObject(int code) {
		setCode(code);
	}

	public boolean isError() {
		return (code != 0);
	}

	public int getCode() {
		// A zero code is rebuilt from the parts; when every part is also zero it stays 0, and
		// isError is false.
		if (code == 0) {
			calcCode();
		}
		return code;
	}

	private void calcCode() {
		// Severity 1, location 2, type 1 and value 5 pack into 0x01021005, and setCode on that
		// code gives the same parts back.
		code = (value + (severity << SHIFT_SEVERITY)
				+ ((location & 0xff) << SHIFT_LOCATION) + (type << SHIFT_TYPE));

	}

	public void setCode(int code) {

		this.code = code;

		// A code with no location bits is stored whole but not split. So codes like 8001, and 0,
		// set severity, location, type and value to 0 and are never treated as fatal.
		if ((code & MASK_LOCATION) > 0) {
			severity = (byte) ((code & MASK_SEVERITY) >> SHIFT_SEVERITY);
			location = (byte) ((code & MASK_LOCATION) >> SHIFT_LOCATION);
			type = (byte) ((code & MASK_TYPE) >> SHIFT_TYPE);
			value = (short) (code & MASK_VALUE);
		} else {
			value = severity = location = type = 0;
		}

	}

	public int getLocation() {
		// Masking undoes the sign of the byte, so a stored location of 0x80 reads as 128, not
		// -128.
		return location & 0xff;
	}

	public int getSeverity() {
		return severity;
	}

	public void setLocation(int location) {

		this.location = (byte) location;
		calcCode();
	}

	public void setSeverity(int severity) {
		this.severity = (byte) severity;
		calcCode();
	}

	public byte getType() {
		return type;
	}

	public void setType(int type) {
		this.type = (byte) type;
		calcCode();
	}

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = (short) value;
		calcCode();
	}
}
