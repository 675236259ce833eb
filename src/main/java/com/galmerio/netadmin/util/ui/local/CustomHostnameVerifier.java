/*
 * LocalizeString installs this on HTTPS connections made to fetch remote strings. verify looks up
 * the current default verifier on every call, so a later change to that default also applies here.
 */
package com.galmerio.netadmin.util.ui.local;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

class CustomHostnameVerifier implements HostnameVerifier
{
 	// Checks host names with the platform's default verifier
 	public boolean verify(String hostname, SSLSession sess) 
      { 
         return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, sess); 
      }
}
