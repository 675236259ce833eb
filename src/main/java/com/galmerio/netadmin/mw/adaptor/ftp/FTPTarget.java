/*
 * FTP connection settings layered on Target: the base constructor resolves the address first, then
 * optional ftp-port, ftp-timeout, ftp-user and ftp-pass entries from the same table override the
 * defaults. FTPAdaptor.put reads them through the getters.
 */
package com.galmerio.netadmin.mw.adaptor.ftp;

import com.galmerio.netadmin.mw.adaptor.Target;

import java.net.UnknownHostException;
import java.util.Hashtable;

/**
 * Target holding the FTP connection settings.
 */
public class FTPTarget extends Target
{
	protected int port = 21;
	/**
	 * FTPAdaptor.put casts this to int before passing it to the client.
	 */
	protected long timeout = 60000;
	protected String user = null;
	protected String pass = null;

	public FTPTarget(Hashtable targetinfo) throws IllegalArgumentException,UnknownHostException
    	{
       	    	// Parse common Info in Target
   	    super(targetinfo);

	    // Get FTP Specific Arguments
	    Integer tmpint = (Integer)targetinfo.get("ftp-port");
	    // ftp-port must be stored as an Integer and ftp-timeout as a Long; a String value throws
	    // ClassCastException.
	    if (tmpint != null) {
		port = tmpint.intValue();
	    }
	    Long tmplong = (Long)targetinfo.get("ftp-timeout");
	    if (tmplong != null) {
		timeout = tmplong.longValue();
	    }
	    String tmpstring = (String)targetinfo.get("ftp-user");
	    if (tmpstring != null) {
		user = tmpstring;
	    }
	    tmpstring = (String)targetinfo.get("ftp-pass");
	    if (tmpstring != null) {
		pass = tmpstring;
	    }
   	}

	public int getPort() {
		return port;
	}

	public long getTimeout() {
		return timeout;
	}

	public String getUser() {
		return user;
	}

	public String getPass() {
		return pass;
	}
}
