/*
 * Host name verifier whose SSLSession overload defers to the JVM-wide default verifier from
 * HttpsURLConnection.
 */
package com.galmerio.netadmin.device.firmwareupgrade.util;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class FirmwareUpgradeVerifier implements HostnameVerifier{

	public boolean verify( String urlHostName, String certHostname) {
        return true;
    }
	
	@Override
	public boolean verify(String arg0, SSLSession arg1) {
		// The default is read at each call, so a default installed later still takes effect.
		return HttpsURLConnection.getDefaultHostnameVerifier().verify(arg0, arg1);
	}
}
