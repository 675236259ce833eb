/*
 * Supplies the key material and URL building used for JAX-WS agent calls. initSecurityContext uses
 * the readers below to put four items into a caller's context map: a hostname verifier, the client
 * certificate, the client private key from a JKS keystore, and the server certificate. Each reader
 * logs and returns null when a file is missing or cannot be parsed, and the context then lacks
 * that entry. File locations are built once at class initialization from the NetAdmin home's
 * certificate folder. createUrl turns a host, port and path into an HTTP URL.
 */
package com.galmerio.netadmin.device.service.util;

import com.galmerio.netadmin.framework.core.NetAdmin;
import com.sun.xml.ws.developer.JAXWSProperties;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.URL;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SecurityTools {

	private static final Log logger = LogFactory.getLog(SecurityTools.class);
	
	private static final String AGENT_KEYSTORE_PATH = NetAdmin.getNetAdminHome() + File.separatorChar + "certificate" + File.separatorChar + "kmnetagent.jks";
	
	private static final String AGENT_KEYSTORE_PASSWORD = "kmnetagent";
	
	private static final String AGENT_KEYSTORE_ALIAS = "kmna-agent-client";
	
	private static final String AGENT_CERTIFICATE_SERVER = NetAdmin.getNetAdminHome() + File.separatorChar + "certificate" + File.separatorChar + "server-agent.cer";
	
	private static final String AGENT_CERTIFICATE_CLIENT = NetAdmin.getNetAdminHome() + File.separatorChar + "certificate" + File.separatorChar + "client-public.cer";
	

    
    /**
     * Changes the given map in place, so the map must be non-null and writable. Entries go under
     * the keys "certificate", "privatekey" and "server-certificate", each only when its file
     * loads, so callers must check for absent keys rather than null values.
     */
    public static void initSecurityContext(Map<String, Object> context) {

		HostnameVerifier hostNameVerifier = new HostnameVerifier() {

			@Override
			public boolean verify(String urlHostName, SSLSession session) {		
				// Looks up the platform default verifier at check time, so a later change to the
				// default HttpsURLConnection verifier also applies here.
				return HttpsURLConnection.getDefaultHostnameVerifier().verify(urlHostName, session);
			}
		};
		context.put(JAXWSProperties.HOSTNAME_VERIFIER, hostNameVerifier);
		
		File fileCertificateClient = new File(AGENT_CERTIFICATE_CLIENT);
		X509Certificate certificateClient = readX509Certificate(fileCertificateClient);
		if ( certificateClient != null ) context.put("certificate", certificateClient);
		else logger.error("initSecurityContext(): Admin Agent (client) certificate is NULL");
		
		File fileKeyStore = new File(AGENT_KEYSTORE_PATH);
		// The keystore password also serves as the key password inside readPrivateKey.
		PrivateKey privateKey = readPrivateKey(fileKeyStore, AGENT_KEYSTORE_PASSWORD, AGENT_KEYSTORE_ALIAS);
		if ( privateKey != null ) context.put("privatekey", privateKey);
		else logger.error("initSecurityContext(): Admin Agent (Client) privateKey is NULL");
		
		File fileCertificateServer = new File(AGENT_CERTIFICATE_SERVER);
		X509Certificate certificateServer = readX509Certificate(fileCertificateServer);
		if ( certificateServer != null ) context.put("server-certificate", certificateServer);
		else logger.error("initSecurityContext(): Admin Agent (Server) certificate is NULL");
		
    }
    
    public static X509Certificate readX509Certificate(File fileCER) {
		
		X509Certificate certificate = null;
		InputStream is = null;

		try {
			
			// Returns the first certificate in the file. The stream is closed in finally whether
			// or not parsing succeeded.
			CertificateFactory factory = CertificateFactory.getInstance("X509");//X.509
			is = new FileInputStream(fileCER);
			
			certificate = (X509Certificate) factory.generateCertificate(is);
			
		} catch (FileNotFoundException ex) {
			logger.error("readX509Certificate(): FileNotFoundException: " + ex);
		} catch (CertificateException ex) {
			logger.error("readX509Certificate(): CertificateException: " + ex);
		} finally {
			try {
				if (is != null) is.close();
			} catch (IOException ex) {
				logger.error("readX509Certificate() finally: IOException: " + ex.getMessage(), ex);
			}
		}
		
		return certificate; 
		
	}
    
    public static PrivateKey readPrivateKey(File fileDER) {
		
		FileInputStream fis = null;
		
		try {
			
			fis = new FileInputStream(fileDER);

			// Sizes the buffer from available() and reads once, expecting the whole file to be a
			// PKCS#8 DER-encoded RSA private key.
			byte[] input = new byte[fis.available()];

			fis.read(input, 0, input.length);

			PKCS8EncodedKeySpec spec = new PKCS8EncodedKeySpec(input);

			KeyFactory key_fac = KeyFactory.getInstance("RSA");

			return key_fac.generatePrivate(spec);					
			
		} catch (Exception ex) {			
			logger.error("readPrivateKey(): Exception: " + ex.getMessage(), ex);
			return null;
		} finally {
			try {
				if (fis != null) fis.close();
			} catch (IOException ex) {
				logger.error("readPrivateKey() finally: IOException: " + ex.getMessage(), ex);
			}
		}		
		
	}
    
    /**
     * Loads a JKS keystore and returns the key under alias, using one password for both store and
     * key. A null password throws a NullPointerException that is not caught. An unknown alias
     * makes getKey return null, and every caught failure also returns null after logging.
     */
    public static PrivateKey readPrivateKey(File fileKeyStore,String password, String alias) {
    	
    	PrivateKey privateKey = null; 
    	
    	KeyStore keyStore = null;
    	InputStream is = null;
    	
    	try { 
    		
    		keyStore = KeyStore.getInstance("JKS");
    		
    		is = new FileInputStream(fileKeyStore);
    		
    		keyStore.load(is, password.toCharArray());
    		
    		privateKey = (PrivateKey) keyStore.getKey(alias, password.toCharArray());
    		
    	} catch (IOException ex) {
    		logger.error("readPrivateKey(): IOException: " + ex.getMessage(),ex);
    	} catch (NoSuchAlgorithmException ex) {
    		logger.error("readPrivateKey(): NoSuchAlgorithmException: " + ex.getMessage(),ex);
    	} catch (CertificateException ex) {
    		logger.error("readPrivateKey(): CertificateException: " + ex.getMessage(),ex);
    	} catch (KeyStoreException ex) {
    		logger.error("readPrivateKey(): KeyStoreException: " + ex.getMessage(),ex);
    	} catch (UnrecoverableKeyException ex) {
    		logger.error("readPrivateKey(): UnrecoverableKeyException: " + ex.getMessage(),ex);
    	} finally {
    		try {
				if (is != null) is.close();
			} catch (IOException ex) {				
				logger.error("readPrivateKey() finally: IOException: " + ex.getMessage(),ex);
			}
    	}

		return privateKey; 
		
	}
    
    public static URL createUrl(String address,  Integer port, String path) {
        if ((address == null || port == null || path == null)) {
            throw new IllegalArgumentException("createUrl(): Address: " + address + ", port: " + port + ", path: " + path);
        }
        try {
            // For a hostname rather than a literal address this may do a DNS lookup. An
            // unresolvable name lands in the catch and returns null.
            InetAddress addr = InetAddress.getByName(address);
            if (addr != null && (addr instanceof Inet6Address)) {
                address = "[" + address + "]"; // IPv6 addresses must be surrounded by brackets
            }
            return new URL("http://" + address + (port != null ? ":" + port : "") + path);
        } catch (Exception e) {
            logger.error("Exception occurred while creating URL for address: " + address, e);
            return null;
        }
    }
    
}
