package com.galmerio.netadmin.mw.adaptor.ftp;

import com.enterprisedt.net.ftp.FTPClient;
import com.enterprisedt.net.ftp.FTPException;
import com.enterprisedt.net.ftp.FTPTransferType;
import com.galmerio.netadmin.mw.adaptor.Adaptor;

import java.io.IOException;

/**
 * Adaptor that uploads files to a target over FTP.
 */
public class FTPAdaptor extends Adaptor
{
	/**
	 * put reads the host, port, timeout, user and password from the target given to setTarget.
	 */
	protected FTPTarget 	trgt = null;
	protected FTPClient 	ftpc = null;


	public FTPAdaptor() {
		adaptorName = "FTP";
	}

	public void setTarget(FTPTarget target)
	{
		trgt = target;
	}

	public int connect() {
		// Not Implemented.  We connect when we actually put.
		return 0;
	}

		
	/**
	 * Opens a new connection on every call and uploads into the remote directory target. Returns 0
	 * on success, FTP_AUTHENTICATIONERROR for reply codes 530 and 550, and FTP_UNKNOWNERROR
	 * otherwise.
	 */
	public int put(String source, String target) {
		int retval = 0;
		try {
			// Connect to the target host and upload the file
			trgt.getInetAddress();
			String hostaddress = trgt.getHostAddress();
			ftpc = new FTPClient(hostaddress, trgt.getPort());
			ftpc.setTimeout((int)(trgt.getTimeout()));
			ftpc.login(trgt.getUser(), trgt.getPass());
			ftpc.setType(FTPTransferType.BINARY);
			ftpc.chdir(target);
			// Keeps only the last path segment, splitting on backslash first and then on forward
			// slash. For example, C:\dir\a.bin becomes a.bin. With no separator the index is -1
			// and the whole name is kept.
			int index = source.lastIndexOf("\\");
			String file = "";
			if (index == -1) 
				index = source.lastIndexOf("/");
			file = source.substring(index+1);
			ftpc.put(source,file);
			ftpc.quit();
		} catch (IOException e2) {
			// If fails return FTP_UNKNOWNERROR
			e2.printStackTrace();
			quitQuietly();
			return FTPData.FTP_UNKNOWNERROR;
		} catch (FTPException e) {
			// If fails return FTP_UNKNOWNERROR or FTP_AUTHENTICATIONERROR
			e.printStackTrace();
			quitQuietly();
			switch(e.getReplyCode()) {
				case 530:
				case 550:
					retval = FTPData.FTP_AUTHENTICATIONERROR;
					break;
				default:
					// Anything other exception is unknown at this point
					retval = FTPData.FTP_UNKNOWNERROR;
			} 
		}
		return retval;
	}	

	public void disconnect() {
	}	

	private void quitQuietly() {
		if (ftpc != null) {
			try {
				ftpc.quit();
			} catch (Exception ignored) {
				// The control connection is released by quit even when it fails
			}
		}
		ftpc = null;
	}
}
