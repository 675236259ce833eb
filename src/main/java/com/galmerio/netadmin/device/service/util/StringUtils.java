/*
 * Converts a byte array to an upper-case hexadecimal string, two characters per byte, with a main
 * that prints one sample conversion.
 */
package com.galmerio.netadmin.device.service.util;

public class StringUtils {
	
	final static String HEXES = "0123456789ABCDEF";
	
	public static void main(String[] args) {
		
		byte[] byteArray = new byte[] { (byte)0xFF, (byte)0xFE, (byte)0xFD, (byte)0xFC, (byte)0xFB, (byte)0xFA};
		System.out.println( getHex(byteArray) );
		
	}
	
	public static String getHex( byte[] byteArray ) {
		
		if ( byteArray == null ) return null;

		StringBuilder sb = new StringBuilder( 2 * byteArray.length );
		
		for ( byte b : byteArray ) {
			// The masks avoid sign extension: byte 0xFE gives nibbles 15 and 14, which append
			// "FE".
			sb.append( HEXES.charAt((b & 0xF0) >> 4) ).append( HEXES.charAt((b & 0x0F)) );
		}
		
		return sb.toString();
		
	}
	
}
