package com.galmerio.netadmin.framework.security;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import java.util.Base64;

public class DESCrypto {

    private static Cipher encryptor;
    private static Cipher decryptor;
    private static final Log LOG = LogFactory.getLog(DESCrypto.class);
    private static String keyStr = "CHANGEME";

	/**
	 * This method will initialize the encryption and decryption engines.
	 */
	private static void init()
	{
		try 
		{
			SecretKeySpec secKey = new SecretKeySpec(keyStr.getBytes(), "DES");
			encryptor = Cipher.getInstance("DES");
			decryptor = Cipher.getInstance("DES");
			encryptor.init(Cipher.ENCRYPT_MODE, secKey);
			decryptor.init(Cipher.DECRYPT_MODE,secKey);
		} 
		catch (NoSuchPaddingException e) 
		{
			LOG.error(e.getMessage());
		} 
		catch (NoSuchAlgorithmException e) 
		{
			LOG.error(e.getMessage());
		}
		catch (InvalidKeyException e) 
		{
			LOG.error(e.getMessage());
		}
		catch (Exception e) 
		{
			LOG.error(e.getMessage());
		}
	}

	/**
	 * Encrypts the given string; same as encrypt.
	 * @param str a String
	 * @return the encrypted String
	 */
	static public String encryptLog(String str)
	{
		return encrypt(str);
	}


    /**
     * This method will encrypt the input string value and returns the encoded string
     * @param str a String
     * @return the encrypted String
     */
    static public String encrypt(String str)
    {
    	try
    	{
    		if(str==null||"".equals(str))
    			return("");

			byte[] utf8 = str.getBytes("UTF8");

			// Encrypt the data
			byte[] enc;
			synchronized (DESCrypto.class) {
				if(encryptor==null)
					init();
				enc = encryptor.doFinal(utf8);
			}

			// Encode bytes to base64 to get a string
			// 76 characters a line as the old encoder wrote, with a line end after a full last line
			String encryptedString = Base64.getMimeEncoder(76, new byte[] {'\n'}).encodeToString(enc);
			if (enc.length > 0 && enc.length % 57 == 0)
				encryptedString += "\n";

			return encryptedString;
    	}
    	catch(BadPaddingException e)
    	{
    		return(null);
    	}
    	catch(IllegalBlockSizeException e)
    	{
    		return(null);
    	}
    	catch(UnsupportedEncodingException e)
    	{
    		return(null);
    	}
    }
    
    
    /**
     * This method will decrypt the input string value and returns the original string 
     * @param str a String
     * @return the decrypted String
     */
    static public String decrypt(String str)
    {
    	try
    	{
    		if(str==null||"".equals(str))
    			return("");

			// Decode base64 to get bytes
			byte[] dec = Base64.getMimeDecoder().decode(str);

			// Decrypt
			byte[] utf8;
			synchronized (DESCrypto.class) {
				if(decryptor==null)
					init();
				utf8 = decryptor.doFinal(dec);
			}

			// Decode using utf-8

			return new String(utf8, "UTF8");
    	}
    	catch(BadPaddingException e)
    	{
    		return(null);
    	}
    	catch(IllegalBlockSizeException e)
    	{
    		return(null);
    	}
    	catch(UnsupportedEncodingException e)
    	{
    		return(null);
    	}
    	catch(IOException | IllegalArgumentException e)
    	{
    		return(null);
    	}
    }
    
}
