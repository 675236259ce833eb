package com.galmerio.netadmin.util;

/**
 * Base64 text for binary values stored in string columns (PollingRecord's serialized
 * parameters), on the JDK's own codec.
 */
public class Base64 {

    public static String encodeBytes(byte[] source) {
        return java.util.Base64.getEncoder().encodeToString(source);
    }

    public static byte[] decode(String s) {
        return java.util.Base64.getMimeDecoder().decode(s);
    }
}
