package com.galmerio.netadmin.framework.security;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Class that will generate a hash for the give value using the
 * the SHA-256 encryption algorithm.
 * 
 */
public class Encoding{

	private static final Log LOG = LogFactory.getLog(Encoding.class);
	private static final String ENCRYPTION_ALGORITHM = "SHA-256";
	
	/**
	 * The only constructor for this class.
	 * Will make sure the class cannot be instantiated.
	 */
	private Encoding() {
		super();
	}
	
	/**
	 * Method to generate the hash using the SHA-256 algorithm
	 * @param value - String to take in
	 * @return String - Hexadecimal digest generated
	 */
	public static String getEncryptedString(String value){
	
		MessageDigest md;
		
		try {
			
			md = MessageDigest.getInstance(ENCRYPTION_ALGORITHM);
			
		} catch (NoSuchAlgorithmException e) {			
			LOG.error("Error while generating the encryption algorithm.", e);
			return null;
		}
		md.update(value.getBytes(StandardCharsets.UTF_8));
		byte[] digest = md.digest();			
		StringBuffer encrypted = new StringBuffer();
						
		for ( byte aDigest : digest) {
			// For each byte in the digest create a
			// 2-digit hex value.
	
			value = Integer.toHexString(0xFF & aDigest);
			if ( value.length() < 2 ) {
				value = "0" + value;
			}
			encrypted.append(value);
		}
						
		return encrypted.toString();
	}
	
}
