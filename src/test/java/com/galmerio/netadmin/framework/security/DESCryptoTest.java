package com.galmerio.netadmin.framework.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/**
 * Stored device and SNMP passwords, cookies and logs must read back after the move from
 * sun.misc.BASE64* to java.util.Base64. The expected texts were made with openssl des-ecb and
 * base64 -w 76 (no line end after a short last line), as the old encoder wrote them.
 */
public class DESCryptoTest
{
    @Test
    public void encryptsAsBeforeAndReadsBack()
    {
        assertEquals("yIUupmsHlyw=", DESCrypto.encrypt("secret"));
        assertEquals("secret", DESCrypto.decrypt("yIUupmsHlyw="));
        assertEquals("", DESCrypto.encrypt(""));
    }

    @Test
    public void longLogLinesWrapAt76AndReadBack()
    {
        String line = "2026-12-17 00:00:00 polling log line for 10.0.0.5 public01";
        String enc = "DLDzDgRmQlrcRBMAA76vMIlremU6zJbVWrJctbRMU/hQjgDK613Kz6/JcHWtzb0uPuzCejehIhn3\n"
                + "2nL6yJmqzA==";
        assertEquals(enc, DESCrypto.encryptLog(line));
        assertEquals(line, DESCrypto.decrypt(enc));
    }

    @Test
    public void garbageDecryptsToNull()
    {
        assertNull(DESCrypto.decrypt("not*base64"));
    }
}
