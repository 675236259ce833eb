package com.galmerio.netadmin.device.firmwareupgrade.util;

import java.io.FilterOutputStream;
import java.io.OutputStream;
import java.util.Base64;

/**
 * Writes the Base64 encoding of the bytes written to it (one line, padded) to the given stream;
 * the last group is written on close.
 */
public class Base64Encoder extends FilterOutputStream {

	public Base64Encoder(OutputStream out) {
		super(Base64.getEncoder().wrap(out));
	}
}
